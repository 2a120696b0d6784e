/*
 * Stores, updates and reads timed cast records in the SQLite table time_cast through a Room
 * database. Writes (insert, duration update, close, soft-delete by cast id or by uid list, purge)
 * are wrapped in Callables that run one statement inside a transaction and are returned as a
 * CallableCompletion. Reads bind their arguments as soon as the method is called, map each cursor
 * row to a CastEntity or a number, and hand their Callable to o0_2.l. A row counts as soft-deleted
 * once deletedAt is non-null; closeCast and getCastsById skip such rows, and deleteCastPermanently
 * later removes them.
 */
package jp.co.calsazo.brabebex.model.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.google.android.play.core.assetpacks.o0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import reactive.CompletionSource;
import reactive.ResultSource;
import operators.CallableCompletion;

public final class CastDAO_Impl implements CastDAO {
  /**
   * The single database every adapter, shared statement and query below compiles against and opens
   * its transactions on.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the ten-column insert used by newCast; the bind order below must match the
   * column order in its query.
   */
  private final EntityInsertionAdapter<CastEntity> __insertionAdapterOfCastEntity;

  /**
   * Each SharedSQLiteStatement holds one fixed, parameterised SQL text; callers acquire a
   * statement, bind it, run it and release it so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCastDuration;

  private final SharedSQLiteStatement __preparedStmtOfCloseCast;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCastPermanently;

  private final SharedSQLiteStatement __preparedStmtOfFinishAllCasts;

  public CastDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCastEntity = new EntityInsertionAdapter<CastEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that breaks a uniqueness constraint overwrite the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `time_cast` (`uid`,`cast_id`,`category_id`,`app_book_id`,`cast_start_time`,`cast_end_time`,`duration`,`user_id`,`exclude_ranking`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final CastEntity entity) {
        // Nullable text columns are bound as NULL explicitly, since bindString is not given a null
        // value anywhere here.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        // Primitive fields are bound with bindLong; int values such as category id and exclude
        // flag widen to long without loss.
        statement.bindLong(2, entity.getCastId());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getAppBookId());
        if (entity.getCastStartTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCastStartTime());
        }
        if (entity.getCastEndTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCastEndTime());
        }
        statement.bindLong(7, entity.getDuration());
        statement.bindLong(8, entity.getUserId());
        statement.bindLong(9, entity.getExcludeRanking());
        // deletedAt stays NULL for a live row; a stored number marks the row as soft-deleted.
        if (entity.getDeletedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getDeletedAt());
        }
      }
    };
    this.__preparedStmtOfUpdateCastDuration = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE time_cast SET duration = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCloseCast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The deletedAt filter means closing a cast that has already been soft-deleted changes
        // nothing.
        final String _query = "UPDATE time_cast SET cast_end_time = ?, duration = ?, exclude_ranking = ? WHERE uid = ? AND deletedAt is NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCastPermanently = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no arguments and removes every soft-deleted row at once; rows whose deletedAt is
        // still NULL are kept.
        final String _query = "DELETE FROM time_cast WHERE deletedAt is not NULL";
        return _query;
      }
    };
    this.__preparedStmtOfFinishAllCasts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks every row of one cast as soft-deleted with the given time, including rows that
        // were already marked.
        final String _query = "UPDATE time_cast SET deletedAt = ? WHERE cast_id = ?";
        return _query;
      }
    };
  }

  @Override
  public CompletionSource newCast(final CastEntity newCast) {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing is written until the callable runs; the insert commits only if
        // setTransactionSuccessful is reached, otherwise endTransaction rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCastEntity.insert(newCast);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    };
    // The callable is handed to CallableCompletion, so calling newCast by itself touches no table.
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public CompletionSource updateCastDuration(final String uid, final long duration) {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Arguments are bound before the transaction opens; each call acquires the shared
        // statement and must release it afterwards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCastDuration.acquire();
        _stmt.bindLong(1, duration);
        // A null uid is bound as NULL, and uid = NULL never matches in SQL, so the update changes
        // zero rows.
        if (uid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, uid);
        }
        __db.beginTransaction();
        try {
          // The number of rows changed is discarded, so a uid with no row completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release sits in the finally block so the shared statement is returned even when the
          // update throws.
          __preparedStmtOfUpdateCastDuration.release(_stmt);
        }
      }
    };
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public CompletionSource closeCast(final String uid, final String endTime, final long duration,
      final int excludeRanking) {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Placeholders are bound in query order: end time, duration, exclude flag, then uid.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCloseCast.acquire();
        if (endTime == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, endTime);
        }
        _stmt.bindLong(2, duration);
        _stmt.bindLong(3, excludeRanking);
        // As in updateCastDuration, a null uid matches no row, so nothing is closed.
        if (uid == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, uid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCloseCast.release(_stmt);
        }
      }
    };
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public CompletionSource deleteCastPermanently() {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // There is nothing to bind; the same statement is executed as it stands.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCastPermanently.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCastPermanently.release(_stmt);
        }
      }
    };
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public CompletionSource finishAllCasts(final long castId, final long deleteAt) {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFinishAllCasts.acquire();
        // deleteAt fills the SET placeholder first and castId the WHERE placeholder second,
        // matching their order in the query.
        _stmt.bindLong(1, deleteAt);
        _stmt.bindLong(2, castId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfFinishAllCasts.release(_stmt);
        }
      }
    };
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public CompletionSource finishCasts(final List<String> uIds, final long deleteAt) {
    final Callable<Void> _callable = new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The IN list needs one placeholder per uid, so the SQL text is built on each call instead
        // of coming from a shared statement.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE time_cast SET deletedAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE uid IN (");
        final int _inputSize = uIds.size();
        // one comma-separated placeholder per uid
        for (int _i = 0; _i < _inputSize; _i++) {
          _stringBuilder.append("?");
          if (_i < _inputSize - 1) {
            _stringBuilder.append(",");
          }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh from the built text, since its placeholder count changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Example with three uids: the SQL ends "uid IN (?,?,?)", deleteAt binds to index 1 and
        // the uids to indexes 2, 3 and 4.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, deleteAt);
        _argIndex = 2;
        for (String _item : uIds) {
          // A null entry binds NULL and matches no row, while the other uids in the list are still
          // updated.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The transaction opens only after all binding succeeds, so a binding failure never leaves
        // a transaction open.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    };
    return new CallableCompletion(_callable, 0);
  }

  @Override
  public ResultSource sumSubjectTime(final long castId, final int categoryId) {
    // Adds up duration over all rows of one cast and category, soft-deleted rows included; rows
    // with 30 and 45 give 75.
    final String _sql = "SELECT SUM(duration) FROM time_cast where cast_id = ? AND category_id = ?";
    // The statement is bound once here, when the method is called, and the callable reuses it each
    // time it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, castId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    final Callable<Long> _callable = new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Long _result;
          // SUM over zero rows yields one row holding NULL, so an unmatched cast and category
          // arrives at the null branch instead of a missing row.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A null sum is reported as EmptyResultSetException rather than returned, so callers
          // never receive a null total.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is freed whether the value is returned or the
          // exception is thrown.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return o0_2.l(_callable);
  }

  @Override
  public ResultSource getAll() {
    // Returns every row, soft-deleted ones included.
    final String _sql = "SELECT * FROM time_cast";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<CastEntity>> _callable = new Callable<List<CastEntity>>() {
      @Override
      public List<CastEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong index.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCastId = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfAppBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_book_id");
          final int _cursorIndexOfCastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start_time");
          final int _cursorIndexOfCastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_end_time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfExcludeRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_ranking");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          // The list is sized from the cursor count, so an empty table yields an empty list rather
          // than an error.
          final List<CastEntity> _result = new ArrayList<CastEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CastEntity _item;
            final String _tmpUid;
            // Text and deletedAt columns are checked for NULL so a NULL column maps to a null
            // field instead of a converted default.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final long _tmpCastId;
            // Columns whose fields are primitive are read directly, with no NULL check.
            _tmpCastId = _cursor.getLong(_cursorIndexOfCastId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpAppBookId;
            _tmpAppBookId = _cursor.getInt(_cursorIndexOfAppBookId);
            final String _tmpCastStartTime;
            if (_cursor.isNull(_cursorIndexOfCastStartTime)) {
              _tmpCastStartTime = null;
            } else {
              _tmpCastStartTime = _cursor.getString(_cursorIndexOfCastStartTime);
            }
            final String _tmpCastEndTime;
            if (_cursor.isNull(_cursorIndexOfCastEndTime)) {
              _tmpCastEndTime = null;
            } else {
              _tmpCastEndTime = _cursor.getString(_cursorIndexOfCastEndTime);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpExcludeRanking;
            _tmpExcludeRanking = _cursor.getInt(_cursorIndexOfExcludeRanking);
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            // Constructor arguments follow the same ten-column order as the insert binding above.
            _item = new CastEntity(_tmpUid,_tmpCastId,_tmpCategoryId,_tmpAppBookId,_tmpCastStartTime,_tmpCastEndTime,_tmpDuration,_tmpUserId,_tmpExcludeRanking,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return o0_2.l(_callable);
  }

  @Override
  public ResultSource getCastsById(final long castId) {
    // Only live rows of the cast are returned; soft-deleted ones are filtered out in SQL.
    final String _sql = "SELECT * FROM time_cast WHERE cast_id = (?) AND deletedAt is NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, castId);
    final Callable<List<CastEntity>> _callable = new Callable<List<CastEntity>>() {
      @Override
      public List<CastEntity> call() throws Exception {
        // Mapping is the same as in getAll; only the row filter differs.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCastId = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfAppBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_book_id");
          final int _cursorIndexOfCastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start_time");
          final int _cursorIndexOfCastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_end_time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfExcludeRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_ranking");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final List<CastEntity> _result = new ArrayList<CastEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CastEntity _item;
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final long _tmpCastId;
            _tmpCastId = _cursor.getLong(_cursorIndexOfCastId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpAppBookId;
            _tmpAppBookId = _cursor.getInt(_cursorIndexOfAppBookId);
            final String _tmpCastStartTime;
            if (_cursor.isNull(_cursorIndexOfCastStartTime)) {
              _tmpCastStartTime = null;
            } else {
              _tmpCastStartTime = _cursor.getString(_cursorIndexOfCastStartTime);
            }
            final String _tmpCastEndTime;
            if (_cursor.isNull(_cursorIndexOfCastEndTime)) {
              _tmpCastEndTime = null;
            } else {
              _tmpCastEndTime = _cursor.getString(_cursorIndexOfCastEndTime);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpExcludeRanking;
            _tmpExcludeRanking = _cursor.getInt(_cursorIndexOfExcludeRanking);
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _item = new CastEntity(_tmpUid,_tmpCastId,_tmpCategoryId,_tmpAppBookId,_tmpCastStartTime,_tmpCastEndTime,_tmpDuration,_tmpUserId,_tmpExcludeRanking,_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return o0_2.l(_callable);
  }

  @Override
  public ResultSource getCastByUid(final String uid) {
    // No deletedAt filter here, so a soft-deleted row is still found by its uid.
    final String _sql = "SELECT * FROM time_cast WHERE uid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, matches no row and so ends in EmptyResultSetException below.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final Callable<CastEntity> _callable = new Callable<CastEntity>() {
      @Override
      public CastEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfCastId = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfAppBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_book_id");
          final int _cursorIndexOfCastStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_start_time");
          final int _cursorIndexOfCastEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cast_end_time");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfExcludeRanking = CursorUtil.getColumnIndexOrThrow(_cursor, "exclude_ranking");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
          final CastEntity _result;
          // Only the first row is mapped; any further rows with the same uid are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final long _tmpCastId;
            _tmpCastId = _cursor.getLong(_cursorIndexOfCastId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final int _tmpAppBookId;
            _tmpAppBookId = _cursor.getInt(_cursorIndexOfAppBookId);
            final String _tmpCastStartTime;
            if (_cursor.isNull(_cursorIndexOfCastStartTime)) {
              _tmpCastStartTime = null;
            } else {
              _tmpCastStartTime = _cursor.getString(_cursorIndexOfCastStartTime);
            }
            final String _tmpCastEndTime;
            if (_cursor.isNull(_cursorIndexOfCastEndTime)) {
              _tmpCastEndTime = null;
            } else {
              _tmpCastEndTime = _cursor.getString(_cursorIndexOfCastEndTime);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpExcludeRanking;
            _tmpExcludeRanking = _cursor.getInt(_cursorIndexOfExcludeRanking);
            final Long _tmpDeletedAt;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeletedAt = null;
            } else {
              _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            }
            _result = new CastEntity(_tmpUid,_tmpCastId,_tmpCategoryId,_tmpAppBookId,_tmpCastStartTime,_tmpCastEndTime,_tmpDuration,_tmpUserId,_tmpExcludeRanking,_tmpDeletedAt);
          } else {
            _result = null;
          }
          // No matching row throws EmptyResultSetException instead of returning null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return o0_2.l(_callable);
  }

  @Override
  public ResultSource getUnfinishedCastIds(final int userId) {
    // GROUP BY makes each live cast id appear once for the user, and the order is newest start
    // time first.
    final String _sql = "SELECT cast_id FROM time_cast WHERE user_id = (?) AND deletedAt is NULL GROUP BY cast_id ORDER BY cast_start_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    final Callable<List<Long>> _callable = new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // An empty list is returned when the user has no live rows.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // The cast id column is read as a nullable Long; a NULL value would be added to the
            // list as null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    return o0_2.l(_callable);
  }

  /**
   * No type converters are needed, since every column is bound and read as plain text or integer
   * values.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
