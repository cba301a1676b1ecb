/*
 * Maps FavoriteBean objects to rows of the FAVORITE_BEAN table for greenDAO. It writes the DDL,
 * binds entity fields into prepared statements, reads cursor rows back into beans, and keeps the
 * nullable favoriteId in step with the SQLite row id. The base AbstractDao calls these overrides.
 * Column positions 0 to 2 must stay the same across the DDL, the bind methods, the read methods
 * and Properties.
 */
package com.elvifen.qxjzfp.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elvifen.qxjzfp.entity.FavoriteBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FavoriteBeanDao extends AbstractDao<FavoriteBean, Long> {

    public static final String TABLENAME = "FAVORITE_BEAN";

    public FavoriteBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a nullable INTEGER PRIMARY KEY, so an insert with no id lets SQLite pick the row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: favoriteId
                "\"OBJECT_CODE\" TEXT," + // 1: object_code
                "\"ATTENTION_TYPE\" TEXT);"); // 2: attention_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteBean entity) {
        // Statements are reused between entities, so old bindings must be cleared; any field left
        // unbound after this is stored as NULL.
        stmt.clearBindings();
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            // Bind indexes start at 1, one above the column position that readEntity uses.
            stmt.bindLong(1, favoriteId);
        }
        String object_code = entity.getObject_code();
        if (object_code != null) {
            stmt.bindString(2, object_code);
        }
        String attention_type = entity.getAttention_type();
        if (attention_type != null) {
            stmt.bindString(3, attention_type);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for a raw Android statement; both must bind
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteBean entity) {
        stmt.clearBindings();
        Long favoriteId = entity.getFavoriteId();
        if (favoriteId != null) {
            stmt.bindLong(1, favoriteId);
        }
        String object_code = entity.getObject_code();
        if (object_code != null) {
            stmt.bindString(2, object_code);
        }
        String attention_type = entity.getAttention_type();
        if (attention_type != null) {
            stmt.bindString(3, attention_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a query that reads
        // other columns first can still find the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FavoriteBean readEntity(Cursor cursor, int offset) {
        FavoriteBean entity = new FavoriteBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // favoriteId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // object_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // attention_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteBean entity, int offset) {
        entity.setFavoriteId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Writes the public fields directly because the bean has no setters for these two fields.
        entity.object_code = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.attention_type = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
     }
     
    @Override
    protected final Long updateKeyAfterInsert(FavoriteBean entity, long rowId) {
        // Example: a bean inserted with favoriteId null gets row id 7 from SQLite, and this sets
        // favoriteId to 7 so later deletes and replaces find that row.
        entity.setFavoriteId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FavoriteBean entity) {
        if(entity != null) {
            return entity.getFavoriteId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteBean entity) {
        // Only a non-null favoriteId counts as a key; a bean from the no-arg constructor has none.
        return entity.getFavoriteId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinals match the column positions above; true marks the primary key, and "_id" is its
         * column name.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property objectCode = new Property(1, String.class, "object_code", false, "OBJECT_CODE");
        public final static Property attentionType = new Property(2, String.class, "attention_type", false, "ATTENTION_TYPE");
    }

}
