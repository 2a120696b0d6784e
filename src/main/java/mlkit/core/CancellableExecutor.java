/*
 * Wraps an Executor so that a submission the delegate rejects with a RuntimeException also settles
 * the related task. If cancellation was already requested, the task is cancelled; otherwise it
 * fails with that exception. The exception is still rethrown to the caller.
 */
package mlkit.core;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {

    public final Executor delegate;
    public final CancellationToken token;
    public final CancellationTokenSource tokenSource;
    public final TaskCompletionSource taskSource;

    public CancellableExecutor(Executor executor, CancellationToken cancellationToken, CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        delegate = executor;
        token = cancellationToken;
        tokenSource = cancellationTokenSource;
        taskSource = taskCompletionSource;
    }

    public final void execute(Runnable runnable) {
        try {
            delegate.execute(runnable);
        } catch (RuntimeException e) {
            // A requested cancellation takes precedence over reporting the rejection as a failure.
            if (token.isCancellationRequested()) {
                tokenSource.cancel();
            } else {
                taskSource.setException(e);
            }
            throw e;
        }
    }
}
