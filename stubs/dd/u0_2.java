package dd;

import java.io.IOException;
import java.io.UncheckedIOException;

/** Stands in for OkHttp's ResponseBody (okhttp3.ResponseBody): wraps the real one. */
public class u0_2 {
    public final okhttp3.ResponseBody real;

    public u0_2(okhttp3.ResponseBody real) {
        this.real = real;
    }

    /** contentLength(). */
    public long a() {
        return real.contentLength();
    }

    /** contentType(), null when the body names none. */
    public f0_2 c() {
        okhttp3.MediaType type = real.contentType();
        return type == null ? null : new f0_2(type);
    }

    /** source(): the body read into a buffer. */
    public rd.g_2 f() {
        rd.g_2 buffer = new rd.g_2();
        try {
            buffer.writeAll(real.source());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return buffer;
    }

    public void close() {
        real.close();
    }
}
