package app.common;

/**
 * Retrofit's Converter with the value types left open (Object to Object): a response body or
 * value goes in, the converted value comes out. It is Retrofit's interface, so these converters
 * plug into Retrofit as they are.
 */
public interface Converter extends retrofit2.Converter<Object, Object> {
    @Override
    Object convert(Object value);
}
