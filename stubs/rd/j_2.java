package rd;

/**
 * Stands in for Okio's ByteString (okio.ByteString): wraps the real one; d is the empty byte
 * string (ByteString.EMPTY), the instance through which the companion helpers are reached.
 */
public final class j_2 {
    public static final j_2 d = new j_2(okio.ByteString.EMPTY);

    public final okio.ByteString real;

    public j_2(okio.ByteString real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
