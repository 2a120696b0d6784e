/*
 * Wraps another ThreadFactory and adjusts each thread it creates, setting an optional formatted
 * name numbered from a shared counter, plus the daemon flag, priority and uncaught-exception
 * handler. A null field leaves that setting as the delegate produced it.
 */
package app.concurrent;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final Boolean daemon;
    public final ThreadFactory delegate;
    public final String nameFormat;
    public final Integer priority;
    /**
     * getAndIncrement gives each named thread its own number, even when several factories share
     * this AtomicLong.
     */
    public final AtomicLong threadCount;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    
    public NamedThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = delegate;
        this.nameFormat = nameFormat;
        this.threadCount = threadCount;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }
    
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.delegate.newThread(runnable);
        if (nameFormat != null) {
            // Locale.ROOT keeps the number formatting the same whatever the default locale is. For
            // example, "worker-%d" with the counter at 3 names the thread worker-3 and leaves the
            // counter at 4. The counter only advances when a format is set.
            thread.setName(String.format(Locale.ROOT, nameFormat, new Object[]{threadCount.getAndIncrement()}));
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        if (priority != null) {
            thread.setPriority(priority);
        }
        if (uncaughtExceptionHandler != null) {
            thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        return thread;
    }
}
