/*
 * Supplies ML Kit's Cleaner as a Firebase component, so other factories can request it from the
 * container, as ResourceWrapperFactory does for CloseGuard.Factory. create ignores its container
 * and builds a new Cleaner on each call.
 */
package app.components;

import androidx.appcompat.widget.j_2;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.core.CleanupReference;
import com.google.mlkit.common.sdkinternal.Cleaner;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerFactory implements ComponentFactory {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // ML Kit's Cleaner sets up its own reference queue and daemon "MlKitCleaner" thread.
        Cleaner referenceHolder = Cleaner.create();

        return referenceHolder;
    }
}
