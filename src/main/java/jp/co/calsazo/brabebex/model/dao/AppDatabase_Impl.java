/*
 * Builds the Room database for AppDatabase, which stores a single table, time_cast.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates that table
 * and clears certain triggers before migrations, then passes the configuration to the configured
 * open helper factory. The CREATE statement, the expected column map and the identity hash must
 * agree: RoomOpenHelper checks the stored hash, and onValidateSchema compares the live schema with
 * the expected one. clearAllTables, the invalidation tracker and the lazily built CastDAO all work
 * on that same table.
 */
package jp.co.calsazo.brabebex.model.dao;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t1.f_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a CastDAO_Impl published by castDao is seen fully built by threads that
     * read it without taking the lock.
     */
    private volatile CastDAO _castDAO;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is passed as the delegate's schema version, alongside the identity hash given to
        // RoomOpenHelper below.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column nullability here must match the notNull flags in onValidateSchema:
                // cast_end_time and deletedAt are the only columns without NOT NULL, and uid is
                // the sole primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `time_cast` (`uid` TEXT NOT NULL, `cast_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `app_book_id` INTEGER NOT NULL, `cast_start_time` TEXT NOT NULL, `cast_end_time` TEXT, `duration` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `exclude_ranking` INTEGER NOT NULL, `deletedAt` INTEGER, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same string passed to RoomOpenHelper below, as both its
                // identity and legacy hash; RoomOpenHelper compares the stored value with it when
                // the database is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65d6ed5fddc51006990496853ecdaa75')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                // Removes the only table this database defines; IF EXISTS keeps the statement from
                // failing when the table was never created.
                db.execSQL("DROP TABLE IF EXISTS `time_cast`");
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened handle is kept in mDatabase, and the invalidation tracker is set up
                // on that same handle, so change tracking for time_cast starts from this open.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null && AppDatabase_Impl.this.mCallbacks.size() > 0) {
                    // Fails as soon as any callback is registered.
                    a3.d_2.x(AppDatabase_Impl.this.mCallbacks.get(0));
                    throw null;
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                ArrayList triggerNames = new ArrayList<>();
                // Trigger names are collected and the sqlite_master cursor is closed before
                // anything is dropped, so the schema is not altered while that query is still
                // being read.
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");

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
                    // Only triggers whose names begin with room_fts_content_sync_ are dropped; any
                    // other trigger is left in place.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout of time_cast: ten columns mirroring the CREATE statement, with
                // uid at primary key position 1 and every other column at 0. Changing a column
                // here without changing createAllTables makes validation fail.
                HashMap expectedColumns = new HashMap(10);
                expectedColumns.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, (String)null, 1));
                expectedColumns.put("cast_id", new TableInfo.Column("cast_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("app_book_id", new TableInfo.Column("app_book_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("cast_start_time", new TableInfo.Column("cast_start_time", "TEXT", true, 0, (String)null, 1));
                expectedColumns.put("cast_end_time", new TableInfo.Column("cast_end_time", "TEXT", false, 0, (String)null, 1));
                expectedColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("exclude_ranking", new TableInfo.Column("exclude_ranking", "INTEGER", true, 0, (String)null, 1));
                expectedColumns.put("deletedAt", new TableInfo.Column("deletedAt", "INTEGER", false, 0, (String)null, 1));
                // The expected sets are empty: time_cast declares no foreign keys and no CREATE
                // INDEX indices.
                HashSet expectedForeignKeys = new HashSet(0);
                HashSet expectedIndices = new HashSet(0);
                TableInfo expectedInfo = new TableInfo("time_cast", expectedColumns, expectedForeignKeys, expectedIndices);
                Cursor cursor = db.query("PRAGMA table_info(`time_cast`)");
                HashMap foundColumns;

                try {
                    // A cursor with no columns yields an empty column map, which can never equal
                    // the ten expected columns, so validation then reports a mismatch.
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
                            // SQLite reports notnull as 0 or 1, and pk as the column's position in
                            // the primary key, with 0 for columns outside it.
                            boolean notNull = cursor.getInt(notNullIndex) != 0;
                            int primaryKeyPosition = cursor.getInt(keyIndex);
                            String defaultValue = cursor.getString(defaultValueIndex);
                            TableInfo.Column column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2);
                            foundColumns.put(name, column);
                        }
                    }
                } finally {
                    cursor.close();
                }

                HashSet foundForeignKeys = new HashSet();
                Cursor cursor1 = db.query("PRAGMA foreign_key_list(`time_cast`)");

                try {
                    int idIndex = cursor1.getColumnIndex("id");
                    int seqIndex = cursor1.getColumnIndex("seq");
                    int tableIndex = cursor1.getColumnIndex("table");
                    int onDeleteIndex = cursor1.getColumnIndex("on_delete");
                    int onUpdateIndex = cursor1.getColumnIndex("on_update");
                    // Each element of the list from f_2.a is read below as a
                    // ForeignKeyWithSequence and matched to a key by its id.
                    List foreignKeyRows = f_2.a(cursor1);
                    int count = cursor1.getCount();
                    for(int i = 0; i < count; ++i) {
                        cursor1.moveToPosition(i);
                        // Only the seq 0 row starts a key, so a key over several columns becomes
                        // one ForeignKey. Example: rows (id 0, seq 0) and (id 0, seq 1) give one
                        // key whose column and reference lists each hold two names.
                        if (cursor1.getInt(seqIndex) == 0) {
                            int foreignKeyId = cursor1.getInt(idIndex);
                            ArrayList theColumnNames = new ArrayList<>();
                            ArrayList theReferenceColumnNames = new ArrayList<>();
                            Iterator rowIterator = foreignKeyRows.iterator();

                            while(rowIterator.hasNext()) {
                                TableInfo.ForeignKeyWithSequence fkWithId = (TableInfo.ForeignKeyWithSequence)rowIterator.next();
                                if (fkWithId.getId() == foreignKeyId) {
                                    theColumnNames.add(fkWithId.getFrom());
                                    theReferenceColumnNames.add(fkWithId.getTo());
                                }
                            }

                            foundForeignKeys.add(new TableInfo.ForeignKey(cursor1.getString(tableIndex), cursor1.getString(onDeleteIndex), cursor1.getString(onUpdateIndex), theColumnNames, theReferenceColumnNames));
                        }
                    }
                } finally {
                    cursor1.close();
                }

                cursor1 = db.query("PRAGMA index_list(`time_cast`)");
                HashSet foundIndices;

                try {
                    int nameIndex = cursor1.getColumnIndex("name");
                    int originIndex = cursor1.getColumnIndex("origin");
                    int uniqueIndex = cursor1.getColumnIndex("unique");
                    if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                        foundIndices = new HashSet();

                        while(cursor1.moveToNext()) {
                            // Only indices with origin "c", made by CREATE INDEX, are compared.
                            // The automatic index SQLite builds for the TEXT primary key uid has
                            // origin "pk" and is skipped, which lets the empty expected set match.
                            if (!"c".equals(cursor1.getString(originIndex))) {
                                continue;
                            }
                            String indexName = cursor1.getString(nameIndex);
                            boolean unique = cursor1.getInt(uniqueIndex) == 1;
                            TableInfo.Index index = f_2.b(db, indexName, unique);
                            if (index == null) {
                                // An unreadable index makes the whole index set unknown.
                                foundIndices = null;
                                break;
                            }

                            foundIndices.add(index);
                        }
                    } else {
                        // Without the name, origin and unique columns the indices cannot be read,
                        // so the set is left null.
                        foundIndices = null;
                    }
                } finally {
                    cursor1.close();
                }

                TableInfo foundInfo = new TableInfo("time_cast", foundColumns, foundForeignKeys, foundIndices);
                // On a mismatch the result is false, and its message names the table, its entity
                // class and both descriptions; on a match it is true with no message.
                return !expectedInfo.equals(foundInfo) ? new RoomOpenHelper.ValidationResult(false, "time_cast(jp.co.calsazo.brabebex.model.dao.CastEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + foundInfo) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        };
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, callback, "65d6ed5fddc51006990496853ecdaa75", "65d6ed5fddc51006990496853ecdaa75");
        Context context = configuration.context;
        // A configuration without a context is rejected here, before the open helper factory is
        // called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, _openHelper, false, false);
            return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        }
    }

    @Override
    public void clearAllTables() {
        // Must be called off the main thread; assertNotMainThread checks this before the database
        // is touched.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // The delete runs inside a transaction so it commits as a whole, and endTransaction in
            // finally closes it even when the delete throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `time_cast`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The FULL checkpoint moves write-ahead log content into the main file before VACUUM
            // rebuilds it; the returned cursor is only closed, since only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.inTransaction() is false.
            if (!_db.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction, and one can still be open here when
                // clearAllTables was called within an outer transaction.
                _db.execSQL("VACUUM");
            }

        }

    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so the tracker follows only time_cast and notifies
        // observers of that table.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "time_cast");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(CastDAO.class, CastDAO_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration specs are needed; getAutoMigrations below returns an
        // empty list to match.
        HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public CastDAO castDao() {
        // Double-checked creation: the unlocked read serves the common case, and the second check
        // inside synchronized(this) keeps two threads from each building a CastDAO_Impl. Every
        // later call returns the same instance.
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
