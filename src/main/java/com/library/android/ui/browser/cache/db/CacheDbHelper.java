/*
 * Process-wide singleton that owns the index from URL path to local resource. The index merges
 * entries bundled in an assets file ("packageRes") with downloaded entries stored in a greenDAO
 * SQLite table ("downloadRes"). All state is static and is filled on the first getInstance call:
 * it opens cache.db, reads the local.cache flag, then loads the asset map and then the database
 * rows into mOfflineResMap, so a database row replaces a bundled entry with the same key.
 * getCachePath needs mContext, so getInstance must run before it.
 */
package com.library.android.ui.browser.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.library.android.widget.utils.basic.WidgetFileUtils;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * TODO:缓存地址映射表---线上地址 --> 本地地址
 * */
public class CacheDbHelper
{ 
    public final static String CACHE_FOLDER_NAME = "cdr";
    
    private static String TAG = "CacheDbHelper";

    private static OfflineResDao mOfflineResDao; // 所有存储在数据库中的缓存映射

    private static SQLiteDatabase db; // 数据库

    private static DaoMaster.DevOpenHelper helper; // 帮助类

    private static DaoMaster mDaoMaster; // 主类

    private static DaoSession mDaoSession; // 会话

    /**
     * init replaces this map; getOfflineResMap returns the live object, so callers read and change
     * shared state.
     */
    private static HashMap<String, OfflineRes> mOfflineResMap = new HashMap<String, OfflineRes>(); // 缓存在内存里面的HashMap

    private static CacheDbHelper instance;
    
    /**
     * false unless the properties value parses as true.
     */
    private static boolean isLocalCacheOn = false;
    
    /**
     * Kept from the first caller; the context passed to later getInstance calls is ignored.
     */
    private static Context mContext;
  
    /**
     * synchronized lets only one instance be built; the first caller opens the database on its own
     * thread.
     */
    public synchronized static CacheDbHelper getInstance(Context mContext)
    {
        if (instance == null)
        {
            instance = new CacheDbHelper(mContext);
        }

        return instance;
    }

    private CacheDbHelper(Context mContext)
    {
        // 数据库初始化
        helper = new DaoMaster.DevOpenHelper(mContext, "cache.db", null);

        // Creates cache.db or upgrades it through DevOpenHelper's onCreate or onUpgrade.
        db = helper.getWritableDatabase();

        mDaoMaster = new DaoMaster(db);

        mDaoSession = mDaoMaster.newSession();

        mOfflineResDao = mDaoSession.getOfflineResDao();

        mOfflineResDao.getDatabase();
        
        // Needed by the static getCachePath.
        CacheDbHelper.mContext = mContext;
        
        init();
    }

    /**
     * TODO: 初始化加载缓存
     */
    private void init()
    {
        mOfflineResMap = new HashMap<String, OfflineRes>(); 
        
        String flagStr = WidgetPropertiesUtils.getProperty("widgets/widgets-config.properties", "local.cache");
        
        // Boolean.valueOf is true only for "true" in any case, so "yes" or "1" turn caching off.
        isLocalCacheOn = Boolean.valueOf(StringUtils.isBlank(flagStr) ? "false" : flagStr);
        
        //读取asset/CacheInit.db
        loadPackageResources();
        
        //读取下载文件的地址映射
        loadDbResources();
    }

    /**
     * TODO: 插入并缓存到数据库
     * 
     * @param offlineRes
     */
    public void insertResToDb(OfflineRes offlineRes)
    { 
        // Writes only the table; the map is updated separately with insertResToMap.
        mOfflineResDao.insert(offlineRes);  
    }
    


    /**
     * TODO:从数据库删除
     * 
     * @param key
     */
    public void delResFromDb(String key)
    { 
        // Deletes every row with this key; the map is not touched.
        List<OfflineRes> res = mOfflineResDao.queryBuilder().where(OfflineResDao.Properties.Key.eq(key)).list();

        for (OfflineRes offlineRes : res)
        {
            mOfflineResDao.delete(offlineRes); 
        }
    }
    
    /**
     * TODO:批量缓存到数据库(插入表)
     * 
     * @param offlineRes
     */
    public void insertResInTx(ArrayList<OfflineRes> offlineRes)
    { 
        // Rows whose primary key already exists are replaced; all are written in one transaction.
        mOfflineResDao.insertOrReplaceInTx(offlineRes);
    }

    /**
     * TODO: 安装包资源的更新
     */
    private static void loadPackageResources()
    {
        // */assets/CacheInit.db
        HashMap<String, OfflineRes> packageMap = (HashMap<String, OfflineRes>) WidgetFileUtils.readObjectFromAssetsFile("CacheInit.db"); 
        
        // A null or empty asset map leaves the index unchanged.
        if (packageMap != null && packageMap.size() > 0)
        {
            for (OfflineRes offlineRes : packageMap.values())
            {
                // Keyed by each entry's own key, not by the asset map's key.
                mOfflineResMap.put(offlineRes.getKey(), offlineRes);
            } 
        } 
    }
    

    /**
     * TODO: 查询当前所有缓存数据(数据库中的缓存，不是安装包)
     */
    public void loadDbResources()
    { 
        List<OfflineRes> list = mOfflineResDao.loadAll(); 
        
        for (OfflineRes offlineRes : list)
        { 
            // Runs after the package entries are loaded, so a row with the same key replaces the
            // bundled entry.
            mOfflineResMap.put(offlineRes.getKey(), offlineRes);
        }
    }

    /**
     * TODO: 删除所有数据库缓存和内存缓存
     */
    public void delAllResources()
    {  
        // 删除数据库缓存
        mOfflineResDao.deleteAll();

        // 删除内存缓存 
        mOfflineResMap.clear();
    }

    /**
     * TODO: 删除安装包缓存和内存缓存中关联安装包的
     */
    public void delAllPackageResources()
    {
        // 删除数据库缓存中所有的安装包缓存
        List<OfflineRes> list = mOfflineResDao.queryBuilder().where(OfflineResDao.Properties.Type.eq("packageRes")).list();

        // Only rows stored in the table with type "packageRes" are affected; a bundled entry
        // leaves the map only if a deleted row shares its key.
        for (OfflineRes offlineRes : list)
        {
            mOfflineResDao.delete(offlineRes);
            mOfflineResMap.remove(offlineRes.getKey());
        }
    }

    /**
     * TODO: 删除所有下载的缓存！
     */
    public static void delAllCacheByDb()
    { 
        // Only the files named by each row's value are deleted; table rows and map entries stay.
        List<OfflineRes> list = mOfflineResDao.loadAll();

        for (OfflineRes cache : list)
        {
            WidgetFileUtils.deleteFile(cache.getVal());
        }  
    }
    
    /**
     * TODO:清空CDR缓存文件夹，重新刷新入库
     */
    public static boolean delCacheDir()
    {
        File dir = new File(getCachePath());

        // The index is cleared and the bundled entries are restored before the folder is deleted.
        // The return value reports only the folder deletion.
        mOfflineResMap.clear();
        mOfflineResDao.deleteAll();
        //把本地的包放进去
        CacheDbHelper.loadPackageResources();

        return WidgetFileUtils.deleteDir(dir);
    }

    /**
     * ********************************************Map
     * 相关************************************************
     */

    /**
     * 获取当前HashMap
     */
    public HashMap<String, OfflineRes> getOfflineResMap()
    {
        return mOfflineResMap;
    }

    /**
     * 直接修改Map
     * 
     * @param offlineRes
     */
    public void insertResToMap(OfflineRes offlineRes)
    {
        mOfflineResMap.put(offlineRes.getKey(), offlineRes); 
    }

    public void delResFromMap(String key)
    {
        mOfflineResMap.remove(key); 
    }
     
    
    public boolean isLocalCacheOn()
    {
        return isLocalCacheOn;
    }
    
    
    public static String getCachePath()
    {
        // Gives "<app cache dir>/cdr"; DownloadCacheTask appends the URL path to it.
        return mContext.getCacheDir() + "/" + CACHE_FOLDER_NAME;
    }

    

}
