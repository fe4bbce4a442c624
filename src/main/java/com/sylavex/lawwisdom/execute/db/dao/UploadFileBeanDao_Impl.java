/*
 * Stores, updates, deletes and reads upload task records in the UploadFileTaskBean table through
 * Room. The constructor builds four statement holders against one RoomDatabase: an insert adapter,
 * a delete-by-id adapter, an update-by-id adapter and a shared delete-by-fjId statement. Each
 * write method runs its statement inside a transaction that ends in a finally block, so an
 * exception partway through a batch leaves none of that call's rows changed. The two read methods
 * turn every matching row back into a new UploadFileTaskBean. The insert SQL, the update SQL, the
 * bind positions and the cursor mapping all list the same twenty-one columns in the same order, so
 * they must change together.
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

import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All fields are final and set in the constructor, so the SQL and adapters stay fixed for the life
 * of the instance.
 */
public final class UploadFileBeanDao_Impl implements UploadFileBeanDao {
  /**
   * Database whose transactions and cursors every method uses; each adapter below is created
   * against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UploadFileTaskBean> __insertionAdapterOfUploadFileTaskBean;

  private final EntityDeletionOrUpdateAdapter<UploadFileTaskBean> __deletionAdapterOfUploadFileTaskBean;

  private final EntityDeletionOrUpdateAdapter<UploadFileTaskBean> __updateAdapterOfUploadFileTaskBean;

  /**
   * Compiled once and handed out by acquire; deleteForFjId must release it after use so later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForFjId;

  public UploadFileBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadFileTaskBean = new EntityInsertionAdapter<UploadFileTaskBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database picks the key, and OR ABORT
        // makes a clashing id throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `UploadFileTaskBean` (`id`,`localPath`,`path`,`waterTime`,`position`,`lng`,`lat`,`shipinshichang`,`state`,`progress`,`sbhm`,`fjId`,`courtCode`,`ajbs`,`ah`,`measureType`,`lable`,`type`,`userId`,`tryTime`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTaskBean value) {
        // Position 1 is the id. For example, a new bean with id 0 is stored under a key the
        // database chooses, while a bean with id 7 is stored as 7.
        stmt.bindLong(1, value.getId());
        // Each nullable String is bound as SQL NULL when its getter returns null, because
        // bindString rejects null. Each index must equal the column's place in the INSERT column
        // list.
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getWaterTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWaterTime());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLng());
        }
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLat());
        }
        if (value.getShipinshichang() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShipinshichang());
        }
        // state and progress are primitive ints, so they need no null check and are widened to
        // long for binding.
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getProgress());
        if (value.getSbhm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSbhm());
        }
        if (value.getFjId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFjId());
        }
        if (value.getCourtCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourtCode());
        }
        if (value.getAjbs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAjbs());
        }
        if (value.getAh() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAh());
        }
        if (value.getMeasureType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMeasureType());
        }
        if (value.getLable() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLable());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserId());
        }
        // tryTime is also a primitive int and is bound directly at position 20.
        stmt.bindLong(20, value.getTryTime());
        final int _tmp;
        // The boolean is stored as 1 or 0. The read methods treat any non-zero value as true.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp);
      }
    };
    this.__deletionAdapterOfUploadFileTaskBean = new EntityDeletionOrUpdateAdapter<UploadFileTaskBean>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key matters for a delete, so every other field of the bean is ignored.
        return "DELETE FROM `UploadFileTaskBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTaskBean value) {
        // A bean whose id matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUploadFileTaskBean = new EntityDeletionOrUpdateAdapter<UploadFileTaskBean>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, for the row whose id equals the bean's id. Both
        // id placeholders come from the same getter, so the key itself never changes here.
        return "UPDATE OR ABORT `UploadFileTaskBean` SET `id` = ?,`localPath` = ?,`path` = ?,`waterTime` = ?,`position` = ?,`lng` = ?,`lat` = ?,`shipinshichang` = ?,`state` = ?,`progress` = ?,`sbhm` = ?,`fjId` = ?,`courtCode` = ?,`ajbs` = ?,`ah` = ?,`measureType` = ?,`lable` = ?,`type` = ?,`userId` = ?,`tryTime` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadFileTaskBean value) {
        // Positions 1 to 21 mirror the insert binding exactly. Position 22 binds the id again for
        // the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getLocalPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalPath());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getWaterTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWaterTime());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPosition());
        }
        if (value.getLng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLng());
        }
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLat());
        }
        if (value.getShipinshichang() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShipinshichang());
        }
        stmt.bindLong(9, value.getState());
        stmt.bindLong(10, value.getProgress());
        if (value.getSbhm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSbhm());
        }
        if (value.getFjId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFjId());
        }
        if (value.getCourtCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCourtCode());
        }
        if (value.getAjbs() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAjbs());
        }
        if (value.getAh() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAh());
        }
        if (value.getMeasureType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMeasureType());
        }
        if (value.getLable() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLable());
        }
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUserId());
        }
        stmt.bindLong(20, value.getTryTime());
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // A bean whose id has no row updates nothing, and the call still succeeds.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfDeleteForFjId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, IN (?) behaves as plain equality, so each call removes the
        // rows for one fjId value only.
        final String _query = "DELETE  FROM UploadFileTaskBean WHERE fjId IN (?)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadFileTaskBean... beans) {
    // Room's guard that throws if this blocking call is made on a thread that holds a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per bean. If any bean hits the OR ABORT conflict, the exception skips
      // setTransactionSuccessful, and endTransaction rolls back every bean of this call. An empty
      // argument list commits an empty transaction.
      __insertionAdapterOfUploadFileTaskBean.insert(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UploadFileTaskBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per bean. The affected-row count it returns is
      // discarded, so callers cannot tell whether any row was removed.
      __deletionAdapterOfUploadFileTaskBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UploadFileTaskBean... beans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same per-bean loop as delete. The whole batch commits or rolls back together, and rows
      // that do not exist are skipped silently.
      __updateAdapterOfUploadFileTaskBean.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForFjId(final String fjId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. Position 1 is the
    // only placeholder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForFjId.acquire();
    int _argIndex = 1;
    // A null fjId binds NULL, and because fjId IN (NULL) is never true in SQL, such a call deletes
    // no rows, not even those whose fjId is NULL.
    if (fjId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fjId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block after endTransaction, so the statement goes back for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteForFjId.release(_stmt);
    }
  }

  @Override
  public List<UploadFileTaskBean> getAllUploadFileBean() {
    // Has no WHERE clause, so the whole table is read in the database's row order. The 0 passed to
    // acquire is the argument count.
    final String _sql = "SELECT * FROM UploadFileTaskBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db and returns a cursor that must be closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfWaterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfShipinshichang = CursorUtil.getColumnIndexOrThrow(_cursor, "shipinshichang");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSbhm = CursorUtil.getColumnIndexOrThrow(_cursor, "sbhm");
      final int _cursorIndexOfFjId = CursorUtil.getColumnIndexOrThrow(_cursor, "fjId");
      final int _cursorIndexOfCourtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courtCode");
      final int _cursorIndexOfAjbs = CursorUtil.getColumnIndexOrThrow(_cursor, "ajbs");
      final int _cursorIndexOfAh = CursorUtil.getColumnIndexOrThrow(_cursor, "ah");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tryTime");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // Sized to the row count up front. An empty table yields an empty list, never null.
      final List<UploadFileTaskBean> _result = new ArrayList<UploadFileTaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileTaskBean _item;
        // Each row gets a fresh bean filled through its setters, so no instance is shared between
        // rows.
        _item = new UploadFileTaskBean();
        final int _tmpId;
        // The id is read back as an int, although the insert and update adapters bind it with
        // bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocalPath;
        // getString returns null for a NULL column, so a field inserted as null comes back as null
        // rather than an empty string.
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpWaterTime;
        _tmpWaterTime = _cursor.getString(_cursorIndexOfWaterTime);
        _item.setWaterTime(_tmpWaterTime);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpShipinshichang;
        _tmpShipinshichang = _cursor.getString(_cursorIndexOfShipinshichang);
        _item.setShipinshichang(_tmpShipinshichang);
        final int _tmpState;
        // state, progress and tryTime come back through getInt and are set on the bean as they
        // are.
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpSbhm;
        _tmpSbhm = _cursor.getString(_cursorIndexOfSbhm);
        _item.setSbhm(_tmpSbhm);
        final String _tmpFjId;
        _tmpFjId = _cursor.getString(_cursorIndexOfFjId);
        _item.setFjId(_tmpFjId);
        final String _tmpCourtCode;
        _tmpCourtCode = _cursor.getString(_cursorIndexOfCourtCode);
        _item.setCourtCode(_tmpCourtCode);
        final String _tmpAjbs;
        _tmpAjbs = _cursor.getString(_cursorIndexOfAjbs);
        _item.setAjbs(_tmpAjbs);
        final String _tmpAh;
        _tmpAh = _cursor.getString(_cursorIndexOfAh);
        _item.setAh(_tmpAh);
        final String _tmpMeasureType;
        _tmpMeasureType = _cursor.getString(_cursorIndexOfMeasureType);
        _item.setMeasureType(_tmpMeasureType);
        final String _tmpLable;
        _tmpLable = _cursor.getString(_cursorIndexOfLable);
        _item.setLable(_tmpLable);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpTryTime;
        _tmpTryTime = _cursor.getInt(_cursorIndexOfTryTime);
        _item.setTryTime(_tmpTryTime);
        final boolean _tmpIsSelected;
        final int _tmp;
        // Any non-zero stored value maps to true. For example, 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups sit in the finally block so the cursor is closed, and the pooled query
      // returned, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadFileTaskBean> getByState(final int state, final String userId) {
    // Returns only rows that match both conditions. For example, getByState(2, "u1") yields the
    // tasks with state 2 that belong to user u1.
    final String _sql = "SELECT * FROM UploadFileTaskBean WHERE state= ? AND userId= ?";
    // The 2 reserves two bind slots in the pooled query, filled in order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // state is widened to long and bound at position 1.
    _statement.bindLong(_argIndex, state);
    _argIndex = 2;
    // A null userId binds NULL, and because userId = NULL is never true, the call then returns an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs only after both arguments are bound, because the cursor is produced from the
    // statement as it stands at this point.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column lookup as getAllUploadFileBean, so both readers fail the same way
      // if the schema loses a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfWaterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waterTime");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfShipinshichang = CursorUtil.getColumnIndexOrThrow(_cursor, "shipinshichang");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfSbhm = CursorUtil.getColumnIndexOrThrow(_cursor, "sbhm");
      final int _cursorIndexOfFjId = CursorUtil.getColumnIndexOrThrow(_cursor, "fjId");
      final int _cursorIndexOfCourtCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courtCode");
      final int _cursorIndexOfAjbs = CursorUtil.getColumnIndexOrThrow(_cursor, "ajbs");
      final int _cursorIndexOfAh = CursorUtil.getColumnIndexOrThrow(_cursor, "ah");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfLable = CursorUtil.getColumnIndexOrThrow(_cursor, "lable");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tryTime");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      // An empty list results when no row matches both filters.
      final List<UploadFileTaskBean> _result = new ArrayList<UploadFileTaskBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadFileTaskBean _item;
        // The mapping matches getAllUploadFileBean field for field, so a new column must be added
        // in both loops.
        _item = new UploadFileTaskBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLocalPath;
        _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
        _item.setLocalPath(_tmpLocalPath);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpWaterTime;
        _tmpWaterTime = _cursor.getString(_cursorIndexOfWaterTime);
        _item.setWaterTime(_tmpWaterTime);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final String _tmpShipinshichang;
        _tmpShipinshichang = _cursor.getString(_cursorIndexOfShipinshichang);
        _item.setShipinshichang(_tmpShipinshichang);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpSbhm;
        _tmpSbhm = _cursor.getString(_cursorIndexOfSbhm);
        _item.setSbhm(_tmpSbhm);
        final String _tmpFjId;
        _tmpFjId = _cursor.getString(_cursorIndexOfFjId);
        _item.setFjId(_tmpFjId);
        final String _tmpCourtCode;
        _tmpCourtCode = _cursor.getString(_cursorIndexOfCourtCode);
        _item.setCourtCode(_tmpCourtCode);
        final String _tmpAjbs;
        _tmpAjbs = _cursor.getString(_cursorIndexOfAjbs);
        _item.setAjbs(_tmpAjbs);
        final String _tmpAh;
        _tmpAh = _cursor.getString(_cursorIndexOfAh);
        _item.setAh(_tmpAh);
        final String _tmpMeasureType;
        _tmpMeasureType = _cursor.getString(_cursorIndexOfMeasureType);
        _item.setMeasureType(_tmpMeasureType);
        final String _tmpLable;
        _tmpLable = _cursor.getString(_cursorIndexOfLable);
        _item.setLable(_tmpLable);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpTryTime;
        _tmpTryTime = _cursor.getInt(_cursorIndexOfTryTime);
        _item.setTryTime(_tmpTryTime);
        final boolean _tmpIsSelected;
        final int _tmp;
        // Same boolean rule as the other reader, where non-zero means selected.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _result.add(_item);
      }
      // The returned list belongs to the caller, and the cursor it was built from is closed right
      // after.
      return _result;
    } finally {
      // Closing and releasing happen here, once, on success or on exception.
      _cursor.close();
      _statement.release();
    }
  }
}
