package v5;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

/** Stands in for Gson (com.google.gson.Gson): hands on to the real one. */
public final class n_2 {
    public final Gson real;

    public n_2() {
        this(new com.google.gson.GsonBuilder().setFieldNamingStrategy(n_2::jsonName).create());
    }

    /** The JSON name of a field: its renamed @SerializedName (w5.b_2) when it has one. */
    static String jsonName(java.lang.reflect.Field field) {
        w5.b_2 name = field.getAnnotation(w5.b_2.class);
        return name != null ? name.value() : field.getName();
    }

    public n_2(Gson real) {
        this.real = real;
    }

    /** fromJson(reader, type). */
    public Object b(JsonReader reader, Type type) {
        return real.fromJson(reader, com.google.gson.reflect.TypeToken.get(type));
    }

    /** fromJson(json, classOfT). */
    public Object c(Class classOfT, String json) {
        return real.fromJson(json, classOfT);
    }

    /** newJsonWriter(writer). */
    public JsonWriter f(Writer writer) throws IOException {
        return real.newJsonWriter(writer);
    }

    /** toJson(src). */
    public String g(Object src) {
        return real.toJson(src);
    }

    /** toJson(element, writer). */
    public void i(q_2 element, JsonWriter writer) throws IOException {
        try {
            real.toJson(element.element, writer);
        } catch (com.google.gson.JsonIOException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw e;
        }
    }
}
