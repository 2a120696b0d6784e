package app.rx;

/** What a {@link Transformer} makes of a {@link Source}. */
public interface Result {
}
