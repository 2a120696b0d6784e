package k5;

/**
 * Stands in for Tink's DeterministicAeadConfig: reading a runs its static set-up; a is the number
 * of deterministic key types it provides (AES-SIV), which the keyset classes (l5.a_2, i.h_2) build
 * directly.
 */
public final class a_2 {
    public static final int a = 1;

    private a_2() {
    }
}
