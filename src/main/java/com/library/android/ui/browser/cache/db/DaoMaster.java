/*
 * greenDAO entry point for cache.db at schema version 3. It registers the OfflineRes and DiskCache
 * DAOs and creates or drops both tables together. OpenHelper creates the tables on a fresh
 * database; DevOpenHelper passes upgrades to GreenDaoUpgradeUtils and logs any failure instead of
 * rethrowing it. Sessions from newSession share the master's database and DAO configs.
 */
package com.library.android.ui.browser.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.library.android.widget.utils.log.WidgetLogger;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the stored version; raising it triggers onUpgrade on the
     * next open.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        OfflineResDao.createTable(db, ifNotExists);
        DiskCacheDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        OfflineResDao.dropTable(db, ifExists);
        DiskCacheDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A new database has no tables, so the create statements run without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
    
    /** Upgrades the schema through GreenDaoUpgradeUtils instead of dropping tables. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by GreenDaoUpgrade3.upgradeTable()");
            try {
				// Exceptions are logged, not rethrown, so opening the database continues after a
				// failed upgrade.
				GreenDaoUpgradeUtils.upgradeDB(db, oldVersion, newVersion);
			} catch (Exception e) {
				WidgetLogger.e("UploadDB", e);
			}
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each DAO must be registered before newSession, which looks up its config in
        // daoConfigMap.
        registerDaoClass(OfflineResDao.class);
        registerDaoClass(DiskCacheDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope means loading the same row twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
