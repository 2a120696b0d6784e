package jp.co.calsazo.brabebex.model.dao;

import android.content.Context;
import android.database.Cursor;

import androidx.room.c0_2;
import androidx.room.c_2;
import androidx.room.d0_2;
import androidx.room.e0_2;
import androidx.room.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.b_2;
import t1.d_2;
import t1.f_2;

import w1.a_2;
import w1.e_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the lock-free read in castDao sees a fully built instance.
     */
    private volatile CastDAO _castDAO;

    @Override
    public e_2 createOpenHelper(c_2 configuration) {
        // Callback covering table creation, dropping, opening, migration hooks and schema
        // validation for time_cast.
        c0_2 callback = new c0_2(2) {
            @Override
            public void createAllTables(a_2 db) {
                // cast_end_time and deletedAt are the only nullable columns, and uid is the sole
                // primary key. onValidateSchema must mirror every column here exactly.
                db.u("CREATE TABLE IF NOT EXISTS `time_cast` (`uid` TEXT NOT NULL, `cast_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `app_book_id` INTEGER NOT NULL, `cast_start_time` TEXT NOT NULL, `cast_end_time` TEXT, `duration` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `exclude_ranking` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`uid`))");
                db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash. It must change with any schema change or
                // opened databases will not match.
                db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65d6ed5fddc51006990496853ecdaa75')");
            }

            public void dropAllTables(a_2 db) {
                // Only time_cast is dropped, because it is the only entity table.
                db.u("DROP TABLE IF EXISTS `time_cast`");
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onCreate(a_2 db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }

            }

            @Override
            public void onOpen(a_2 db) {
                // mDatabase and the invalidation tracker are set up before any callback runs, so
                // they are ready for later queries.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }

            }

            @Override
            public void onPreMigrate(a_2 db) {
                ArrayList triggerNames = new ArrayList<>();
                // Trigger names are collected and the cursor closed before anything is dropped, so
                // the schema is not changed while it is being read.
                Cursor cursor = db.z0("SELECT name FROM sqlite_master WHERE type = 'trigger'");

                try {
                    while(cursor.moveToNext()) {
                        triggerNames.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }

                Iterator iterator = triggerNames.iterator();

                while(iterator.hasNext()) {
                    String trigger = (String)iterator.next();
                    // Only triggers carrying this prefix are dropped; any other trigger survives
                    // the migration.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.u("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }

            }

            @Override
            public void onPostMigrate(a_2 db) {
            }

            @Override
            public d0_2 onValidateSchema(a_2 db) {
                HashMap expectedColumns = new HashMap(10);
                // Each entry must match the CREATE TABLE statement in type, NOT NULL and
                // primary-key position (1 for uid, 0 for the rest). Otherwise every open fails
                // validation.
                expectedColumns.put("uid", new b_2("uid", "TEXT", true, 1, (String)null, 1));
                expectedColumns.put("cast_id", new b_2("cast_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("category_id", new b_2("category_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("app_book_id", new b_2("app_book_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("cast_start_time", new b_2("cast_start_time", "TEXT", true, 0, (String)null, 1));
                expectedColumns.put("cast_end_time", new b_2("cast_end_time", "TEXT", false, 0, (String)null, 1));
                expectedColumns.put("duration", new b_2("duration", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("user_id", new b_2("user_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("exclude_ranking", new b_2("exclude_ranking", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("deletedAt", new b_2("deletedAt", "INTEGER", false, 0, (String)null, 1));
                // No foreign keys or indices are expected, so any user-created one found makes
                // validation fail.
                HashSet expectedForeignKeys = new HashSet(0);
                HashSet expectedIndices = new HashSet(0);
                f_2 expectedInfo = new f_2(expectedColumns, expectedForeignKeys, expectedIndices);
                Cursor cursor = db.z0("PRAGMA table_info(`time_cast`)");
                HashMap foundColumns;

                try {
                    // A missing table yields an empty column map, which never equals the expected
                    // ten columns.
                    if (cursor.getColumnCount() <= 0) {
                        foundColumns = new HashMap();
                    } else {
                        foundColumns = new HashMap();
                        int nameIndex = cursor.getColumnIndex("name");
                        int typeIndex = cursor.getColumnIndex("type");
                        int notNullIndex = cursor.getColumnIndex("notnull");
                        int keyIndex = cursor.getColumnIndex("pk");
                        int defaultValueIndex = cursor.getColumnIndex("dflt_value");

                        while(cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String type = cursor.getString(typeIndex);
                            boolean notNull = cursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = cursor.getInt(keyIndex);
                            String defaultValue = cursor.getString(defaultValueIndex);
                            b_2 column = new b_2(name, type, notNull, primaryKeyPosition, defaultValue, 2);
                            foundColumns.put(name, column);
                        }
                    }
                } finally {
                    cursor.close();
                }

                HashSet foundForeignKeys = new HashSet();
                Cursor cursor1 = db.z0("PRAGMA foreign_key_list(`time_cast`)");

                try {
                    int idIndex = cursor1.getColumnIndex("id");
                    int seqIndex = cursor1.getColumnIndex("seq");
                    int tableIndex = cursor1.getColumnIndex("table");
                    int onDeleteIndex = cursor1.getColumnIndex("on_delete");
                    int onUpdateIndex = cursor1.getColumnIndex("on_update");
                    // Multi-column keys span several rows that share one id. Only the seq 0 row
                    // starts an entry, and its column lists are gathered from every row with that
                    // id.
                    List foreignKeyRows = f_2.a(cursor1);
                    int count = cursor1.getCount();
                    for(int i = 0; i < count; ++i) {
                        cursor1.moveToPosition(i);
                        if (cursor1.getInt(seqIndex) == 0) {
                            int foreignKeyId = cursor1.getInt(idIndex);
                            ArrayList theColumnNames = new ArrayList<>();
                            ArrayList theReferenceColumnNames = new ArrayList<>();
                            Iterator rowIterator = foreignKeyRows.iterator();

                            while(rowIterator.hasNext()) {
                                d_2 fkWithId = (d_2)rowIterator.next();
                                if (fkWithId.a == foreignKeyId) {
                                    theColumnNames.add(fkWithId.c);
                                    theReferenceColumnNames.add(fkWithId.d);
                                }
                            }

                            foundForeignKeys.add(new t1.c_2(cursor1.getString(tableIndex), cursor1.getString(onDeleteIndex), cursor1.getString(onUpdateIndex), theColumnNames, theReferenceColumnNames));
                        }
                    }
                } finally {
                    cursor1.close();
                }

                cursor1 = db.z0("PRAGMA index_list(`time_cast`)");
                HashSet foundIndices;

                try {
                    int nameIndex = cursor1.getColumnIndex("name");
                    int originIndex = cursor1.getColumnIndex("origin");
                    int uniqueIndex = cursor1.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        foundIndices = new HashSet();

                        while(cursor1.moveToNext()) {
                            // Only indices from CREATE INDEX (origin "c") count. SQLite's
                            // automatic primary-key and unique indices are skipped.
                            if (!"c".equals(cursor1.getString(originIndex))) {
                                continue;
                            }
                            String indexName = cursor1.getString(nameIndex);
                            boolean unique = cursor1.getInt(uniqueIndex) == 1;
                            t1.e_2 index = f_2.b(db, indexName, unique);
                            if (index == null) {
                                // An unreadable index makes the whole index set unknown.
                                foundIndices = null;
                                break;
                            }

                            foundIndices.add(index);
                        }
                    } else {
                        // Without the name, origin or unique column, the index set is left unknown
                        // (null).
                        foundIndices = null;
                    }
                } finally {
                    cursor1.close();
                }

                f_2 foundInfo = new f_2(foundColumns, foundForeignKeys, foundIndices);
                // On a mismatch the message lists both the expected and the found schema. A match
                // returns a null message and true.
                return !expectedInfo.equals(foundInfo) ? new d0_2("time_cast(jp.co.calsazo.brabebex.model.dao.CastEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + foundInfo, false) : new d0_2((String)null, true);
            }
        };
        e0_2 _openHelper = new e0_2(configuration, callback);
        Context context = configuration.b;
        // A null context is rejected before the helper configuration is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            w1.c_2 helperConfiguration = new w1.c_2(context, configuration.c, _openHelper, false);
            return configuration.a.d(helperConfiguration);
        }
    }

    @Override
    public void clearAllTables() {
        // Must not run on the main thread.
        super.assertNotMainThread();
        a_2 _db = super.getOpenHelper().x0();

        try {
            // Rows are deleted inside a transaction, so the table is either fully cleared or left
            // untouched.
            super.beginTransaction();
            _db.u("DELETE FROM `time_cast`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction, because SQLite refuses VACUUM inside a transaction. Being
            // in finally, the checkpoint runs even if the delete failed.
            _db.z0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.V() is false.
            if (!_db.V()) {
                _db.u("VACUUM");
            }

        }

    }

    @Override
    public l_2 createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // time_cast is the only observed table; there are no shadow or view tables.
        return new l_2(this, shadowTablesMap, viewTables, "time_cast");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(CastDAO.class, CastDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<s1.a_2> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // No automatic migrations or migration specs are registered.
        return Arrays.asList(new s1.a_2[0]);
    }

    @Override
    public CastDAO castDao() {
        // Double-checked locking: the DAO is built at most once, and the synchronized block is
        // entered only while it is still unset.
        if (this._castDAO != null) {
            return this._castDAO;
        } else {
            synchronized(this) {
                if (this._castDAO == null) {
                    this._castDAO = new CastDAO_Impl(this);
                }

                return this._castDAO;
            }
        }
    }
}
