/*
 * Builds a greenDAO session holding one DAO for cached network entries: it registers that DAO
 * under its entity class, and clear() empties the DAO's identity scope so later loads come from
 * the database.
 */
package com.alvavia.android.dao.net;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbNetCacheDaoConfig;

    private final DbNetCacheDao dbNetCacheDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up next private to this session; a map with no
        // entry for DbNetCacheDao throws here.
        dbNetCacheDaoConfig = daoConfigMap.get(DbNetCacheDao.class).clone();
        dbNetCacheDaoConfig.initIdentityScope(type);

        dbNetCacheDao = new DbNetCacheDao(dbNetCacheDaoConfig, this);

        registerDao(DbNetCache.class, dbNetCacheDao);
    }
    
    public void clear() {
        dbNetCacheDaoConfig.getIdentityScope().clear();
    }

    public DbNetCacheDao getDbNetCacheDao() {
        return dbNetCacheDao;
    }

}
