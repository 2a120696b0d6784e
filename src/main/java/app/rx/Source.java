package app.rx;

/** Something a {@link Transformer} resolves into a {@link Result}. */
public interface Source {
}
