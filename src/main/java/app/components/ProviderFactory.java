package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.core.ComponentHandle;
import mlkit.core.ProviderHolder;

public final class ProviderFactory implements ComponentFactory {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // Passes a provider rather than the handle itself, so the handle is only resolved when the
        // holder asks for it.
        return new ProviderHolder(container.getProvider(ComponentHandle.class));
    }
}
