package app.assetpacks;

import android.os.IBinder;

/**
 * Stands in for the Play asset-delivery service's AIDL proxy (not served by a registry): it wraps
 * the remote binder.
 */
public final class AssetModuleServiceProxy implements AssetModuleService {
    private final IBinder remote;

    public AssetModuleServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
