package u3;

import android.database.Cursor;

import k3.b_2;

/**
 * Stands in for the transport library's SQLite event store helpers: Y is the encoding the store
 * keeps its payloads in ("proto"); q(cursor, fn) runs fn on the cursor and closes it.
 */
public final class k_2 {
    public static final b_2 Y = new b_2("proto");

    private k_2() {
    }

    /** tryWithCursor(cursor, function). */
    public static Object q(Cursor cursor, i_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
