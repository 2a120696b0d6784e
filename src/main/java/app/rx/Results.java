package app.rx;

/** Shared results. */
public final class Results {
    /** The result that carries nothing: the source had nothing to resolve. */
    public static final Result EMPTY = new Result() {
        @Override
        public String toString() {
            return "Results.EMPTY";
        }
    };

    private Results() {
    }
}
