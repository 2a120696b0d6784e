package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_LogEvent: the concrete LogEvent (s_2). */
public final class l_2 extends s_2 {
    public l_2(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, w_2 networkConnectionInfo) {
        super(eventTimeMs, eventCode, eventUptimeMs, sourceExtension, sourceExtensionJsonProto3, timezoneOffsetSeconds, networkConnectionInfo);
    }
}
