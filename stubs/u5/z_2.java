package u5;

import dd.f0_2;

import v5.p_2;
import v5.q_2;
import v5.v_2;

/**
 * Stands in for the renamed static helpers MediaType.parse (OkHttp) and JsonParser.parseString
 * (Gson): both hand on to the real library.
 */
public final class z_2 {
    private z_2() {
    }

    /** MediaType.parse(text) (toMediaTypeOrNull): null when text is no media type. */
    public static f0_2 F(String text) {
        okhttp3.MediaType type = okhttp3.MediaType.parse(text);
        return type == null ? null : new f0_2(type);
    }

    /** JsonParser.parseString(json); malformed JSON throws v_2 (JsonSyntaxException). */
    public static q_2 H(String json) {
        com.google.gson.JsonElement element;
        try {
            element = com.google.gson.JsonParser.parseString(json);
        } catch (com.google.gson.JsonSyntaxException e) {
            throw new v_2(e);
        }
        return q_2.of(element);
    }
}
