package id;

import androidx.appcompat.widget.w_2;

import dd.r0_2;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stands in for OkHttp's interceptor chain (RealInterceptorChain): f is the chain's request and
 * b(request) proceeds on the real chain.
 */
public final class f_2 {
    public final okhttp3.Interceptor.Chain real;
    /** chain.request(). */
    public final w_2 f;

    public f_2(okhttp3.Interceptor.Chain real) {
        this.real = real;
        this.f = new w_2(real.request());
    }

    /** chain.proceed(request). I/O failures pass through unchecked, as from Kotlin. */
    public r0_2 b(w_2 request) {
        try {
            return new r0_2(real.proceed(request.real));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
