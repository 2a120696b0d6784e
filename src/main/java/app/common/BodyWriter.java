package app.common;

/**
 * The request body that ParameterWriters write their values into.
 */
public interface BodyWriter {
}
