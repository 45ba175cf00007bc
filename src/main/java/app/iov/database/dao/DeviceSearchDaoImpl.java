/*
 * Keeps device search history in the device_search table of the given RoomDatabase. insert
 * overwrites a conflicting row, delete removes the row matching a record's user_id and imei,
 * deleteAll empties the table, and getByUserId returns one user's rows newest first. Each write
 * runs in its own transaction on the shared database. The insert, delete and delete-all statements
 * are built once in the constructor and reused on every call.
 */
package app.iov.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvitor.app.iov.database.room.entity.DeviceSearchRecord;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DeviceSearchDaoImpl implements DeviceSearchDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DeviceSearchRecord> __insertionAdapterOfDeviceSearchRecord;

  public final EntityDeletionOrUpdateAdapter<DeviceSearchRecord> __deletionAdapterOfDeviceSearchRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceSearchRecord = new EntityInsertionAdapter<DeviceSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets bind indexes 1 to 4 in bind below. OR REPLACE makes a row
        // that conflicts on a unique key be overwritten rather than rejected.
        return "INSERT OR REPLACE INTO `device_search` (`user_id`,`imei`,`plate_number`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSearchRecord value) {
        // Each string field is bound as SQL NULL when absent; update time is a primitive long, so
        // it is always bound as a number.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
        if (value.getPlateNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlateNumber());
        }
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfDeviceSearchRecord = new EntityDeletionOrUpdateAdapter<DeviceSearchRecord>(__db) {
      @Override
      public String createQuery() {
        // Only user_id and imei identify the row, so the plate number and update time of the
        // passed record play no part in which row is deleted.
        return "DELETE FROM `device_search` WHERE `user_id` = ? AND `imei` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceSearchRecord value) {
        // A null user id or imei binds NULL, and in SQL "= NULL" matches no row, so such a record
        // deletes nothing.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImei());
        }
      }
    };
    // One shared statement serves every deleteAll call; it is acquired and released around each
    // use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM device_search";
        return query;
      }
    };
  }

  @Override
  public void insert(DeviceSearchRecord record) {
    // setTransactionSuccessful marks the transaction for commit before endTransaction; if insert
    // throws, that mark is skipped and endTransaction rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceSearchRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DeviceSearchRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting a record that is not stored is a silent
      // no-op.
      __deletionAdapterOfDeviceSearchRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in finally after
    // endTransaction, so it returns for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DeviceSearchRecord> getByUserId(String userId) {
    final String _sql = "SELECT * FROM device_search WHERE user_id = ? ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the result is an empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfPlateNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "plate_number");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // Capacity comes from the row count. With no rows the loop never runs and an empty list,
      // never null, is returned.
      final List<DeviceSearchRecord> _result = new ArrayList<DeviceSearchRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceSearchRecord _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpImei;
        _tmpImei = _cursor.getString(_cursorIndexOfImei);
        // User id and imei go through the constructor, while plate number and update time are set
        // afterwards. The column indexes were looked up by name once before the loop.
        _item = new DeviceSearchRecord(_tmpUserId,_tmpImei);
        final String _tmpPlateNumber;
        _tmpPlateNumber = _cursor.getString(_cursorIndexOfPlateNumber);
        _item.setPlateNumber(_tmpPlateNumber);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
