/*
 * A mutable holder for eleven String values, each reached through a plain getter and setter pair
 * with no validation, conversion or defaults. Nothing ties the fields together, so they can be set
 * in any order, and any field that is never set stays null.
 */
package com.elvifen.qxjzfp.javabean;

/**
 * Every field is a String, so a caller that compares sort values compares text. For example, "10"
 * orders before "9" unless both are parsed to numbers first.
 */
public class VillageInfo {

    private String sort;
    private String village_name;
    private String jtjj_srly;
    private String jtjj_dzje;
    private String jtjj;
    private String yhl;
    private String whs_jsrw;
    private String whs_jsqk;
    private String whs_rate;
    private String wss;
    private String txwl;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getJtjj_srly() {
        return jtjj_srly;
    }

    public void setJtjj_srly(String jtjj_srly) {
        this.jtjj_srly = jtjj_srly;
    }

    public String getJtjj_dzje() {
        return jtjj_dzje;
    }

    public void setJtjj_dzje(String jtjj_dzje) {
        this.jtjj_dzje = jtjj_dzje;
    }

    public String getJtjj() {
        return jtjj;
    }

    public void setJtjj(String jtjj) {
        this.jtjj = jtjj;
    }

    public String getYhl() {
        return yhl;
    }

    public void setYhl(String yhl) {
        this.yhl = yhl;
    }

    public String getWhs_jsrw() {
        return whs_jsrw;
    }

    public void setWhs_jsrw(String whs_jsrw) {
        this.whs_jsrw = whs_jsrw;
    }

    public String getWhs_jsqk() {
        return whs_jsqk;
    }

    public void setWhs_jsqk(String whs_jsqk) {
        this.whs_jsqk = whs_jsqk;
    }

    public String getWhs_rate() {
        return whs_rate;
    }

    public void setWhs_rate(String whs_rate) {
        this.whs_rate = whs_rate;
    }

    public String getWss() {
        return wss;
    }

    public void setWss(String wss) {
        this.wss = wss;
    }

    public String getTxwl() {
        return txwl;
    }

    /**
     * Each setter stores the passed reference as is, so passing null clears the value.
     */
    public void setTxwl(String txwl) {
        this.txwl = txwl;
    }
}
