/*
 * Passes each request on, then may overwrite the Cache-Control header of the response it gets
 * back, using a max-age fixed at construction.
 */
package app.api;

import app.encoding.k_2;

import dd.a0_2;
import dd.e0_2;
import dd.q0_2;
import dd.r0_2;

import id.f_2;

import q7.b_2;

public final class CacheControlInterceptor implements e0_2 {
    public final int maxAge;
    
    public CacheControlInterceptor(int maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public r0_2 a(f_2 chain) {
        // The request goes down the chain first; only the returned response is examined.
        r0_2 originalResponse = chain.b(chain.f);
        String cacheControl = r0_2.c(originalResponse, "Cache-Control");
        // A missing header always takes this branch, as does one for which k_2.f0 matches any of
        // the four directive strings; other responses are returned untouched.
        if (cacheControl == null || k_2.f0(cacheControl, "no-store") || k_2.f0(cacheControl, "no-cache") || k_2.f0(cacheControl, "must-revalidate") || k_2.f0(cacheControl, "max-age")) {
            q0_2 responseBuilder = new q0_2(originalResponse);
            // For example, maxAge 60 gives the value public, max-age=60.
            String cacheValue = "public, max-age=" + this.maxAge;
            // Replace any existing cache header with the forced one
            a0_2 headers = responseBuilder.f;
            b_2.v("cache-Control");
            b_2.B(cacheValue, "cache-Control");
            headers.h("cache-Control");
            headers.c("cache-Control", cacheValue);
            originalResponse = responseBuilder.a();
        }
        return originalResponse;
    }
}
