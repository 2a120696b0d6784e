/*
 * An extension of Future that also takes a Runnable paired with an Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
  void addListener(Executor executor, Runnable runnable);
}
