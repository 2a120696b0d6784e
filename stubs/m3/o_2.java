package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_NetworkConnectionInfo: the concrete NetworkConnectionInfo (w_2). */
public final class o_2 extends w_2 {
    public o_2(Integer networkType, Integer mobileSubtype) {
        super(networkType, mobileSubtype);
    }
}
