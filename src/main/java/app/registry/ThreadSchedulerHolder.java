/*
 * Holds one RxJava new-thread scheduler, built when this class is first initialized.
 */
package app.registry;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class ThreadSchedulerHolder {

  public static final NewThreadScheduler instance = new NewThreadScheduler();
}
