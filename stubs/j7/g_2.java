package j7;

import android.util.Log;

/**
 * Stands in for the analytics SDK's start-up listener, a plain stand-in: told by the registry when
 * the instance is ready, it logs the data source and visitor id and keeps the ready instance.
 */
public final class g_2 {
    public final a_2 config;
    public final Object registry;
    public volatile e_2 ready;

    public g_2(a_2 config, Object registry) {
        this.config = config;
        this.registry = registry;
    }

    public void onReady(e_2 instance) {
        this.ready = instance;
        Log.d(config.i, "ready: data source " + config.k + ", visitor " + instance.b.j);
    }
}
