package v5;

/** Stands in for Gson's JsonSyntaxException: text that is not well-formed JSON. */
public final class v_2 extends RuntimeException {
    public v_2(Throwable cause) {
        super(cause);
    }
}
