package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_BatchedLogRequest: the concrete BatchedLogRequest (p_2). */
public final class j_2 extends p_2 {
    public j_2(java.util.List<t_2> logRequests) {
        super(logRequests);
    }
}
