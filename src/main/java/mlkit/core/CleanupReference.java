package mlkit.core;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Enqueued on the given queue once the referent is phantom reachable. get() always returns null,
 * so only these fields stay usable.
 */
public final class CleanupReference extends PhantomReference<Object> {

    public final Runnable cleanup;

    public CleanupReference(Object referent, ReferenceQueue<Object> referenceQueue, Set<CleanupReference> set) {
        super(referent, referenceQueue);
        cleanup = NoOpRunnable.INSTANCE;
        references = set;
    }

    public final Set<CleanupReference> references;
}
