package app.assetpacks;

import android.os.IBinder;

/**
 * Stands in for the Play asset-delivery client's binder-to-interface step (the AIDL
 * Stub.asInterface of IAssetModuleService), which no registry serves.
 */
public interface BinderInterfaceFactory {
    Object asInterface(IBinder binder);
}
