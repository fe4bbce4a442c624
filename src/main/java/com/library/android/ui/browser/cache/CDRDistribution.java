/*
 * Builds the WebResourceResponse for one intercepted WebView request. It either serves bytes from
 * app assets or a cached file, or returns an empty response whose status code is a marker for what
 * should happen next. afterDistributeSuperResponse reads that marker back and, for the two caching
 * codes, starts a DownloadCacheTask. Cache lookups go through CacheDbHelper's shared in-memory
 * map, keyed by the request URL's path.
 */
package com.library.android.ui.browser.cache;

import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.ui.browser.cache.db.OfflineRes;
import com.library.android.ui.utils.XWebRequestProcessUtils;
import com.library.android.ui.utils.XWebUtils;
import com.library.android.widget.utils.log.WidgetLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class CDRDistribution
{
    /**
     * 监听Reponse的状态码,用于异步缓存文件 
     */
    public static final int RESPONSE_CODE_DEFAUTL = 100;   //正常返回数据,没有缓存的IO操作
    
    /**
     * Starts a DownloadCacheTask with index refresh off: the file is written to disk, but no
     * database row or map entry is added.
     */
    public static final int RESPONSE_CODE_ONLYSAVE = 101;  //必须缓存的资源
    
    /**
     * Starts a DownloadCacheTask with index refresh on, so the downloaded file is also added to
     * the database and the map, and later requests for the same path are served by
     * distributeCacheResponse.
     */
    public static final int RESPONSE_CODE_CACHE = 102;  // 需要进行缓存的资源
    
    //自定义Tag 
    public static final String RESPONSE_REASON_TAG = "HappCdrResponseTag";
    
    
    public static final String ERROR_HAPP_FILE = "CDR HAPP资源加载错误";
     
    public static final String TAG = "CDRDistribution";
    
    private WebView view;
     
    private AssetManager assetManager;
    
    private String url;
    
    private String path;
    
    private WebResourceRequest request;
    
    
    public CDRDistribution(WebView mView, AssetManager mAssetManager, WebResourceRequest mRequest)
    {
        this.view = mView;
        this.url = mRequest.getUrl().toString();
        this.assetManager = mAssetManager;
        this.path = Uri.parse(url).getPath(); 
        this.request = mRequest;
    }
    
    /**
     * TODO:创建SuperResponse数据
     * @param code
     */
    public WebResourceResponse distributeSuperResponse(int code)
    {
        // The response carries no data, so its status code only reports the routing decision back
        // to afterDistributeSuperResponse and is not a real HTTP result.
        WebResourceResponse response = distributeEmptryResponse();
        response.setStatusCodeAndReasonPhrase(code, RESPONSE_REASON_TAG);
        return response;
    }
    
    public WebResourceResponse distributeEmptryResponse()
    {
        // No MIME type, encoding or data stream; used only as a holder for a marker code or as an
        // empty answer.
        return new WebResourceResponse(null, null, null);
    }
    
    /**
     * TODO:交付不显示广告
     */
    public WebResourceResponse distributeAdResponse()
    { 
        // Ad requests get an empty response and no marker code is set, so nothing is downloaded
        // for them.
        return distributeEmptryResponse();
    }
    
    /**
     * TODO:交付Happ请求
     */
    public WebResourceResponse distributeHappResponse()
    {  
        try
        {
            // substring from index 1 drops the leading slash, e.g. "/css/a.css" becomes the asset
            // name "css/a.css".
            InputStream is = assetManager.open(StringUtils.substring(path, 1)); 
            String mimeType = XWebUtils.getMimeType(url);
            // The encoding is "UTF-8" for every file type; the MIME type comes from the URL.
            return new WebResourceResponse(mimeType, "UTF-8", is);
        }
        catch (IOException e)
        {
            WidgetLogger.d(ERROR_HAPP_FILE);
            // If the asset is missing, the default marker is returned, so the request is not
            // cached either.
            return distributeSuperResponse(RESPONSE_CODE_DEFAUTL); 
        }
    }
    
    /**
     * TODO:交付html资源
     */
    public WebResourceResponse distributeHtmlResponse()
    { 
        // HTML is never served from the cache here. It is always loaded online, and a copy is
        // saved to disk without being indexed.
        return distributeSuperResponse(RESPONSE_CODE_ONLYSAVE); 
    }
    
    /**
     * TODO:交付缓存资源
     */
    public WebResourceResponse distributeCacheResponse()
    { 
        // Lookup uses the path alone; the host and the query string are not part of the key.
        if(isInLocalCacheMap(view,path))
        {
            InputStream is = null;

            try 
            {              
                String mimeType = XWebUtils.getMimeType(url);
                
                OfflineRes resource = CacheDbHelper.getInstance(view.getContext()).getOfflineResMap().get(path);
                
                // A "packageRes" value is an asset name; a "downloadRes" value is the absolute
                // file path written by DownloadCacheTask.
                if(resource.getType().equals("packageRes"))
                { 
                    is = assetManager.open(resource.getVal());                     
                }
                else if (resource.getType().equals("downloadRes"))
                {  
                    is = new FileInputStream(new File(resource.getVal())); 
                }
                
                return new WebResourceResponse(mimeType, "UTF-8", is); 
            } 
            catch (IOException e) 
            {  
                //文件无法访问,先删除缓存
                XWebRequestProcessUtils.deleteCache(view.getContext(), path);
                
                // The unreadable entry has just been dropped, so the request is marked CACHE and
                // is downloaded and indexed again.
                return distributeSuperResponse(RESPONSE_CODE_CACHE);
            }
        }
        else
        {  
            // On a cache miss the request loads from the network and is stored and indexed for
            // next time.
            return distributeSuperResponse(RESPONSE_CODE_CACHE);
        }  
    }
 
    /**
     * TODO:判断是否在本地缓存
     * @param view
     * @param mpath
     */
    public static boolean isInLocalCacheMap(WebView view, String mpath)
    { 
        HashMap<String, OfflineRes> cacheMap = CacheDbHelper.getInstance(view.getContext()).getOfflineResMap();
        
        // Only the key's presence is checked here. The file is first opened in
        // distributeCacheResponse, which handles an unreadable one.
        if(cacheMap.containsKey(mpath))
        { 
            return true;
        }
        else
        { 
            return false; 
        }  
    } 
    
    /**
     * TODO:判断是否为Ajax请求
     * @param request
     */
    public static boolean isAjaxRequest(WebResourceRequest request)
    {
        String url = request.getUrl().toString();
        
        
        // Checks for a fixed substring anywhere in the full URL, including the host and the query
        // string.
        if(url.contains("userpager"))
        {
            return true;
        }
        
        return false;
        
    }
    
    
    /**
     * TODO:收尾操作
     * @param response
     */
    public static void afterDistributeSuperResponse(final WebView view, String url,  WebResourceResponse response, WebResourceResponse customResponse)
    {
        // Only the two caching codes act. The default code and any other code fall through with no
        // work. The full URL is passed on, and the task derives the path from it.
        switch (response.getStatusCode())
        {
            //如果是只缓存的Request
            case CDRDistribution.RESPONSE_CODE_ONLYSAVE:
                // false means the file is saved but onPostExecute adds no index entry.
                new DownloadCacheTask(view.getContext(), false).execute(url);
            break;
            
            //需要缓存并缓存的Request
            case CDRDistribution.RESPONSE_CODE_CACHE:
                //需要保存和加载
                new DownloadCacheTask(view.getContext(), true).execute(url);
            break;
        }
    
    }
}
