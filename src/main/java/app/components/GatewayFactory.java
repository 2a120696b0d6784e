/*
 * Supplies a ModelFileHelper bound to the MlKitContext fetched from the container. The context is
 * resolved inside create, so it must be registered before this component is requested.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class GatewayFactory implements ComponentFactory {
    public static final GatewayFactory INSTANCE = new GatewayFactory();

    @Override
    public final Object create(ComponentContainer container) {
        MlKitContext context = (MlKitContext) container.get(MlKitContext.class);
        return new ModelFileHelper(context);
    }
}
