package v5;

import com.google.gson.JsonArray;

/** Stands in for Gson's JsonArray: wraps the real array. */
public final class p_2 extends q_2 {
    public p_2() {
        this(new JsonArray());
    }

    p_2(JsonArray array) {
        super(array);
    }

    /** add(element). */
    public void b(q_2 value) {
        ((JsonArray) element).add(value == null ? com.google.gson.JsonNull.INSTANCE : value.element);
    }
}
