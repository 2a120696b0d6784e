package dd;

import androidx.appcompat.widget.w_2;

/** Stands in for OkHttp's Request.Builder: hands on to the real builder. */
public final class m0_2 {
    private final okhttp3.Request.Builder real;

    /** request.newBuilder(). */
    public m0_2(w_2 request) {
        this.real = request.real.newBuilder();
    }

    /** build(). */
    public w_2 a() {
        return new w_2(real.build());
    }

    /** header(name, value): replaces any header of that name. */
    public m0_2 b(String name, String value) {
        real.header(name, value);
        return this;
    }
}
