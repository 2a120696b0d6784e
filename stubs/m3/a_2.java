package m3;

/** Stands in for the transport library's Clearcut (cct) model AndroidClientInfo (com.google.android.datatransport.cct.internal.AndroidClientInfo); its AutoValue form is i_2. */
public abstract class a_2 {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;
    /**
     * Values are set straight into public fields by this constructor, unlike the library's
     * AndroidClientInfo, which exposes abstract getters and is built through its builder().
     */
    protected a_2(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }
}
