/*
 * Supplies a CloseGuard.Factory wired to the container's Cleaner, the type CleanerFactory creates.
 * The Cleaner is resolved inside create, so its component must be registered for this one to
 * build.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

public final class ResourceWrapperFactory implements ComponentFactory {
    public static final ResourceWrapperFactory INSTANCE = new ResourceWrapperFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new CloseGuard.Factory((Cleaner) container.get(Cleaner.class));
    }
}
