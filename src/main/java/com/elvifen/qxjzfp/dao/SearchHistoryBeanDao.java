/*
 * Maps SearchHistoryBean objects to rows of the SEARCH_HISTORY_BEAN table for greenDAO. It writes
 * the DDL, binds the eight fields into prepared statements, reads cursor rows back into beans, and
 * writes row ids back after an insert. Unlike the favorite DAO, its key is a primitive long, so
 * the key is always bound and always read without a null check. Column positions 0 to 7 must agree
 * across the DDL, the bind methods, the read methods and Properties.
 */
package com.elvifen.qxjzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvifen.qxjzfp.entity.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is NOT NULL here because the bean's id is a primitive long and always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"SEARCH_TYPE\" TEXT," + // 1: searchType
                "\"SEARCH_CODE\" TEXT," + // 2: searchCode
                "\"SEARCH_NAME\" TEXT," + // 3: searchName
                "\"SEARCH_INCONME\" TEXT," + // 4: searchInconme
                "\"SEARCH_WHERE\" TEXT," + // 5: searchWhere
                "\"SEARCH_POORATTR\" TEXT," + // 6: searchPoorattr
                "\"SEARCH_MOBILE\" TEXT);"); // 7: searchMobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing stops values from the previous entity leaking into a reused statement; any text
        // field left unbound is stored as NULL.
        stmt.clearBindings();
        // The key is bound without a null check; a bean whose id was never set is written with key
        // 0.
        stmt.bindLong(1, entity.getId());
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(2, searchType);
        }
 
        String searchCode = entity.getSearchCode();
        if (searchCode != null) {
            stmt.bindString(3, searchCode);
        }
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(4, searchName);
        }
 
        String searchInconme = entity.getSearchInconme();
        if (searchInconme != null) {
            stmt.bindString(5, searchInconme);
        }
 
        String searchWhere = entity.getSearchWhere();
        if (searchWhere != null) {
            stmt.bindString(6, searchWhere);
        }
 
        String searchPoorattr = entity.getSearchPoorattr();
        if (searchPoorattr != null) {
            stmt.bindString(7, searchPoorattr);
        }
 
        String searchMobile = entity.getSearchMobile();
        if (searchMobile != null) {
            stmt.bindString(8, searchMobile);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for a raw Android statement; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String searchType = entity.getSearchType();
        if (searchType != null) {
            stmt.bindString(2, searchType);
        }
 
        String searchCode = entity.getSearchCode();
        if (searchCode != null) {
            stmt.bindString(3, searchCode);
        }
 
        String searchName = entity.getSearchName();
        if (searchName != null) {
            stmt.bindString(4, searchName);
        }
 
        String searchInconme = entity.getSearchInconme();
        if (searchInconme != null) {
            stmt.bindString(5, searchInconme);
        }
 
        String searchWhere = entity.getSearchWhere();
        if (searchWhere != null) {
            stmt.bindString(6, searchWhere);
        }
 
        String searchPoorattr = entity.getSearchPoorattr();
        if (searchPoorattr != null) {
            stmt.bindString(7, searchPoorattr);
        }
 
        String searchMobile = entity.getSearchMobile();
        if (searchMobile != null) {
            stmt.bindString(8, searchMobile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is made because the _id column is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column positions 0 to
        // 7 counted from offset.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // searchCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // searchName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // searchInconme
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // searchWhere
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // searchPoorattr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // searchMobile
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Refreshes an existing bean in place; id and searchType are private, so they go through
        // setters, while the other fields are public and written directly.
        entity.setId(cursor.getLong(offset + 0));
        entity.setSearchType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.searchCode = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.searchName = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.searchInconme = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.searchWhere = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.searchPoorattr = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.searchMobile = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
     }
     
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // SQLite returns the row id of the inserted row, which equals the bound id because _id is
        // the INTEGER PRIMARY KEY; this copies that id into the bean and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // The key is a primitive long, so there is no unset state to test; any call throws instead
        // of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * long.class marks the key as primitive; ordinals match the column positions, and "_id" is
         * the key column.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property searchType = new Property(1, String.class, "searchType", false, "SEARCH_TYPE");
        public final static Property searchCode = new Property(2, String.class, "searchCode", false, "SEARCH_CODE");
        public final static Property searchName = new Property(3, String.class, "searchName", false, "SEARCH_NAME");
        public final static Property searchInconme = new Property(4, String.class, "searchInconme", false, "SEARCH_INCONME");
        public final static Property searchWhere = new Property(5, String.class, "searchWhere", false, "SEARCH_WHERE");
        public final static Property searchPoorattr = new Property(6, String.class, "searchPoorattr", false, "SEARCH_POORATTR");
        public final static Property searchMobile = new Property(7, String.class, "searchMobile", false, "SEARCH_MOBILE");
    }

}
