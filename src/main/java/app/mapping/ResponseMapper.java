package app.mapping;

/**
 * Base of the settings containers in app.config2 (EmptyConfig, BaseConfig); it adds no members.
 */
public abstract class ResponseMapper {
}
