package app.registry;

import scheduling.SingleThreadScheduler;

public abstract class SingleThreadSchedulerHolder {

  /**
   * One shared single-thread scheduler, created on first class initialization.
   */
  public static final SingleThreadScheduler instance = new SingleThreadScheduler();
}
