package x;

import dd.f0_2;
import dd.o0_2;

/**
 * Stands in for the renamed class holding OkHttp's RequestBody.create(String, MediaType) (it is
 * also a base class to app.encoding.RegexAdapter, which adds nothing).
 */
public class a_2 {
    /**
     * RequestBody.create(content, mediaType): the text encoded in the type's charset, UTF-8 (and
     * "; charset=utf-8" added to the type) when it names none.
     */
    public static o0_2 o(String content, f0_2 mediaType) {
        return new o0_2(okhttp3.RequestBody.create(content, mediaType == null ? null : mediaType.real));
    }
}
