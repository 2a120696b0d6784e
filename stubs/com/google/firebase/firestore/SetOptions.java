// Stand-in for com.google.firebase.firestore.SetOptions (Firestore is not served by any
// registry): merge() keeps the fields of a document that a set() does not name.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions(true);
    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
