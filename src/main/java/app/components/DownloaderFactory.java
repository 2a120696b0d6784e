/*
 * Builds a zzg from the container's MlKitContext. container.get resolves that dependency when
 * create runs, so the context must already be available then.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.internal.model.zzg;

import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class DownloaderFactory implements ComponentFactory {
    public static final DownloaderFactory INSTANCE = new DownloaderFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return new zzg((MlKitContext) container.get(MlKitContext.class));
    }
}
