package dd;

/** Stands in for OkHttp's MultipartBody.Builder: hands on to the real builder. */
public final class g0_2 {
    private final okhttp3.MultipartBody.Builder real = new okhttp3.MultipartBody.Builder();

    /** addFormDataPart(name, value). */
    public g0_2 a(String name, String value) {
        real.addFormDataPart(name, value);
        return this;
    }

    /** addFormDataPart(name, filename, body). */
    public g0_2 b(String name, String filename, p0_2 body) {
        real.addFormDataPart(name, filename, body);
        return this;
    }

    /** build(). */
    public i0_2 c() {
        return new i0_2(real.build());
    }

    /** setType(type). */
    public g0_2 d(f0_2 type) {
        real.setType(type.real);
        return this;
    }
}
