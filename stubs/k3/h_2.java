package k3;

/** Stands in for the transport library's TransportScheduleCallback: b(error) when scheduling ends, error null on success. */
public interface h_2 {
    void b(Exception error);
}
