// Stand-in for com.google.firebase.firestore.Query (Firestore is not served by any registry):
// filters, orders and limits the documents of one collection, once (get) or as they change
// (addSnapshotListener).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;   // {field, value}
    private final List<Object[]> orders;    // {field, Direction}
    private final long limit;
    private final boolean limitToLast;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, Collections.emptyList(), Collections.emptyList(), -1, false);
    }

    private Query(FirebaseFirestore firestore, String path, List<Object[]> filters, List<Object[]> orders,
                  long limit, boolean limitToLast) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
        this.limitToLast = limitToLast;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> next = new ArrayList<>(filters);
        next.add(new Object[]{field, value});
        return new Query(firestore, path, next, orders, limit, limitToLast);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> next = new ArrayList<>(orders);
        next.add(new Object[]{field, direction});
        return new Query(firestore, path, filters, next, limit, limitToLast);
    }

    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit, false);
    }

    public Query limitToLast(long limit) {
        // Unlike the SDK, which makes this check only when the query is run by get() or a
        // listener, this stub throws at once, so orderBy() has to be called before limitToLast().
        if (orders.isEmpty()) {
            throw new IllegalStateException("limitToLast() queries require specifying at least one orderBy() clause");
        }
        return new Query(firestore, path, filters, orders, limit, true);
    }

    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        firestore.store.background.execute(() -> {
            List<QueryDocumentSnapshot> docs = run();
            List<DocumentChange> changes = new ArrayList<>();
            for (int i = 0; i < docs.size(); i++) {
                changes.add(new DocumentChange(docs.get(i), DocumentChange.Type.ADDED, -1, i));
            }
            source.setResult(new QuerySnapshot(this, docs, changes));
        });
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        FirestoreStore store = firestore.store;
        return store.watch(new FirestoreStore.Watch() {
            private List<QueryDocumentSnapshot> last = Collections.emptyList();

            @Override
            synchronized void refresh(boolean first) {
                List<QueryDocumentSnapshot> now = run();
                List<DocumentChange> changes = diff(last, now);
                if (!first && changes.isEmpty()) {
                    return;
                }
                last = now;
                QuerySnapshot snapshot = new QuerySnapshot(Query.this, now, changes);
                store.mainExecutor().execute(() -> {
                    if (active) {
                        listener.onEvent(snapshot, null);
                    }
                });
            }
        });
    }

    /** The documents of the collection that pass the filters, in order, limited. */
    List<QueryDocumentSnapshot> run() {
        List<Map.Entry<String, Map<String, Object>>> all = firestore.store.readAll(path);
        List<Map.Entry<String, Map<String, Object>>> kept = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : all) {
            if (matches(doc.getValue())) {
                kept.add(doc);
            }
        }
        if (!orders.isEmpty()) {
            Comparator<Map.Entry<String, Map<String, Object>>> cmp = null;
            for (Object[] order : orders) {
                String field = (String) order[0];
                Comparator<Map.Entry<String, Map<String, Object>>> one =
                        (a, b) -> compareValues(a.getValue().get(field), b.getValue().get(field));
                if (order[1] == Direction.DESCENDING) {
                    one = one.reversed();
                }
                cmp = cmp == null ? one : cmp.thenComparing(one);
            }
            // Ties are broken by document ID in ascending order every time, whereas the SDK breaks
            // ties by ID in the direction of the last orderBy().
            kept.sort(cmp.thenComparing(Map.Entry::getKey));
            // Like the SDK, a document without an ordered field is not in the result.
            kept.removeIf(doc -> {
                for (Object[] order : orders) {
                    if (!doc.getValue().containsKey((String) order[0])) {
                        return true;
                    }
                }
                return false;
            });
        }
        if (limit >= 0 && kept.size() > limit) {
            kept = limitToLast ? new ArrayList<>(kept.subList(kept.size() - (int) limit, kept.size()))
                    : new ArrayList<>(kept.subList(0, (int) limit));
        }
        CollectionReference collection = new CollectionReference(firestore, path);
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : kept) {
            out.add(new QueryDocumentSnapshot(collection.document(doc.getKey()), doc.getValue()));
        }
        return out;
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            // A field the document lacks reads as null here, so whereEqualTo(field, null) also
            // keeps documents without that field, which the SDK leaves out.
            Object value = data.get((String) filter[0]);
            Object wanted = filter[1];
            if (value instanceof Number && wanted instanceof Number) {
                if (compareValues(value, wanted) != 0) {
                    return false;
                }
            } else if (!Objects.equals(value, wanted)) {
                return false;
            }
        }
        return true;
    }

    /** Order of values as the store orders them: null, booleans, numbers, dates, strings. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a == null) {
            return 0;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        // Bytes, references, geopoints, arrays and maps all share rank 5 here and compare by
        // compareTo or by their text, unlike the SDK, which gives each of these kinds a rank of
        // its own.
        return 5;
    }

    /** What changed from one result to the next, as the SDK reports it. */
    static List<DocumentChange> diff(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        List<String> working = new ArrayList<>();
        for (QueryDocumentSnapshot doc : before) {
            working.add(doc.getId());
        }
        List<String> afterIds = new ArrayList<>();
        for (QueryDocumentSnapshot doc : after) {
            afterIds.add(doc.getId());
        }
        for (QueryDocumentSnapshot doc : before) {
            if (!afterIds.contains(doc.getId())) {
                int oldIndex = working.indexOf(doc.getId());
                working.remove(oldIndex);
                changes.add(new DocumentChange(doc, DocumentChange.Type.REMOVED, oldIndex, -1));
            }
        }
        for (int i = 0; i < after.size(); i++) {
            QueryDocumentSnapshot doc = after.get(i);
            QueryDocumentSnapshot old = null;
            for (QueryDocumentSnapshot b : before) {
                if (b.getId().equals(doc.getId())) {
                    old = b;
                }
            }
            if (old == null) {
                working.add(i, doc.getId());
                changes.add(new DocumentChange(doc, DocumentChange.Type.ADDED, -1, i));
            } else if (!Objects.equals(old.data, doc.data) || working.indexOf(doc.getId()) != i) {
                int oldIndex = working.indexOf(doc.getId());
                working.remove(oldIndex);
                working.add(i, doc.getId());
                changes.add(new DocumentChange(doc, DocumentChange.Type.MODIFIED, oldIndex, i));
            }
        }
        return changes;
    }
}
