/*
 * Gives the app add, bulk add, remove, clear and list operations on stored favorites in the
 * "favorite_db" database. Each call opens the database through one DevOpenHelper, builds a new
 * DaoMaster and session, and runs one FavoriteBeanDao operation. Because of this, no entity cache
 * carries over between calls. getInstance returns one shared manager built from the first context
 * passed in.
 */
package com.elvifen.qxjzfp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elvifen.qxjzfp.entity.FavoriteBean;

import java.util.List;

public class FavoriteManager {

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built manager to other
     * threads.
     */
    private static volatile FavoriteManager instance;
    private DaoMaster.DevOpenHelper helper;
    private Context context;
    public FavoriteManager(Context context){
        this.context = context;
        // The helper does not open the file here; SQLiteOpenHelper opens or creates it on the
        // first getReadableDatabase or getWritableDatabase call.
        helper = new DaoMaster.DevOpenHelper(context,"favorite_db",null);
    }


    public static FavoriteManager getInstance(Context context) {
        // Later calls return the existing manager and ignore their context argument.
        if (instance == null) {
            synchronized (FavoriteManager.class) {
                if (instance == null) {
                    instance = new FavoriteManager(context);
                }
            }
        }
        return instance;
    }


    private SQLiteDatabase getReadableDatabase() {

        if (helper == null) {

            helper = new DaoMaster.DevOpenHelper(context, "favorite_db", null);

        }

        SQLiteDatabase db = helper.getReadableDatabase();


        return db;

    }

    private SQLiteDatabase getWritableDatabase() {

        if (helper == null) {

            helper = new DaoMaster.DevOpenHelper(context, "favorite_db", null);

        }

        SQLiteDatabase db = helper.getWritableDatabase();


        return db;

    }
    public void add(FavoriteBean favorite) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FavoriteBeanDao favoriteBeanDao = daoSession.getFavoriteBeanDao();
        // A bean with a null favoriteId is inserted as a new row and gets its id written back; a
        // bean that has an id replaces the row with that key.
        favoriteBeanDao.insertOrReplace(favorite);
    }

    public void addAll(List<FavoriteBean> favorites) {
        // A null or empty list returns at once without opening the database.
        if (favorites != null && !favorites.isEmpty()) {
            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            FavoriteBeanDao favoriteBeanDao = daoSession.getFavoriteBeanDao();
            for (FavoriteBean favorite : favorites) {
                // Each bean is written by its own call, not inside one shared transaction.
                favoriteBeanDao.insertOrReplace(favorite);
            }
        }
    }
    public void remove(FavoriteBean favorite) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FavoriteBeanDao favoriteBeanDao = daoSession.getFavoriteBeanDao();
        // Deletion goes by the bean's favoriteId, so the bean must carry the key of a stored row.
        favoriteBeanDao.delete(favorite);
    }
    public void clear() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FavoriteBeanDao favoriteBeanDao = daoSession.getFavoriteBeanDao();
        favoriteBeanDao.deleteAll();
    }
    public List<FavoriteBean> getAll() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        FavoriteBeanDao favoriteBeanDao = daoSession.getFavoriteBeanDao();
        // No conditions or ordering are set, so every row comes back in the order SQLite returns
        // it; an empty table gives an empty list.
        List<FavoriteBean> favoriteBeanList = favoriteBeanDao.queryBuilder().list();

            return favoriteBeanList;
    }
}
