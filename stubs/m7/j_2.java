package m7;

/**
 * Stands in for gRPC's ClientCall (io.grpc.ClientCall) as the code uses it: halfClose() ends the
 * sending side of the call.
 */
public abstract class j_2 {
    public abstract void halfClose();
}
