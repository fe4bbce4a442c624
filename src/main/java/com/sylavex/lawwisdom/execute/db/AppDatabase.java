package com.sylavex.lawwisdom.execute.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.db.dao.UploadFileBeanDao;

/**
 * The app's Room database of files waiting for upload. The screens use it from the main thread.
 */
@Database(entities = {UploadFileTaskBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase singleton;
    private static Context singletonContext;

    public abstract UploadFileBeanDao getUploadFileDao();

    public static AppDatabase getSingleton(Context context) {
        Context app = context.getApplicationContext();
        synchronized (AppDatabase.class) {
            // Built again only when the application itself is new (a new process or test).
            if (singleton == null || singletonContext != app) {
                singleton = Room.databaseBuilder(app, AppDatabase.class, "lawwisdom_upload.db")
                        .allowMainThreadQueries().build();
                singletonContext = app;
            }
        }
        return singleton;
    }
}
