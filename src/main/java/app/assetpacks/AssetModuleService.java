package app.assetpacks;

import android.os.IInterface;

/** The asset-module service as seen by its clients: a local object or a proxy to its binder. */
public interface AssetModuleService extends IInterface {
}
