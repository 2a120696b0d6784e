package dd;

/**
 * Stands in for OkHttp's response body over a buffered source (ResponseBody.create(source, type,
 * length)): a real ResponseBody reading the buffer.
 */
public final class t0_2 extends u0_2 {
    public t0_2(f0_2 mediaType, long contentLength, rd.g_2 buffer) {
        super(okhttp3.ResponseBody.create(buffer.real, mediaType == null ? null : mediaType.real, contentLength));
    }
}
