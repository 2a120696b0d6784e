package k3;

/** Stands in for the transport library's Transformer: apply(input) turns an event payload into its bytes form. */
public interface e_2 {
    Object apply(Object input);
}
