package app.registry;

import scheduling.PooledScheduler;

public abstract class PooledSchedulerHolder {

  /**
   * One shared pooled scheduler, created on first class initialization.
   */
  public static final PooledScheduler instance = new PooledScheduler();
}
