// Stand-in for the storage and delivery layer of Firebase Firestore (not served by any registry):
// documents kept in memory in this process, snapshot listeners told of adds, changes and removes
// on the main thread, as the SDK does.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class FirestoreStore {
    /** collection path -> document id -> fields, in insertion order. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Watch> watches = new CopyOnWriteArrayList<>();
    final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "firestore-standin");
        t.setDaemon(true);
        return t;
    });
    private Handler mainHandler;

    /** Runs on the main thread, later, like the SDK's default listener executor. */
    synchronized Executor mainExecutor() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        Handler handler = mainHandler;
        return handler::post;
    }

    synchronized Map<String, Object> read(String collection, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> data = docs == null ? null : docs.get(id);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    synchronized List<Map.Entry<String, Map<String, Object>>> readAll(String collection) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.add(new java.util.AbstractMap.SimpleImmutableEntry<>(e.getKey(), new LinkedHashMap<>(e.getValue())));
            }
        }
        return out;
    }

    /** Writes one document: merge keeps the fields not named, otherwise the document is replaced. */
    void write(String collection, String id, Map<String, Object> fields, boolean merge) {
        synchronized (this) {
            writeLocked(collection, id, fields, merge);
        }
        changed();
    }

    /** Updates named fields of an existing document. */
    void update(String collection, String id, Map<String, Object> fields) throws FirebaseFirestoreException {
        synchronized (this) {
            if (read(collection, id) == null) {
                throw new FirebaseFirestoreException("No document to update: " + collection + "/" + id,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            writeLocked(collection, id, fields, true);
        }
        changed();
    }

    void delete(String collection, String id) {
        synchronized (this) {
            deleteLocked(collection, id);
        }
        changed();
    }

    void writeLocked(String collection, String id, Map<String, Object> fields, boolean merge) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(collection, docs);
        }
        Map<String, Object> current = docs.get(id);
        Map<String, Object> next = merge && current != null ? new LinkedHashMap<>(current) : new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            Object value = e.getValue();
            if (value == FieldValue.DELETE) {
                next.remove(e.getKey());
            } else if (value == FieldValue.SERVER_TIMESTAMP) {
                next.put(e.getKey(), new Date());
            } else if (value instanceof FieldValue.Increment) {
                Object old = next.get(e.getKey());
                next.put(e.getKey(), ((FieldValue.Increment) value).applyTo(old));
            } else {
                next.put(e.getKey(), value);
            }
        }
        docs.put(id, next);
    }

    void deleteLocked(String collection, String id) {
        LinkedHashMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            docs.remove(id);
        }
    }

    /** Tells every watch to look again; each one posts an event when its result changed. */
    void changed() {
        for (Watch watch : watches) {
            watch.refresh(false);
        }
    }

    ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.refresh(true);
        return () -> {
            watch.active = false;
            watches.remove(watch);
        };
    }

    /** One snapshot listener: the last result it was given, to tell what changed. */
    abstract static class Watch {
        volatile boolean active = true;
        abstract void refresh(boolean first);
    }

    static List<String> ids(List<Map.Entry<String, Map<String, Object>>> docs) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs) {
            out.add(e.getKey());
        }
        return Collections.unmodifiableList(out);
    }
}
