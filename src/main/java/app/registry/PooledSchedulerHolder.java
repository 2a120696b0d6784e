/*
 * Holds one RxJava IO scheduler, built when this class is first initialized.
 */
package app.registry;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class PooledSchedulerHolder {

  public static final IoScheduler instance = new IoScheduler();
}
