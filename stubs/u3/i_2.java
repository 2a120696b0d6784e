package u3;

/** Stands in for the transport event store's Function: apply(input) maps a database, cursor or error to a result. */
public interface i_2 {
    Object apply(Object input);
}
