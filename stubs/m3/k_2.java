package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_ClientInfo: the concrete ClientInfo (r_2). */
public final class k_2 extends r_2 {
    public k_2(Integer clientType, a_2 androidClientInfo) {
        super(clientType, androidClientInfo);
    }
}
