package app.context;

/**
 * Stands in for gRPC's KnownLength marker (io.grpc.KnownLength, not on the class path): a stream
 * whose available() is the exact number of bytes left.
 */
public interface SizeAware {
}
