package dd;

/** Stands in for OkHttp's Response (okhttp3.Response): wraps the real one; j0 is its body. */
public final class r0_2 {
    public final okhttp3.Response real;
    /** Response.body, null when there is none. */
    public final u0_2 j0;

    public r0_2(okhttp3.Response real) {
        this(real, real.body() == null ? null : new u0_2(real.body()));
    }

    r0_2(okhttp3.Response real, u0_2 body) {
        this.real = real;
        this.j0 = body;
    }

    /** response.header(name): the last value of that header, or null. */
    public static String c(r0_2 response, String name) {
        return response.real.header(name);
    }
}
