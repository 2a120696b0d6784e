// Stand-in for com.google.firebase.firestore.EventListener (Firestore is not served by any
// registry): receives each snapshot, or the error.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
