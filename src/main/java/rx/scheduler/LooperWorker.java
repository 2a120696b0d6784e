/*
 * Scheduler.Worker that posts each task to a Handler as a message tagged with the worker itself.
 * dispose sets a volatile flag and removes every message carrying that tag. schedule checks the
 * flag before and after posting, so a task scheduled while dispose runs is withdrawn rather than
 * left in the queue.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import reactive.HandlerRunnable;

public final class LooperWorker extends Scheduler.Worker {
    public final boolean async;
    /**
     * Volatile so that a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public LooperWorker(Handler handler0, boolean z) {
        handler = handler0;
        async = z;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // The worker is used as the token, which matches the obj set on each message in schedule.
        handler.removeCallbacksAndMessages(this);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long l, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else {
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }
            // After dispose, new tasks are refused with EmptyDisposable and nothing is posted.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            HandlerRunnable schedulerhandler = new HandlerRunnable(handler, runnable);
            Message message = Message.obtain(handler, schedulerhandler);
            // Tags the message so dispose() can remove everything this worker posted.
            message.obj = this;
            if (async) {
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(l));
            // dispose may have cleared the queue between the first check and the post, so the
            // message just queued is removed here.
            if (disposed) {
                handler.removeCallbacks(schedulerhandler);
                return EmptyDisposable.INSTANCE;
            } else {
                return schedulerhandler;
            }
        }
    }


}
