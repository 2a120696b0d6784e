// The app's renamed class into which the build merged small Runnable lambdas; kind picks
// the body: 22 is ML Kit's cleaner thread loop, 23 runs a callable for an ML Kit task and
// completes its TaskCompletionSource. (Activity recreation goes through ActivityCompat.recreate.)
package androidx.appcompat.widget;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.Callable;

import mlkit.core.CleanupReference;

public final class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 22: {
                ReferenceQueue queue = (ReferenceQueue) first;
                Set references = (Set) second;
                while (!references.isEmpty()) {
                    try {
                        CleanupReference reference = (CleanupReference) queue.remove();
                        if (reference.references.remove(reference)) {
                            reference.clear();
                            reference.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                        // Keeps waiting for the remaining references.
                    }
                }
                return;
            }
            default: {
                Callable callable = (Callable) first;
                TaskCompletionSource source = (TaskCompletionSource) second;
                try {
                    source.setResult(callable.call());
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }
    }
}
