package app.assetpacks;

import android.os.IBinder;

/** The asset-module service of another process, reached through its binder. */
public class AssetModuleServiceProxy implements AssetModuleService {
    private final IBinder remote;

    public AssetModuleServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
