package m3;

/** Stands in for the transport library's Clearcut (cct) model LogRequest (com.google.android.datatransport.cct.internal.LogRequest); its AutoValue form is m_2. */
public abstract class t_2 {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final r_2 clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final java.util.List<s_2> logEvents;
    public final Integer qosTier;
    /**
     * Values are set straight into public fields here, unlike the library's LogRequest, which
     * exposes abstract getters and a builder.
     */
    protected t_2(long requestTimeMs, long requestUptimeMs, r_2 clientInfo, Integer logSource, String logSourceName, java.util.List<s_2> logEvents, Integer qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }
}
