package net.melvono.yq.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import net.melvono.yq.common.BaseFinalDownFileResult;
import net.melvono.yq.common.FileDownLoadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloaded files are kept in the folder yq of the external storage, under the last part of their URL.
 */
public class FileUtil {

    private static File getDownloadDir() {
        return new File(Environment.getExternalStorageDirectory(), "yq");
    }

    /**
     * @return the file that a download of the URL is saved as
     */
    public static File getLocalFile(String url) {
        return new File(getDownloadDir(), url.substring(url.lastIndexOf('/') + 1));
    }

    public static boolean isExist(String url) {
        return url != null && getLocalFile(url).exists();
    }

    public static void downloadFile(Context context, String url, BaseFinalDownFileResult result) {
        getDownloadDir().mkdirs();
        FileDownLoadUtil.download(context, url, getLocalFile(url).getAbsolutePath(), result);
    }

    /**
     * Opens the downloaded file of the URL with an app that shows its type.
     */
    public static void openFile(Context context, String url) {
        File file = getLocalFile(url);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".yqprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * @return the path of a picked file; content from a provider is copied into the cache first
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }
}
