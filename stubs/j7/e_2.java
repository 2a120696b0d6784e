package j7;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the analytics SDK's instance (Tealium), a plain stand-in: f holds the instances by
 * name, a is the instance's listener registry (w.k_2), b its configuration, whose visitor id (j) is
 * made here when none is set; c turns true when the start-up task (q.g_2) has run.
 */
public final class e_2 {
    public static final Map<String, e_2> f = new ConcurrentHashMap<>();

    public final w.k_2 a;
    public final a_2 b;
    public volatile boolean c;

    public e_2(a_2 config, w.k_2 registry) {
        this.a = registry;
        this.b = config;
        if (config.j == null || config.j.isEmpty()) {
            config.j = UUID.randomUUID().toString().replace("-", "");
        }
    }
}
