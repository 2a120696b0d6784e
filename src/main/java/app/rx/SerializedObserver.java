package app.rx;

import androidx.activity.result.h_2;

import app.notify.CompleteNotification;
import app.notify.ErrorNotification;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import reactive.Observer2;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Serializes access to the onNext, onError and onComplete methods of another Observer.
 */
public final class SerializedObserver implements Observer2, Disposable {
  /**
   * Guarded by this: emitting and queue change only inside synchronized blocks; done is volatile
   * so the fast-path checks can read it without the lock.
   */
  public final Observer2 downstream;

  public Disposable upstream;
  public boolean emitting;
  public h_2 queue;
  public volatile boolean done;

  public SerializedObserver(Observer2 downstream) {
    this.downstream = downstream;
  }

  @Override
  public void onSubscribe(Disposable d) {
    if (DisposableHelper.validate(this.upstream, d)) {
      this.upstream = d;
      downstream.onSubscribe(this);
    }
  }

  @Override
  public void dispose() {
    upstream.dispose();
  }

  @Override
  public boolean isDisposed() {
    return upstream.isDisposed();
  }

  @Override
  public void onNext(Object t) {
    if (done) {
      return;
    }
    // A null item disposes the upstream and is turned into an onError, so the downstream never
    // receives null.
    if (t == null) {
      upstream.dispose();
      onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
      return;
    }
    synchronized (this) {
      // Checked again under the lock because another thread may have terminated after the
      // unsynchronized check.
      if (done) {
        return;
      }
      // Another thread is delivering, so the item is queued and that thread's drainLoop delivers
      // it; events keep their order.
      if (emitting) {
        h_2 q = queue;
        if (q == null) {
          q = new h_2();
          queue = q;
        }
        q.a(t);
        return;
      }
      emitting = true;
    }
    downstream.onNext(t);

    drainLoop();
  }

  @Override
  public void onError(Throwable t) {
    if (done) {
      RxJavaPlugins.onError(t);
      return;
    }
    boolean reportError;
    synchronized (this) {
      if (done) {
        reportError = true;
      } else {
        reportError = false;
        if (emitting) {
          done = true; // put the error first in the queue, no need for any further events
          h_2 q = queue;
          if (q == null) {
            q = new h_2();
            queue = q;
          }
          Object err = new ErrorNotification(t);
          ((Object[]) q.c)[0] = err;
          return;
        }
        // Both flags are set before delivering, so concurrent calls return early or report instead
        // of reaching the downstream.
        done = true;
        emitting = true;
      }
    }
    if (reportError) {
      // Errors that arrive after termination go to RxJavaPlugins.onError, never to the
      // downstream.
      RxJavaPlugins.onError(t);
    } else {
      downstream.onError(t);
    }
  }

  @Override
  public void onComplete() {
    if (done) {
      return;
    }
    synchronized (this) {
      if (done) {
        return;
      }
      if (emitting) {
        h_2 q = queue;
        if (q == null) {
          q = new h_2();
          queue = q;
        }
        q.a(CompleteNotification.COMPLETE);
        return;
      }
      done = true;
      emitting = true;
    }
    downstream.onComplete();
  }

  /**
   * Takes the whole queue under the lock and delivers outside it; emitting is cleared only when
   * the queue is empty, so only one thread delivers at a time.
   */
  public final void drainLoop() {
    for (; ; ) {
      h_2 q;
      synchronized (this) {
        q = queue;
        if (q == null) {
          emitting = false;
          return;
        }
        queue = null;
      }
      // A terminal event was delivered; emitting stays true, so later calls never reach the
      // downstream.
      if (accept(downstream, q)) {
        return;
      }
    }
  }

  /**
   * Tries to deliver the queued notifications to the downstream.
   *
   * @param a        the target Observer to emit to
   * @param nq the queue of notification objects (onXXX)
   * @return true if the caller should stop looping, false if the caller should continue looping.
   */
  @SuppressWarnings("unchecked")
  boolean accept(Observer2 a, h_2 nq) {
    Object[] head = (Object[]) nq.c;
    int capacity = nq.a;
    // The queue is a chain of arrays; the last slot of each array links to the next one.
    while (head != null) {
      for (int i = 0; i < capacity; i++) {
        Object item = head[i];
        // A null slot ends this array's items; the loop then follows the link to the next array.
        if (item == null) {
          break;
        }
        if (item == CompleteNotification.COMPLETE) {
          a.onComplete();
          return true;
        } else if (item instanceof ErrorNotification) {
          a.onError(((ErrorNotification) item).error);
          return true;
        } else {
          a.onNext(item);
        }
      }
      // The slot at index capacity holds the next array; null there ends the chain.
      head = (Object[]) head[capacity];
    }

    return false;
  }
}
