package queue;

import io.reactivex.disposables.Disposable;

/**
 * Combines the SimpleQueue operations and the Disposable contract in one type.
 */
public interface CountingQueue extends SimpleQueue, Disposable {
    int countOf(int count);
}
