/*
 * Maps DiskCache to the DISK_CACHE table, with columns id, CKEY and CVALUE in that order. The read
 * methods take cursor column offset+0 to offset+2 and bindValues binds indexes 1 to 3. Both must
 * match the Properties ordinals and the CREATE statement, so adding a column means changing all
 * four together.
 */
package com.library.android.ui.browser.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DISK_CACHE".
*/
public class DiskCacheDao extends AbstractDao<DiskCache, Long> {

    public static final String TABLENAME = "DISK_CACHE";

    /**
     * Properties of entity DiskCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments: ordinal, Java type, field name, primary-key flag, column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CKey = new Property(1, String.class, "CKey", false, "CKEY");
        public final static Property CValue = new Property(2, String.class, "CValue", false, "CVALUE");
    };


    public DiskCacheDao(DaoConfig config) {
        super(config);
    }
    
    public DiskCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column aliases the row id, so an insert with a null id gets the
        // next row id.
        db.execSQL("CREATE TABLE " + constraint + "'DISK_CACHE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CKEY' TEXT," + // 1: CKey
                "'CVALUE' TEXT);"); // 2: CValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DISK_CACHE'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DiskCache entity) {
        // Clears the previous entity's bindings, so a null field is written as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1, so each index is the ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String CKey = entity.getCKey();
        if (CKey != null) {
            stmt.bindString(2, CKey);
        }
 
        String CValue = entity.getCValue();
        if (CValue != null) {
            stmt.bindString(3, CValue);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity be read when its columns do not start at column 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    public DiskCache readEntity(Cursor cursor, int offset) {
        DiskCache entity = new DiskCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // CValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, DiskCache entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DiskCache entity, long rowId) {
        // Copies the row id from the insert into the entity, so a new entity gets its id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiskCache entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    protected boolean isEntityUpdateable() {
        // true allows update calls on this entity.
        return true;
    }    

}
