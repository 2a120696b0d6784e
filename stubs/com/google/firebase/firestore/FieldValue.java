// Stand-in for com.google.firebase.firestore.FieldValue (Firestore is not served by any
// registry): markers that a write turns into the store's time, a removed field or a sum.
package com.google.firebase.firestore;

public class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();
    static final FieldValue DELETE = new FieldValue();

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    public static FieldValue delete() {
        return DELETE;
    }

    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    static final class Increment extends FieldValue {
        final long by;

        Increment(long by) {
            this.by = by;
        }

        Object applyTo(Object old) {
            long base = old instanceof Number ? ((Number) old).longValue() : 0L;
            return base + by;
        }
    }
}
