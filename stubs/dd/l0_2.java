package dd;

/** Stands in for OkHttp's Protocol enum (okhttp3.Protocol): one constant per real one. */
public enum l0_2 {
    HTTP_1_0(okhttp3.Protocol.HTTP_1_0),
    HTTP_1_1(okhttp3.Protocol.HTTP_1_1),
    SPDY_3(okhttp3.Protocol.SPDY_3),
    HTTP_2(okhttp3.Protocol.HTTP_2),
    H2_PRIOR_KNOWLEDGE(okhttp3.Protocol.H2_PRIOR_KNOWLEDGE),
    QUIC(okhttp3.Protocol.QUIC);

    public final okhttp3.Protocol real;

    l0_2(okhttp3.Protocol real) {
        this.real = real;
    }

    static l0_2 of(okhttp3.Protocol protocol) {
        return valueOf(protocol.name());
    }
}
