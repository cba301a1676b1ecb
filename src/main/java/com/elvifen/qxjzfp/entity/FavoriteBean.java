/*
 * Holds one stored favorite row, a nullable id plus two text fields, which FavoriteBeanDao reads
 * and writes.
 */
package com.elvifen.qxjzfp.entity;

/**
 * 收藏
 */
public class FavoriteBean {
    /**
     * Null means no row id yet; FavoriteBeanDao sets it to the SQLite row id on insert.
     */
    public Long favoriteId;
    public String object_code;
    public String attention_type;

    public String getAttention_type() {
        return this.attention_type;
    }
    public String getObject_code() {
        return this.object_code;
    }

    public Long getFavoriteId(){
        return this.favoriteId;
    }
    public void setFavoriteId(Long favoriteId){
        this.favoriteId = favoriteId;
    }

    /**
     * Parameter order matches the table's column positions, which FavoriteBeanDao.readEntity
     * relies on.
     */
    public FavoriteBean(Long favoriteId, String object_code,
            String attention_type) {
        this.favoriteId = favoriteId;
        this.object_code = object_code;
        this.attention_type = attention_type;
    }
    public FavoriteBean() {
    }

}
