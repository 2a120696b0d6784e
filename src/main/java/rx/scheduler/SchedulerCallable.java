/*
 * Callable that returns one of several shared Scheduler instances, chosen by an integer type fixed
 * at construction. SchedulerProvider uses type 0 to obtain the main-thread scheduler when it
 * loads.
 */
package rx.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import app.registry.SingleThreadSchedulerHolder;
import app.registry.PooledSchedulerHolder;
import app.registry.ThreadSchedulerHolder;
import app.registry.EventCatalogHolder;

public final class SchedulerCallable implements Callable {
    public final int type;

    public final Scheduler schedulerForType()
    {
        Scheduler provider;
        // Type 0 is the main-thread scheduler; 2, 3 and 4 have their own holders. Any other value,
        // including 1, falls to EventCatalogHolder (computation).
        switch (type) {
            case 0:
                provider = MainSchedulerHolder.MAIN;
                break;

            // The default label's position has no effect: Java matches labels by value, and every
            // case ends with break.
            default:
                provider = EventCatalogHolder.instance;
                break;

            case 2:
                provider = SingleThreadSchedulerHolder.instance;
                break;

            case 3:
                provider = PooledSchedulerHolder.instance;
                break;

            case 4:
                provider = ThreadSchedulerHolder.instance;
                break;
        }
        return provider;
    }

    @Override
    public final Object call()
    {
        // call only delegates, so this object can be used wherever a Callable producing a
        // scheduler is expected.
        return schedulerForType();
    }

    public SchedulerCallable(int i)
    {
        type = i;
    }
}
