package dd;

import java.io.IOException;

import okio.BufferedSink;

/**
 * Stands in for OkHttp's request body made from a string (RequestBody.create(String, MediaType)):
 * hands on to the real body it wraps.
 */
public final class o0_2 extends p0_2 {
    private final okhttp3.RequestBody real;

    public o0_2(okhttp3.RequestBody real) {
        this.real = real;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return real.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        real.writeTo(sink);
    }
}
