package m3;

/** Stands in for the transport library's Clearcut (cct) model NetworkConnectionInfo (com.google.android.datatransport.cct.internal.NetworkConnectionInfo); its AutoValue form is o_2. */
public abstract class w_2 {
    public final Integer networkType;
    public final Integer mobileSubtype;
    protected w_2(Integer networkType, Integer mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }
}
