package dd;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;

/**
 * Stands in for OkHttp's request body that streams a file (RequestBody.create(File, MediaType)):
 * hands on to the real one. The int is the variant tag of the renamed code; only the file form is
 * used.
 */
public final class n0_2 extends p0_2 {
    private final okhttp3.RequestBody real;

    public n0_2(File file, f0_2 mediaType, int variant) {
        this.real = okhttp3.RequestBody.create(file, mediaType == null ? null : mediaType.real);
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
