/*
 * Holds one RxJava computation scheduler, built when this class is first initialized.
 */
package app.registry;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class EventCatalogHolder {

  public static final ComputationScheduler instance = new ComputationScheduler();
}
