package v1;

import androidx.security.crypto.EncryptedSharedPreferences;

/**
 * Stands in for EncryptedSharedPreferences.PrefKeyEncryptionScheme: a is the served scheme's key
 * template name (AES256_SIV: deterministic encryption of preference names).
 */
public enum b_2 {
    AES256_SIV(EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV);

    public final String a;

    b_2(EncryptedSharedPreferences.PrefKeyEncryptionScheme real) {
        this.a = real.name();
    }
}
