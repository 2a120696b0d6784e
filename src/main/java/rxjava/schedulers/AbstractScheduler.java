/*
 * Abstract Scheduler base with no members of its own beyond DEFAULT_VALUE, which is fixed at 0.
 */
package rxjava.schedulers;

import io.reactivex.Scheduler;

public abstract class AbstractScheduler extends Scheduler  {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
