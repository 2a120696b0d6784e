package q;

import j7.a_2;
import j7.e_2;

/**
 * Stands in for the analytics SDK's start-up task (kind 10 of a renamed multi-purpose Runnable), a
 * plain stand-in: on the background executor it marks the named instance started and tells its
 * registry's listeners.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final e_2 instance;
    public final a_2 config;
    public final String name;

    public g_2(int kind, e_2 instance, a_2 config, String name) {
        this.kind = kind;
        this.instance = instance;
        this.config = config;
        this.name = name;
    }

    @Override
    public void run() {
        if (e_2.f.get(name) != instance) {
            return;
        }
        instance.c = true;
        instance.a.ready(instance);
    }
}
