/*
 * Implements the device DAO on Room with fixed SQL against the device_info table. Writes go
 * through two adapters built once in the constructor. One is an insert-or-replace that binds all
 * eight columns, and the other is a delete keyed on mac. Each write runs in its own transaction.
 * Each read takes a pooled RoomSQLiteQuery, runs it through DBUtil.query, and copies the row's
 * columns into a DeviceInfoEntity. The cursor is closed and the statement released in a finally
 * block.
 */
package com.evvivo.audio.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvivo.audio.database.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that adding a device whose mac already exists overwrites the whole row
  // instead of failing.
  private final EntityInsertionAdapter<DeviceInfoEntity> __insertionAdapterOfDeviceInfoEntity;

  // Matches rows by mac only. The other fields of the entity passed in play no part.
  private final EntityDeletionOrUpdateAdapter<DeviceInfoEntity> __deletionAdapterOfDeviceInfoEntity;

  public DeviceInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfoEntity = new EntityInsertionAdapter<DeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes bind indices 1 to 8 used in bind below.
        return "INSERT OR REPLACE INTO `device_info` (`mac`,`ble_mac`,`product_id`,`device_name`,`location`,`longitude`,`latitude`,`last_record_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceInfoEntity entity) {
        // mac is the NOT NULL primary key with no default. Binding NULL here therefore makes the
        // insert fail with a constraint error instead of storing a row.
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMac());
        }
        if (entity.getBleMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBleMac());
        }
        // productId and lastRecordTime are bound as numbers with no null branch, which fits their
        // NOT NULL columns.
        statement.bindLong(3, entity.getProductId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceName());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLocation());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLongitude());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLatitude());
        }
        statement.bindLong(8, entity.getLastRecordTime());
      }
    };
    this.__deletionAdapterOfDeviceInfoEntity = new EntityDeletionOrUpdateAdapter<DeviceInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_info` WHERE `mac` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceInfoEntity entity) {
        // A null mac binds NULL, and `mac = NULL` is never true in SQL, so no row is deleted.
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMac());
        }
      }
    };
  }

  @Override
  public void addDevice(final DeviceInfoEntity entity) {
    // Throws if a suspending (coroutine) transaction is in progress, because this blocking call
    // cannot join it.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfoEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeDevice(final DeviceInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so removing a device that is not stored does nothing
      // and raises no error.
      __deletionAdapterOfDeviceInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DeviceInfoEntity getDeviceInfo(final String mac) {
    final String _sql = "SELECT * FROM device_info WHERE mac = ?";
    // Takes a pooled statement with one argument slot. It must be handed back with release once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac binds NULL, which matches no row, so the method then returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal are used, so the cursor reads rows straight from
    // the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, and a missing column throws. Table column order
      // therefore does not matter.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_mac");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLastRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_record_time");
      final DeviceInfoEntity _result;
      // mac is the primary key, so at most one row matches. An empty cursor yields null instead of
      // an exception.
      if (_cursor.moveToFirst()) {
        _result = new DeviceInfoEntity();
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        final String _tmpBleMac;
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _tmpBleMac = null;
        } else {
          _tmpBleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        _result.setBleMac(_tmpBleMac);
        final int _tmpProductId;
        // product_id is NOT NULL, so it is read without a null check. getInt narrows the stored
        // INTEGER to an int.
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.setLocation(_tmpLocation);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final long _tmpLastRecordTime;
        // last_record_time is read as a full 64-bit long with no narrowing.
        _tmpLastRecordTime = _cursor.getLong(_cursorIndexOfLastRecordTime);
        _result.setLastRecordTime(_tmpLastRecordTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and this happens on every
      // path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceInfoEntity> getDeviceInfoList() {
    // There is no ORDER BY, so callers cannot rely on the order of rows in the returned list.
    final String _sql = "SELECT * FROM device_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfBleMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_mac");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLastRecordTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_record_time");
      // Sized from the row count up front. An empty table gives an empty list, never null.
      final List<DeviceInfoEntity> _result = new ArrayList<DeviceInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceInfoEntity _item;
        _item = new DeviceInfoEntity();
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        final String _tmpBleMac;
        if (_cursor.isNull(_cursorIndexOfBleMac)) {
          _tmpBleMac = null;
        } else {
          _tmpBleMac = _cursor.getString(_cursorIndexOfBleMac);
        }
        _item.setBleMac(_tmpBleMac);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final long _tmpLastRecordTime;
        _tmpLastRecordTime = _cursor.getLong(_cursorIndexOfLastRecordTime);
        _item.setLastRecordTime(_tmpLastRecordTime);
        // Each row becomes a new entity, so no instance is shared between list items.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every mapped field is a String or a primitive, so no type converters are needed and the list
  // is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
