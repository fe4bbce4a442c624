/*
 * Decides how a WebView resource request is answered, with checks run in a fixed order where the
 * first match returns. Blank-scheme and file URLs get the given response back. Requests to one
 * fixed host are served from bundled assets, and ad URLs get an empty response. On KitKat and
 * later with the offline cache switched on, resources come from the cache map or are queued for
 * download. Cache state lives in the CacheDbHelper singleton; when a cached file cannot be opened,
 * both its map and its database entry are cleaned.
 */
package com.library.android.ui.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.library.android.ui.browser.cache.DownloadCacheTask;
import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.ui.browser.cache.db.OfflineRes;
import com.library.android.widget.utils.log.WidgetLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang.StringUtils;

public class XWebRequestProcessUtils {
    public static final String TAG = "XWebRequestProcessUtils";
    public static final String ERROR_ILLEAGL_PATH = "WebResourceResponse的路径非法，所以设置WebResourceResponse预加载不成功";
    public static final String ERROR_HAPP_FILE = "CDR HAPP资源加载错误";

    /**
     * The response argument is returned unchanged on every path that does not build a replacement,
     * including every error path.
     */
    public static WebResourceResponse ProcessRequest(WebView view, AssetManager manager,String url,WebResourceResponse response){
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String uriPath = uri.getPath();
        String host = uri.getHost();
        // 非法的路径
        if(isSchemeIllegal(scheme)){
            return response;
        }
        // 访问的本地文件路径
        if (isFilePath(scheme)) {
            return response;
        }
        // 检查是否为 CDR Happ 协议
        if (isHappProtocol(host)) {
            try {
                // Drops the leading slash so the URI path becomes an asset path, e.g. "/js/app.js"
                // becomes "js/app.js"; a missing asset is logged and falls back to the given
                // response.
                uriPath = StringUtils.substring(uriPath, 1);
                InputStream fileStream = manager.open(uriPath);
                String mime = XWebUtils.getMimeType(url);
                return new WebResourceResponse(mime, "UTF-8", fileStream);
            } catch (IOException e) {
                WidgetLogger.d(ERROR_HAPP_FILE);
                return response;
            }
        }
        // 过滤广告资源
        if (isAdContent(view, url)) {
            // Answers the ad request with no MIME type, encoding or data instead of letting it
            // load.
            return new WebResourceResponse(null, null, null);
        }

        // 4.4 版本以下不做任何处理
        if (isLowerKitkat()) {
            return response;
        }

        // 离线缓存开关未开，EBR Native当做什么也没做
        if (!isHappCacheOn(view)) {
            return response;
        }

        // 资源位于本地目录中
        if (isInLocalCacheMap(view,uriPath)){
            try {
                InputStream fileStream = null;
                String mime = XWebUtils.getMimeType(url);
                // The cache map is keyed by URI path only, so the same path on different hosts
                // shares one entry; packageRes values name an asset and downloadRes values name a
                // file on disk.
                OfflineRes offlineRes=CacheDbHelper.getInstance(view.getContext()).getOfflineResMap().get(uriPath);
                // 在app中
                if(offlineRes.getType().equals("packageRes")) {
                    fileStream = manager.open(offlineRes.getVal());
                }
                // 在本地文件中
                else if(offlineRes.getType().equals("downloadRes")) {
                    fileStream = new FileInputStream(new File(offlineRes.getVal()));
                }
                return new WebResourceResponse(mime, "UTF-8", fileStream);
            } catch (IOException e) {
                // 有错误发生的时候，通常是本地文件被删除，需要更新映射表，并从服务器下载资源
                deleteCache(view.getContext(),uriPath);
                // The stale entry is removed from both database and map before re-downloading, so
                // later requests for this path take the download branch instead of failing again.
                new DownloadCacheTask(view.getContext(), true ).execute(url);
                return response;
            }
        }
        // 资源不在本地文件中
        else{
            //单文件下载
            new DownloadCacheTask(view.getContext(), true ).execute(url);
        }
        // On a cache miss the download is only queued, and this request still gets the given
        // response.
        return response;
    }

    public static boolean isSchemeIllegal(String scheme){
        if (StringUtils.isBlank(scheme)) {
            WidgetLogger.w(TAG, ERROR_ILLEAGL_PATH);
            return true;
        }

        return false;
    }

    public static boolean isFilePath(String scheme){
        if (StringUtils.equals("file", scheme)) {
            return true;
        }

        return false;
    }

    public static boolean isHappProtocol(String host){
        if (StringUtils.equals("happ.vendor.example", host)) {
            return true;
        }

        return false;
    }

    public static boolean isAdContent(WebView view, String url){
        if(XWebADFilterUtils.hasAd(view.getContext(), url.toLowerCase())){
            return true;
        }

        return false;
    }

    public static boolean isLowerKitkat(){
        // 4.4 版本以下不做任何处理
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }

        return false;
    }

    public static boolean isHappCacheOn(WebView view){
        // 离线缓存开关未开，EBR Native当做什么也没做
        if (CacheDbHelper.getInstance(view.getContext()).isLocalCacheOn()) {
            return true;
        }

        return false;
    }

    public static boolean isInLocalCacheMap(WebView view,String uriPath){
        if(CacheDbHelper.getInstance(view.getContext()).getOfflineResMap().containsKey(uriPath)){
            return true;
        }

        return false;
    }

    public static void deleteCache(Context context, String uriPath){
        CacheDbHelper.getInstance(context).delResFromDb(uriPath);
        CacheDbHelper.getInstance(context).delResFromMap(uriPath);
    }
}
