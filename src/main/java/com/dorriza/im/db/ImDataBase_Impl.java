/*
 * Defines the on-disk layout of a five-table messaging store and connects it to Room's open path.
 * When Room builds the database, createOpenHelper hands a RoomOpenHelper delegate to the SQLite
 * helper factory. That delegate creates the tables on first open, drops them on a destructive
 * migration, and, when Room validates the schema, compares every table's columns and indices with
 * the expected layout. Once the file is open, the invalidation tracker watches the same five
 * tables so observers learn of writes. The two DAO accessors each lazily build one shared instance
 * bound to this database, and clearAllTables empties every table in one transaction before
 * compacting the file.
 */
package com.dorriza.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema version and layout live in the delegate inside createOpenHelper, and the two volatile
 * DAO fields are filled on first use. A change to any entity's columns must therefore be mirrored
 * in createAllTables and in onValidateSchema. A renamed or added table also has to appear in
 * dropAllTables, clearAllTables and the invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImDataBase_Impl extends ImDataBase {
  // Null until chatDao() first runs. It is volatile so that a thread reading a non-null value
  // outside the lock also sees the fully built instance.
  public volatile ChatDao _chatDao;

  // Same lazy, volatile caching as the chat DAO field, filled by sessionDao().
  public volatile SessionDao _sessionDao;

  // Room calls this while building the database. The returned helper has not opened the file yet;
  // the open and the delegate callbacks below run on the first readable or writable access.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. If the file's stored version is lower, Room runs the registered
    // migrations, or drops and recreates the tables when destructive fallback is allowed, before
    // validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes rerunning these statements over existing tables harmless. table_user
        // is keyed by user_id text, so a second row with the same user_id conflicts with the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_user` (`user_id` TEXT NOT NULL, `nickname` TEXT, `avatar` TEXT, `is_delete` INTEGER NOT NULL, `target_id` TEXT, `target_type` TEXT, `target_path` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_user_user_id` ON `table_user` (`user_id`)");
        // AUTOINCREMENT makes SQLite hand out ids larger than any ever used in the table, so ids
        // of deleted rows are not reused. chat_id itself is nullable and carries no uniqueness
        // constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT, `seq` INTEGER NOT NULL, `quote_chat_id` TEXT, `from_id` TEXT, `to_id` TEXT, `msg_type` TEXT NOT NULL, `status` INTEGER NOT NULL, `content` TEXT NOT NULL, `type` TEXT NOT NULL, `session_id` TEXT, `session_key` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // Column order in this composite index matters. Lookups filtering on session_id, or on
        // session_id plus session_key, and then on seq can use it; a query filtering on seq alone
        // cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_chat_session_id_session_key_seq_chat_id` ON `table_chat` (`session_id`, `session_key`, `seq`, `chat_id`)");
        // Unlike the other four tables, create_time and update_time are nullable here, and
        // onValidateSchema must match that column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` TEXT, `nickname` TEXT, `avatar` TEXT, `notice_id` TEXT, `member` TEXT NOT NULL, `is_delete` INTEGER NOT NULL, `create_time` INTEGER, `update_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_remark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `target_id` TEXT NOT NULL, `session_id` TEXT, `content` TEXT NOT NULL, `is_delete` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_session` (`session_id` TEXT NOT NULL, `session_key` TEXT, `target_id` TEXT, `target_type` TEXT, `target_path` TEXT, `state` TEXT, `unread_count` INTEGER NOT NULL, `is_mention` INTEGER NOT NULL, `latest_chat_id` TEXT, `latest_message` TEXT, `latest_type` TEXT, `latest_date` INTEGER, `user_id` TEXT NOT NULL, `background` TEXT, `is_save_mail_list` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`session_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_session_session_id_session_key` ON `table_session` (`session_id`, `session_key`)");
        // Room keeps the schema identity in this table. On later opens it compares the stored
        // value with the strings passed to RoomOpenHelper and refuses to open when neither
        // matches, so this value must stay in step with them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '668b8131bad44e8f2e6fde1403d4c84f')");
      }

      // Runs when Room falls back to a destructive migration. The tables are dropped here and
      // recreated by createAllTables afterwards, so every stored row is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_user`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `table_group`");
        _db.execSQL("DROP TABLE IF EXISTS `table_remark`");
        _db.execSQL("DROP TABLE IF EXISTS `table_session`");
        // mCallbacks holds callbacks added through the builder and is null when none were added,
        // hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, so user callbacks see
      // empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, since
        // both may issue statements through this database.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection so that later writes to the watched
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migrations finish; the FTS sync triggers are dropped before the schema is
        // validated on this open.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Each table read from the file is compared with the expected columns, indices and empty
      // foreign-key set, in the order user, chat, group, remark, session. The method returns at
      // the first mismatch, so a report names only one table even if several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTableUser = new HashMap<String, TableInfo.Column>(9);
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the sole key column, 0 otherwise) and no default value. For example, nickname is TEXT,
        // false, 0, matching the nullable nickname column created above.
        _columnsTableUser.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsTableUser.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
        _columnsTableUser.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("target_type", new TableInfo.Column("target_type", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("target_path", new TableInfo.Column("target_path", "TEXT", false, 0, null, 1));
        _columnsTableUser.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTableUser.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableUser = new HashSet<TableInfo.Index>(1);
        _indicesTableUser.add(new TableInfo.Index("index_table_user_user_id", false, Arrays.asList("user_id")));
        final TableInfo _infoTableUser = new TableInfo("table_user", _columnsTableUser, _foreignKeysTableUser, _indicesTableUser);
        final TableInfo _existingTableUser = TableInfo.read(_db, "table_user");
        // A failed result carries both layouts as text. Room turns it into an exception during
        // open, so this message is what surfaces when an entity change lacks a matching migration.
        if (! _infoTableUser.equals(_existingTableUser)) {
          return new RoomOpenHelper.ValidationResult(false, "table_user(com.dorriza.im.model.chat.db.UserEntity).\n"
                  + " Expected:\n" + _infoTableUser + "\n"
                  + " Found:\n" + _existingTableUser);
        }
        // There are sixteen entries, one per column of table_chat. Leaving one out, or flagging
        // its nullability wrongly, makes validation fail even though the table itself is fine.
        final HashMap<String, TableInfo.Column> _columnsTableChat = new HashMap<String, TableInfo.Column>(16);
        _columnsTableChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableChat.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, 1));
        _columnsTableChat.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
        _columnsTableChat.put("quote_chat_id", new TableInfo.Column("quote_chat_id", "TEXT", false, 0, null, 1));
        _columnsTableChat.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, 1));
        _columnsTableChat.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0, null, 1));
        _columnsTableChat.put("msg_type", new TableInfo.Column("msg_type", "TEXT", true, 0, null, 1));
        _columnsTableChat.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsTableChat.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsTableChat.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTableChat.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsTableChat.put("session_key", new TableInfo.Column("session_key", "TEXT", true, 0, null, 1));
        _columnsTableChat.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
        _columnsTableChat.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
        _columnsTableChat.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTableChat.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableChat = new HashSet<TableInfo.Index>(1);
        _indicesTableChat.add(new TableInfo.Index("index_table_chat_session_id_session_key_seq_chat_id", false, Arrays.asList("session_id", "session_key", "seq", "chat_id")));
        final TableInfo _infoTableChat = new TableInfo("table_chat", _columnsTableChat, _foreignKeysTableChat, _indicesTableChat);
        final TableInfo _existingTableChat = TableInfo.read(_db, "table_chat");
        if (! _infoTableChat.equals(_existingTableChat)) {
          return new RoomOpenHelper.ValidationResult(false, "table_chat(com.dorriza.im.model.chat.db.ChatEntity).\n"
                  + " Expected:\n" + _infoTableChat + "\n"
                  + " Found:\n" + _existingTableChat);
        }
        final HashMap<String, TableInfo.Column> _columnsTableGroup = new HashMap<String, TableInfo.Column>(9);
        _columnsTableGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableGroup.put("group_id", new TableInfo.Column("group_id", "TEXT", false, 0, null, 1));
        _columnsTableGroup.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsTableGroup.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsTableGroup.put("notice_id", new TableInfo.Column("notice_id", "TEXT", false, 0, null, 1));
        _columnsTableGroup.put("member", new TableInfo.Column("member", "TEXT", true, 0, null, 1));
        _columnsTableGroup.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
        // Not-null is false here, unlike create_time in the other four tables, so making the
        // entity field non-null needs a matching migration.
        _columnsTableGroup.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
        _columnsTableGroup.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGroup = new HashSet<TableInfo.ForeignKey>(0);
        // table_group and table_remark declare no indices, so empty sets are expected. An index
        // added by hand to the file would make validation fail.
        final HashSet<TableInfo.Index> _indicesTableGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGroup = new TableInfo("table_group", _columnsTableGroup, _foreignKeysTableGroup, _indicesTableGroup);
        final TableInfo _existingTableGroup = TableInfo.read(_db, "table_group");
        if (! _infoTableGroup.equals(_existingTableGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "table_group(com.dorriza.im.model.chat.db.GroupEntity).\n"
                  + " Expected:\n" + _infoTableGroup + "\n"
                  + " Found:\n" + _existingTableGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsTableRemark = new HashMap<String, TableInfo.Column>(7);
        _columnsTableRemark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTableRemark.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, 1));
        _columnsTableRemark.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, 1));
        _columnsTableRemark.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsTableRemark.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
        _columnsTableRemark.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTableRemark.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableRemark = new TableInfo("table_remark", _columnsTableRemark, _foreignKeysTableRemark, _indicesTableRemark);
        final TableInfo _existingTableRemark = TableInfo.read(_db, "table_remark");
        if (! _infoTableRemark.equals(_existingTableRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "table_remark(com.dorriza.im.model.chat.db.RemarkEntity).\n"
                  + " Expected:\n" + _infoTableRemark + "\n"
                  + " Found:\n" + _existingTableRemark);
        }
        // There are eighteen columns. session_id is the only key column (position 1), while
        // user_id is required without being part of the key.
        final HashMap<String, TableInfo.Column> _columnsTableSession = new HashMap<String, TableInfo.Column>(18);
        _columnsTableSession.put("session_id", new TableInfo.Column("session_id", "TEXT", true, 1, null, 1));
        _columnsTableSession.put("session_key", new TableInfo.Column("session_key", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("target_id", new TableInfo.Column("target_id", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("target_type", new TableInfo.Column("target_type", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("target_path", new TableInfo.Column("target_path", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("unread_count", new TableInfo.Column("unread_count", "INTEGER", true, 0, null, 1));
        _columnsTableSession.put("is_mention", new TableInfo.Column("is_mention", "INTEGER", true, 0, null, 1));
        _columnsTableSession.put("latest_chat_id", new TableInfo.Column("latest_chat_id", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("latest_message", new TableInfo.Column("latest_message", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("latest_type", new TableInfo.Column("latest_type", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("latest_date", new TableInfo.Column("latest_date", "INTEGER", false, 0, null, 1));
        _columnsTableSession.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsTableSession.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsTableSession.put("is_save_mail_list", new TableInfo.Column("is_save_mail_list", "INTEGER", true, 0, null, 1));
        _columnsTableSession.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
        _columnsTableSession.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsTableSession.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSession = new HashSet<TableInfo.Index>(1);
        _indicesTableSession.add(new TableInfo.Index("index_table_session_session_id_session_key", false, Arrays.asList("session_id", "session_key")));
        final TableInfo _infoTableSession = new TableInfo("table_session", _columnsTableSession, _foreignKeysTableSession, _indicesTableSession);
        final TableInfo _existingTableSession = TableInfo.read(_db, "table_session");
        if (! _infoTableSession.equals(_existingTableSession)) {
          return new RoomOpenHelper.ValidationResult(false, "table_session(com.dorriza.im.model.chat.db.SessionEntity).\n"
                  + " Expected:\n" + _infoTableSession + "\n"
                  + " Found:\n" + _existingTableSession);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "668b8131bad44e8f2e6fde1403d4c84f", "5f48b313fd9cfad95ba08fd429ea32e1");
    // configuration.name may be null, which the SQLite helper treats as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory comes from the builder configuration. Room keeps the returned helper, and it
    // backs getOpenHelper() in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row but keeps the tables, their indices and the schema identity.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping the five deletes in one transaction means a failure part way leaves no table
      // emptied. On an exception, setTransactionSuccessful is skipped, so endTransaction rolls
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_user`");
      _db.execSQL("DELETE FROM `table_chat`");
      _db.execSQL("DELETE FROM `table_group`");
      _db.execSQL("DELETE FROM `table_remark`");
      _db.execSQL("DELETE FROM `table_session`");
      super.setTransactionSuccessful();
    } finally {
      // This cleanup runs whether or not the deletes succeeded.
      super.endTransaction();
      // A full WAL checkpoint writes pending log pages back into the main file before VACUUM. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. In that case the deletes join the outer transaction and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe to exactly these five table names. A new table must be added here,
    // or queries on it will not refresh their observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_user","table_chat","table_group","table_remark","table_session");
  }

  // The unlocked read serves the common case once the DAO exists. The second check inside the lock
  // stops two racing threads from each building an instance.
  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        // Returning inside the lock gives the caller whichever instance was stored, whether by
        // this thread or by one that won the race.
        return _chatDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Same double-checked locking as chatDao, guarding the session field with the same lock
    // object.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // Maps each DAO to the converter classes it needs. Room checks these against the converters
  // supplied on the builder when the database is built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
