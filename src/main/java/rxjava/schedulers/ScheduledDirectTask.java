package rxjava.schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * SingleScheduler's task for a non-positive period: runs its runnable once on the executor it was
 * handed to (now or after the initial delay), reporting what it throws to RxJava's error handler.
 */
public final class ScheduledDirectTask extends DirectTask implements Callable<Void> {

    public final ExecutorService executor;

    public ScheduledDirectTask(Runnable runnable, ExecutorService executor) {
        super(runnable);
        this.executor = executor;
    }

    @Override
    public Void call() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } catch (Throwable ex) {
            RxJavaPlugins.onError(ex);
        } finally {
            runner = null;
            lazySet(DirectTask.FINISHED);
        }
        return null;
    }
}
