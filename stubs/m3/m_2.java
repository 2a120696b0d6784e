package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_LogRequest: the concrete LogRequest (t_2). */
public final class m_2 extends t_2 {
    public m_2(long requestTimeMs, long requestUptimeMs, r_2 clientInfo, Integer logSource, String logSourceName, java.util.List<s_2> logEvents, Integer qosTier) {
        super(requestTimeMs, requestUptimeMs, clientInfo, logSource, logSourceName, logEvents, qosTier);
    }
}
