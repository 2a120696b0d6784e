package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import mlkit.gateway.GatewayImpl;

import mlkit.core.MlKitContext;

public final class GatewayFactory implements ComponentFactory {
    public static final GatewayFactory INSTANCE = new GatewayFactory();

    /**
     * Shared stateless instance; every create call builds a new gateway.
     */
    @Override
    public final Object create(ComponentContainer container) {
        container.get(MlKitContext.class);
        return new GatewayImpl();
    }
}
