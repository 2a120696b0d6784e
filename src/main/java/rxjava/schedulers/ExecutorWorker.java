/*
 * Runs a worker's tasks on a given ScheduledExecutorService, wrapping each task in a
 * ScheduledRunnable kept in a CompositeDisposable. Disposing the worker therefore cancels every
 * task still held. A task leaves the set when it finishes or is disposed.
 */
package rxjava.schedulers;

import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ExecutorWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;

    public final CompositeDisposable tasks;

    /**
     * volatile so that a dispose on one thread is seen by schedule calls on other threads.
     */
    public volatile boolean disposed;
    
    public ExecutorWorker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.tasks = new CompositeDisposable();
    }
    
    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            tasks.dispose();
        }
    }
    
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, tasks);
        // Adding the task before submission means a worker dispose that races with submission
        // still reaches the future through setFuture.
        tasks.add(sr);

        try {
            Future f;
            // A delay of 0 or less submits at once; a delay of 5 ms, for example, goes through
            // schedule.
            if (delay <= 0) {
                f = executor.submit((Callable) sr);
            } else {
                f = executor.schedule((Callable) sr, delay, unit);
            }
            
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // A rejecting executor, for example one already shut down, disposes the whole worker.
            dispose();
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return sr;
    }
}
