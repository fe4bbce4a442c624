/*
 * Reports whether external storage is mounted for both reading and writing.
 */
package com.zennotec.android.commons.io;

import android.os.Environment;

public class FileUtils {

	/**
	 * 是否有可用的存储卡
	 */
	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
