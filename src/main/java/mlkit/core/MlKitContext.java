/*
 * Process-wide holder of the component runtime from which objects are fetched by class; the
 * registered instance lives in instanceRef.
 */
package mlkit.core;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

import java.util.concurrent.atomic.AtomicReference;

public final class MlKitContext {

    public static final AtomicReference<MlKitContext> instanceRef = new AtomicReference<>();

    public ComponentRuntime runtime;

    public static MlKitContext getInstance() {
        final MlKitContext context = instanceRef.get();
        Preconditions.checkState(context != null, "MlKitContext has not been initialized");
        return context;
    }

    public final <T> T get(final Class<T> cls) {
        // An instance that instanceRef no longer holds is treated as deleted and refuses lookups.
        Preconditions.checkState(instanceRef.get() == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(runtime);
        return (T) runtime.get(cls);
    }

    public final Context getContext() {
        return (Context) get(Context.class);
    }
}
