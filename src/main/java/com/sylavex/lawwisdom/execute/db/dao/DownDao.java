/*
 * Declares the queries over the "down" table: all rows by key, rows of one state in creation
 * order, batch insert, and delete by key or by pk_task.
 */
package com.sylavex.lawwisdom.execute.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.sylavex.lawwisdom.execute.db.bean.DownTaskRecordBean;

import java.util.List;

@Dao
public interface DownDao {

    @Query("SELECT * FROM down ORDER BY uuid ASC")
    List<DownTaskRecordBean> getAll();

    /**
     * Only one int is passed, so IN behaves as equality; the oldest create_time comes first.
     */
    @Query("SELECT * FROM down WHERE state IN (:state) ORDER BY create_time ASC")
    List<DownTaskRecordBean> getAllByState(int state);

    @Insert
    void insert(DownTaskRecordBean... bean);

    @Delete
    void delete(DownTaskRecordBean bean);

    @Query("DELETE  FROM down WHERE pk_task IN (:id)")
    void deleteForId(String id);

}
