package rx.scheduler;

import errors.ErrorUtils;
import reactive.TaskScheduler;

public abstract class SchedulerProvider {
    public static final TaskScheduler schedulerProvider;

    static  {
        // Type 0 resolves to the main-thread scheduler.
        SchedulerCallable schedulercallable = new SchedulerCallable(0);
        TaskScheduler realSchedulerProvider;
        try
        {
            realSchedulerProvider = (TaskScheduler)schedulercallable.call();
            if(realSchedulerProvider  == null)
            {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        }
        catch(Throwable e)
        {
            // Any failure or a null result is rethrown, which makes initialization of this class
            // fail.
            throw ErrorUtils.wrap(e);
        }
        schedulerProvider = realSchedulerProvider;
    }
    public static TaskScheduler getScheduler() {
        if(schedulerProvider == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return schedulerProvider;
        }
    }

}
