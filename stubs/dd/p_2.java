package dd;

import java.util.LinkedHashMap;

/** Stands in for OkHttp's CipherSuite: c is the table of suites by Java name. */
public final class p_2 {
    /** CipherSuite.INSTANCES. */
    public static final LinkedHashMap c = new LinkedHashMap();

    public final String a;

    public p_2(String javaName) {
        this.a = javaName;
    }

    @Override
    public String toString() {
        return a;
    }
}
