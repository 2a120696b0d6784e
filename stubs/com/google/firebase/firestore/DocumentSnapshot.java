// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firestore is not served by any
// registry): one document as read at one moment, or its absence.
package com.google.firebase.firestore;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK, which throws when a field holds another type, getString stringifies any value,
 * and getLong and getDate return null.
 */
public class DocumentSnapshot {
    private final DocumentReference reference;
    final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        Object value = get(field);
        return value == null ? null : String.valueOf(value);
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Date getDate(String field) {
        Object value = get(field);
        return value instanceof Date ? (Date) value : null;
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : FirestoreMapper.toObject(data, valueType);
    }
}
