/*
 * Gives the app add, clear and list operations on stored search history in the "searchhistory_db"
 * database. Each call opens the database through one DevOpenHelper, wraps it in a new DaoMaster
 * and session, and runs one SearchHistoryBeanDao operation. getInstance hands out one shared
 * manager built from the first context passed to it.
 */
package com.elvifen.qxjzfp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvifen.qxjzfp.entity.SearchHistoryBean;

import java.util.List;

public class SearchHistoryManager {
    private static SearchHistoryManager instance;
    private DaoMaster.DevOpenHelper helper;
    private Context context;
    public SearchHistoryManager(Context context){
        this.context = context;
        helper = new DaoMaster.DevOpenHelper(context,"searchhistory_db",null);
    }


    /**
     * The class lock is taken only while no instance exists; later calls return the existing
     * manager and ignore their context argument.
     */
    public static SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager(context);
                }
            }
        }
        return instance;
    }


    private SQLiteDatabase getReadableDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "searchhistory_db", null);
        }

        SQLiteDatabase db = helper.getReadableDatabase();


        return db;
    }


    private SQLiteDatabase getWritableDatabase() {
        if (helper == null) {

            helper = new DaoMaster.DevOpenHelper(context, "searchhistory_db", null);
        }
        SQLiteDatabase db = helper.getWritableDatabase();


        return db;
    }

    public void add(SearchHistoryBean searchHistory){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchHistoryBeanDao searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();
        // Keyed by the bean's id: a bean whose id matches a stored row replaces that row;
        // otherwise a new row is added.
        searchHistoryBeanDao.insertOrReplace(searchHistory);
    }

    public void clear() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchHistoryBeanDao searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();
        // Removes every row from the table, but the table itself stays.
        searchHistoryBeanDao.deleteAll();
    }


    public List<SearchHistoryBean> getAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        SearchHistoryBeanDao searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();

        // No conditions or ordering are set, so all entries come back in the order SQLite returns
        // them; an empty table gives an empty list.
        List<SearchHistoryBean> searchHistoryList = searchHistoryBeanDao.queryBuilder()
                .list();
        return searchHistoryList;
    }



}
