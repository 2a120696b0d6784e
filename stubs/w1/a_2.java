package w1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stands in for SQLite's SupportSQLiteDatabase: it is one; u is execSQL, z0 query, V
 * inTransaction.
 */
public interface a_2 extends SupportSQLiteDatabase {
    default void u(String sql) {
        execSQL(sql);
    }

    default Cursor z0(String query) {
        return query(query);
    }

    default boolean V() {
        return inTransaction();
    }
}
