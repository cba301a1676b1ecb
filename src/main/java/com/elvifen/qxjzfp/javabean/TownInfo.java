/*
 * Holds one town's name and nine figures as plain strings, plus a sort key. The figures fall into
 * three groups that share a prefix (wsy, zxx, bmfwzx), each with a jsrw, a jsqk and a rate value.
 * Setters store and getters return values unchanged, so no rate is computed from the other two
 * fields of its group and nothing is checked. Unlike SanyouEntity, the class doesn't implement
 * Serializable.
 */
package com.elvifen.qxjzfp.javabean;

public class TownInfo {

    private String town_name;
    private String wsy_jsrw;
    private String wsy_jsqk;
    private String wsy_rate;
    private String zxx_jsrw;
    private String zxx_jsqk;
    private String zxx_rate;
    private String bmfwzx_jsrw;
    private String bmfwzx_jsqk;
    private String bmfwzx_rate;
    /**
     * sort is a String, so ordering by it with compareTo is lexical: "10" sorts before "9". Parse
     * it to an int first when a numeric order is wanted.
     */
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public String getWsy_jsrw() {
        return wsy_jsrw;
    }

    public void setWsy_jsrw(String wsy_jsrw) {
        this.wsy_jsrw = wsy_jsrw;
    }

    public String getWsy_jsqk() {
        return wsy_jsqk;
    }

    public void setWsy_jsqk(String wsy_jsqk) {
        this.wsy_jsqk = wsy_jsqk;
    }

    public String getWsy_rate() {
        return wsy_rate;
    }

    public void setWsy_rate(String wsy_rate) {
        this.wsy_rate = wsy_rate;
    }

    public String getZxx_jsrw() {
        return zxx_jsrw;
    }

    public void setZxx_jsrw(String zxx_jsrw) {
        this.zxx_jsrw = zxx_jsrw;
    }

    public String getZxx_jsqk() {
        return zxx_jsqk;
    }

    public void setZxx_jsqk(String zxx_jsqk) {
        this.zxx_jsqk = zxx_jsqk;
    }

    public String getZxx_rate() {
        return zxx_rate;
    }

    public void setZxx_rate(String zxx_rate) {
        this.zxx_rate = zxx_rate;
    }

    public String getBmfwzx_jsrw() {
        return bmfwzx_jsrw;
    }

    public void setBmfwzx_jsrw(String bmfwzx_jsrw) {
        this.bmfwzx_jsrw = bmfwzx_jsrw;
    }

    public String getBmfwzx_jsqk() {
        return bmfwzx_jsqk;
    }

    public void setBmfwzx_jsqk(String bmfwzx_jsqk) {
        this.bmfwzx_jsqk = bmfwzx_jsqk;
    }

    public String getBmfwzx_rate() {
        return bmfwzx_rate;
    }

    public void setBmfwzx_rate(String bmfwzx_rate) {
        this.bmfwzx_rate = bmfwzx_rate;
    }
}
