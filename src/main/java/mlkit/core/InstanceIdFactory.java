/*
 * Shared Firebase component factory that builds an InstanceIdProvider from the Context supplied by
 * the component container.
 */
package mlkit.core;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {

    public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new InstanceIdProvider((Context) componentContainer.get(Context.class));
    }
}
