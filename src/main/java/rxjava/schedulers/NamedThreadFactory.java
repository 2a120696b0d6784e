/*
 * Makes threads named from a prefix and a counter that the factory itself holds as an AtomicLong,
 * so the first thread of the RxSchedulerPurge factory is RxSchedulerPurge-1.
 */
package rxjava.schedulers;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;



/**
 * A ThreadFactory implementation which names the threads
 * "&lt;prefix&gt;-&lt;counter&gt;".
 */
public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;
    public final int priority;

    /**
     * The one-argument form uses normal priority, with daemon false.
     */
    public NamedThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY, false);
    }

    @Override
    public String toString() {
        return new StringBuilder("RxThreadFactory[").append(threadName).append("]").toString();
    }

    public NamedThreadFactory(String name, int priority, boolean daemon) {
        this.threadName = name;
        this.priority = priority;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet keeps numbering unique across threads and starts it at 1.
        String name = threadName + '-' + incrementAndGet();
        Thread t;
        // the flag only picks the thread class; every thread is made a daemon below
        if (daemon) {
            t = new Thread(r, name);
        } else {
            t = new Thread(r, name);
        }
        // Priority is applied as given; SingleScheduler clamps its own value before passing it in.
        t.setPriority(priority);
        
        t.setDaemon(true);
        
        return t;
    }
}
