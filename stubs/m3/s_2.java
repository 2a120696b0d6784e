package m3;

/** Stands in for the transport library's Clearcut (cct) model LogEvent (com.google.android.datatransport.cct.internal.LogEvent); its AutoValue form is l_2. */
public abstract class s_2 {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final w_2 networkConnectionInfo;
    /**
     * Values are set straight into public fields by this constructor, unlike the library's
     * LogEvent, which exposes abstract getters and a builder.
     */
    protected s_2(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, w_2 networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }
}
