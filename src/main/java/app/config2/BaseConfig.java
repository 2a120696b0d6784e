/*
 * Abstract ResponseMapper subclass whose constructor takes an EmptyConfig and discards it.
 */
package app.config2;

import app.mapping.ResponseMapper;

public abstract class BaseConfig extends ResponseMapper {

    public BaseConfig(EmptyConfig configContainer) {}
}
