package rxjava.schedulers;

import io.reactivex.plugins.RxJavaPlugins;


public final class PeriodicFutureTask extends DirectTask implements Runnable {

    public PeriodicFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            // A throwing run marks the task FINISHED and reports the error to the global handler
            // instead of rethrowing it.
            lazySet(DirectTask.FINISHED);
            RxJavaPlugins.onError(ex);
        }
    }
}
