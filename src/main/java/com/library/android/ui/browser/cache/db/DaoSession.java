/*
 * Holds one DAO per entity for a session. Each DAO uses its own clone of the master's config, so
 * cached entity objects are kept per session rather than shared.
 */
package com.library.android.ui.browser.cache.db;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig offlineResDaoConfig;
    private final DaoConfig diskCacheDaoConfig;

    private final OfflineResDao offlineResDao;
    private final DiskCacheDao diskCacheDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is separate from the master's and from other
        // sessions'.
        offlineResDaoConfig = daoConfigMap.get(OfflineResDao.class).clone();
        offlineResDaoConfig.initIdentityScope(type);

        diskCacheDaoConfig = daoConfigMap.get(DiskCacheDao.class).clone();
        diskCacheDaoConfig.initIdentityScope(type);

        offlineResDao = new OfflineResDao(offlineResDaoConfig, this);
        diskCacheDao = new DiskCacheDao(diskCacheDaoConfig, this);

        registerDao(OfflineRes.class, offlineResDao);
        registerDao(DiskCache.class, diskCacheDao);
    }
    
    public void clear() {
        // Drops only the cached entity objects; database rows are untouched.
        offlineResDaoConfig.getIdentityScope().clear();
        diskCacheDaoConfig.getIdentityScope().clear();
    }

    public OfflineResDao getOfflineResDao() {
        return offlineResDao;
    }

    public DiskCacheDao getDiskCacheDao() {
        return diskCacheDao;
    }

}
