package app.context;

/**
 * Stands in for gRPC's marker of a stream that carries one serialized message (not on the class
 * path); it declares no members here.
 */
public interface StreamSource {
}
