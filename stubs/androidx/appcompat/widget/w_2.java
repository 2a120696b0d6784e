package androidx.appcompat.widget;

/**
 * Stands in for OkHttp's Request (okhttp3.Request), which the renamed code files under this name:
 * wraps the real request; c is its URL.
 */
public final class w_2 {
    public final okhttp3.Request real;
    /** The request URL (Request.url). */
    public final dd.d0_2 c;

    public w_2(okhttp3.Request real) {
        this.real = real;
        this.c = new dd.d0_2(real.url());
    }
}
