/*
 * Upstream callbacks only record state and call schedule: they queue a value, store the error or
 * set done. Emission happens in run on the worker, so downstream receives signals from one drain
 * at a time and never concurrently. The atomic counter keeps a single drain running: the caller
 * that moves it from 0 schedules run, and run keeps looping until it has served every increment
 * made meanwhile. checkTerminated decides, before and during each pass, whether disposal or a
 * terminal event ends the drain.
 */
package app.observable;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Moves the upstream's signals onto the worker: values are queued, and one drain scheduled on the
 * worker emits them downstream in order. The integer counts the drain requests still to be served.
 * Without delayError an error is emitted at once and queued values are dropped; with it the error
 * waits until the queue is empty.
 */
public final class MapperObserver extends AtomicInteger implements Observer, Disposable, Runnable {
    public final Observer downstream;
    public final Scheduler.Worker worker;
    public final boolean delayError;
    /**
     * Single producer (onNext) and single consumer (the drain). The queue is unbounded, and
     * bufferSize sets the chunk size it grows by.
     */
    public final SpscLinkedArrayQueue queue;
    public Disposable upstream;
    /**
     * Written before the volatile done, so a drain that reads done as true also sees the error.
     */
    public Throwable error;
    public volatile boolean done;
    public volatile boolean disposed;

    public MapperObserver(Observer downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.delayError = delayError;
        this.queue = new SpscLinkedArrayQueue(bufferSize);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object object) {
        if (this.done) {
            return;
        }
        this.queue.offer(object);
        schedule();
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            // A terminal signal after done goes to the global RxJava error handler instead of
            // downstream.
            RxJavaPlugins.onError(throwable);
            return;
        }
        this.error = throwable;
        this.done = true;
        schedule();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        schedule();
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.upstream.dispose();
            this.worker.dispose();
            // Only clear when no drain is running; a running drain clears it itself.
            if (getAndIncrement() == 0) {
                this.queue.clear();
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    private void schedule() {
        // Only the 0-to-1 step schedules a drain. For example, three values arriving while a drain
        // runs raise the counter from 1 to 4 without scheduling again.
        if (getAndIncrement() == 0) {
            this.worker.schedule(this);
        }
    }

    @Override
    public final void run() {
        // missed starts at 1 for the increment that scheduled this run.
        int missed = 1;
        for (;;) {
            if (checkTerminated(this.done, this.queue.isEmpty())) {
                return;
            }
            for (;;) {
                // done is read before poll. If the upstream offered a value and completed between
                // an empty poll and a later read of done, the drain would complete and lose that
                // value.
                boolean isDone = this.done;
                Object value = this.queue.poll();
                boolean empty = value == null;
                if (checkTerminated(isDone, empty)) {
                    return;
                }
                if (empty) {
                    break;
                }
                this.downstream.onNext(value);
            }
            // Subtracts the requests just served. For example, with the counter at 3, 3-1 leaves
            // 2, so the loop passes again with missed 2, then 2-2 gives 0 and the drain exits.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    private boolean checkTerminated(boolean isDone, boolean empty) {
        if (this.disposed) {
            this.queue.clear();
            return true;
        }
        if (isDone) {
            Throwable throwable = this.error;
            // Without delayError the error wins at once: values still queued are dropped.
            if (throwable != null && !this.delayError) {
                this.disposed = true;
                this.queue.clear();
                this.downstream.onError(throwable);
                this.worker.dispose();
                return true;
            }
            // A completion, or a delayed error, is emitted only after the queue has been emptied.
            if (empty) {
                // Set before the terminal call, so later drain passes and dispose do nothing more.
                this.disposed = true;
                if (throwable != null) {
                    this.downstream.onError(throwable);
                } else {
                    this.downstream.onComplete();
                }
                this.worker.dispose();
                return true;
            }
        }
        return false;
    }
}
