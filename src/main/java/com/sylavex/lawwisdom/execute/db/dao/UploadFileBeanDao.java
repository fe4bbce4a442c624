/*
 * Declares the Room queries on the upload_file table: read all rows, filter by isTop and type with
 * the newest createTime first, batch insert, update and delete, and delete every row of one type.
 */
package com.sylavex.lawwisdom.execute.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;

import java.util.List;

@Dao
public interface UploadFileBeanDao {

    @Query("SELECT  * FROM upload_file")
    List<UploadFileTaskBean> getAllUploadFileBean();

    /**
     * fjId is compared with the type column, not with an id column; both conditions must hold.
     */
    @Query("SELECT * FROM upload_file  WHERE isTop=:isTop and type=:fjId order by createTime desc  ")
    List<UploadFileTaskBean> getByState(int isTop,String fjId);

    @Insert
    void insert(UploadFileTaskBean... bean);

    @Update
    void update(UploadFileTaskBean... bean);

    @Delete
    void delete(UploadFileTaskBean... bean);

    /**
     * Removes every row whose type equals fjId, not just a single task.
     */
    @Query("DELETE FROM upload_file WHERE type = :fjId")
    void deleteForFjId(String fjId);
}
