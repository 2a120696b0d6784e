package app.assetpacks;

import android.os.IInterface;

/**
 * Stands in for the Play asset-delivery service interface
 * (com.google.android.play.core.assetpacks.protocol.IAssetModuleService), which no registry
 * serves; no member of it is called.
 */
public interface AssetModuleService extends IInterface {
}
