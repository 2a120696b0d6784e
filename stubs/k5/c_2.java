package k5;

/**
 * Stands in for Tink's DeterministicAeadWrapper, the primitive wrapper registered for deterministic
 * encryption: names the primitive it wraps.
 */
public final class c_2 {
    public final String primitiveName = "DeterministicAead";

    @Override
    public String toString() {
        return "DeterministicAeadWrapper";
    }
}
