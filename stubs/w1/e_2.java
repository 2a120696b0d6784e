package w1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Stands in for SQLite's SupportSQLiteOpenHelper: it is one; x0() is the writable database. */
public interface e_2 extends SupportSQLiteOpenHelper {
    a_2 x0();
}
