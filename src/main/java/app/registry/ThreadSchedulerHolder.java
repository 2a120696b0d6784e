package app.registry;

import scheduling.ThreadScheduler;

public abstract class ThreadSchedulerHolder {

  /**
   * One shared thread scheduler, created on first class initialization.
   */
  public static final ThreadScheduler instance = new ThreadScheduler();
}
