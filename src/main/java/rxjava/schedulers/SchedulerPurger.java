/*
 * Reads the purge settings from system properties once, at class load. When purging is on, it
 * starts one single-thread executor that runs a task at a fixed rate. executorMap holds the
 * executors that SingleScheduler registers, and purgeExecutor holds the purge executor.
 */
package rxjava.schedulers;

import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {

    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    public static final AtomicReference purgeExecutor = new AtomicReference();

    public static final ConcurrentHashMap executorMap = new ConcurrentHashMap();

    static {
        Properties properties = System.getProperties();
        boolean purgeEnabled0 = true;
        if (properties.containsKey("rx2.purge-enabled")) {
            // Purging defaults to on; any value other than true, ignoring case, turns it off, for
            // example "no".
            purgeEnabled0 = Boolean.parseBoolean(properties.getProperty("rx2.purge-enabled"));
        }

        int purgePeriodSeconds0 = 1;
        if (purgeEnabled0) {
            if (properties.containsKey("rx2.purge-period-seconds")) {
                try {
                    // A non-numeric period such as "abc" falls back to 1 second.
                    purgePeriodSeconds0 = Integer.parseInt(properties.getProperty("rx2.purge-period-seconds"));
                } catch (NumberFormatException ex) {
                    purgePeriodSeconds0 = 1;
                }
            }
        }

        purgeEnabled = purgeEnabled0;
        purgePeriodSeconds = purgePeriodSeconds0;

        if (purgeEnabled0) {
            // An executor is stored only if none is set; a failed compare-and-set shuts the new
            // executor down, and the next pass finds the stored one.
            for (;;) {
                ScheduledExecutorService exec0 = (ScheduledExecutorService)purgeExecutor.get();
                if (exec0 != null) {
                    break;
                }

                ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                if (purgeExecutor.compareAndSet(exec0, exec)) {

                    androidx.emoji2.text.n_2 task = new androidx.emoji2.text.n_2(2);

                    // With period 1, the task first runs at 1 s, then at 2 s, 3 s and so on.
                    exec.scheduleAtFixedRate(task, purgePeriodSeconds0, purgePeriodSeconds0, TimeUnit.SECONDS);
                    break;
                }

                exec.shutdownNow();
            }
        }
    }
}
