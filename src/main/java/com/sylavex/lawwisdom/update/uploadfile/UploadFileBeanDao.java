/*
 * Wraps an ORMLite Dao for UploadFileBean taken from DatabaseHelper. Writes log any SQLException
 * and carry on, and queries return an empty list instead, so callers never receive a database
 * error. The long overload only converts the batch key and delegates to the String query.
 */
package com.sylavex.lawwisdom.update.uploadfile;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.utils.PLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes UploadFileBean rows, oldest first.
 */
public class UploadFileBeanDao {
    private Dao<UploadFileBean, Integer> dao;

    public UploadFileBeanDao(Context context) {
        try {
            dao = DatabaseHelper.getDaoHelp(context).getDao(UploadFileBean.class);
        } catch (SQLException e) {
            PLog.e("UploadFileBeanDao " + e.getMessage());
        }
    }

    public void insert(UploadFileBean bean) {
        try {
            dao.create(bean);
        } catch (SQLException e) {
            PLog.e("insert " + e.getMessage());
        }
    }

    public void update(UploadFileBean bean) {
        try {
            dao.update(bean);
        } catch (SQLException e) {
            PLog.e("update " + e.getMessage());
        }
    }

    public void delete(UploadFileBean bean) {
        try {
            dao.delete(bean);
        } catch (SQLException e) {
            PLog.e("delete " + e.getMessage());
        }
    }

    public List<UploadFileBean> queryAllUpload(int state) {
        try {
            // Rows in the given state, ordered by createTime and then position; for example state
            // 1 returns every file still to upload, with batches in creation order and each
            // batch's files in place order.
            return dao.queryBuilder().orderBy("createTime", true).orderBy("position", true)
                    .where().eq("upload_state", state).query();
        } catch (SQLException e) {
            // An empty list on error means a failed query looks the same as no matching rows.
            return new ArrayList<>();
        }
    }

    public List<UploadFileBean> queryAllUploadByUUID(int state, String uuid) {
        try {
            // One batch only, in place order; for example state 3 with a uuid returns that batch's
            // uploaded files that are waiting to be saved.
            return dao.queryBuilder().orderBy("position", true)
                    .where().eq("upload_state", state).and().eq("uuid", uuid).query();
        } catch (SQLException e) {
            return new ArrayList<>();
        }
    }

    /** The batch key as a number, as the media screen keeps it. */
    public List<UploadFileBean> queryAllUploadByUUID(int state, long uuid) {
        // For example 42 becomes "42", so it matches only rows whose uuid text is exactly that
        // decimal form.
        return queryAllUploadByUUID(state, String.valueOf(uuid));
    }
}
