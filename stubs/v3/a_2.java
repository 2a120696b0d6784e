package v3;

/** Stands in for the transport library's SynchronizationException: a store lock or open that timed out. */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
