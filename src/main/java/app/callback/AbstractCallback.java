package app.callback;

/**
 * Base of the small callback objects that capture a screen and an index at construction
 * (fenvinex.ui.IndexedOwnerRef); it adds no members of its own.
 */
public abstract class AbstractCallback {
}
