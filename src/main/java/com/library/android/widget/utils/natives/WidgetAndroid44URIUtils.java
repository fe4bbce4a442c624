/*
 * Turns a Uri into a file path. A file Uri gives its path directly. A content Uri is queried for
 * the media DATA column of its first row. Any other scheme, an empty result or an exception gives
 * null.
 */
package com.library.android.widget.utils.natives;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由Uri取文件路径（file: 直接取路径，content: 查询媒体库的_data列）
 */
public class WidgetAndroid44URIUtils {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		// A Uri with no scheme also ends here, because equalsIgnoreCase(null) is false.
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			return null;
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
			}
		} catch (Exception e) {
			// 无法读取时返回null
		} finally {
			// Closing in finally releases the cursor on the early return and after a caught
			// exception alike.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
