package v1;

/**
 * Stands in for EncryptedSharedPreferences.PrefValueEncryptionScheme: a is the key template name
 * (AES256_GCM: randomized authenticated encryption of values).
 */
public enum c_2 {
    AES256_GCM("AES256_GCM");

    public final String a;

    c_2(String template) {
        this.a = template;
    }
}
