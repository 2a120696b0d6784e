package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import disposable.Handle;
import reactive.HandlerRunnable;
import reactive.TaskScheduler;
import reactive.TaskWorker;

public final class LooperScheduler extends TaskScheduler {
    public final Handler handler;

    public LooperScheduler(Handler handler0) {
        handler = handler0;
    }

    @Override
    public final TaskWorker createWorker() {
        // Workers from this scheduler never mark their messages asynchronous.
        return new LooperWorker(handler, false);
    }

    @Override
    public final Handle scheduleDirect(Runnable runnable, TimeUnit unit) {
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
            handler.sendMessageDelayed(Message.obtain(handler, schedulerhandler), unit.toMillis(0L));
            return schedulerhandler;
        }
    }


}
