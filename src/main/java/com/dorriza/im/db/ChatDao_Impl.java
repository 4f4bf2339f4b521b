/*
 * Maps chat messages and chat users between Kotlin entity objects and the SQLite tables table_chat
 * and table_user, implementing the abstract ChatDao with Room. Writes go through insertion and
 * update adapters built once in the constructor, each binding every entity field to a numbered
 * statement parameter. Reads build a query, bind its arguments, and turn each cursor row back into
 * a UserEntity or ChatEntity by looking up columns by name. Suspending methods either hand a
 * Callable to CoroutinesRoom.execute or wrap an inherited ChatDao body in
 * RoomDatabaseKt.withTransaction so that its steps commit together. The paged history query
 * attaches each message's sender, receiver and quoted message by loading those rows in batches,
 * and MsgType values are stored as text through the two enum converters at the end.
 */
package com.dorriza.im.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorriza.im.model.Chat;
import com.dorriza.im.model.chat.MsgType;
import com.dorriza.im.model.chat.db.ChatEntity;
import com.dorriza.im.model.chat.db.ChatHistory;
import com.dorriza.im.model.chat.db.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The unchecked warnings come from the Map casts passed to putAll and the raw PagingSource cast in
 * pagedChatHistory. The deprecation warnings come from the legacy DataSource and
 * LimitOffsetDataSource paging types used there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl extends ChatDao {
  // Every query, adapter and transaction in this class runs against this one database instance, so
  // a transaction opened here also covers any adapter call made inside it.
  public final RoomDatabase __db;

  // Writes a UserEntity with INSERT OR REPLACE and is used by insertUser. The adapter keeps one
  // compiled statement and reuses it across calls where it can.
  public final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Writes a ChatEntity with INSERT OR REPLACE and is used by insertChat, which returns the row id
  // it produces.
  public final EntityInsertionAdapter<ChatEntity> __insertionAdapterOfChatEntity;

  // Rewrites a whole ChatEntity row located by its id and is used by updateEntity, which reports
  // how many rows it changed.
  public final EntityDeletionOrUpdateAdapter<ChatEntity> __updateAdapterOfChatEntity;

  // Each adapter is tied to the same database and prepares its SQL only when it is first used, so
  // building them here touches no tables.
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row whose primary key or a unique column clashes with an
        // existing row replaces that row, so inserting the same user twice overwrites the stored
        // profile instead of failing.
        return "INSERT OR REPLACE INTO `table_user` (`user_id`,`nickname`,`avatar`,`is_delete`,`target_id`,`target_type`,`target_path`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are 1-based and follow the column list in createQuery, from 1 for user_id to 9
      // for update_time. Adding or reordering a column means changing both the SQL string and
      // these indices together.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each nullable String is checked first because bindString does not accept null; a missing
        // value goes in through bindNull and is stored as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        // isDelete has no null branch and is bound through bindLong, which widens the int, so
        // values such as 0 and 1 are stored and read back unchanged.
        stmt.bindLong(4, value.isDelete());
        if (value.getTargetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetId());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetType());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetPath());
        }
        // A Date is turned into a Long by DateConverter before binding. When that Long is null the
        // column is set to SQL NULL rather than to a number.
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
      }
    };
    // Inserts a message row. Its statement differs from the user one in how the id column is
    // bound.
    this.__insertionAdapterOfChatEntity = new EntityInsertionAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity that still has id 0 lets
        // SQLite choose the row id, while any other id is written as given and may replace an
        // existing row.
        return "INSERT OR REPLACE INTO `table_chat` (`id`,`chat_id`,`seq`,`quote_chat_id`,`from_id`,`to_id`,`msg_type`,`status`,`content`,`type`,`session_id`,`session_key`,`is_read`,`is_delete`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // The id goes to parameter 1, which the SQL wraps in nullif. The other fifteen columns
        // bind in the order they are listed in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        stmt.bindLong(3, value.getSeq());
        if (value.getQuoteChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuoteChatId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          // The enum is stored as text through __MsgType_enumToString, so msg_type holds one of
          // the four names handled there; a value outside that switch throws
          // IllegalArgumentException during the insert.
          final String _tmp = __MsgType_enumToString(value.getMsgType());
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSessionId());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSessionKey());
        }
        // isRead and isDelete are plain ints bound without a null branch. The reads in this class
        // filter on 0 for both columns.
        stmt.bindLong(13, value.isRead());
        stmt.bindLong(14, value.isDelete());
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
      }
    };
    // Update adapter for users; built but not kept
    new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `table_user` SET `user_id` = ?,`nickname` = ?,`avatar` = ?,`is_delete` = ?,`target_id` = ?,`target_type` = ?,`target_path` = ?,`create_time` = ?,`update_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatar());
        }
        stmt.bindLong(4, value.isDelete());
        if (value.getTargetId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTargetId());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetType());
        }
        if (value.getTargetPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTargetPath());
        }
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
      }
    };
    // Used by updateEntity through handle(), which binds one entity and runs the UPDATE against
    // the row whose id matches.
    this.__updateAdapterOfChatEntity = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values clash with another row's unique
        // constraint, SQLite deletes that other row instead of aborting the update.
        return "UPDATE OR REPLACE `table_chat` SET `id` = ?,`chat_id` = ?,`seq` = ?,`quote_chat_id` = ?,`from_id` = ?,`to_id` = ?,`msg_type` = ?,`status` = ?,`content` = ?,`type` = ?,`session_id` = ?,`session_key` = ?,`is_read` = ?,`is_delete` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatEntity value) {
        // Parameters 1 to 16 mirror the insert adapter's column order, so any change to one column
        // list must be made in both adapters.
        stmt.bindLong(1, value.getId());
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        stmt.bindLong(3, value.getSeq());
        if (value.getQuoteChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQuoteChatId());
        }
        if (value.getFromId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromId());
        }
        if (value.getToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToId());
        }
        if (value.getMsgType() == null) {
          stmt.bindNull(7);
        } else {
          final String _tmp = __MsgType_enumToString(value.getMsgType());
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getStatus());
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSessionId());
        }
        if (value.getSessionKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSessionKey());
        }
        stmt.bindLong(13, value.isRead());
        stmt.bindLong(14, value.isDelete());
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(value.getCreateTime());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Long _tmp_2 = DateConverter.INSTANCE.toTimestamp(value.getUpdateTime());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // Parameters 1 and 17 both carry getId(), so the row keeps its id and is found by it. An
        // entity whose id matches no row changes nothing, and handle then returns 0.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  // Suspends until the user row is written and yields its SQLite row id. Passing true to
  // CoroutinesRoom.execute runs the Callable as a transaction, and the Callable also opens one
  // itself.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Long> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only when insertAndReturnId returns. If it throws,
        // endTransaction in finally rolls the insert back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserEntity.insertAndReturnId(user);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // Runs the body inherited from ChatDao inside withTransaction, so every database call that body
  // makes through this DAO is committed together or rolled back together if it throws. The Long
  // yielded comes from that inherited body.
  @Override
  public Object createChat(final Chat chat, final Continuation<? super Long> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Long>, Object>() {
      public Object invoke(Continuation<? super Long> p1) {
        // ChatDao_Impl.super selects the base class body rather than this override; calling
        // createChat on this instance instead would recurse into withTransaction again.
        return ChatDao_Impl.super.createChat(chat, p1);
      }
    }, c);
  }

  // Suspends until the message row is written and yields its row id. Because of the nullif in the
  // insert SQL, an entity with id 0 gets a row id chosen by SQLite.
  @Override
  public Object insertChat(final ChatEntity chatEntity, final Continuation<? super Long> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId runs the shared statement with this entity bound and returns the row
          // id of the inserted row.
          final Long _result = __insertionAdapterOfChatEntity.insertAndReturnId(chatEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // Wraps the inherited updateChat body in one transaction so that a failure part way through
  // leaves none of its writes in the database.
  @Override
  public Object updateChat(final Chat chat, final Continuation<? super Unit> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      public Object invoke(Continuation<? super Unit> p1) {
        return ChatDao_Impl.super.updateChat(chat, p1);
      }
    }, c);
  }

  // Same transaction wrapping as updateChat, this time around the inherited updateWithRemote body.
  @Override
  public Object updateWithRemote(final Chat chat, final Continuation<? super Unit> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      public Object invoke(Continuation<? super Unit> p1) {
        return ChatDao_Impl.super.updateWithRemote(chat, p1);
      }
    }, c);
  }

  // Runs the inherited updateChatProgress body with the given chat and status inside a single
  // transaction; both arguments are passed through unchanged.
  @Override
  public Object updateChatProgress(final Chat chat, final int status,
      final Continuation<? super Unit> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      public Object invoke(Continuation<? super Unit> p1) {
        return ChatDao_Impl.super.updateChatProgress(chat, status, p1);
      }
    }, c);
  }

  // Yields how many rows were changed: 1 when a row with the entity's id exists and 0 when none
  // does.
  @Override
  public Object updateEntity(final ChatEntity chatEntity,
      final Continuation<? super Integer> c) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // _total adds up the rows affected by handle; with a single entity it is just that one
          // count.
          _total +=__updateAdapterOfChatEntity.handle(chatEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // Runs the inherited updateChatStatus body for a numeric row id inside one transaction and
  // yields the Integer that body returns.
  @Override
  public Object updateChatStatus(final long chatId, final int status,
      final Continuation<? super Integer> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Integer>, Object>() {
      public Object invoke(Continuation<? super Integer> p1) {
        return ChatDao_Impl.super.updateChatStatus(chatId, status, p1);
      }
    }, c);
  }

  // Looks up one user by user_id and yields it, or null when no row matches. A null userId binds
  // NULL, and since user_id = NULL is never true in SQL, that case also yields null.
  @Override
  public Object findUser(final String userId, final Continuation<? super UserEntity> c) {
    final String _sql = "select * from table_user where user_id=?";
    // acquire takes a pooled statement with room for one argument. It must go back to the pool
    // once the cursor is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The signal lets cancelling the calling coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs without a transaction, which is enough for a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        // The cursor is read in place and closed in the finally block, whether mapping succeeds or
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the column order of select * does
          // not matter. getColumnIndexOrThrow throws IllegalArgumentException when a column is
          // missing from the result.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
          final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "target_path");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final UserEntity _result;
          // Only the first row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            final String _tmpTargetPath;
            if (_cursor.isNull(_cursorIndexOfTargetPath)) {
              _tmpTargetPath = null;
            } else {
              _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            // create_time is read as a nullable Long and handed to DateConverter, the reverse of
            // the conversion done when binding.
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            // Constructor arguments must follow UserEntity's parameter order. Positions are not
            // matched by name, so a swap between two String fields would compile and store data in
            // the wrong field.
            _result = new UserEntity(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpIsDelete,_tmpTargetId,_tmpTargetType,_tmpTargetPath,_tmpCreateTime,_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released to the pool, and both happen
          // even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, c);
  }

  // Finds a non-deleted message by session and chat id, yielding null when none matches. Unlike
  // the other reads it runs inside a transaction, set by the true flag here and by
  // beginTransaction below.
  @Override
  public Object findChatEntity(final String sessionId, final String chatId,
      final Continuation<? super ChatEntity> c) {
    final String _sql = "select * from table_chat where session_id = ? and chat_id = ? and is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (chatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        // The cursor is opened and closed inside the transaction, so the transaction ends only
        // after the row is fully mapped.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final ChatEntity _result;
            if(_cursor.moveToFirst()) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpChatId;
              if (_cursor.isNull(_cursorIndexOfChatId)) {
                _tmpChatId = null;
              } else {
                _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
              }
              final long _tmpSeq;
              _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
              final String _tmpQuoteChatId;
              if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
                _tmpQuoteChatId = null;
              } else {
                _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
              }
              final String _tmpFromId;
              if (_cursor.isNull(_cursorIndexOfFromId)) {
                _tmpFromId = null;
              } else {
                _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
              }
              final String _tmpToId;
              if (_cursor.isNull(_cursorIndexOfToId)) {
                _tmpToId = null;
              } else {
                _tmpToId = _cursor.getString(_cursorIndexOfToId);
              }
              final MsgType _tmpMsgType;
              final String _tmp;
              // msg_type is read without a null check; __MsgType_stringToEnum returns null for
              // null input and throws IllegalArgumentException for any text other than its four
              // known names.
              _tmp = _cursor.getString(_cursorIndexOfMsgType);
              _tmpMsgType = __MsgType_stringToEnum(_tmp);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpSessionId;
              if (_cursor.isNull(_cursorIndexOfSessionId)) {
                _tmpSessionId = null;
              } else {
                _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
              }
              final String _tmpSessionKey;
              if (_cursor.isNull(_cursorIndexOfSessionKey)) {
                _tmpSessionKey = null;
              } else {
                _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
              }
              final int _tmpIsRead;
              _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
              final int _tmpIsDelete;
              _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
              }
              final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
              }
              final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
              // Arguments follow ChatEntity's constructor order exactly, from id through
              // update_time, and are not checked by name.
              _result = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
            } else {
              _result = null;
            }
            // Marking success after mapping means an exception while reading leaves the
            // transaction unmarked, so endTransaction ends it without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, c);
  }

  // Looks up a row by its numeric id and skips rows flagged deleted, so a row with is_delete other
  // than 0 yields null even though it exists.
  @Override
  public Object findChatEntityById(final long id, final Continuation<? super ChatEntity> c) {
    final String _sql = "select * from table_chat where id=? and is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, so it is bound directly with no null branch.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final ChatEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final String _tmpQuoteChatId;
            if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
              _tmpQuoteChatId = null;
            } else {
              _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
            }
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            final MsgType _tmpMsgType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMsgType);
            _tmpMsgType = __MsgType_stringToEnum(_tmp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            _result = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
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
  public Object countUnreadChats(final String sessionId,
      final Continuation<? super Integer> c) {
    // `count(*)` always produces exactly one row, so the result is 0 rather than null when nothing
    // matches. The query filters on `session_id` and counts only rows not yet read.
    final String _sql = "select  count(*) from table_chat where session_id=? and is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // For a session whose rows have is_read values 0, 1 and 0, the single result row
              // holds 2, and that is what is returned.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Returns a PagingSource over one session's non-deleted messages, newest first by seq, each
  // paired with its sender, receiver and quoted message. Calling this runs no query; pages are
  // fetched with LIMIT and OFFSET when the paging library asks for them.
  @Override
  public PagingSource<Integer, ChatHistory> pagedChatHistory(final String sessionId) {
    final String _sql = "select * from table_chat where session_id = ? and is_delete = 0 ORDER BY seq desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // A legacy DataSource.Factory is built and turned into a PagingSource by
    // asPagingSourceFactory().invoke(); the raw cast bridges the factory's generic return type.
    return (PagingSource) new DataSource.Factory<Integer, ChatHistory>() {
      @Override
      public LimitOffsetDataSource<ChatHistory> create() {
        // Writes to either listed table invalidate the source and make the pager reload, so
        // changes to user rows show up as well as new messages. The true flag runs each page's
        // loading in a transaction, and false delays observer registration until the first load.
        return new LimitOffsetDataSource<ChatHistory>(__db, _statement, true, false, "table_user","table_chat") {
          @Override
          public List<ChatHistory> convertRows(final Cursor _cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
            final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
            final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
            final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // ArrayMap keys remove duplicates: a page of 20 messages all sent by one user puts a
            // single key in _collectionFromUser, so that user is fetched once. Values start as
            // null and are filled in by the loaders.
            final ArrayMap<String, UserEntity> _collectionFromUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, UserEntity> _collectionToUser = new ArrayMap<String, UserEntity>();
            final ArrayMap<String, ChatEntity> _collectionQuoteChat = new ArrayMap<String, ChatEntity>();
            // Rows with a NULL id column add no key, so their lookup later gives null without a
            // map access.
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfFromId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfFromId);
                _collectionFromUser.put(_tmpKey, null);
              }
              if (!_cursor.isNull(_cursorIndexOfToId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfToId);
                _collectionToUser.put(_tmpKey_1, null);
              }
              if (!_cursor.isNull(_cursorIndexOfQuoteChatId)) {
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfQuoteChatId);
                _collectionQuoteChat.put(_tmpKey_2, null);
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            // Without it the second loop would find the cursor past the end and return an empty
            // list.
            _cursor.moveToPosition(-1);
            // from_id and to_id are both matched against table_user.user_id and quote_chat_id
            // against table_chat.chat_id. Keys with no matching row keep a null value.
            ChatDao_Impl.this.loadUserEntities(_collectionFromUser);
            ChatDao_Impl.this.loadUserEntities(_collectionToUser);
            ChatDao_Impl.this.loadChatEntities(_collectionQuoteChat);
            // Sized to the page's row count, since every cursor row adds exactly one ChatHistory.
            final List<ChatHistory> _result = new ArrayList<ChatHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChatEntity _tmpChat;
              // The message part is null only when all sixteen of its columns are NULL; a single
              // non-null column is enough to build a ChatEntity from the row.
              if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfChatId) && _cursor.isNull(_cursorIndexOfSeq) && _cursor.isNull(_cursorIndexOfQuoteChatId) && _cursor.isNull(_cursorIndexOfFromId) && _cursor.isNull(_cursorIndexOfToId) && _cursor.isNull(_cursorIndexOfMsgType) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSessionId) && _cursor.isNull(_cursorIndexOfSessionKey) && _cursor.isNull(_cursorIndexOfIsRead) && _cursor.isNull(_cursorIndexOfIsDelete) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfUpdateTime))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpChatId;
                if (_cursor.isNull(_cursorIndexOfChatId)) {
                  _tmpChatId = null;
                } else {
                  _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
                }
                final long _tmpSeq;
                _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
                final String _tmpQuoteChatId;
                if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
                  _tmpQuoteChatId = null;
                } else {
                  _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
                }
                final String _tmpFromId;
                if (_cursor.isNull(_cursorIndexOfFromId)) {
                  _tmpFromId = null;
                } else {
                  _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
                }
                final String _tmpToId;
                if (_cursor.isNull(_cursorIndexOfToId)) {
                  _tmpToId = null;
                } else {
                  _tmpToId = _cursor.getString(_cursorIndexOfToId);
                }
                final MsgType _tmpMsgType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMsgType);
                _tmpMsgType = __MsgType_stringToEnum(_tmp);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                  _tmpContent = null;
                } else {
                  _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpSessionId;
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                  _tmpSessionId = null;
                } else {
                  _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                final String _tmpSessionKey;
                if (_cursor.isNull(_cursorIndexOfSessionKey)) {
                  _tmpSessionKey = null;
                } else {
                  _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
                }
                final int _tmpIsRead;
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
                }
                final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
                _tmpChat = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
              }  else  {
                _tmpChat = null;
              }
              // A NULL from_id gives a null sender without using the map. A from_id with no row in
              // table_user also gives null, because its map value was never filled.
              final UserEntity _tmpFromUser;
              if (!_cursor.isNull(_cursorIndexOfFromId)) {
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfFromId);
                _tmpFromUser = _collectionFromUser.get(_tmpKey_3);
              } else {
                _tmpFromUser = null;
              }
              // Same lookup for the receiver, using the separate _collectionToUser map even though
              // both maps were filled from table_user.
              final UserEntity _tmpToUser;
              if (!_cursor.isNull(_cursorIndexOfToId)) {
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfToId);
                _tmpToUser = _collectionToUser.get(_tmpKey_4);
              } else {
                _tmpToUser = null;
              }
              // The quoted message comes from loadChatEntities, whose query has no is_delete
              // condition, so a quoted row flagged deleted is still attached here.
              final ChatEntity _tmpQuoteChat;
              if (!_cursor.isNull(_cursorIndexOfQuoteChatId)) {
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfQuoteChatId);
                _tmpQuoteChat = _collectionQuoteChat.get(_tmpKey_5);
              } else {
                _tmpQuoteChat = null;
              }
              // ChatHistory arguments are, in order, the message, sender, receiver and quoted
              // message.
              final ChatHistory _item = new ChatHistory(_tmpChat,_tmpFromUser,_tmpToUser,_tmpQuoteChat);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    }.asPagingSourceFactory().invoke();
  }

  // Blocking, non-suspending read of the largest seq across all sessions. On an empty table
  // MAX(seq) still returns one row whose value is NULL, so the result is null rather than 0; with
  // seqs 3, 7 and 12 stored it returns 12.
  @Override
  public Long getMaxSeq() {
    final String _sql = "SELECT MAX(seq) FROM table_chat";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws IllegalStateException when reached from a coroutine inside a suspending transaction
    // on a thread that does not hold it, instead of letting this blocking query run outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // An aggregate query always yields a row, so moveToFirst succeeds and the null case comes
      // from the isNull check on column 0.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Yields the session's message with the highest seq, or null when the session has no rows. The
  // only condition is session_id, so every row of the session takes part in the ordering.
  @Override
  public Object findLatestChat(final String sessionId,
      final Continuation<? super ChatEntity> c) {
    final String _sql = "select * from table_chat where session_id = ? order by seq desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        // The query already limits the result to one row, so moveToFirst below maps the newest
        // message directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final ChatEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final String _tmpQuoteChatId;
            if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
              _tmpQuoteChatId = null;
            } else {
              _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
            }
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            final MsgType _tmpMsgType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMsgType);
            _tmpMsgType = __MsgType_stringToEnum(_tmp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            _result = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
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

  // Runs the inherited getNewChatTime body for a session and target inside one transaction and
  // yields the Date that body returns.
  @Override
  public Object getNewChatTime(final String sessionId, final long toId,
      final Continuation<? super Date> c) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Date>, Object>() {
      public Object invoke(Continuation<? super Date> p1) {
        return ChatDao_Impl.super.getNewChatTime(sessionId, toId, p1);
      }
    }, c);
  }

  // Yields the latest create_time among a session's non-deleted rows with the given to_id. MAX
  // over no rows returns NULL, and that null is passed on to DateConverter.fromTimestamp.
  @Override
  public Object queryChatTime(final String sessionId, final long toId,
      final Continuation<? super Date> c) {
    // create_time holds the Long written by DateConverter.toTimestamp, so MAX compares those
    // numbers. Rows whose create_time is NULL are ignored by MAX, and == means the same as = in
    // SQLite.
    final String _sql = "select Max(create_time) from table_chat where session_id = ? and to_id == ? and is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, toId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Date _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            // The raw number is turned back into a Date by the same converter used when the row
            // was written.
            _result = DateConverter.INSTANCE.fromTimestamp(_tmp);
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

  // Lists one session's non-deleted rows of the given type, leaving out any row whose status is 1.
  // It always yields a list, empty when nothing matches, in whatever order SQLite returns since
  // there is no ORDER BY.
  @Override
  public Object listChatsByType(final String sessionId, final MsgType msgType,
      final Continuation<? super List<ChatEntity>> c) {
    final String _sql = "select * from table_chat where session_id=? and msg_type=? and is_delete = 0 and status != 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The type is bound as the same text the insert adapter stores, so the query compares plain
      // strings.
      final String _tmp = __MsgType_enumToString(msgType);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatEntity>>() {
      @Override
      public List<ChatEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          // Sized to the row count, since each cursor row becomes exactly one list entry.
          final List<ChatEntity> _result = new ArrayList<ChatEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final String _tmpQuoteChatId;
            if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
              _tmpQuoteChatId = null;
            } else {
              _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
            }
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            final MsgType _tmpMsgType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgType);
            _tmpMsgType = __MsgType_stringToEnum(_tmp_1);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_3);
            _item = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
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

  // Finds the time_msg row at an exact seq in a session and yields null when there is none.
  @Override
  public Object findChatBySeq(final String sessionId, final long seq,
      final Continuation<? super ChatEntity> c) {
    // The literal 'time_msg' must match the string __MsgType_enumToString returns for
    // MsgType.time_msg; if that mapping changed, this query would stop finding rows.
    final String _sql = "select * from table_chat where session_id=? and msg_type='time_msg' and seq = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    // seq is bound as a primitive long, so this argument cannot be NULL.
    _statement.bindLong(_argIndex, seq);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatEntity>() {
      @Override
      public ChatEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
          final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
          final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
          final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final ChatEntity _result;
          // When several rows share the seq, only the first returned is mapped, and without ORDER
          // BY SQLite decides which one comes first.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final String _tmpQuoteChatId;
            if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
              _tmpQuoteChatId = null;
            } else {
              _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
            }
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            final MsgType _tmpMsgType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMsgType);
            _tmpMsgType = __MsgType_stringToEnum(_tmp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            _result = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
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

  // Yields the highest seq among a session's non-deleted rows of one type, or null when there are
  // none. With time_msg rows at seq 4 and 9 and a send_msg row at 10, asking for time_msg yields
  // 9.
  @Override
  public Object getMaxSeqByType(final String sessionId, final MsgType msgType,
      final Continuation<? super Long> c) {
    // Unlike getMaxSeq, this one is scoped by session, type and the delete flag, and it suspends
    // instead of blocking.
    final String _sql = "SELECT MAX(seq) FROM table_chat where session_id = ? and msg_type = ? and is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (msgType == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __MsgType_enumToString(msgType);
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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

  // Fills in the values of a map keyed by user id: a key that matches a table_user row gets that
  // UserEntity, and other keys keep their current value, which is null when called from
  // convertRows. It changes the map it is given and runs synchronously on the calling thread.
  public final void loadUserEntities(final ArrayMap<String, UserEntity> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // An empty map would produce IN () with no placeholders, so the method returns at once and
    // leaves the map as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999
    if(_map.size() > 999) {
      // For 2500 keys, __tmpIndex reaches 999 after keys 0 to 998 and again after 999 to 1997, and
      // each full chunk is loaded by a recursive call. The last 502 keys are handled by the check
      // after the loop. A recursive call never gets more than 999 keys, so it goes straight to the
      // query path.
      ArrayMap<String, UserEntity> __tmpMap = new ArrayMap<String, UserEntity>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while(__mapIndex < __limit) {
        __tmpMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if(__tmpIndex == 999) {
          loadUserEntities(__tmpMap);
          // putAll copies the chunk's found entities, and its nulls for keys not found, back into
          // the caller's map under the same keys.
          _map.putAll((Map<String, UserEntity>) __tmpMap);
          __tmpMap = new ArrayMap<String, UserEntity>(999);
          __tmpIndex = 0;
        }
      }
      // Loads the final partial chunk; when the key count is an exact multiple of 999, __tmpIndex
      // is 0 here and nothing more is queried.
      if(__tmpIndex > 0) {
        loadUserEntities(__tmpMap);
        _map.putAll((Map<String, UserEntity>) __tmpMap);
      }
      // The chunked path has already filled _map, so it must not fall through to the single-query
      // code below.
      return;
    }
    // Builds SELECT ... WHERE user_id IN (?,?,...) with one placeholder per key; for 3 keys the
    // statement ends in IN (?,?,?). Limiting each call to 999 keys stays within SQLite's
    // well-known default cap of 999 bound parameters per statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `user_id`,`nickname`,`avatar`,`is_delete`,`target_id`,`target_type`,`target_path`,`create_time`,`update_time` FROM `table_user` WHERE `user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments, so the argument count equals the number of
    // keys.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order starting at index 1; rows may come back in any order since
    // matching is done by key below, not by position.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing. If user_id were missing from the result,
      // the method returns and leaves every value in the map unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
      final int _cursorIndexOfTargetPath = CursorUtil.getColumnIndexOrThrow(_cursor, "target_path");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // containsKey skips rows whose user_id matches no requested key. Each matching row
          // replaces the key's value, so if two rows share a user_id the later one wins.
          if (_map.containsKey(_tmpKey)) {
            final UserEntity _item_1;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final String _tmpTargetId;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTargetId = null;
            } else {
              _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
            }
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            final String _tmpTargetPath;
            if (_cursor.isNull(_cursorIndexOfTargetPath)) {
              _tmpTargetPath = null;
            } else {
              _tmpTargetPath = _cursor.getString(_cursorIndexOfTargetPath);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            _item_1 = new UserEntity(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpIsDelete,_tmpTargetId,_tmpTargetType,_tmpTargetPath,_tmpCreateTime,_tmpUpdateTime);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same scheme as loadUserEntities, keyed by table_chat.chat_id instead of user_id and used for
  // quoted messages. The query has no is_delete or session condition, so any row with a matching
  // chat_id can be attached.
  public final void loadChatEntities(final ArrayMap<String, ChatEntity> _map) {
    Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: load them in chunks of 999
    if(_map.size() > 999) {
      ArrayMap<String, ChatEntity> __tmpMap = new ArrayMap<String, ChatEntity>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      int __limit = _map.size();
      while(__mapIndex < __limit) {
        __tmpMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if(__tmpIndex == 999) {
          loadChatEntities(__tmpMap);
          _map.putAll((Map<String, ChatEntity>) __tmpMap);
          __tmpMap = new ArrayMap<String, ChatEntity>(999);
          __tmpIndex = 0;
        }
      }
      if(__tmpIndex > 0) {
        loadChatEntities(__tmpMap);
        _map.putAll((Map<String, ChatEntity>) __tmpMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the sixteen ChatEntity columns by name for every row whose chat_id is one of the
    // bound keys.
    _stringBuilder.append("SELECT `id`,`chat_id`,`seq`,`quote_chat_id`,`from_id`,`to_id`,`msg_type`,`status`,`content`,`type`,`session_id`,`session_key`,`is_read`,`is_delete`,`create_time`,`update_time` FROM `table_chat` WHERE `chat_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // chat_id serves both as the lookup key and as a mapped field of the entity.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chat_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfQuoteChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "quote_chat_id");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfToId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_id");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // If two rows share a chat_id, both pass this check and the second put overwrites the
          // first, so the map keeps the later row.
          if (_map.containsKey(_tmpKey)) {
            final ChatEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final String _tmpQuoteChatId;
            if (_cursor.isNull(_cursorIndexOfQuoteChatId)) {
              _tmpQuoteChatId = null;
            } else {
              _tmpQuoteChatId = _cursor.getString(_cursorIndexOfQuoteChatId);
            }
            final String _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getString(_cursorIndexOfFromId);
            }
            final String _tmpToId;
            if (_cursor.isNull(_cursorIndexOfToId)) {
              _tmpToId = null;
            } else {
              _tmpToId = _cursor.getString(_cursorIndexOfToId);
            }
            final MsgType _tmpMsgType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMsgType);
            _tmpMsgType = __MsgType_stringToEnum(_tmp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpSessionKey;
            if (_cursor.isNull(_cursorIndexOfSessionKey)) {
              _tmpSessionKey = null;
            } else {
              _tmpSessionKey = _cursor.getString(_cursorIndexOfSessionKey);
            }
            final int _tmpIsRead;
            _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            final Date _tmpCreateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final Date _tmpUpdateTime = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            _item_1 = new ChatEntity(_tmpId,_tmpChatId,_tmpSeq,_tmpQuoteChatId,_tmpFromId,_tmpToId,_tmpMsgType,_tmpStatus,_tmpContent,_tmpType,_tmpSessionId,_tmpSessionKey,_tmpIsRead,_tmpIsDelete,_tmpCreateTime,_tmpUpdateTime);
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Turns a MsgType into the text stored in msg_type, with null mapping to null. Each of the four
  // constants maps to its own name; any other value reaches the default branch and throws, so a
  // new MsgType constant needs a case here and in __MsgType_stringToEnum before it can be stored
  // or read.
  public final String __MsgType_enumToString(final MsgType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case receive_msg: return "receive_msg";
      case send_msg: return "send_msg";
      case desc_msg: return "desc_msg";
      case time_msg: return "time_msg";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverse of __MsgType_enumToString: known text gives the matching constant, null gives null,
  // and any other text throws IllegalArgumentException, which makes the whole query that read the
  // row fail.
  public final MsgType __MsgType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "receive_msg": return MsgType.receive_msg;
      case "send_msg": return MsgType.send_msg;
      case "desc_msg": return MsgType.desc_msg;
      case "time_msg": return MsgType.time_msg;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list, so the database builder needs no converter instances supplied for this
  // DAO; DateConverter is reached through its INSTANCE field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
