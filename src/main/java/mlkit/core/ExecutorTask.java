/*
 * Pairs an executor with the runnable to run on it; it has no behavior of its own.
 */
package mlkit.core;

import java.util.concurrent.Executor;

public final class ExecutorTask {

    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(final Executor executor, final Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
