package v5;

import com.google.gson.JsonElement;

/**
 * Stands in for Gson's JsonElement (com.google.gson.JsonElement): wraps the real element; an array
 * comes as p_2, so that instanceof tells arrays apart as with Gson's own types.
 */
public class q_2 {
    public final JsonElement element;

    protected q_2(JsonElement element) {
        this.element = element;
    }

    public static q_2 of(JsonElement element) {
        if (element instanceof com.google.gson.JsonArray) {
            return new p_2((com.google.gson.JsonArray) element);
        }
        return new q_2(element);
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
