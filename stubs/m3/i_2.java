package m3;

/** Stands in for the transport library's Clearcut (cct) AutoValue_AndroidClientInfo: the concrete AndroidClientInfo (a_2). */
public final class i_2 extends a_2 {
    public i_2(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        super(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
    }
}
