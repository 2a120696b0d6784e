/*
 * RxJava Scheduler that runs work on the thread of a given Android Handler. Direct tasks are
 * posted as delayed messages carrying a HandlerRunnable, which is also returned as the Disposable.
 * Workers are LooperWorkers on the same handler, with asynchronous messages off.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import reactive.HandlerRunnable;

public final class LooperScheduler extends Scheduler {
    public final Handler handler;

    public LooperScheduler(Handler handler0) {
        handler = handler0;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Workers share this handler but tag their own messages, so disposing one worker removes
        // only what it posted.
        return new LooperWorker(handler, false);
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if(runnable == null)
        {
            throw new NullPointerException("run == null");
        } else
        {
            if(unit == null)
            {
                throw new NullPointerException("unit == null");
            }
            HandlerRunnable schedulerhandler = new HandlerRunnable(handler, runnable);
            // The handler runs the runnable as the message callback; toMillis truncates, so
            // sub-millisecond delays become 0.
            handler.sendMessageDelayed(Message.obtain(handler, schedulerhandler), unit.toMillis(delay));
            return schedulerhandler;
        }
    }


}
