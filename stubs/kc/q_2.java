package kc;

import java.util.LinkedHashMap;
import java.util.Map;

import jc.d_2;

/** Stands in for Kotlin's mapOf(vararg pairs): a map keeping the pairs' order; later keys win. */
public final class q_2 {
    private q_2() {
    }

    public static Map m0(d_2... pairs) {
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        for (d_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }
}
