package v5;

/** Stands in for Gson's GsonBuilder: j turns on pretty printing; a() creates the Gson. */
public final class o_2 {
    /** setPrettyPrinting(). */
    public boolean j;

    /** create(); fields take their names from the renamed @SerializedName (w5.b_2) as in v5.n_2. */
    public n_2 a() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder().setFieldNamingStrategy(n_2::jsonName);
        if (j) {
            builder.setPrettyPrinting();
        }
        return new n_2(builder.create());
    }
}
