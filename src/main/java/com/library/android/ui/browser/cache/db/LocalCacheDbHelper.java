/*
 * Lazily opened singleton over cache.db that writes key-value pairs through the DiskCache DAO.
 */
package com.library.android.ui.browser.cache.db;

import android.content.Context;

import java.util.List;

/**
 * 本地键值缓存（DISK_CACHE表），如页面使用的token
 */
public class LocalCacheDbHelper
{
    private static LocalCacheDbHelper instance;

    private DiskCacheDao mDiskCacheDao;

    public synchronized static LocalCacheDbHelper getInstance(Context context)
    {
        if (instance == null)
        {
            // The application context keeps the singleton from holding on to the caller's
            // activity.
            instance = new LocalCacheDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    private LocalCacheDbHelper(Context context)
    {
        // Opens the writable database on the first getInstance call, on the calling thread.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "cache.db", null);
        mDiskCacheDao = new DaoMaster(helper.getWritableDatabase()).newSession().getDiskCacheDao();
    }

    /**
     * 保存键值，已有该键时更新
     */
    public void updateDiskCache(String key, String value)
    {
        // Every row with the key is updated, so duplicate keys all get the new value; a null id on
        // insert lets the database assign one.
        List<DiskCache> list = mDiskCacheDao.queryBuilder().where(DiskCacheDao.Properties.CKey.eq(key)).list();
        if (list.isEmpty())
        {
            mDiskCacheDao.insert(new DiskCache(null, key, value));
        }
        else
        {
            for (DiskCache cache : list)
            {
                cache.setCValue(value);
                mDiskCacheDao.update(cache);
            }
        }
    }
}
