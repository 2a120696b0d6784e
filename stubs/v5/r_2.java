package v5;

/** Stands in for Gson's JsonIOException: a failure to read or write JSON text. */
public final class r_2 extends RuntimeException {
    public r_2(Throwable cause) {
        super(cause);
    }
}
