package dd;

import java.util.concurrent.TimeUnit;

/**
 * Stands in for OkHttp's OkHttpClient: builds a real okhttp3.OkHttpClient from the builder, with
 * each renamed interceptor (e0_2) run inside a real interceptor; m0 is the cache.
 */
public final class k0_2 {
    public final okhttp3.OkHttpClient real;
    /** OkHttpClient.cache. */
    public final i_2 m0;

    public k0_2(j0_2 builder) {
        okhttp3.OkHttpClient.Builder realBuilder = new okhttp3.OkHttpClient.Builder();
        for (Object interceptor : builder.c) {
            realBuilder.addInterceptor(toReal(interceptor));
        }
        for (Object interceptor : builder.d) {
            realBuilder.addNetworkInterceptor(toReal(interceptor));
        }
        if (builder.k != null) {
            realBuilder.cache(builder.k.real);
        }
        realBuilder.callTimeout(builder.s, TimeUnit.MILLISECONDS);
        realBuilder.connectTimeout(builder.t, TimeUnit.MILLISECONDS);
        realBuilder.readTimeout(builder.u, TimeUnit.MILLISECONDS);
        realBuilder.writeTimeout(builder.v, TimeUnit.MILLISECONDS);
        this.real = realBuilder.build();
        this.m0 = builder.k;
    }

    private static okhttp3.Interceptor toReal(Object interceptor) {
        if (interceptor instanceof okhttp3.Interceptor) {
            return (okhttp3.Interceptor) interceptor;
        }
        final e0_2 renamed = (e0_2) interceptor;
        return chain -> renamed.a(new id.f_2(chain)).real;
    }
}
