package com.sylavex.lawwisdom.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sylavex.lawwisdom.update.downloadfile.DownKeepFileBean;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.DownKeepWenShuFileBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.beans.MessageBean;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.utils.PLog;

import java.sql.SQLException;
import java.util.List;

/**
 * The app's ORMLite database: local media, chat messages, files waiting for download and upload.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String NAME = "lawwisdom.db";
    private static final int VERSION = 1;
    private static final Class<?>[] TABLES = {MediaFileBean.class, MessageBean.class, DownKeepFileBean.class,
            DownKeepWenShuFileBean.class, UploadFileBean.class};
    private static DatabaseHelper instance;
    private static Context instanceContext;

    private DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    /** The helper of this application (a new one only for a new application). */
    public static synchronized DatabaseHelper getDaoHelp(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instanceContext != app) {
            instance = new DatabaseHelper(app);
            instanceContext = app;
        }
        return instance;
    }

    /** The DAO of a table, unparameterised as its callers use it (deleteById with the bean's id). */
    @Override
    @SuppressWarnings("rawtypes")
    public synchronized Dao getDao(Class clazz) throws SQLException {
        return super.getDao(clazz);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            PLog.e("DatabaseHelper onCreate " + e.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            PLog.e("DatabaseHelper onUpgrade " + e.getMessage());
        }
        onCreate(database, connectionSource);
    }

    /** Marks the local media files at these paths as uploaded. */
    public static void modifyUploadStatus(List<String> paths, Context context) throws SQLException {
        Dao<MediaFileBean, ?> dao = getDaoHelp(context).getDao(MediaFileBean.class);
        UpdateBuilder<MediaFileBean, ?> update = dao.updateBuilder();
        update.updateColumnValue("isUpload", true).where().in("path", paths);
        update.update();
    }

    /** Removes the queued download of a forensic record's file (by its path and record). */
    public static void deleteData(OnsiteForensicRecordBodyBean bean, Context context) {
        delete(DownKeepFileBean.class, bean, context);
    }

    /** Removes the queued download of a document (by its path and record). */
    public static void deleteWenShuData(OnsiteForensicRecordBodyBean bean, Context context) {
        delete(DownKeepWenShuFileBean.class, bean, context);
    }

    private static <T> void delete(Class<T> table, OnsiteForensicRecordBodyBean bean, Context context) {
        try {
            Dao<T, ?> dao = getDaoHelp(context).getDao(table);
            DeleteBuilder<T, ?> delete = dao.deleteBuilder();
            delete.where().eq("path", bean.vpath).and().eq("pkForensicRecord", bean.pk);
            delete.delete();
        } catch (SQLException e) {
            PLog.e("delete " + table.getSimpleName() + " " + e.getMessage());
        }
    }
}
