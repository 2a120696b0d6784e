package app.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * JSON helpers of the list adapters.
 */
public final class ArgumentDelegates {
    private ArgumentDelegates() {
    }

    /** Parses a JSON text into Gson's tree; malformed text throws JsonSyntaxException. */
    public static JsonElement parseJson(String json) {
        return JsonParser.parseString(json);
    }
}
