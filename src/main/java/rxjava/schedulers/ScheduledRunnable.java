/*
 * Wraps a scheduled task so that running it, cancelling its future and removing it from its parent
 * container all go through compare-and-set on the array slots. Sentinel objects mark end states:
 * DONE or DISPOSED in the parent slot, and CANCELLED, INTERRUPTED or DISPOSED in the future slot.
 * setFuture runs after submission and must handle a dispose that came first. When run and dispose
 * race, each checks the slots the other may have set.
 */
package rxjava.schedulers;

import io.reactivex.internal.disposables.DisposableContainer;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

// slot 0 holds the parent container, slot 1 the future, slot 2 the running thread
public final class ScheduledRunnable extends AtomicReferenceArray implements Runnable, Callable, Disposable {

    public final Runnable task;

    public static final Object DONE = new Object();
    public static final Object CANCELLED = new Object();
    public static final Object INTERRUPTED = new Object();
    public static final Object DISPOSED = new Object();

    public ScheduledRunnable(Runnable task, DisposableContainer parent) {
        super(3);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        Object cancelled = CANCELLED;
        Object interrupted = INTERRUPTED;
        Object disposed = DISPOSED;
        Object done = DONE;
        // The runner is recorded so dispose can tell whether it is being called from inside the
        // task.
        lazySet(2, Thread.currentThread());
        try {
            task.run();
        } catch (Throwable error) {
            // Errors go to the global RxJava handler and are not rethrown, so the executor never
            // sees them.
            RxJavaPlugins.onError(error);
        } finally {
            lazySet(2, null);
            Object parent = get(0);
            // The task is removed from the container only once: here, only if dispose has not
            // already swapped in DONE.
            if (parent != done && compareAndSet(0, parent, disposed) && parent != null) {
                ((DisposableContainer) parent).delete(this);
            }
            for (;;) {
                Object current = get(1);
                // A later setFuture then finds DISPOSED and leaves its future alone.
                if (current == cancelled || current == interrupted || compareAndSet(1, current, disposed)) {
                    break;
                }
            }
        }
    }
    
    @Override
    public void dispose() {
        for (;;) {
            Object f = get(1);
            if (f == DISPOSED || f == CANCELLED || f == INTERRUPTED) {
                break;
            }

            // Disposing from the task's own thread must not interrupt that thread, so it records
            // CANCELLED and calls cancel(false); other threads record INTERRUPTED and call
            // cancel(true).
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();

            Object repl = mayInterruptIfRunning ? INTERRUPTED : CANCELLED;
            if (compareAndSet(1, f, repl)) {
                // A null slot means setFuture has not run yet; it will see the marker and cancel
                // the future itself.
                if (f != null) {
                    ((Future)f).cancel(mayInterruptIfRunning);
                }
                break;
            }

        }
        for (;;) {
            Object o = get(0);
            // DISPOSED means run already removed the task, and DONE means another dispose did, so
            // there is nothing left to remove.
            if (o == DISPOSED || o == DONE || o == null) {
                return;
            }
            if (compareAndSet(0, o, DONE)) {
                ((DisposableContainer) o).delete(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        return o == DISPOSED || o == DONE;
    }

    /**
     * A dispose that came first cancels the new future at once, with the interrupt choice it
     * recorded; for example, INTERRUPTED gives cancel(true).
     */
    public void setFuture(Future f) {
        for (;;) {
            Object o = get(1);
            if (o == DISPOSED) {
                return;
            }
            if (o == CANCELLED) {
                f.cancel(false);
                return;
            }
            if (o == INTERRUPTED) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(1, o, f)) {
                return;
            }
        }
    }
}
