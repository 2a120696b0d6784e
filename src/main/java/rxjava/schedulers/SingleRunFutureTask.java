/*
 * Runs a Runnable once as a Callable, recording the running thread meanwhile and setting FINISHED
 * afterwards even if the Runnable throws; any exception still reaches the caller.
 */
package rxjava.schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class SingleRunFutureTask extends DirectTask implements Callable {

    public SingleRunFutureTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public Object call() {
        FutureTask future = DirectTask.FINISHED;
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(future);
            runner = null;
        }
        return null;
    }
}
