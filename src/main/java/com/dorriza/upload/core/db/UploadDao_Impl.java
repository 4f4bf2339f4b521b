/*
 * Stores and reads upload works and their tasks in SQLite through Room. Four statement adapters
 * are built once in the constructor and reused: two INSERT OR REPLACE inserts, and two UPDATE OR
 * ABORT updates keyed on a column they also write. Every write runs inside an explicit transaction
 * on Room's transaction dispatcher. Every read acquires a pooled query, runs it cancellably and
 * maps at most one row, converting dates through DateConverter and throwing when a stored date
 * converts to null.
 */
package com.dorriza.upload.core.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorriza.upload.core.model.TaskEntity;
import com.dorriza.upload.core.model.WorkEntity;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for task rows in `table_task` (keyed by `sign`) and work rows in `table_work` (keyed by
 * `tag`). The column lists, bind indexes and entity constructors follow the schema in
 * UploadDb_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadDao_Impl extends UploadDao {
  // Shared by all adapters and queries; each write and read below opens its transaction or cursor
  // on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorkEntity> __insertionAdapterOfWorkEntity;

  public final EntityInsertionAdapter<TaskEntity> __insertionAdapterOfTaskEntity;

  public final EntityDeletionOrUpdateAdapter<TaskEntity> __updateAdapterOfTaskEntity;

  public final EntityDeletionOrUpdateAdapter<WorkEntity> __updateAdapterOfWorkEntity;

  // Builds the four adapters once; each keeps its SQL and reuses its compiled statement on later
  // calls.
  public UploadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a WorkEntity to the seven placeholders in column order. Because of OR REPLACE, a row
    // with the same tag is replaced rather than rejected.
    this.__insertionAdapterOfWorkEntity = new EntityInsertionAdapter<WorkEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_work` (`tag`,`tasks`,`isSuccess`,`mode`,`type`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkEntity value) {
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getTasks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTasks());
        }
        // Booleans are stored as 1 or 0; findWorkByTag reads any nonzero value back as true.
        final int _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // Dates go through DateConverter, and a null result is bound as NULL, which the find
        // methods later refuse with IllegalStateException.
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
      }
    };
    // Binds a TaskEntity to eight placeholders in column order. These column names use snake_case
    // while table_work uses camelCase, so each list must match its own table.
    this.__insertionAdapterOfTaskEntity = new EntityInsertionAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_task` (`uri`,`sign`,`url`,`path`,`create_time`,`update_time`,`current_size`,`total_size`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        if (value.getSign() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSign());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // Sizes are primitives, so they are bound as numbers with no null branch.
        stmt.bindLong(7, value.getCurrentSize());
        stmt.bindLong(8, value.getTotalSize());
      }
    };
    // Writes every column of the task row whose sign equals the entity's sign; a task with no
    // matching row changes nothing.
    this.__updateAdapterOfTaskEntity = new EntityDeletionOrUpdateAdapter<TaskEntity>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder is the WHERE key, bound to the same `sign` as the second.
        return "UPDATE OR ABORT `table_task` SET `uri` = ?,`sign` = ?,`url` = ?,`path` = ?,`create_time` = ?,`update_time` = ?,`current_size` = ?,`total_size` = ? WHERE `sign` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskEntity value) {
        if (value.getUri() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUri());
        }
        if (value.getSign() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSign());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        stmt.bindLong(7, value.getCurrentSize());
        stmt.bindLong(8, value.getTotalSize());
        // Rebinding sign as the WHERE key means an update never moves a row to another sign,
        // because `sign` = ? writes the same value back.
        if (value.getSign() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSign());
        }
      }
    };
    // Works follow the same scheme: eight placeholders, the last being the tag that selects the
    // row.
    this.__updateAdapterOfWorkEntity = new EntityDeletionOrUpdateAdapter<WorkEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_work` SET `tag` = ?,`tasks` = ?,`isSuccess` = ?,`mode` = ?,`type` = ?,`createTime` = ?,`updateTime` = ? WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkEntity value) {
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        if (value.getTasks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTasks());
        }
        final int _tmp = value.isSuccess() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getMode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMode());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // Slot 8 repeats slot 1, so the update finds the row by the tag it also rewrites.
        if (value.getTag() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTag());
        }
      }
    };
  }

  // Runs on Room's transaction dispatcher (second argument true) and returns the inserted row's id
  // through the continuation.
  @Override
  public Object insertWork(final WorkEntity workEntity, final Continuation<? super Long> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in
        // finally rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfWorkEntity.insertAndReturnId(workEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  @Override
  public Object insertTask(final TaskEntity taskEntity, final Continuation<? super Long> c) {
    // Works like insertWork. With OR REPLACE, a task whose sign already exists is deleted and
    // inserted again, so the returned row id can differ from the old row's.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfTaskEntity.insertAndReturnId(taskEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // handle returns the count of rows it changed, but the count is not passed on, so the call
  // yields Unit whether zero or one row changed.
  @Override
  public Object updateTask(final TaskEntity taskEntity, final Continuation<? super Unit> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTaskEntity.handle(taskEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // Uses the same pattern for works: a tag with no row leaves the table as it was and still
  // completes normally.
  @Override
  public Object updateWork(final WorkEntity workEntity, final Continuation<? super Unit> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfWorkEntity.handle(workEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // The sign is bound before the read is launched, so the statement is complete when the callable
  // runs on Room's query dispatcher (second argument false).
  @Override
  public Object findTaskBySign(final String sign, final Continuation<? super TaskEntity> c) {
    final String _sql = "SELECT * FROM table_task WHERE sign = ? LIMIT 1";
    // acquire takes a statement from Room's pool sized for one argument; it goes back to the pool
    // in the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sign == null) {
      // A null sign binds NULL, and `sign = NULL` never matches in SQL, so the result is null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sign);
    }
    // Created for each call, so that this read alone can be cancelled along with its coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TaskEntity>() {
      @Override
      public TaskEntity call() throws Exception {
        // Column positions are looked up by name because SELECT * gives no fixed order; a missing
        // column throws here, before any row is read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfCurrentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "current_size");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "total_size");
          final TaskEntity _result;
          // Only the first row is read; no match gives null.
          if(_cursor.moveToFirst()) {
            final String _tmpUri;
            // Text columns are read with getString, so NULL text gives null.
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final String _tmpSign;
            _tmpSign = _cursor.getString(_cursorIndexOfSign);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final Date _tmpCreateTime;
            final Long _tmp;
            // NULL is carried as a null Long so that DateConverter decides the Date; if the
            // converter returns null, the read throws instead of building the entity.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmp_1 = DateConverter.INSTANCE.fromTimestamp(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreateTime = _tmp_1;
            }
            final Date _tmpUpdateTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmp_3 = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdateTime = _tmp_3;
            }
            final long _tmpCurrentSize;
            _tmpCurrentSize = _cursor.getLong(_cursorIndexOfCurrentSize);
            final long _tmpTotalSize;
            _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
            // The argument order must follow TaskEntity's constructor. uri, sign, url and path are
            // all strings, so a reordering would compile and put values in the wrong fields.
            _result = new TaskEntity(_tmpUri,_tmpSign,_tmpUrl,_tmpPath,_tmpCreateTime,_tmpUpdateTime,_tmpCurrentSize,_tmpTotalSize);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released on every path, including the
          // IllegalStateException thrown for a null date.
          _cursor.close();
          _statement.release();
        }
      }
    }, c);
  }

  @Override
  public Object findWorkByTag(final String tag, final Continuation<? super WorkEntity> c) {
    // Mirrors findTaskBySign for table_work, matching on tag instead of sign.
    final String _sql = "SELECT * FROM table_work WHERE tag = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkEntity>() {
      @Override
      public WorkEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTasks = CursorUtil.getColumnIndexOrThrow(_cursor, "tasks");
          final int _cursorIndexOfIsSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuccess");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final WorkEntity _result;
          if(_cursor.moveToFirst()) {
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpTasks;
            _tmpTasks = _cursor.getString(_cursorIndexOfTasks);
            final boolean _tmpIsSuccess;
            final int _tmp;
            // Any nonzero value reads as true; only 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfIsSuccess);
            _tmpIsSuccess = _tmp != 0;
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Date _tmpCreateTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // As with tasks, a createTime or updateTime that DateConverter maps to null aborts the
            // read with IllegalStateException.
            final Date _tmp_2 = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreateTime = _tmp_2;
            }
            final Date _tmpUpdateTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmp_4 = DateConverter.INSTANCE.fromTimestamp(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpUpdateTime = _tmp_4;
            }
            // tag, tasks, mode and type are all strings, so these arguments must stay in
            // WorkEntity's constructor order.
            _result = new WorkEntity(_tmpTag,_tmpTasks,_tmpIsSuccess,_tmpMode,_tmpType,_tmpCreateTime,_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, c);
  }

  @Override
  public Object findUrlBySign(final String sign, final Continuation<? super String> c) {
    // The url != '' test also drops NULL urls, because NULL compared with '' is not true in SQL. A
    // sign whose url is empty or NULL therefore returns null, just like a missing sign.
    final String _sql = "SELECT url FROM table_task WHERE sign = ? AND url != ''  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sign);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is the only selected column, url.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, c);
  }

  @Override
  public Object findPathBySign(final String sign, final Continuation<? super String> c) {
    // Path uses the same filter: for a row with sign 'a' and path '', findPathBySign("a") returns
    // null, and so does a NULL path.
    final String _sql = "SELECT path FROM table_task WHERE sign = ? AND path != '' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sign == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sign);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, c);
  }

  // This DAO needs no type converters supplied from outside. DateConverter is reached through its
  // `INSTANCE` directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
