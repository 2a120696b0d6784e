/*
 * Registers RxJava's computation, single, IO and new-thread schedulers from callables during class
 * initialization, keeping the single and IO results in fields.
 */
package app.registry;

import io.reactivex.Scheduler;

import io.reactivex.plugins.RxJavaPlugins;

import rxjava.schedulers.AbstractScheduler;

import rx.scheduler.SchedulerCallable;

public abstract class ServiceRegistry {

  public static final Scheduler singleThread;
  public static final Scheduler io;

  static {
    RxJavaPlugins.initComputationScheduler(new SchedulerCallable(5));
    singleThread = RxJavaPlugins.initSingleScheduler(new SchedulerCallable(2));
    io = RxJavaPlugins.initIoScheduler(new SchedulerCallable(3));
    // Reading the field triggers the initialization of AbstractScheduler.
    int defaultValue = AbstractScheduler.DEFAULT_VALUE;
    // Runs after AbstractScheduler has been initialized by the read above.
    RxJavaPlugins.initNewThreadScheduler(new SchedulerCallable(4));
  }
}
