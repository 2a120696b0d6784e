package v5;

/** Stands in for Gson's GsonBuilder: j turns on pretty printing; a() creates the Gson. */
public final class o_2 {
    /** setPrettyPrinting(). */
    public boolean j;

    /** create(). */
    public n_2 a() {
        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
        if (j) {
            builder.setPrettyPrinting();
        }
        return new n_2(builder.create());
    }
}
