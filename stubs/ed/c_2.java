package ed;

import java.util.concurrent.TimeUnit;

/** Stands in for OkHttp's internal utilities (okhttp3.internal.Util). */
public final class c_2 {
    private c_2() {
    }

    /**
     * checkDuration("timeout", 60, unit): the call sites pass only the unit (their duration was
     * folded away), so the duration they set is 60 of that unit; returned in milliseconds.
     */
    public static int b(TimeUnit unit) {
        long millis = unit.toMillis(60L);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        return (int) millis;
    }

    /** parseHexDigit: the value of a hex digit, or -1. */
    public static int q(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
