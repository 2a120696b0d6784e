// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firestore is not served by any
// registry): one in-memory database for this process, with collections, documents and
// transactions.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final FirestoreStore store = new FirestoreStore();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        int slash = documentPath.lastIndexOf('/');
        return new DocumentReference(this, documentPath.substring(0, slash), documentPath.substring(slash + 1));
    }

    /** Runs the function with every read and write under the store's lock, so they apply as one. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        store.background.execute(() -> {
            TResult result;
            try {
                synchronized (store) {
                    Transaction transaction = new Transaction(this);
                    result = updateFunction.apply(transaction);
                    transaction.commit();
                }
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            store.changed();
            source.setResult(result);
        });
        return source.getTask();
    }
}
