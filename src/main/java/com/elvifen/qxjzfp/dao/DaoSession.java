/*
 * Builds one FavoriteBeanDao and one SearchHistoryBeanDao bound to a single database and identity
 * scope, and exposes them through getters. Each session copies the shared configs, so its entity
 * cache is its own.
 */
package com.elvifen.qxjzfp.dao;

import java.util.Map;

import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.entity.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig favoriteConfig;
    private final DaoConfig searchHistoryConfig;

    private final FavoriteBeanDao favoriteDao;
    private final SearchHistoryBeanDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // clone leaves the config held by DaoMaster untouched, so two sessions never share an
        // identity scope; the map must hold an entry for this DAO class, or get returns null and
        // this line throws.
        favoriteConfig = daoConfigMap.get(FavoriteBeanDao.class).clone();
        favoriteConfig.initIdentityScope(type);

        searchHistoryConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryConfig.initIdentityScope(type);

        favoriteDao = new FavoriteBeanDao(favoriteConfig, this);
        searchHistoryDao = new SearchHistoryBeanDao(searchHistoryConfig, this);

        // Maps the entity class to its DAO so the base session's generic entity methods can find
        // the right DAO.
        registerDao(FavoriteBean.class, favoriteDao);
        registerDao(SearchHistoryBean.class, searchHistoryDao);
    }
    
    public FavoriteBeanDao getFavoriteBeanDao() {
        return favoriteDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryDao;
    }

}
