/*
 * Resolves the main-thread scheduler once, in a static initializer through SchedulerCallable(0),
 * and exposes it through getScheduler.
 */
package rx.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.util.ExceptionHelper;

public abstract class SchedulerProvider {
    public static final Scheduler schedulerProvider;

    static  {
        SchedulerCallable schedulercallable = new SchedulerCallable(0);
        Scheduler realSchedulerProvider;
        try
        {
            realSchedulerProvider = (Scheduler)schedulercallable.call();
            // A null result becomes a NullPointerException, and any throwable passes through
            // ExceptionHelper.wrapOrThrow; either way class initialization fails, and the class
            // can't be used afterwards.
            if(realSchedulerProvider  == null)
            {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        }
        catch(Throwable e)
        {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        schedulerProvider = realSchedulerProvider;
    }
    public static Scheduler getScheduler() {
        if(schedulerProvider == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return schedulerProvider;
        }
    }

}
