package i5;

/**
 * Stands in for Tink's AES-SIV key manager as the code names it (the int is the renamed class's
 * variant tag); registering it (h5.k_2.e) hands on to the served AesSivKeyManager.
 */
public final class f_2 {
    public final int variant;

    public f_2(int variant) {
        this.variant = variant;
    }
}
