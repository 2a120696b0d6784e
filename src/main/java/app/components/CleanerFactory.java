package app.components;

import androidx.appcompat.widget.j_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.core.CleanupReference;
import mlkit.core.ReferenceHolder;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerFactory implements ComponentFactory {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        ReferenceHolder referenceHolder = new ReferenceHolder();
        ReferenceQueue referenceQueue = referenceHolder.queue;
        Set set = referenceHolder.set;
        // The cleanup reference goes into the holder's own set, so it stays strongly reachable
        // until its referent is enqueued.
        set.add(new CleanupReference(referenceHolder, referenceQueue, set));
        j_2 cleanerTask = new j_2(referenceQueue, set, 22);
        Thread thread = new Thread(cleanerTask, "MlKitCleaner");
        // As a daemon thread, the cleaner never keeps the process from exiting.
        thread.setDaemon(true);
        thread.start();

        return referenceHolder;
    }
}
