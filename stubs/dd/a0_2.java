package dd;

/** Stands in for OkHttp's Headers.Builder: hands on to the real builder. */
public final class a0_2 {
    public final okhttp3.Headers.Builder real;

    public a0_2(okhttp3.Headers.Builder real) {
        this.real = real;
    }

    /** add(name, value). */
    public a0_2 a(String name, String value) {
        real.add(name, value);
        return this;
    }

    /** addLenient(name, value); the callers have checked name and value already. */
    public a0_2 c(String name, String value) {
        real.add(name, value);
        return this;
    }

    /** removeAll(name). */
    public a0_2 h(String name) {
        real.removeAll(name);
        return this;
    }
}
