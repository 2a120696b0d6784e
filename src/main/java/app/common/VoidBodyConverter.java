/*
 * Closes the response body without reading it and yields null for the caller.
 */
package app.common;

import okhttp3.ResponseBody;

public final class VoidBodyConverter implements Converter {
    public static final VoidBodyConverter INSTANCE = new VoidBodyConverter();

    @Override
    public final Object convert(Object responseBody) {
        ((ResponseBody) responseBody).close();
        return null;
    }
}
