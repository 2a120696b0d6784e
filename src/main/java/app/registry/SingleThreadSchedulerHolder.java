/*
 * Holds one RxJava single-thread scheduler, built when this class is first initialized.
 */
package app.registry;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleThreadSchedulerHolder {

  public static final SingleScheduler instance = new SingleScheduler();
}
