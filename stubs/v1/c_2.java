package v1;

import androidx.security.crypto.EncryptedSharedPreferences;

/**
 * Stands in for EncryptedSharedPreferences.PrefValueEncryptionScheme: a is the served scheme's key
 * template name (AES256_GCM: randomized authenticated encryption of values).
 */
public enum c_2 {
    AES256_GCM(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);

    public final String a;

    c_2(EncryptedSharedPreferences.PrefValueEncryptionScheme real) {
        this.a = real.name();
    }
}
