package w;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stands in for the analytics SDK's listener registry (Tealium's MessengerService), a plain
 * stand-in: d registers a listener, X is the shared background executor (j7.o_2.a), and ready()
 * tells the start-up listeners (j7.g_2) that the instance is ready.
 */
public final class k_2 {
    public final String logTag;
    public final ScheduledExecutorService X;
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public k_2(String logTag) {
        this.logTag = logTag;
        this.X = j7.o_2.a;
    }

    /** Registers a listener. */
    public void d(Object listener) {
        listeners.add(listener);
    }

    public void ready(j7.e_2 instance) {
        for (Object listener : listeners) {
            if (listener instanceof j7.g_2) {
                ((j7.g_2) listener).onReady(instance);
            }
        }
    }
}
