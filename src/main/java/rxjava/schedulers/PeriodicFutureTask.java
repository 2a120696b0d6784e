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
            // A throwing run marks the task FINISHED, reports the error to the global handler and
            // rethrows it, so the executor runs it no more.
            lazySet(DirectTask.FINISHED);
            RxJavaPlugins.onError(ex);
            throw ex;
        }
    }
}
