/*
 * Each instance creates one single-thread executor at construction, registers it with
 * SchedulerPurger when purging is on, and hands it to every ExecutorWorker and direct task.
 * One-shot direct tasks run as SingleRunFutureTask, tasks with a period of zero or less as
 * ScheduledDirectTask, and repeating ones as PeriodicFutureTask. Each is returned as the
 * Disposable once its Future is attached. A rejected submission is reported to RxJavaPlugins and
 * yields EmptyDisposable.
 */
package rxjava.schedulers;

import io.reactivex.internal.disposables.EmptyDisposable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;


import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

/**
 * Scheduler that uses a single shared ScheduledExecutorService for all Workers.
 */
public final class SingleScheduler extends Scheduler {

    public final AtomicReference executor;

    public static final NamedThreadFactory threadFactory;

    static {
        ScheduledExecutorService shutdown = Executors.newScheduledThreadPool(0);
        shutdown.shutdown();

        // rx2.single-priority is clamped to 1..10, so 15 becomes 10 and 0 becomes 1; an unset or
        // non-numeric value gives 5.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));

        // Threads are named RxSingleScheduler-1, RxSingleScheduler-2 and so on.
        threadFactory = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }
    
    public SingleScheduler() {
        executor = new AtomicReference();
        boolean purgeEnabled = SchedulerPurger.purgeEnabled;
        // With a single thread, tasks from every worker of this scheduler run one at a time.
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        // newScheduledThreadPool returns a ScheduledThreadPoolExecutor, so with purging on, the
        // executor is put in executorMap as both key and value.
        if (SchedulerPurger.purgeEnabled && exec instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) exec;
            SchedulerPurger.executorMap.put(poolExecutor, exec);
        }
        executor.lazySet(exec);
    }
    
    @Override
    public Scheduler.Worker createWorker() {
        // Workers share the executor; disposing a worker cancels its own tasks and leaves the
        // executor running.
        return new ExecutorWorker((ScheduledExecutorService)executor.get());
    }
    
    public Disposable scheduleDirect(Runnable run, TimeUnit unit) {
        run = RxJavaPlugins.onSchedule(run);

        SingleRunFutureTask task = new SingleRunFutureTask(run);

        AtomicReference executorRef = this.executor;
        try {
            // The task is submitted at once; setFuture lets a later dispose cancel it.
            task.setFuture(((ScheduledExecutorService)executorRef.get()).submit(task));
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
        return task;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        run = RxJavaPlugins.onSchedule(run);

        // A period of 0 or less means a single run: immediately when initialDelay is 0 or less,
        // otherwise after initialDelay; a delay of 50 ms, for example, runs once at 50 ms.
        if (period <= 0L) {
            ScheduledExecutorService exec = (ScheduledExecutorService)executor.get();
            ScheduledDirectTask task = new ScheduledDirectTask(run, exec);
            try {
                Future src = initialDelay <= 0L ? exec.submit(task) : exec.schedule(task, initialDelay, unit);
                task.setFuture(src);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        // A positive period, for example initialDelay 0 and period 100 ms, runs at 0, 100, 200 ms
        // and onward until disposed.
        PeriodicFutureTask task = new PeriodicFutureTask(run);

        AtomicReference executorRef = this.executor;
        try {
            // Fixed-rate runs never overlap on this executor. A run that throws reaches the
            // executor, which then stops repeating it.
            task.setFuture(((ScheduledExecutorService)executorRef.get()).scheduleAtFixedRate(task, initialDelay, period, unit));
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
        return task;
    }
}
