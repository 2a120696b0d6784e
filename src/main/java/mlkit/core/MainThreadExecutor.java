/*
 * Posts each task to the shared MlTaskHandler's handler, which runs on the MLHandler thread.
 */
package mlkit.core;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {

    INSTANCE;

    public final void execute(Runnable runnable) {
        MlTaskHandler.getInstance().handler.post(runnable);
    }
}
