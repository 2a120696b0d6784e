package app.assetpacks;

/**
 * Stands in for the Play asset-delivery service's AIDL stub (not served by a registry); only its
 * transaction base is read.
 */
public final class AssetModuleServiceStub {
    /** The first AIDL transaction code, IBinder.FIRST_CALL_TRANSACTION. */
    public static final int STUB_STATE = android.os.IBinder.FIRST_CALL_TRANSACTION;

    private AssetModuleServiceStub() {
    }
}
