package app.common;

import kotlin.Unit;
import okhttp3.ResponseBody;

public final class ResponseCloseConverter implements Converter {
    public static final ResponseCloseConverter INSTANCE = new ResponseCloseConverter();

    @Override
    public final Object convert(Object responseBody) {
        ((ResponseBody) responseBody).close();
        // Closes the body unread and returns the shared Unit.INSTANCE instead of null.
        return Unit.INSTANCE;
    }
}
