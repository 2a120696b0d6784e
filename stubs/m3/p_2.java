package m3;

/** Stands in for the transport library's Clearcut (cct) model BatchedLogRequest (com.google.android.datatransport.cct.internal.BatchedLogRequest); its AutoValue form is j_2. */
public abstract class p_2 {
    public final java.util.List<t_2> logRequests;
    protected p_2(java.util.List<t_2> logRequests) {
        this.logRequests = logRequests;
    }
}
