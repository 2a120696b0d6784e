// Stand-in for com.google.firebase.firestore.DocumentReference (Firestore is not served by any
// registry): one document, written, read, deleted and listened to, and the collections under it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.Objects;

/**
 * Each reference is a collection path plus an id over the in-memory store. Unlike the SDK, whose
 * write tasks wait for the backend to acknowledge the write, these tasks complete as soon as the
 * store's thread has applied the write. Snapshot listeners here are never handed an error.
 */
public class DocumentReference {
    final FirebaseFirestore firestore;
    final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collection + "/" + id;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, collection);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, getPath() + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        return write(() -> firestore.store.write(collection, id, FirestoreMapper.toFields(data), false));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(() -> firestore.store.write(collection, id, FirestoreMapper.toFields(data), options.merge));
    }

    public Task<Void> update(Map<String, Object> data) {
        return write(() -> firestore.store.update(collection, id, FirestoreMapper.toFields(data)));
    }

    public Task<Void> delete() {
        return write(() -> firestore.store.delete(collection, id));
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        firestore.store.background.execute(() -> source.setResult(snapshot()));
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        FirestoreStore store = firestore.store;
        return store.watch(new FirestoreStore.Watch() {
            private Map<String, Object> last;

            @Override
            synchronized void refresh(boolean first) {
                DocumentSnapshot now = snapshot();
                if (!first && Objects.equals(last, now.data)) {
                    return;
                }
                last = now.data;
                store.mainExecutor().execute(() -> {
                    if (active) {
                        listener.onEvent(now, null);
                    }
                });
            }
        });
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, firestore.store.read(collection, id));
    }

    private interface Write {
        void run() throws FirebaseFirestoreException;
    }

    /** Writes run in order on the store's thread; the task completes once the write is stored. */
    private Task<Void> write(Write write) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        firestore.store.background.execute(() -> {
            try {
                write.run();
                source.setResult(null);
            } catch (FirebaseFirestoreException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).getPath().equals(getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }
}
