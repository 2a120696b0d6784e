package mlkit.core;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Enqueued on the given queue once the fragment is phantom reachable. get() always returns null,
 * so only these fields stay usable.
 */
public final class CleanupReference extends PhantomReference<SubjectBaseFragment> {

    public final Runnable cleanup;

    public CleanupReference(SubjectBaseFragment subjectBaseFragment, ReferenceQueue<SubjectBaseFragment> referenceQueue, Set<CleanupReference> set) {
        super(subjectBaseFragment, referenceQueue);
        cleanup = NoOpRunnable.INSTANCE;
        references = set;
    }

    public final Set<CleanupReference> references;
}
