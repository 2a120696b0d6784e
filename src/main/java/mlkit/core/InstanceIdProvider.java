/*
 * Supplies a persistent identifier kept in shared preferences, generating a random UUID on first
 * use; COMPONENT registers the class with the Firebase component runtime.
 */
package mlkit.core;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class InstanceIdProvider {

    /**
     * Declares MlKitContext and Context as required, although the factory reads only Context.
     */
    public static final Component COMPONENT = Component.builder(InstanceIdProvider.class).add(Dependency.required(MlKitContext.class)).add(Dependency.required(Context.class)).factory(InstanceIdFactory.INSTANCE).build();
    public final Context context;

    /**
     * Synchronized so two first-time callers cannot each create and return a different UUID. apply
     * updates the in-memory preferences at once, so later reads see the new value.
     */
    public final synchronized String getInstanceId() {
        final String string = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        final String uuid = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }
}
