/*
 * Holds one stored search history row: a primitive long id and seven text fields, which
 * SearchHistoryBeanDao reads and writes. The id and search type are private with setters. The
 * other fields are public, and the DAO writes them directly when it refreshes a bean.
 */
package com.elvifen.qxjzfp.entity;

/**
 * 搜索
 */
public class SearchHistoryBean {
    /**
     * Primitive, so it starts at 0 and has no unset state; the DAO always binds it as the key.
     */
    private long id;
    private String searchType;//搜索类型
    public String searchCode;
    public String searchName;
    public String searchInconme;
    public String searchWhere;
    public String searchPoorattr;
    public String searchMobile;

    public String getSearchMobile() {
        return this.searchMobile;
    }

    public String getSearchPoorattr() {
        return this.searchPoorattr;
    }

    public String getSearchWhere() {
        return this.searchWhere;
    }

    public String getSearchInconme() {
        return this.searchInconme;
    }

    public String getSearchName() {
        return this.searchName;
    }

    public String getSearchCode() {
        return this.searchCode;
    }

    public String getSearchType(){
        return this.searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Parameter order matches column positions 0 to 7, which SearchHistoryBeanDao.readEntity
     * relies on.
     */
    public SearchHistoryBean(long id, String searchType,
            String searchCode, String searchName, String searchInconme,
            String searchWhere, String searchPoorattr, String searchMobile) {
        this.id = id;
        this.searchType = searchType;
        this.searchCode = searchCode;
        this.searchName = searchName;
        this.searchInconme = searchInconme;
        this.searchWhere = searchWhere;
        this.searchPoorattr = searchPoorattr;
        this.searchMobile = searchMobile;
    }

    /**
     * Leaves id at 0 and every text field null.
     */
    public SearchHistoryBean() {
    }

}
