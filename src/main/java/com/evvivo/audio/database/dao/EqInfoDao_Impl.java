/*
 * Stores EqInfoEntity objects in the eq_info table and reads them back. Inserts and deletes run
 * through two Room adapters built once in the constructor, each call in its own transaction; both
 * queries bind their arguments and pass to read, which maps every cursor row to a new entity. The
 * device_tag and custom_index pair picks the row for both the keyed lookup and the delete.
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

import com.evvivo.audio.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of EqInfoDao; SQL column names and bind positions must stay in step with
 * the eq_info schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EqInfoDao_Impl implements EqInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EqInfoEntity> __insertionAdapterOfEqInfoEntity;

  private final EntityDeletionOrUpdateAdapter<EqInfoEntity> __deletionAdapterOfEqInfoEntity;

  public EqInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEqInfoEntity = new EntityInsertionAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing one on a unique or primary key replaces it instead
        // of failing.
        return "INSERT OR REPLACE INTO `eq_info` (`device_tag`,`name`,`is_custom`,`custom_index`,`freq`,`gain`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EqInfoEntity entity) {
        // Positions 1 to 6 must follow the column order of the INSERT.
        bindNullable(statement, 1, entity.getDeviceTag());
        bindNullable(statement, 2, entity.getName());
        // Stored as 1 or 0; read turns any non-zero value back into true.
        statement.bindLong(3, entity.isCustom() ? 1 : 0);
        statement.bindLong(4, entity.getCustomIndex());
        bindNullable(statement, 5, entity.getFreq());
        bindNullable(statement, 6, entity.getGain());
      }
    };
    // Only the device tag and custom index of the entity passed in are used.
    this.__deletionAdapterOfEqInfoEntity = new EntityDeletionOrUpdateAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A comparison with NULL is never true in SQL, so a null device tag deletes nothing.
        return "DELETE FROM `eq_info` WHERE `device_tag` = ? AND `custom_index` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EqInfoEntity entity) {
        bindNullable(statement, 1, entity.getDeviceTag());
        statement.bindLong(2, entity.getCustomIndex());
      }
    };
  }

  // Sends a null string as SQL NULL and any other value as text.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void addEqInfo(final EqInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEqInfoEntity.insert(entity);
      // Reached only if the write returns; otherwise endTransaction rolls back and the exception
      // goes to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeEqInfo(final EqInfoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEqInfoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EqInfoEntity getEqInfo(final String deviceTag, final int customIndex) {
    // A pooled query with two argument slots; read releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
        "SELECT * FROM eq_info WHERE device_tag = ? AND custom_index = ?", 2);
    if (deviceTag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceTag);
    }
    _statement.bindLong(2, customIndex);
    final List<EqInfoEntity> _rows = read(_statement);
    // First match or null; e.g. ("A", 2) against a table holding only ("A", 1) gives null.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // No ORDER BY, so row order is SQLite's; an empty table gives an empty list.
  @Override
  public List<EqInfoEntity> getEqInfoList() {
    return read(RoomSQLiteQuery.acquire("SELECT * FROM eq_info", 0));
  }

  // Closes the cursor and releases the statement on every path, even when a column lookup throws.
  private List<EqInfoEntity> read(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so a schema change shows up
      // here.
      final int _cursorIndexOfDeviceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "device_tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_index");
      final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "freq");
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final List<EqInfoEntity> _result = new ArrayList<EqInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EqInfoEntity _item = new EqInfoEntity();
        _item.setDeviceTag(_cursor.isNull(_cursorIndexOfDeviceTag) ? null : _cursor.getString(_cursorIndexOfDeviceTag));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCustom(_cursor.getInt(_cursorIndexOfIsCustom) != 0);
        _item.setCustomIndex(_cursor.getInt(_cursorIndexOfCustomIndex));
        _item.setFreq(_cursor.isNull(_cursorIndexOfFreq) ? null : _cursor.getString(_cursorIndexOfFreq));
        _item.setGain(_cursor.isNull(_cursorIndexOfGain) ? null : _cursor.getString(_cursorIndexOfGain));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, as every column maps directly to a string, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
