/*
 * Builds the registration that ties CustomRemoteModel to the remote-model manager. It passes a
 * Provider of zzg rather than an instance, so no zzg is created until that provider's get is
 * called.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.CustomRemoteModel;

import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;

public final class ClientFactory implements ComponentFactory {
    public static final ClientFactory INSTANCE = new ClientFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new RemoteModelManagerRegistration(CustomRemoteModel.class, (com.google.firebase.inject.Provider) container.getProvider(zzg.class));
    }
}
