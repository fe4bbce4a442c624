/*
 * Schema upgrade steps for the cache database, plus a check for whether a column exists.
 */
package com.library.android.ui.browser.cache.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库升级
 */
public class GreenDaoUpgradeUtils {

	/**
	 * 依次执行旧版本之后各版本的表结构更新
	 */
	public static void upgradeDB(SQLiteDatabase db, int oldVersion, int newVersion) throws Exception {
		// Runs only when the upgrade crosses version 3: an upgrade from 2 to 4 runs it, one from 3
		// to 4 does not.
		if (oldVersion < 3 && newVersion >= 3) {
			new GreenDaoUpgrade3().upgradeTable(db);
		}
	}

	/**
	 * 表中是否有该列（表不存在时为false）
	 */
	public static boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows but still exposes the column names; a missing table throws,
			// which yields false.
			cursor = db.rawQuery("SELECT * FROM '" + tableName + "' LIMIT 0", null);
			return cursor.getColumnIndex(columnName) != -1;
		} catch (Exception e) {
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
