package v1;

import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.MasterKeys;

/**
 * Stands in for security-crypto's MasterKeys: a is the served AES256_GCM_SPEC, the spec of the
 * app's master key in the Android key store (alias "_androidx_security_master_key_", 256-bit
 * AES-GCM, no padding).
 */
public final class e_2 {
    public static final KeyGenParameterSpec a = MasterKeys.AES256_GCM_SPEC;

    private e_2() {
    }
}
