package i5;

/**
 * Stands in for Tink's AeadConfig.register(): the AEAD key types (AES-GCM) are built directly by the
 * keyset classes (l5.a_2, i.h_2); a() records that the config is registered.
 */
public final class a_2 {
    private static volatile boolean registered;

    private a_2() {
    }

    public static void a() {
        registered = true;
    }

    public static boolean isRegistered() {
        return registered;
    }
}
