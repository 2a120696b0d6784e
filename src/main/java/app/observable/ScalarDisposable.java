/*
 * Delivers one fixed value to an observer, either pushed by run or pulled through poll. Its
 * AtomicInteger state tracks which: 0 means not started, 2 emitting from run, 1 switched to pull
 * mode by countOf, and 3 finished or disposed.
 */
package app.observable;

import java.util.concurrent.atomic.AtomicInteger;

import queue.CountingQueue;

import io.reactivex.Observer;

public final class ScalarDisposable extends AtomicInteger implements CountingQueue, Runnable {
    public final Observer downstream;
    public final Object value;

    public ScalarDisposable(Observer observer2, Object obj) {
        this.downstream = observer2;
        this.value = obj;
    }

    @Override
    public final void clear() {
        lazySet(3);
    }

    @Override
    public final int countOf(int n) {
        // A request with the lowest bit set switches to pull mode and returns 1; any other request
        // gets 0 and leaves run to push the value.
        if ((n & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        set(3);
    }

    @Override
    public final boolean isDisposed() {
        return get() == 3;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        if (get() == 1) {
            lazySet(3);
            return this.value;
        }
        return null;
    }

    @Override
    public final void run() {
        // The compare-and-set lets only one run emit, and only from the fresh state. After onNext,
        // onComplete is sent only if nothing disposed the task in the meantime.
        if (get() == 0 && compareAndSet(0, 2)) {
            Object value = this.value;
            Observer observer2 = this.downstream;
            observer2.onNext(value);
            if (get() == 2) {
                lazySet(3);
                observer2.onComplete();
            }
        }
    }
}
