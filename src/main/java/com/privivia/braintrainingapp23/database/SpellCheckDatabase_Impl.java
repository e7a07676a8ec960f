/*
 * Room's concrete SpellCheckDatabase: it builds the SQLite open helper, defines and checks the one
 * spell_check table, and hands out the DAO. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates tables, runs registered callbacks and checks the stored schema whenever the database
 * opens. createInvalidationTracker watches spell_check, so changes to that table can notify
 * observers. The DAO is created lazily once and shared by every caller of spellCheckDao.
 */
package com.privivia.braintrainingapp23.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

import dao.SpellCheckDao;
import dao.SpellCheckDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SpellCheckDatabase_Impl extends SpellCheckDatabase {
  // Volatile, so the unlocked first read in spellCheckDao sees either null or a fully built DAO.
  private volatile SpellCheckDao _spellCheckDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. RoomOpenHelper compares the hash stored in room_master_table with the
    // identity hash passed at the end of this call, so the two strings must change together with
    // the table definition.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Image is the primary key, so there is one row per image. Only selectedOption and text
        // may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spell_check` (`image` TEXT NOT NULL, `level` INTEGER NOT NULL, `options` TEXT NOT NULL, `correctOption` TEXT NOT NULL, `selectedOption` TEXT, `text` TEXT, `category` INTEGER NOT NULL, PRIMARY KEY(`image`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps a single hash row; INSERT OR REPLACE overwrites it instead of
        // adding a duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f012084b509c99631866f4cb8f2df1a2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only spell_check is dropped; room_master_table stays, and each registered callback is
        // then told that data was destroyed.
        db.execSQL("DROP TABLE IF EXISTS `spell_check`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand new file, so callbacks see the tables already in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored and the tracker set up before the callbacks run, so callbacks that
        // touch the database find it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears FTS sync triggers after a migration; this schema declares no FTS table, so
        // nothing of its own is affected.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns mirror the CREATE TABLE statement: the boolean is NOT NULL, and the
        // integer is the primary-key position (1 for image, 0 for the rest). Any change to the
        // entity must be reflected here.
        final HashMap<String, TableInfo.Column> _columnsSpellCheck = new HashMap<String, TableInfo.Column>(7);
        _columnsSpellCheck.put("image", new TableInfo.Column("image", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("correctOption", new TableInfo.Column("correctOption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("selectedOption", new TableInfo.Column("selectedOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpellCheck.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpellCheck = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpellCheck = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpellCheck = new TableInfo("spell_check", _columnsSpellCheck, _foreignKeysSpellCheck, _indicesSpellCheck);
        final TableInfo _existingSpellCheck = TableInfo.read(db, "spell_check");
        // Any difference in a column's type, nullability or key position fails the comparison, and
        // an invalid result stops Room from opening the database.
        if (!_infoSpellCheck.equals(_existingSpellCheck)) {
          return new RoomOpenHelper.ValidationResult(false, "spell_check(com.privivia.braintrainingapp23.models.SpellCheckWord).\n"
                  + " Expected:\n" + _infoSpellCheck + "\n"
                  + " Found:\n" + _existingSpellCheck);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f012084b509c99631866f4cb8f2df1a2", "6eb28cf2f3403d290b3df90b32eac95d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper factory and the database name come from the configuration that the builder passed
    // in.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only spell_check is observed; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "spell_check");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes every row inside a transaction; endTransaction runs in finally whether or not the
      // delete succeeded.
      _db.execSQL("DELETE FROM `spell_check`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves WAL pages into the main file first. VACUUM runs only outside an
      // open transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the type converters the DAO needs, so Room can check that they were supplied.
    _typeConvertersMap.put(SpellCheckDao.class, SpellCheckDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list; this schema has no automatic migrations.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public SpellCheckDao spellCheckDao() {
    // Fast path without the lock once the DAO exists. The null check is repeated inside the lock,
    // so threads that raced past this point still share one instance.
    if (_spellCheckDao != null) {
      return _spellCheckDao;
    } else {
      synchronized(this) {
        if(_spellCheckDao == null) {
          _spellCheckDao = new SpellCheckDao_Impl(this);
        }
        return _spellCheckDao;
      }
    }
  }
}
