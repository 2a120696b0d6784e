/*
 * Final BaseConfig subclass that only forwards its EmptyConfig argument to the parent constructor.
 */
package app.config2;

public final class ConcreteConfig extends BaseConfig {
    public ConcreteConfig(EmptyConfig configContainer) {
        super(configContainer);
    }
}
