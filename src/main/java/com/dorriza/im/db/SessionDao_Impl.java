/*
 * Implements the session DAO on Room. Writes go through an insert adapter or two shared update
 * statements, each run as a write on Room's coroutine executor inside its own transaction. Scalar
 * and list reads share three helpers that bind text arguments in placeholder order, run the query
 * outside a transaction and release the pooled statement. saveSession runs the abstract class's
 * own body inside withTransaction, and the paged list uses a limit-offset source that watches
 * table_session. SessionType is stored by enum name and dates as timestamps through DateConverter.
 */
package com.dorriza.im.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorriza.im.model.Session;
import com.dorriza.im.model.chat.db.SessionEntity;
import com.dorriza.im.model.type.SessionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO for session rows in `table_session`. Columns are bound and read by name in the order
 * ImDataBase_Impl creates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDao_Impl extends SessionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  // Each shared statement keeps one compiled update that acquire hands out and release gives back,
  // so every path that acquires it must release it.
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastMsg;

  public final SharedSQLiteStatement __preparedStmtOfSoftDeleteSession;

  public SessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      public String createQuery() {
        // The 18 placeholders follow this column list, so bind must fill index n with the nth
        // column; for example, index 12 is latest_date.
        return "INSERT OR REPLACE INTO `table_session` (`session_id`,`session_key`,`target_id`,`target_type`,`target_path`,`state`,`unread_count`,`is_mention`,`latest_chat_id`,`latest_message`,`latest_type`,`latest_date`,`user_id`,`background`,`is_save_mail_list`,`is_delete`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionEntity value) {
        // session_id here and user_id at index 13 are bound without a null check, so the entity
        // must supply both.
        stmt.bindString(1, value.getSessionId());
        bindText(stmt, 2, value.getSessionKey());
        bindText(stmt, 3, value.getTargetId());
        // Target type is written as the enum constant's name, so renaming a SessionType constant
        // would make valueOf throw when older rows are read.
        if (value.getTargetType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __SessionType_enumToString(value.getTargetType()));
        }
        bindText(stmt, 5, value.getTargetPath());
        bindText(stmt, 6, value.getState());
        stmt.bindLong(7, value.getUnreadCount());
        stmt.bindLong(8, value.isMention());
        bindText(stmt, 9, value.getLatestChatId());
        bindText(stmt, 10, value.getLatestMessage());
        bindText(stmt, 11, value.getLatestType());
        // A null latest time becomes SQL NULL. SQLite sorts NULL last in descending order, so such
        // sessions come after dated ones in the paged query.
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(value.getLatestTime());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        stmt.bindString(13, value.getUserId());
        bindText(stmt, 14, value.getBackground());
        stmt.bindLong(15, value.isSaveMailList());
        stmt.bindLong(16, value.isDelete());
        // Create and update times are unboxed straight into bindLong, so a null timestamp would
        // throw; saveSession prevents this by falling back to the current date.
        stmt.bindLong(17, DateConverter.INSTANCE.toTimestamp(value.getCreateTime()));
        stmt.bindLong(18, DateConverter.INSTANCE.toTimestamp(value.getUpdateTime()));
      }
    };
    this.__preparedStmtOfUpdateLastMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update table_session set latest_message = ? where session_id = ?";
      }
    };
    this.__preparedStmtOfSoftDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "update table_session set is_delete = 1 where session_id = ?";
      }
    };
  }

  // Used by every bind in this class: a null string becomes SQL NULL, so optional text columns
  // round-trip as null.
  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insertSession(final SessionEntity session, final Continuation<? super Long> c) {
    // The true flag runs the callable as a write. The transaction is rolled back unless
    // setTransactionSuccessful is reached, so a failed insert leaves no partial row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row.
          long _result = __insertionAdapterOfSessionEntity.insertAndReturnId(session);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  @Override
  public Object saveSession(final Session session, final Continuation<? super Unit> c) {
    // Calling the abstract class's saveSession inside withTransaction puts its mapping and
    // insertSession in one transaction, and insertSession's own begin and end nest inside it.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      public Object invoke(Continuation<? super Unit> p1) {
        return SessionDao_Impl.super.saveSession(session, p1);
      }
    }, c);
  }

  @Override
  public Object updateLastMsg(final String sessionId, final String message,
      final Continuation<? super Integer> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The outer finally gives the shared statement back whether the update succeeds or throws,
        // so the next caller can acquire it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMsg.acquire();
        bindText(_stmt, 1, message);
        bindText(_stmt, 2, sessionId);
        try {
          __db.beginTransaction();
          try {
            // The result is the number of rows changed, 0 when no row has that session_id. The
            // row's is_delete flag is not checked.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateLastMsg.release(_stmt);
        }
      }
    }, c);
  }

  @Override
  public Object softDeleteSession(final String sessionId, final Continuation<? super Integer> c) {
    // After this runs, getSessionsPaged, getSessionCount and the id and key lookups no longer see
    // the row, because each of them filters is_delete = 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSoftDeleteSession.acquire();
        bindText(_stmt, 1, sessionId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfSoftDeleteSession.release(_stmt);
        }
      }
    }, c);
  }

  @Override
  public PagingSource<Integer, SessionEntity> getSessionsPaged(final String userId) {
    final String _sql = "select * from table_session where user_id = ? and is_delete = 0 order by latest_date desc, update_time desc";
    // The query is bound once here and held by every data source the factory creates, so userId
    // stays fixed for the life of this PagingSource.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bindText(_statement, 1, userId);
    return new DataSource.Factory<Integer, SessionEntity>() {
      @Override
      public LimitOffsetDataSource<SessionEntity> create() {
        // Room adds LIMIT and OFFSET for each page and watches table_session, so a write to that
        // table invalidates the source and paging reloads from a new one.
        return new LimitOffsetDataSource<SessionEntity>(__db, _statement, false, true, "table_session") {
          @Override
          public List<SessionEntity> convertRows(final Cursor _cursor) {
            // convertRows receives one page's cursor, so the list is sized to that page's rows.
            final List<SessionEntity> _res = new ArrayList<SessionEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              _res.add(__entityOfSessionEntity(_cursor));
            }
            return _res;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  private SessionEntity __entityOfSessionEntity(final Cursor _cursor) {
    // Column positions are looked up by name on each call, so the mapping holds for select *
    // whatever column order the table has; a missing column throws.
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
    final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
    final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
    final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "target_path");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_count");
    final int _cursorIndexOfIsMention = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mention");
    final int _cursorIndexOfLatestChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_chat_id");
    final int _cursorIndexOfLatestMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_message");
    final int _cursorIndexOfLatestType = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_type");
    final int _cursorIndexOfLatestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_date");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
    final int _cursorIndexOfIsSaveMailList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_save_mail_list");
    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
    // Target type text is turned back into an enum only when present, so a NULL column gives a
    // null type.
    final String _tmpTargetTypeText = _cursor.isNull(_cursorIndexOfTargetType) ? null : _cursor.getString(_cursorIndexOfTargetType);
    // latest_date is read into a boxed Long so that NULL stays null through fromTimestamp instead
    // of becoming 0.
    final Long _tmpLatest = _cursor.isNull(_cursorIndexOfLatestTime) ? null : _cursor.getLong(_cursorIndexOfLatestTime);
    // Arguments follow SessionEntity's constructor order, which matches the insert column list.
    // Create and update times are read with getLong directly, so those columns are expected to be
    // non-null.
    return new SessionEntity(
        _cursor.getString(_cursorIndexOfSessionId),
        _cursor.isNull(_cursorIndexOfSessionKey) ? null : _cursor.getString(_cursorIndexOfSessionKey),
        _cursor.isNull(_cursorIndexOfTargetId) ? null : _cursor.getString(_cursorIndexOfTargetId),
        _tmpTargetTypeText == null ? null : __SessionType_stringToEnum(_tmpTargetTypeText),
        _cursor.isNull(_cursorIndexOfTargetPath) ? null : _cursor.getString(_cursorIndexOfTargetPath),
        _cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState),
        _cursor.getInt(_cursorIndexOfUnreadCount),
        _cursor.getInt(_cursorIndexOfIsMention),
        _cursor.isNull(_cursorIndexOfLatestChatId) ? null : _cursor.getString(_cursorIndexOfLatestChatId),
        _cursor.isNull(_cursorIndexOfLatestMessage) ? null : _cursor.getString(_cursorIndexOfLatestMessage),
        _cursor.isNull(_cursorIndexOfLatestType) ? null : _cursor.getString(_cursorIndexOfLatestType),
        DateConverter.INSTANCE.fromTimestamp(_tmpLatest),
        _cursor.getString(_cursorIndexOfUserId),
        _cursor.isNull(_cursorIndexOfBackground) ? null : _cursor.getString(_cursorIndexOfBackground),
        _cursor.getInt(_cursorIndexOfIsSaveMailList),
        _cursor.getInt(_cursorIndexOfIsDelete),
        DateConverter.INSTANCE.fromTimestamp(_cursor.getLong(_cursorIndexOfCreateTime)),
        DateConverter.INSTANCE.fromTimestamp(_cursor.getLong(_cursorIndexOfUpdateTime)));
  }

  // Binds each argument as text to the placeholder of the same position and reads column 0 of the
  // first row as an int. The cancellation signal lets a cancelled coroutine stop the running
  // query.
  private Object __queryInt(final String _sql, final String[] _args,
      final Continuation<? super Integer> c) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      bindText(_statement, _i + 1, _args[_i]);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // sum() over no rows is NULL, read as 0.
            _result = _cursor.isNull(0) ? 0 : _cursor.getInt(0);
          } else {
            // An empty cursor also gives 0, so callers never receive null.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing in finally returns the pooled query even when reading throws.
          _statement.release();
        }
      }
    }, c);
  }

  // Binds and releases like __queryInt but returns the first row's column 0 as text. Both no row
  // and a NULL value give null, so callers cannot tell the two apart.
  private Object __queryString(final String _sql, final String[] _args,
      final Continuation<? super String> c) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      bindText(_statement, _i + 1, _args[_i]);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getString(0);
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

  // Collects column 0 of every row as a Long and keeps NULLs as null entries. An empty result
  // gives an empty list, not null.
  private Object __queryLongs(final String _sql, final String[] _args,
      final Continuation<? super List<Long>> c) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      bindText(_statement, _i + 1, _args[_i]);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              // session_id is bound as text on insert; getLong reads numeric text such as 42 as
              // the number 42 through SQLite's conversion.
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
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
  public Object getSessionCount(final String userId, final Continuation<? super Integer> c) {
    // count(*) always yields exactly one row, so the result is the number of live sessions, 0 for
    // a user with none.
    return __queryInt("select count(*) from table_session where user_id = ? and is_delete = 0", new String[] {userId}, c);
  }

  @Override
  public Object findSessionKeyByTarget(final String fromId, final String targetId,
      final Continuation<? super String> c) {
    // Reads session_id for the pair. With no order by, limit 1 takes whichever matching row SQLite
    // returns first.
    return __queryString("select session_id from table_session where user_id = ? and target_id = ? and is_delete = 0 limit 1", new String[] {fromId, targetId}, c);
  }

  @Override
  public Object getSessionKey(final String targetId, final Continuation<? super String> c) {
    // This lookup does not filter by user, so a live session of any user with this target can
    // supply the key.
    return __queryString("select session_key from table_session where target_id = ? and is_delete = 0 limit 1", new String[] {targetId}, c);
  }

  @Override
  public Object getUnReadSessionIds(final String userId, final Continuation<? super List<Long>> c) {
    // Only sessions with unread_count above 0 are listed; a count of 0 excludes the session.
    return __queryLongs("select session_id from table_session where user_id = ? and unread_count > 0 and is_delete = 0", new String[] {userId}, c);
  }

  @Override
  public Object getAllSessionIds(final String userId, final Continuation<? super List<Long>> c) {
    return __queryLongs("select session_id from table_session where user_id = ? and is_delete = 0", new String[] {userId}, c);
  }

  // name() and valueOf form the round trip for target_type; valueOf throws for text that is not an
  // exact constant name.
  public final String __SessionType_enumToString(final SessionType _value) {
    return _value.name();
  }

  public final SessionType __SessionType_stringToEnum(final String _value) {
    return SessionType.valueOf(_value);
  }

  // No type converters come from outside; DateConverter is reached through its INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
