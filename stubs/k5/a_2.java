package k5;

import com.google.crypto.tink.daead.DeterministicAeadConfig;

/**
 * Stands in for Tink's DeterministicAeadConfig: reading a loads the served DeterministicAeadConfig,
 * whose static set-up registers the AES-SIV key manager and the deterministic wrapper; a is the
 * number of key types it provides.
 */
public final class a_2 {
    public static final int a;

    static {
        a = DeterministicAeadConfig.AES_SIV_TYPE_URL == null ? 0 : 1;
    }

    private a_2() {
    }
}
