/*
 * Lazily creates one background HandlerThread named MLHandler, with a handler on its looper, and
 * shares it through getInstance. callOnHandler posts work there through MainThreadExecutor and
 * returns the Task of a fresh TaskCompletionSource.
 */
package mlkit.core;

import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.widget.j_2;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MlTaskHandler {

    public static final Object LOCK = new Object();
    public static MlTaskHandler instance;

    public MlTaskHandler(Looper looper) {
        handler = new zza(looper);
    }

    /**
     * The callable and its completion source are passed together to a j_2 with argument 23, and
     * the caller gets the source's task at once.
     */
    public static <T> Task<T> callOnHandler(final Callable<T> callable) {
        final TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();
        final j_2 callableRunnable = new j_2(callable, taskCompletionSource, 23);
        MainThreadExecutor.INSTANCE.execute(callableRunnable);
        return taskCompletionSource.getTask();
    }

    public static MlTaskHandler getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                // start must come before getLooper, which returns null for a thread that is not
                // running and otherwise waits for its looper.
                final HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                final Looper looper = handlerThread.getLooper();
                instance = new MlTaskHandler(looper);
            }
            return instance;
        }
    }

    public final zza handler;
}
