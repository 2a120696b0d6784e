/*
 * Builds the RemoteModelManager from the registrations held in the container, which are of the
 * type ClientFactory creates for CustomRemoteModel.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.model.RemoteModelManager.RemoteModelManagerRegistration;
import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

public final class ListenerSetFactory implements ComponentFactory {
    public static final ListenerSetFactory INSTANCE = new ListenerSetFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // setOf gathers every registered instance of the type; with none registered, the manager
        // receives an empty set.
        Set setOf = container.setOf(RemoteModelManagerRegistration.class);

        return new RemoteModelManager(setOf);
    }
}
