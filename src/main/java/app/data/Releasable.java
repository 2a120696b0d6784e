package app.data;

/** Something that holds data it can drop on request. */
public interface Releasable {
    void clear();
}
