// Stand-in for a renamed RxJava 2 internal that is both a Runnable and a Disposable: kind 2 is
// the scheduler-pool purge task (SchedulerPoolFactory.ScheduledTask), which purges every executor
// the app's SchedulerPurger tracks and forgets the shut-down ones; as a Disposable it keeps a
// disposed flag.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import rxjava.schedulers.SchedulerPurger;

public final class n_2 implements Runnable, Disposable {
    private final int kind;
    private final AtomicBoolean disposed = new AtomicBoolean();

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            for (Object key : new ArrayList<Object>(SchedulerPurger.executorMap.keySet())) {
                ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) key;
                if (executor.isShutdown()) {
                    SchedulerPurger.executorMap.remove(executor);
                } else {
                    executor.purge();
                }
            }
        } else {
            dispose();
        }
    }

    @Override
    public void dispose() {
        disposed.set(true);
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
