package dd;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/** Stands in for OkHttp's MediaType (okhttp3.MediaType): wraps the real one. */
public final class f0_2 {
    /** OkHttp's type/subtype pattern. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType real;

    public f0_2(okhttp3.MediaType real) {
        this.real = real;
    }

    /** MediaType.charset(default). */
    public Charset a(Charset defaultValue) {
        return real.charset(defaultValue);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
