package v1;

/**
 * Stands in for EncryptedSharedPreferences.PrefKeyEncryptionScheme: a is the key template name
 * (AES256_SIV: deterministic encryption of preference names).
 */
public enum b_2 {
    AES256_SIV("AES256_SIV");

    public final String a;

    b_2(String template) {
        this.a = template;
    }
}
