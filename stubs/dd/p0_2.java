package dd;

/**
 * Stands in for OkHttp's RequestBody (okhttp3.RequestBody): it is one, so Retrofit and OkHttp send
 * it as it is.
 */
public abstract class p0_2 extends okhttp3.RequestBody {
}
