package app.notify;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomically accumulates throwables into a composite error, then finally terminates
 * the sequence and returns the collected error.
 */
public final class ErrorCollector extends AtomicReference<Throwable> {

    /**
     * Returns false once drainError has run. Otherwise the new error is wrapped together with any
     * earlier one in a CompositeException. The CAS loop retries if another thread changed the
     * reference in between.
     */
    public final boolean addError(Throwable e) {
        Throwable curr;
        Throwable next;
        for (;;) {
            curr = get();
            if (curr == TerminalHolder.TERMINAL) {
                // Already terminated.
                return false;
            }
            if (curr == null) {
                next = e;
            } else {
                next = new CompositeException(curr, e);
            }
            if (compareAndSet(curr, next)) {
                break;
            }
        }
        return true;
    }

    /**
     * The first call returns the collected error, or null if none, and seals the collector. Later
     * calls return TerminalHolder.TERMINAL itself.
     */
    public final Throwable drainError() {
        // Using a TERMINAL sentinel and atomic <tt>getAndSet</tt> instead of just <tt>get</tt>
        // to avoid race condition with <tt>addError</tt>.
        Throwable throwable = get();
        if (throwable != TerminalHolder.TERMINAL) {
            throwable = getAndSet(TerminalHolder.TERMINAL);
        }
        return throwable;
    }
}
