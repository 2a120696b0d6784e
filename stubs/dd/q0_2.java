package dd;

import androidx.appcompat.widget.w_2;

/**
 * Stands in for OkHttp's Response.Builder: request a, protocol b, code c, message d, headers f and
 * body g are set by the callers; a() builds a real okhttp3.Response from them.
 */
public final class q0_2 {
    private final okhttp3.Response.Builder base;
    public w_2 a;
    public l0_2 b;
    public int c = -1;
    public String d;
    public a0_2 f;
    public u0_2 g;

    public q0_2() {
        this.base = new okhttp3.Response.Builder();
        this.f = new a0_2(new okhttp3.Headers.Builder());
    }

    /** response.newBuilder(). */
    public q0_2(r0_2 response) {
        okhttp3.Response real = response.real;
        this.base = real.newBuilder();
        this.a = new w_2(real.request());
        this.b = l0_2.of(real.protocol());
        this.c = real.code();
        this.d = real.message();
        this.f = new a0_2(real.headers().newBuilder());
        this.g = response.j0;
    }

    /** build(). */
    public r0_2 a() {
        // OkHttp's build() reports a missing request, protocol or message.
        if (a != null) {
            base.request(a.real);
        }
        if (b != null) {
            base.protocol(b.real);
        }
        base.code(c);
        if (d != null) {
            base.message(d);
        }
        base.headers(f.real.build());
        base.body(g == null ? null : g.real);
        return new r0_2(base.build(), g);
    }
}
