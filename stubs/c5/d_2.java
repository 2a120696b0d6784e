// Stand-in for Guava's Charsets (renamed c5.d_2); a is US-ASCII, the charset of gRPC's ASCII
// metadata.
package c5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class d_2 {
    public static final Charset a = StandardCharsets.US_ASCII;

    private d_2() {
    }
}
