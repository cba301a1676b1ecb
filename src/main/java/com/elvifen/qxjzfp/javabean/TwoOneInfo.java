/*
 * Holds one row of eleven text values, from caozuo and sort through date and the zx fields to
 * wanchenglv and beizhu. Each field has a setter and getter that store and return it unchanged. No
 * field is computed from another, so wanchenglv keeps whatever was set even when other fields
 * change. Every figure must be parsed before arithmetic, and nothing is validated.
 */
package com.elvifen.qxjzfp.javabean;

public class TwoOneInfo {

    private String caozuo;
    /**
     * sort and date are Strings, so "10" orders before "9" and unpadded dates mis-order as text.
     * Parse both before sorting rows.
     */
    private String sort;
    private String date;
    private String zxmc;
    private String zxjhnr;
    private String jhztrzj;
    private String ssrw;
    private String ljwczjtr;
    private String bfzj;
    private String wanchenglv;
    private String beizhu;

    public String getCaozuo() {
        return caozuo;
    }

    public void setCaozuo(String caozuo) {
        this.caozuo = caozuo;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getZxmc() {
        return zxmc;
    }

    public void setZxmc(String zxmc) {
        this.zxmc = zxmc;
    }

    public String getZxjhnr() {
        return zxjhnr;
    }

    public void setZxjhnr(String zxjhnr) {
        this.zxjhnr = zxjhnr;
    }

    public String getJhztrzj() {
        return jhztrzj;
    }

    public void setJhztrzj(String jhztrzj) {
        this.jhztrzj = jhztrzj;
    }

    public String getSsrw() {
        return ssrw;
    }

    public void setSsrw(String ssrw) {
        this.ssrw = ssrw;
    }

    public String getLjwczjtr() {
        return ljwczjtr;
    }

    public void setLjwczjtr(String ljwczjtr) {
        this.ljwczjtr = ljwczjtr;
    }

    public String getBfzj() {
        return bfzj;
    }

    public void setBfzj(String bfzj) {
        this.bfzj = bfzj;
    }

    public String getWanchenglv() {
        return wanchenglv;
    }

    public void setWanchenglv(String wanchenglv) {
        this.wanchenglv = wanchenglv;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }
}
