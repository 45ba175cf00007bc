/*
 * Stores login records in the login_user table of the given RoomDatabase. insert overwrites a
 * conflicting row, getLatestUser reads the one row with the greatest update_time, and deleteByTel
 * removes rows with a given phone number. Writes each run in their own transaction, using an
 * insert adapter and a delete statement that are built once in the constructor and reused.
 */
package app.iov.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;

@SuppressWarnings("unchecked")
public final class LoginUserDaoImpl implements LoginUserDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LoginUserRecord> __insertionAdapterOfLoginUserRecord;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByTel;

  public LoginUserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginUserRecord = new EntityInsertionAdapter<LoginUserRecord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a unique key. Column order fixes bind
        // indexes 1 to 3.
        return "INSERT OR REPLACE INTO `login_user` (`tel`,`password`,`update_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUserRecord value) {
        if (value.getTel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTel());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        // Update time is a primitive long and is always bound, while a null tel or password
        // becomes SQL NULL.
        stmt.bindLong(3, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteByTel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM login_user WHERE tel = ?";
        return query;
      }
    };
  }

  @Override
  public LoginUserRecord getLatestUser() {
    // Sorting descending with LIMIT 1 keeps only the most recently updated row; among equal update
    // times, SQL leaves the choice of row open.
    final String _sql = "SELECT * FROM login_user ORDER BY update_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTel = CursorUtil.getColumnIndexOrThrow(_cursor, "tel");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final LoginUserRecord _result;
      // On an empty table moveToFirst returns false and the method returns null, so callers must
      // handle a missing user.
      if (_cursor.moveToFirst()) {
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        // Tel goes through the constructor, while password and update time are set afterwards.
        _result = new LoginUserRecord(_tmpTel);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(LoginUserRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginUserRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTel(String tel) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction. It is released in finally after
    // endTransaction, so it returns for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTel.acquire();
    int _argIndex = 1;
    // A null tel binds NULL, which matches no row, so nothing is deleted.
    if (tel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tel);
    }
    __db.beginTransaction();
    try {
      // The row count is ignored, so deleting a tel that has no record does nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTel.release(_stmt);
    }
  }
}
