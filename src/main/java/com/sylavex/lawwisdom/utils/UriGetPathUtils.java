/*
 * Resolves a picker's Uri to a readable file path in up to three steps. A file Uri gives its path,
 * and a content Uri whose media data column names an existing file gives that file. Anything else
 * is streamed into a copy under PathHolder.TEMP. The result is null for a null Uri or a failed
 * copy.
 */
package com.sylavex.lawwisdom.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file path for what a picker returned: file: addresses directly, media items through their
 * data column, other content through a copy in TEMP.
 */
public class UriGetPathUtils {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // The column may be missing or null, or may name a file the app cannot see, so the
                // path is returned only when it exists on disk; otherwise the copy step runs.
                if (index >= 0 && cursor.getString(index) != null && new File(cursor.getString(index)).exists()) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A failing query is logged and not rethrown, so the copy fallback still runs.
            PLog.e("getPath " + e.getMessage());
        }
        return copy(context, uri);
    }

    private static String copy(Context context, Uri uri) {
        String name = "file_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // getName keeps only the last path part of the display name, and an earlier copy
                // in TEMP with the same name is overwritten. Without a name, the timestamp name is
                // kept.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException ignored) {
        }
        new File(PathHolder.TEMP).mkdirs();
        File target = new File(PathHolder.TEMP, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            // A null stream from the resolver also ends here through the read on it, so callers
            // must handle a null result.
            return null;
        }
    }
}
