/*
 * Implements DownDao on one RoomDatabase. The constructor builds an insert adapter, a
 * delete-by-uid adapter and a shared delete-by-pk_task statement once, and every call reuses them.
 * Each write runs inside its own transaction that commits only after the statement succeeds. The
 * two reads run a query, look up column indexes by name, and copy each cursor row into a new
 * DownTaskRecordBean through its full constructor.
 */
package com.sylavex.lawwisdom.execute.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sylavex.lawwisdom.execute.db.bean.DownTaskRecordBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownDao_Impl implements DownDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and binds one bean's fields to it for each row of a batch.
  private final EntityInsertionAdapter<DownTaskRecordBean> __insertionAdapterOfDownTaskRecordBean;

  // Binds only uid, so a bean needs just its key to be deleted.
  private final EntityDeletionOrUpdateAdapter<DownTaskRecordBean> __deletionAdapterOfDownTaskRecordBean;

  // One compiled DELETE reused across calls; acquire and release must stay paired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForId;

  public DownDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownTaskRecordBean = new EntityInsertionAdapter<DownTaskRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so SQLite picks the key. OR ABORT makes a
        // duplicate uid fail the statement.
        return "INSERT OR ABORT INTO `down` (`uuid`,`path`,`is_downed`,`download_file`,`current_downed`,`file_size`,`pk_task`,`position`,`create_time`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownTaskRecordBean value) {
        // Parameter numbers 1 to 10 must stay in the same order as the column list in createQuery,
        // or values land in the wrong columns.
        stmt.bindLong(1, value.uid);
        // Null strings are bound as SQL NULL, because bindString cannot take null.
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        final int _tmp;
        // Stores the boolean as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isDowned ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.downloadFile == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.downloadFile);
        }
        stmt.bindLong(5, value.currentDowned);
        stmt.bindLong(6, value.fileSize);
        if (value.pkTask == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.pkTask);
        }
        stmt.bindLong(8, value.position);
        stmt.bindLong(9, value.createTime);
        stmt.bindLong(10, value.state);
      }
    };
    this.__deletionAdapterOfDownTaskRecordBean = new EntityDeletionOrUpdateAdapter<DownTaskRecordBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `down` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownTaskRecordBean value) {
        // Only the primary key is bound; the other fields of the bean play no part in the match.
        stmt.bindLong(1, value.uid);
      }
    };
    this.__preparedStmtOfDeleteForId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM down WHERE pk_task IN (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(DownTaskRecordBean... bean) {
    // The whole varargs batch goes in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownTaskRecordBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(DownTaskRecordBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs DELETE ... WHERE uuid = ? for the bean's uid inside the transaction.
      __deletionAdapterOfDownTaskRecordBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForId(String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before binding and given back in the finally block after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForId.acquire();
    // A null id binds NULL; in SQL, pk_task IN (NULL) is never true, so no row is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; deleting nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForId.release(_stmt);
    }
  }

  @Override
  public List<DownTaskRecordBean> getAll() {
    final String _sql = "SELECT * FROM down ORDER BY uuid ASC";
    // The query takes no arguments; the statement is released in the finally block once the cursor
    // is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without a transaction. The cursor is used directly and closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop; a missing column throws before
      // any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsDowned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downed");
      final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file");
      final int _cursorIndexOfCurrentDowned = CursorUtil.getColumnIndexOrThrow(_cursor, "current_downed");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfPkTask = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_task");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<DownTaskRecordBean> _result = new ArrayList<DownTaskRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownTaskRecordBean _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpIsDowned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDowned);
        // Any non-zero stored value reads back as true, matching the 1/0 written by the insert.
        _tmpIsDowned = _tmp != 0;
        final String _tmpDownloadFile;
        _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
        final int _tmpCurrentDowned;
        _tmpCurrentDowned = _cursor.getInt(_cursorIndexOfCurrentDowned);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpPkTask;
        _tmpPkTask = _cursor.getString(_cursorIndexOfPkTask);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        // The arguments must follow the constructor's order; swapping two values of the same type
        // would compile but fill the wrong fields.
        _item = new DownTaskRecordBean(_tmpUid,_tmpPath,_tmpIsDowned,_tmpDownloadFile,_tmpCurrentDowned,_tmpFileSize,_tmpPkTask,_tmpPosition,_tmpCreateTime,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement happens on every exit, including when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownTaskRecordBean> getAllByState(int state) {
    // Same row mapping as getAll, with a single bound parameter and results ordered by
    // create_time.
    final String _sql = "SELECT * FROM down WHERE state IN (?) ORDER BY create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int state is bound as a long at parameter 1, the only placeholder.
    _statement.bindLong(_argIndex, state);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfIsDowned = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downed");
      final int _cursorIndexOfDownloadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "download_file");
      final int _cursorIndexOfCurrentDowned = CursorUtil.getColumnIndexOrThrow(_cursor, "current_downed");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfPkTask = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_task");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<DownTaskRecordBean> _result = new ArrayList<DownTaskRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownTaskRecordBean _item;
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpIsDowned;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDowned);
        _tmpIsDowned = _tmp != 0;
        final String _tmpDownloadFile;
        _tmpDownloadFile = _cursor.getString(_cursorIndexOfDownloadFile);
        final int _tmpCurrentDowned;
        _tmpCurrentDowned = _cursor.getInt(_cursorIndexOfCurrentDowned);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final String _tmpPkTask;
        _tmpPkTask = _cursor.getString(_cursorIndexOfPkTask);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item = new DownTaskRecordBean(_tmpUid,_tmpPath,_tmpIsDowned,_tmpDownloadFile,_tmpCurrentDowned,_tmpFileSize,_tmpPkTask,_tmpPosition,_tmpCreateTime,_tmpState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
