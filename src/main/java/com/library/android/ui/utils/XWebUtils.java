/*
 * Static helpers for the WebView layer. They map accept strings and URL extensions to codes and
 * MIME types, clear cookies, and copy WebView cookies into every async HTTP client. They also
 * compress pictures, register them with the media store, turn paths into URIs and clear cache
 * folders. Download paths are built so that they must stay inside the app's download cache
 * directory. getMimeType is also used by XWebRequestProcessUtils, and getWebFilePath feeds into
 * getDownloadToPath, which relies on isInsideDirectory for its containment check.
 */
package com.library.android.ui.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;

import com.library.android.ui.browser.model.WebDown;
import com.library.android.ui.browser.model.WebFile;
import com.library.android.widget.config.WidgetConfigProperties;
import com.library.android.widget.http.asynchttp.AsyncHttpClientX;
import com.library.android.widget.http.asynchttp.AsyncHttpHelper;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.BasicConstants;
import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.basic.WidgetImageUtils;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.natives.WidgetAndroid44URIUtils;
import com.library.android.widget.utils.natives.WidgetDialogUtils;
import com.loopj.android.http.PersistentCookieStore;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

public class XWebUtils {

    public static final int ACCEPT_TYPE_SHOOT = 1;

    public static final int ACCEPT_TYPE_PIC = 2;

    public static final int ACCEPT_TYPE_ALL = 3;
    /**
     * 支持头像裁剪功能
     */
    public static final int ACCEPT_TYPE_CROP  = 4;

    /**
     * attachment=true 不压缩图片
     */
    public static final int ACCEPT_TYPE_SHOOT_FILE  = 5;
    /**
     * 上传图片Scale
     */
    public static final int DEFAULT_QUALITY = 100;

    public static final String URI_SCHEMA_FILE = "file";
    public static final String URI_SCHEMA_CONTENT = "content";
    public static final String URI_SCHEMA_OTHER = "other";

    /**
     * Maps lowercase accept strings to the ACCEPT_TYPE codes; both "image/jpeg" and "image/shoot"
     * map to ACCEPT_TYPE_SHOOT.
     */
    public static final Map<String, Integer> ACCEPTTYPEMAP = new HashMap<String, Integer>();

    static {
        // 拍照
        ACCEPTTYPEMAP.put("image/jpeg", ACCEPT_TYPE_SHOOT);
        // 拍照
        ACCEPTTYPEMAP.put("image/shoot", ACCEPT_TYPE_SHOOT);
        // 相片
        ACCEPTTYPEMAP.put("image/*", ACCEPT_TYPE_PIC);
        ACCEPTTYPEMAP.put("*/*", ACCEPT_TYPE_ALL);
        //头像功能
        ACCEPTTYPEMAP.put("image/crop",ACCEPT_TYPE_CROP);
        // 拍照file支持
        ACCEPTTYPEMAP.put("text/shoot-file", ACCEPT_TYPE_SHOOT_FILE);
    }

    public static Integer matchAcceptType(String accept) {
        // 返回(*/*)
        String acceptLowerCase = StringUtils.lowerCase(accept);
        return ACCEPTTYPEMAP.get(acceptLowerCase);
    }

    /**
     * Script, style, web-font and common image extensions are answered from the fixed list below,
     * matched case-insensitively, and "happ" is served as text/html like "html". Anything else
     * goes to the platform MimeTypeMap, which can return null. E.g. a URL ending in "/app.css"
     * gives text/css.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            if (extension.equalsIgnoreCase("js")) {
                return "text/javascript";
            }else if (extension.equalsIgnoreCase("css")) {
                return "text/css";
            }
            else if (extension.equalsIgnoreCase("woff")) {
                return "application/font-woff";
            } else if (extension.equalsIgnoreCase("woff2")) {
                return "application/font-woff2";
            } else if (extension.equalsIgnoreCase("ttf")) {
                return "application/x-font-ttf";
            } else if (extension.equalsIgnoreCase("eot")) {
                return "application/vnd.ms-fontobject";
            } else if (extension.equalsIgnoreCase("svg")) {
                return "image/svg+xml";
            }
            // 图片格式
            else if (extension.equalsIgnoreCase("jpg")) {
                return "image/jpeg";
            } else if (extension.equalsIgnoreCase("jpeg")) {
                return "image/jpeg";
            } else if (extension.equalsIgnoreCase("jpe")) {
                return "image/jpeg";
            } else if (extension.equalsIgnoreCase("ico")) {
                return "image/x-icon";
            }else if (extension.equalsIgnoreCase("bmp")) {
                return "image/bmp";
            }else if (extension.equalsIgnoreCase("gif")) {
                return "image/gif";
            }
            // 压缩文件格式
            else if (extension.equalsIgnoreCase("zip")) {
                return "application/zip";
            }  else if (extension.equalsIgnoreCase("html")) {
                return "text/html";
            } else if (extension.equalsIgnoreCase("happ")) {
                return "text/html";
            } else {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return type;
    }


    /**
     * 清除WebView Cookie
     */
    public static void removeAllCookie(Context context) {
        //清理Cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.createInstance(context).sync();
    }

    /**
     * Shows a progress dialog and hides it when removal is done. On Lollipop and later, all
     * cookies are removed asynchronously and the callback hides the dialog. Earlier versions
     * remove only session cookies and hide it at once.
     */
    public static void removeCookie(final Context context) {
        WidgetDialogUtils.showProgress(context, "clear browsing data");
        CookieManager cookieManager = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(
                    new ValueCallback<Boolean>() {
                        @Override
                        public void onReceiveValue(Boolean value) {
                            // a callback which is executed when the cookies have been removed
                            WidgetDialogUtils.hideProgress();
                        }
                    });
        } else {
            cookieManager.removeSessionCookie();
            WidgetDialogUtils.hideProgress();
        }
    }

    public static Cookie  getCookie() {
        return null;
    }

    /**
     * Creates the sync manager before using CookieManager, then writes the cookie from getCookie
     * for both the http and https forms of its domain, repeating until the http origin reads back
     * a cookie. When getCookie yields null, the body is skipped and the loop ends after one pass.
     */
    public static void setCookieForWebView(){
        CookieSyncManager.createInstance(OutletCenter.getHappOutlet().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        Cookie userKeyCookie = getCookie();
        do {
            if (userKeyCookie != null) {

                String userKeyCookieStr = userKeyCookie.getName() + "=" + userKeyCookie.getValue() + "; domain=" + userKeyCookie.getDomain();
                WidgetLogger.e(userKeyCookieStr);
                cookieManager.setCookie("http://" + userKeyCookie.getDomain(), userKeyCookieStr);
                cookieManager.setCookie("https://" + userKeyCookie.getDomain(), userKeyCookieStr);
                CookieSyncManager.getInstance().sync();
            }
        } while (userKeyCookie != null && cookieManager.getCookie("http://" + userKeyCookie.getDomain()) == null);
        WidgetLogger.debug(XWebUtils.class.getSimpleName(), "Amazing！");
    }

    /**
     * Copies the WebView cookies for url into the async HTTP layer. The raw string is persisted
     * through AsyncHttpHelper. For each client, every "name=value" piece becomes a cookie for the
     * URL's host with path "/" and the secure flag, and the pieces rejoined with ";" form a Cookie
     * header. E.g. "a=1; b=c=d" gives cookies a=1 and b="c=d" and the header "a=1; b=c=d;". A
     * blank cookie string returns before anything changes.
     */
    public static void setCookieForAsyncHttp(String url) {
        CookieSyncManager.createInstance(OutletCenter.getHappOutlet().getApplication());
        CookieManager cookieManager = CookieManager.getInstance();
        String h = getDomain(url);
        String cookie = cookieManager.getCookie(url);
        if (StringUtils.isBlank(cookie)) {
            return;
        }
        String[] split = TextUtils.split(cookie, ";");
        AsyncHttpHelper.persistCookies(cookie);
        for (AsyncHttpClientX client : AsyncHttpHelper.getAllHttpClient()) {

            PersistentCookieStore newCookieStore = client.getPersistentCookieStore();
            StringBuffer mCookie = new StringBuffer();
            for (String string : split) {
                mCookie.append(string).append(";");
                // Splitting at the first "=" only keeps values that themselves contain "="; pieces
                // with no "=" stay in the header but add no cookie.
                String[] vs = string.trim().split("=", 2);
                if (vs != null && vs.length > 1) {

                    BasicClientCookie userKeyCookie = new BasicClientCookie(vs[0], vs[1]);
                    userKeyCookie.setVersion(1);
                    userKeyCookie.setDomain(h);
                    userKeyCookie.setPath("/");
                    userKeyCookie.setSecure(true);
                    userKeyCookie.setAttribute("version", "1");
                    userKeyCookie.setAttribute("domain", h);
                    newCookieStore.addCookie(userKeyCookie);
                }
            }

            client.addHeader("Cookie", mCookie.toString());
        }
    }

    public static String getDomain(String domain) {
        URL url = null;
        try {
            url = new URL(domain);
        } catch (MalformedURLException e) {
            WidgetLogger.e("getDomain", e);
        }
        return url == null ? null : url.getHost();
    }

    /**
     * Writes the compressed copy to the path BasicConstants derives from the source path, at
     * DEFAULT_QUALITY.
     */
    public static String compressPicture(String path) {
        String compressPath = BasicConstants.getImageCompressPath(path);
        return compressPicture(path, compressPath, DEFAULT_QUALITY);
    }

    /**
     * A blank target path returns null before any decoding; otherwise the picture is loaded
     * through WidgetImageUtils with the arguments 400 and 800, saved at the given quality, and the
     * target path is returned.
     */
    public static String compressPicture(String picPath, String compressPath, int quality) {
        // 避免文件名长度为0
        if (StringUtils.isBlank(compressPath)){
            return null;
        }


        Bitmap bitmap = WidgetImageUtils.getLoacalBitmap(picPath, 400, 800);
        WidgetImageUtils.compressBitmapQualityAndSave(bitmap, quality, compressPath);
        return compressPath;

    }

    /**
     * When no target path is given, a fresh jpeg path from WidgetFileUtils is made and the call
     * repeats with it, so the returned value is the path actually written.
     */
    public static String compressPicture(Context context, Uri uri, String compressPath) {
        if (StringUtils.isBlank(compressPath)){
            compressPath = WidgetFileUtils.getTakePicPath(context, "jpeg");
            return compressPicture( context, uri, compressPath);
        }
        Bitmap bitmap = WidgetImageUtils.getDecodeStreamBitmapByUri(context, uri, 400, 800);
        WidgetImageUtils.compressBitmapQualityAndSave(bitmap, DEFAULT_QUALITY, compressPath);
        return compressPath;
    }

    public static void addImageGallery(Activity mContext, File f) {
        String path = f.getAbsolutePath();
        addImageGallery(mContext, path);
    }

    /**
     * Inserts a row into the external images table with the file path and an image/jpeg type, so
     * media-store queries list the file whatever format it holds.
     */
    public static void addImageGallery(Activity mContext, String path) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        ContentResolver cr = mContext.getContentResolver();
        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Uri checkPictureType(Context context, String sourcePath) {
        if (sourcePath != null && (sourcePath.endsWith(".png") || sourcePath.endsWith(".PNG") || sourcePath.endsWith(".jpg") || sourcePath.endsWith(".JPG") || sourcePath.endsWith(".jpeg") || sourcePath.endsWith(".JPEG"))) {
            Uri uri = null;
            if (StringUtils.startsWithIgnoreCase(sourcePath, "file:///")) {
                uri = Uri.parse(sourcePath);
            } else {
                File localFile = new File(sourcePath);
                uri = Uri.fromFile(localFile);
            }
            return uri;
        }
        return null;
    }

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED, and otherwise shows a toast
     * through the application context.
     */
    public static final boolean checkSDcard(Context mCcontext) {
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!sdCardExist) {
            WidgetDialogUtils.showToastText(OutletCenter.getHappOutlet().getApplication(), "请插入手机存储卡再使用本功能");
        }
        return sdCardExist;
    }


    /**
     * Deletes entries in the activity's cache directory last modified before this call and returns
     * how many were removed; the cache directory itself is kept.
     */
    public static int clearCacheFolder(Activity activity) {
        return clearCacheFolder(activity.getCacheDir(), System.currentTimeMillis());
    }

    /**
     * Walks depth-first so a directory's contents are deleted before the directory. A directory is
     * removed and counted only if its own modified time is older and it is empty by then. An
     * exception stops the walk of that directory; it is logged, and that directory's count so far
     * is returned.
     */
    private static int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                WidgetLogger.e("XWebUtils","clearCacheFolder exception");
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }
    @Deprecated
    public static void dd(Intent data) {
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            Uri[] uris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                // Compresses the picture of each ClipData item in the intent, writing each copy to
                // its derived path.
                compressPicture(item.getUri().toString());
            }
        }
    }

    /**
     * Builds <cache dir made for FILE_DIR/download/ plus the unique key, or
     * "any">/<fileName>.<fileExt, or "txt">, e.g. key "k1", name "report", ext "pdf" ends in
     * /report.pdf. The result is null when its canonical form falls outside the download root, as
     * with a file name such as "../../x".
     */
    public static String getDownloadToPath(Context mContext, WebDown down) {
        String appCode = down.getUniqueKey();
        StringBuffer dowPath = new StringBuffer(WidgetConfigProperties.FILE_DIR);
        dowPath.append("/download/");
        File downloadDir = WidgetFileUtils.getOwnCacheDirectory(mContext, dowPath.toString());
        if (StringUtils.isBlank(appCode)) {
            dowPath.append("any");
        } else {
            dowPath.append(appCode);
        }
        File cacheDir = WidgetFileUtils.getOwnCacheDirectory(mContext, dowPath.toString());
        dowPath.setLength(0);
        dowPath.append(cacheDir.getAbsolutePath());
        dowPath.append("/");
        dowPath.append(down.getFileName());
        String fileExt = down.getFileExt();
        if (StringUtils.isBlank(fileExt)) {
            dowPath.append(".txt");
        } else {
            dowPath.append(".").append(fileExt);
        }
        if (!isInsideDirectory(downloadDir, new File(dowPath.toString()))) {
            WidgetLogger.e("getDownloadToPath", "download path is outside of download directory");
            return null;
        }
        return dowPath.toString();
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved before the prefix test. The
     * separator is appended so that "/data/download" does not accept "/data/downloads/x", and the
     * directory itself does not count as inside. A null directory or an I/O failure gives false.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        if (dir == null) {
            return false;
        }
        try {
            String basePath = dir.getCanonicalPath();
            String targetPath = file.getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 说明
     * get path by file type
     * WebFile path:/mnt/sdcard/Android/data/a.txt
     * WebDown path:/mnt/sdcard/Android/data/uniqueKey/fileName.fileExt
     */
    public static String getWebFilePath(Context context, WebFile webFile) {
        String path = null;
        String fileType = webFile.getFileType();

        // "download" files go through getDownloadToPath with a WebDown built from the same key,
        // name and extension; "any" uses the file name as the whole path; any other type gives
        // null.
        if(StringUtils.equalsIgnoreCase(fileType, "download")) {
            WebDown encodedData = new WebDown();
            encodedData.setUniqueKey(webFile.getUniqueKey());
            encodedData.setFileExt(webFile.getFileExt());
            encodedData.setFileName(webFile.getFileName());
            path = getDownloadToPath(context, encodedData);
        } else if(StringUtils.equalsIgnoreCase(fileType, "any")) {
            path = webFile.getFileName();
        }
        return path;
    }

    /**
     * Check uri schema
     * @param uri
     * @param uriScheme
     *
     * @return
     */
    public static boolean isSchemaUri(Uri uri, String uriScheme) {
        // The comparison is case-sensitive, so a scheme of "FILE" does not match URI_SCHEMA_FILE.
        return StringUtils.equals(uri.getScheme(), uriScheme);
    }

    /**
     * Returns the real file path from uri
     *
     * @param context
     * @param contentUri
     * @return the real path
     */
    @Deprecated
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // auto backup图片，无法获取真实路径
        if(contentUri!=null) {
            // URIs whose text after the first ten characters starts with a fixed package name are
            // logged and given null before any query.
            String uriValue = contentUri.toString();
            if (uriValue.substring(10, uriValue.length()).startsWith("com.sec.android.gallery3d")) {
                WidgetLogger.e("getRealPathFromUri", "It's auto backup pic path:" + contentUri.toString());
                return null;
            }
        }

        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // An empty or failed query gives null; the cursor is closed in the finally block on
            // every exit.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getUriPath(Context context, Uri uri){
        return WidgetAndroid44URIUtils.getPath(context, uri);
    }

    // 删除下载缓存目录
    public static void deleteDownloadFiles(Context mContext){
        // Removes the whole download directory tree, root included, under which getDownloadToPath
        // builds its paths.
        final StringBuffer downDirectory = new StringBuffer(WidgetConfigProperties.FILE_DIR).append("/download/");
        File downloadCacheDirectory = WidgetFileUtils.getOwnCacheDirectory(mContext, downDirectory.toString());
        if(downloadCacheDirectory == null)
            return;

        deleteFile(downloadCacheDirectory);
    }

    // 文件夹删除
    private static void deleteFile(File file){
        // Deletes children before the parent, because a directory can only be removed once it is
        // empty.
        if(file.isDirectory()){
            File[] files = file.listFiles();
            for(File innerFile : files){
                deleteFile(innerFile);
            }
        }
        file.delete();
    }

}
