/*
 * Lacks OkHttp's MultipartBody boundary and parts accessors; other calls pass through.
 */
package dd;

import java.io.IOException;

import okio.BufferedSink;

/** Stands in for OkHttp's MultipartBody (okhttp3.MultipartBody): hands on to the real one. */
public final class i0_2 extends p0_2 {
    /** MultipartBody.FORM, multipart/form-data. */
    public static final f0_2 f = new f0_2(okhttp3.MultipartBody.FORM);

    private final okhttp3.MultipartBody real;

    public i0_2(okhttp3.MultipartBody real) {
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
