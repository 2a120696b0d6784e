package i5;

/**
 * Stands in for Tink's AES-SIV key manager as registered (the int is the renamed class's variant
 * tag): names the key type it makes.
 */
public final class f_2 {
    public final int variant;
    public final String typeUrl = "type.googleapis.com/google.crypto.tink.AesSivKey";

    public f_2(int variant) {
        this.variant = variant;
    }

    @Override
    public String toString() {
        return typeUrl;
    }
}
