package app.fenvinex.selection;

/**
 * Receives a tap on a material inside a collection list: the material's position within its
 * collection and the collection's position in the list.
 */
public interface CollectionSelectionListener {
    void onCollectionSelected(int position, int collectionPosition);
}
