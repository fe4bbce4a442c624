/*
 * Schema changes for one upgrade step: adds the OFFLINE column to EVIDENCE_DETAILS if it is
 * missing, then creates both cache tables.
 */
package com.library.android.ui.browser.cache.db;

import android.database.sqlite.SQLiteDatabase;

public class GreenDaoUpgrade3 {

	/**
	 * 数据库升级时执行的表结构更新
	 * @param db
	 * @throws Exception
	 */
	public void upgradeTable(SQLiteDatabase db) throws Exception {
		try {
			//补充OFFLINE列，并创建缓存相关的表
			if (!GreenDaoUpgradeUtils.checkColumnExist(db, "EVIDENCE_DETAILS", "OFFLINE")) {
				db.execSQL("ALTER TABLE 'EVIDENCE_DETAILS' ADD COLUMN 'OFFLINE' TEXT");
			}
			// Without IF NOT EXISTS, an existing table makes this fail, and the error propagates.
			OfflineResDao.createTable(db, false);
			DiskCacheDao.createTable(db, false);
		}catch (Exception e) {
			throw e;
		}
		
	}
	
}
