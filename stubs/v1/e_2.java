package v1;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Stands in for security-crypto's MasterKeys: a is AES256_GCM_SPEC, the spec of the app's master
 * key in the Android key store (alias "_androidx_security_master_key_", 256-bit AES-GCM, no padding).
 */
public final class e_2 {
    public static final KeyGenParameterSpec a = new KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();

    private e_2() {
    }
}
