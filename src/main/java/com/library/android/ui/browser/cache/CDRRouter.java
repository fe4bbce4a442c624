/*
 * Decides which CDRDistribution method answers each intercepted WebView request. Checks run in a
 * fixed order and the first match wins: ad filter, Android below KitKat, blank scheme, file
 * scheme, the app's own host, then whether local caching is on. With caching on, URLs ending in
 * .html are marked save-only and all others go to the cache lookup. All methods are static and
 * keep no state.
 */
package com.library.android.ui.browser.cache;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.library.android.ui.browser.cache.db.CacheDbHelper;
import com.library.android.ui.utils.XWebADFilterUtils;
import com.library.android.widget.utils.log.WidgetLogger;

import org.apache.commons.lang.StringUtils;

public class CDRRouter
{
    private static final String TAG = "CDRRouter";
    
    private static final String ERROR_ILLEAGL_PATH = "WebResourceResponse路径非法，所以设置WebResourceResponse预加载不成功";
    
    /**
     * 
     * 缓存路由，
     * 
     * 按顺序判断：广告 \ Android系统低于Kitkat \ 协议为空 \ file资源 \ Happ协议 \ 是否开启缓存 \ 是否html资源，
     * 并交给CDRDistribution返回对应的Response
     * 
     */
    public static WebResourceResponse route(WebView view, AssetManager assetManager, WebResourceRequest request)
    {
        String url = request.getUrl().toString();
        
        Uri uri = Uri.parse(url);
        
        String scheme = uri.getScheme();   
        
        String host = uri.getHost();
        
        // Built before the checks because every branch returns through it.
        CDRDistribution dis = new CDRDistribution(view, assetManager, request);
       
        //如果广告 
        if(isAdContent(view,url))
        { 
            // Ads are checked first, so they are blocked even when a later branch would have
            // served them.
            return dis.distributeAdResponse();
        }
        else if(isLowerKitkat())
        {
            // Below KitKat no request is served from assets or the cache, and the default marker
            // means no download follows.
            return dis.distributeSuperResponse(CDRDistribution.RESPONSE_CODE_DEFAUTL);
        }
        else if(isSchemeIllegal(scheme))//判断数据协议是否为空
        {
            return dis.distributeSuperResponse(CDRDistribution.RESPONSE_CODE_DEFAUTL);
        }
        else if(isFilePath(scheme))//判断是不是file文件
        {
            return dis.distributeSuperResponse(CDRDistribution.RESPONSE_CODE_DEFAUTL);
        }
        else if(isHappProtocol(host))//识别是不是Happ协议
        {
            // Matched before the cache setting is read, so assets on this host are served whether
            // caching is on or off.
            return dis.distributeHappResponse();
        }
        else if(isHappCacheOn(view))//如果开启了缓存
        {
            if(isHtmlRequest(url))
            {
                return dis.distributeHtmlResponse();
            }
            else 
            {
                return dis.distributeCacheResponse();
            }
        }
        else
        {
            return dis.distributeSuperResponse(CDRDistribution.RESPONSE_CODE_DEFAUTL);
        }
    }


    
    
    /*********************************** 判断逻辑 ********************************************* */
    
    
    /**
     * TODO:是否是系统K以下
     */
    public static boolean isLowerKitkat()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {  
            return true;  
        }
        
        return false;
    }
    
    
    /**
     * TODO:判断是否协议是否合法
     * @param scheme
     */
    public static boolean isSchemeIllegal(String scheme)
    {
        // isBlank is true for null, "" and whitespace-only schemes.
        if(StringUtils.isBlank(scheme))
        {
            WidgetLogger.w(TAG, ERROR_ILLEAGL_PATH);
            
            return true;
        }
        
        return false;
    }
    
    /**
     * TODO:是否是文件协议
     * @param scheme
     */
    public static boolean isFilePath(String scheme)
    {
        // StringUtils.equals handles null and is case-sensitive, so "FILE" does not match.
        if(StringUtils.equals("file", scheme))  
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * TODO:是不是Happ协议
     * @param host
     */
    public static boolean isHappProtocol(String host)
    {
        // A null host gives false, so the request falls through to the cache check.
        if(StringUtils.equals("happ.example", host))
        {
            return true;
        }
        
        return false;
    }
    
    /**
     * TODO:是否是广告
     * @param uri
     */
    public static boolean isAdContent(WebView view, String uri)
    {
        if(XWebADFilterUtils.hasAd(view.getContext(), uri.toLowerCase()))
        {
            return true;
        }
        
        return false;
    }
 
    /**
     * TODO:是否是html的资源
     * @param url
     */
    public static boolean isHtmlRequest(String url)
    { 
        // getFileExtensionFromUrl returns an empty string when there is no extension, which fails
        // the html comparison.
        String ext = MimeTypeMap.getFileExtensionFromUrl(url); 
        
        if(ext != null && ext.equalsIgnoreCase("html"))
        {
            return true;
        }
        
        return false;
    }
     
    /**
     * TODO:是否开启了Happ的智能缓存
     */
    public static boolean isHappCacheOn(WebView view)
    {
        // The flag is read once, when the CacheDbHelper singleton is first created.
        if(CacheDbHelper.getInstance(view.getContext()).isLocalCacheOn())
        {
            return true;
        }
        
        return false;
    }

}
