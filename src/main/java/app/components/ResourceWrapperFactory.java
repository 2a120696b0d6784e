package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.core.ReferenceHolder;
import mlkit.core.ResourceWrapper;

public final class ResourceWrapperFactory implements ComponentFactory {
    public static final ResourceWrapperFactory INSTANCE = new ResourceWrapperFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Takes the reference holder from the container instead of building a separate one.
        return new ResourceWrapper((ReferenceHolder) container.get(ReferenceHolder.class), 0);
    }
}
