package app.context;

/**
 * Stands in for gRPC's marshaller-of-a-prototype marker (not on the class path); it declares no
 * members here.
 */
public interface MessageHolder {
}
