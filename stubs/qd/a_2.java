package qd;

import app.dialog2.CallbackDispatcher;

import dd.e0_2;
import dd.r0_2;

import id.f_2;

import java.io.IOException;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stands in for OkHttp's HttpLoggingInterceptor: hands on to the real one, whose lines go to the
 * app's logger (CallbackDispatcher.logPrettyJson); b is the level (0 none, 1 basic, 2 headers,
 * 3 body), read on each request.
 */
public final class a_2 implements e0_2 {
    private final HttpLoggingInterceptor real;
    public int b;

    public a_2(CallbackDispatcher logger) {
        this.real = new HttpLoggingInterceptor(CallbackDispatcher::logPrettyJson);
    }

    @Override
    public r0_2 a(f_2 chain) {
        real.setLevel(HttpLoggingInterceptor.Level.values()[b]);
        try {
            return new r0_2(real.intercept(chain.real));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
