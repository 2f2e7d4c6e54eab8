/*
 * Concrete Room database that creates, opens and checks a SQLite file holding the device_info and
 * eq_info tables, and builds one DAO of each kind on demand. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks do three things: create the tables on first use, compare
 * the on-disk schema with the expected columns, and hand the opened database to the invalidation
 * tracker. Each DAO is given this database, so its statements and transactions go through this
 * object's open helper. clearAllTables empties both tables in one transaction and then compacts
 * the file.
 */
package com.evvivo.audio.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evvivo.audio.database.dao.DeviceInfoDao;
import com.evvivo.audio.database.dao.DeviceInfoDao_Impl;
import com.evvivo.audio.database.dao.EqInfoDao;
import com.evvivo.audio.database.dao.EqInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO. It is volatile so the unlocked read in deviceInfoDao sees a fully built instance
  // that another thread created.
  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile EqInfoDao _eqInfoDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","eq_info");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block on I/O, so a call from the main thread is rejected here unless
    // main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_info`");
      _db.execSQL("DELETE FROM `eq_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends and writes logged pages back into
      // the main file. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate declares schema version 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // mac is the primary key, so each device has one row. eq_info below uses a two-column key
        // (device_tag, custom_index), so one tag can hold several entries with different indices.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `product_id` INTEGER NOT NULL, `device_name` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `last_record_time` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `custom_index` INTEGER NOT NULL, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))");
        // Records the schema identity, so that a later open can detect a file built from a
        // different schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fae408b3d20fa7c625932c46eb4cbeb1')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when the file has to be rebuilt from scratch. It removes both tables so that
        // createAllTables can recreate them.
        db.execSQL("DROP TABLE IF EXISTS `device_info`");
        db.execSQL("DROP TABLE IF EXISTS `eq_info`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up before user callbacks
        // run. This way, queries made inside those callbacks already notify observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's full-text sync triggers are removed before a migration, so they cannot fire while
        // tables are being reshaped.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, 1));
        _columnsDeviceInfo.put("ble_mac", new TableInfo.Column("ble_mac", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, 1));
        _columnsDeviceInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, 1));
        _columnsDeviceInfo.put("last_record_time", new TableInfo.Column("last_record_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeviceInfo = new HashSet(0);
        final HashSet _indicesDeviceInfo = new HashSet(0);
        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
        final TableInfo _existingDeviceInfo = TableInfo.read(db, "device_info");
        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
          // The message names the entity class and prints the expected and found schemas side by
          // side, so a mismatch can be read directly from the exception.
          return new RoomOpenHelper.ValidationResult(false, "device_info(com.evvivo.audio.database.entity.DeviceInfoEntity).\n"
                  + " Expected:\n" + _infoDeviceInfo + "\n"
                  + " Found:\n" + _existingDeviceInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsEqInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsEqInfo.put("device_tag", new TableInfo.Column("device_tag", "TEXT", true, 1, null, 1));
        _columnsEqInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsEqInfo.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, 1));
        _columnsEqInfo.put("custom_index", new TableInfo.Column("custom_index", "INTEGER", true, 2, null, 1));
        _columnsEqInfo.put("freq", new TableInfo.Column("freq", "TEXT", false, 0, null, 1));
        _columnsEqInfo.put("gain", new TableInfo.Column("gain", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysEqInfo = new HashSet(0);
        final HashSet _indicesEqInfo = new HashSet(0);
        final TableInfo _infoEqInfo = new TableInfo("eq_info", _columnsEqInfo, _foreignKeysEqInfo, _indicesEqInfo);
        final TableInfo _existingEqInfo = TableInfo.read(db, "eq_info");
        if (!_infoEqInfo.equals(_existingEqInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "eq_info(com.evvivo.audio.database.entity.EqInfoEntity).\n"
                  + " Expected:\n" + _infoEqInfo + "\n"
                  + " Found:\n" + _existingEqInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fae408b3d20fa7c625932c46eb4cbeb1", "8f62f19151c072683ab5fbb9170cde75");
    final Context _context = config.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _helperConfig = new SupportSQLiteOpenHelper.Configuration(
      _context,
      config.name,
      _openCallback,
      false,
      false
    );
    // The helper comes from the factory in the configuration, so the builder decides which SQLite
    // implementation backs the database.
    return config.sqliteOpenHelperFactory.create(_helperConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it declares, so Room can check that they were
    // supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EqInfoDao.class, EqInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DeviceInfoDao deviceInfoDao() {
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      // Both accessors lock on this database object, so they also block each other during first
      // creation.
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  @Override
  public EqInfoDao eqInfoDao() {
    if (_eqInfoDao != null) {
      return _eqInfoDao;
    } else {
      synchronized(this) {
        if(_eqInfoDao == null) {
          _eqInfoDao = new EqInfoDao_Impl(this);
        }
        return _eqInfoDao;
      }
    }
  }
}
