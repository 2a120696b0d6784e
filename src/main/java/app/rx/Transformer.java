package app.rx;

/** Turns a source into its result. */
public interface Transformer {
    Result resolve(Source source);
}
