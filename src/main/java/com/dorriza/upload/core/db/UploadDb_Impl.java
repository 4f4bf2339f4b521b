/*
 * Sets up and checks the SQLite schema behind UploadDb and hands out its single UploadDao.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates two tables: table_task, keyed by
 * sign, and table_work, keyed by tag. On open, the delegate checks that their columns and indexes
 * match what the entities expect, then stores the database in mDatabase before the invalidation
 * tracker starts. The tracker watches both tables. clearAllTables empties them inside one
 * transaction, and getUploadDao creates the DAO lazily, once per database instance.
 */
package com.dorriza.upload.core.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

public final class UploadDb_Impl extends UploadDb {
  /**
   * Written only under the lock in getUploadDao; volatile so that a thread reading it outside the
   * lock sees a fully built UploadDao_Impl.
   */
  public volatile UploadDao dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 1. The two hash strings passed after it are what
    // RoomOpenHelper compares against the value stored in room_master_table, to detect a stored
    // schema that differs from this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_task` (`uri` TEXT NOT NULL, `sign` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `current_size` INTEGER NOT NULL, `total_size` INTEGER NOT NULL, PRIMARY KEY(`sign`))");
        // sign is already the primary key, but this separate non-unique index is still required:
        // onValidateSchema expects index_table_task_sign, and validation fails without it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_table_task_sign` ON `table_task` (`sign`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_work` (`tag` TEXT NOT NULL, `tasks` TEXT NOT NULL, `isSuccess` INTEGER NOT NULL, `mode` TEXT NOT NULL, `type` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first hash argument below, so a
        // freshly created database passes RoomOpenHelper's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a789a42fd4aa4ef3daea7b13d04b4c49')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped together. Registered callbacks are then told through
        // onDestructiveMigration that the stored rows were discarded.
        _db.execSQL("DROP TABLE IF EXISTS `table_task`");
        _db.execSQL("DROP TABLE IF EXISTS `table_work`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The database is stored and the invalidation tracker initialised before any registered
        // callback sees onOpen, so callbacks run against a fully set-up instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Neither table is an FTS table, so this step has no triggers of its own to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of table_task. The integer argument is the position in the primary key,
        // so only sign (1) belongs to the key and every other column has 0. Every column is NOT
        // NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsTableTask = new HashMap<String, TableInfo.Column>(8);
        _columnsTableTask.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("sign", new TableInfo.Column("sign", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("current_size", new TableInfo.Column("current_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTask.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTask = new HashSet<TableInfo.Index>(1);
        _indicesTableTask.add(new TableInfo.Index("index_table_task_sign", false, Arrays.asList("sign")));
        final TableInfo _infoTableTask = new TableInfo("table_task", _columnsTableTask, _foreignKeysTableTask, _indicesTableTask);
        // TableInfo.read loads the real columns, foreign keys and indexes from the open database.
        // Columns sit in a HashMap, so their order in the CREATE statement does not matter. A
        // column that is missing or retyped, for example total_size stored as TEXT, makes the
        // comparison fail, and the message shows both the expected and the found descriptions.
        final TableInfo _existingTableTask = TableInfo.read(_db, "table_task");
        if (!_infoTableTask.equals(_existingTableTask)) {
          return new RoomOpenHelper.ValidationResult(false, "table_task(com.dorriza.upload.core.model.TaskEntity).\n"
                  + " Expected:\n" + _infoTableTask + "\n"
                  + " Found:\n" + _existingTableTask);
        }
        // Same check for table_work: tag is the sole key column, and no indexes or foreign keys
        // are expected.
        final HashMap<String, TableInfo.Column> _columnsTableWork = new HashMap<String, TableInfo.Column>(7);
        _columnsTableWork.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("tasks", new TableInfo.Column("tasks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("isSuccess", new TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableWork.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableWork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableWork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableWork = new TableInfo("table_work", _columnsTableWork, _foreignKeysTableWork, _indicesTableWork);
        final TableInfo _existingTableWork = TableInfo.read(_db, "table_work");
        if (!_infoTableWork.equals(_existingTableWork)) {
          return new RoomOpenHelper.ValidationResult(false, "table_work(com.dorriza.upload.core.model.WorkEntity).\n"
                  + " Expected:\n" + _infoTableWork + "\n"
                  + " Found:\n" + _existingTableWork);
        }
        // Reached only when both tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a789a42fd4aa4ef3daea7b13d04b4c49", "95fbcc9b917313cc0d49779e1cae6b6c");
    // Only the callback and configuration are built here. Table creation, migration and validation
    // run later, when the factory's helper first opens the database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker observes just the two base tables, and a
    // change to either invalidates queries that read it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_task","table_work");
  }

  @Override
  public void clearAllTables() {
    // The deletes, the checkpoint and VACUUM all block, so calling this on the main thread is
    // rejected up front.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETE statements commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_task`");
      _db.execSQL("DELETE FROM `table_work`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even if a delete threw. The WAL is checkpointed so the
      // emptied pages reach the main file. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UploadDao getUploadDao() {
    // Double-checked locking: once dao is set, the fast path avoids the lock. The second null
    // check inside the lock stops two threads that both saw null from each creating an instance.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new UploadDao_Impl(this);
        }
        return dao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the converter classes it needs, so Room can verify that each required
    // converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UploadDao.class, UploadDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
