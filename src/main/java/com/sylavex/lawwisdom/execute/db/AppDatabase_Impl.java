/*
 * Concrete Room database for AppDatabase. It creates the single UploadFileTaskBean table with one
 * column per entity field, and it writes the schema identity into Room's master table. It also
 * hands out one lazily built UploadFileBeanDao_Impl. The schema version is 1 and schema validation
 * always passes, so any change to the entity means editing this table definition, the identity and
 * the version together.
 */
package com.sylavex.lawwisdom.execute.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sylavex.lawwisdom.execute.db.dao.UploadFileBeanDao;
import com.sylavex.lawwisdom.execute.db.dao.UploadFileBeanDao_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (what Room's compiler would write): the table of
 * UploadFileTaskBean as UploadFileBeanDao_Impl reads and writes it.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Identity hash written to room_master_table and passed to RoomOpenHelper as both the current
     * and the legacy hash. Room compares it with the stored row when it opens an existing file.
     */
    private static final String IDENTITY = "8b3f0f3c2d1e4a5b9c6d7e8f90a1b2c3";
    /**
     * volatile so that the double-checked creation in getUploadFileDao publishes a fully built DAO
     * to other threads.
     */
    private volatile UploadFileBeanDao uploadFileBeanDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version 1 must match the @Database version on AppDatabase. RoomOpenHelper
        // calls createAllTables when it creates the file for the first time.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns mirror the entity fields. ints and the boolean isSelected are INTEGER
                // NOT NULL, strings are nullable TEXT, and id autoincrements.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UploadFileTaskBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`localPath` TEXT, `path` TEXT, `waterTime` TEXT, `position` TEXT, `lng` TEXT, `lat` TEXT, "
                        + "`shipinshichang` TEXT, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `sbhm` TEXT, "
                        + "`fjId` TEXT, `courtCode` TEXT, `ajbs` TEXT, `ah` TEXT, `measureType` TEXT, `lable` TEXT, "
                        + "`type` TEXT, `userId` TEXT, `tryTime` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room keeps its identity in a single row, and INSERT OR REPLACE on that fixed id
                // overwrites it instead of adding a row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `UploadFileTaskBean`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the open database and starting the invalidation tracker here lets Room
                // notify observers when the table changes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The existing table is accepted without comparing its columns with the entity.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the UploadFileTaskBean table is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), "UploadFileTaskBean");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // The delete runs inside a transaction, so it either completes or leaves the table
        // unchanged.
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `UploadFileTaskBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public UploadFileBeanDao getUploadFileDao() {
        // Double-checked locking: the outer check keeps later calls cheap, and the inner check
        // under the lock stops two threads from each building a DAO.
        if (uploadFileBeanDao == null) {
            synchronized (this) {
                if (uploadFileBeanDao == null) {
                    uploadFileBeanDao = new UploadFileBeanDao_Impl(this);
                }
            }
        }
        return uploadFileBeanDao;
    }
}
