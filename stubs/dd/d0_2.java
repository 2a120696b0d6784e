package dd;

import java.net.URI;

/** Stands in for OkHttp's HttpUrl (okhttp3.HttpUrl): wraps the real one. */
public final class d0_2 {
    /** HttpUrl's upper-case hex digits, used for percent-encoding. */
    public static final char[] k = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public final okhttp3.HttpUrl real;

    public d0_2(okhttp3.HttpUrl real) {
        this.real = real;
    }

    /** HttpUrl.uri(). */
    public URI g() {
        return real.uri();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
