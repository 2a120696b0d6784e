// Stand-in for com.google.firebase.firestore.ListenerRegistration (Firestore is not served by any
// registry): removing it stops the snapshot events of one listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
