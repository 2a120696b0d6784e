/*
 * Supplies ML Kit's thread pool as a component; the container argument is unused, and each create
 * call returns a new MlKitThreadPool.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

public final class HandleFactory implements ComponentFactory {
    public static final HandleFactory INSTANCE = new HandleFactory();

    @Override
    public final Object create(ComponentContainer c) {
        return new MlKitThreadPool();
    }
}
