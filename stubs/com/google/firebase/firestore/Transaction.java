// Stand-in for com.google.firebase.firestore.Transaction (Firestore is not served by any
// registry): reads documents and gathers writes that are stored together when the function ends.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    private final List<Runnable> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference documentRef) throws FirebaseFirestoreException {
        if (!writes.isEmpty()) {
            throw new IllegalStateException("Firestore transactions require all reads to be executed before all writes.");
        }
        return documentRef.snapshot();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        Map<String, Object> fields = FirestoreMapper.toFields(data);
        writes.add(() -> firestore.store.writeLocked(documentRef.collection, documentRef.getId(), fields, false));
        return this;
    }

    public Transaction set(DocumentReference documentRef, Object data, SetOptions options) {
        Map<String, Object> fields = FirestoreMapper.toFields(data);
        writes.add(() -> firestore.store.writeLocked(documentRef.collection, documentRef.getId(), fields, options.merge));
        return this;
    }

    public Transaction update(DocumentReference documentRef, Map<String, Object> data) {
        Map<String, Object> fields = FirestoreMapper.toFields(data);
        // Firestore fails a transaction update with NOT_FOUND when the document is missing. This
        // stub merges instead, so the update creates the document.
        writes.add(() -> firestore.store.writeLocked(documentRef.collection, documentRef.getId(), fields, true));
        return this;
    }

    public Transaction delete(DocumentReference documentRef) {
        writes.add(() -> firestore.store.deleteLocked(documentRef.collection, documentRef.getId()));
        return this;
    }

    void commit() {
        for (Runnable write : writes) {
            write.run();
        }
    }
}
