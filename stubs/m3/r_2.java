package m3;

/** Stands in for the transport library's Clearcut (cct) model ClientInfo (com.google.android.datatransport.cct.internal.ClientInfo); its AutoValue form is k_2. */
public abstract class r_2 {
    public final Integer clientType;
    public final a_2 androidClientInfo;
    protected r_2(Integer clientType, a_2 androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }
}
