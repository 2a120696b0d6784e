package app.registry;

import core.WorkScheduler;

import imaging.BadgeImageLoader;

import rxjava.schedulers.AbstractScheduler;

import rx.scheduler.SchedulerCallable;

public abstract class ServiceRegistry {

  public static final WorkScheduler singleThread;
  public static final WorkScheduler io;

  static {
    // The return value is discarded. These wraps run in this order during static initialization.
    BadgeImageLoader.wrap(new SchedulerCallable(5));
    singleThread = BadgeImageLoader.wrap(new SchedulerCallable(2));
    io = BadgeImageLoader.wrap(new SchedulerCallable(3));
    // Reading the field triggers the initialization of AbstractScheduler.
    int defaultValue = AbstractScheduler.DEFAULT_VALUE;
    // Runs only after AbstractScheduler has been initialized by the read above.
    BadgeImageLoader.wrap(new SchedulerCallable(4));
  }
}
