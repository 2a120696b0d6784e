package k5;

/**
 * Stands in for Tink's DeterministicAeadWrapper, the primitive wrapper the code registers for
 * deterministic encryption; registering it (h5.k_2.f) hands on to the served wrapper's register().
 */
public final class c_2 {
}
