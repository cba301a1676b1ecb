/*
 * Holds one record of thirteen text fields (sort, town and village names, date, jzazd,
 * jzaz_hu_num, jzaz_person_num, history_1617 and wcqk_4 to wcqk_8) behind getter and setter pairs.
 * Each field starts as null and is stored and returned exactly as given, with no parsing, trimming
 * or checks. Any numeric meaning or validation is left to whoever fills or reads the record.
 * Equality is the inherited identity test, so two instances holding the same values are not equal.
 */
package com.elvifen.qxjzfp.javabean;

public class JizhongInfo {
    /**
     * sort is text, so ordering records by it compares characters: "10" comes before "9" unless
     * the caller parses it as a number first.
     */
    private String sort;
    private String town_name;
    private String village_name;
    /**
     * date is kept as the raw string and no layout is enforced here, so two writers may store
     * different formats.
     */
    private String date;
    private String jzazd;
    /**
     * The counts are strings too, so a caller summing them must parse each one. A null or empty
     * value makes Integer.parseInt throw NumberFormatException.
     */
    private String jzaz_hu_num;
    private String jzaz_person_num;
    private String history_1617;
    private String wcqk_4;
    private String wcqk_5;
    private String wcqk_6;
    private String wcqk_7;
    private String wcqk_8;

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

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getJzazd() {
        return jzazd;
    }

    public void setJzazd(String jzazd) {
        this.jzazd = jzazd;
    }

    public String getJzaz_hu_num() {
        return jzaz_hu_num;
    }

    public void setJzaz_hu_num(String jzaz_hu_num) {
        this.jzaz_hu_num = jzaz_hu_num;
    }

    public String getJzaz_person_num() {
        return jzaz_person_num;
    }

    public void setJzaz_person_num(String jzaz_person_num) {
        this.jzaz_person_num = jzaz_person_num;
    }

    public String getHistory_1617() {
        return history_1617;
    }

    public void setHistory_1617(String history_1617) {
        this.history_1617 = history_1617;
    }

    public String getWcqk_4() {
        return wcqk_4;
    }

    public void setWcqk_4(String wcqk_4) {
        this.wcqk_4 = wcqk_4;
    }

    public String getWcqk_5() {
        return wcqk_5;
    }

    public void setWcqk_5(String wcqk_5) {
        this.wcqk_5 = wcqk_5;
    }

    public String getWcqk_6() {
        return wcqk_6;
    }

    public void setWcqk_6(String wcqk_6) {
        this.wcqk_6 = wcqk_6;
    }

    public String getWcqk_7() {
        return wcqk_7;
    }

    public void setWcqk_7(String wcqk_7) {
        this.wcqk_7 = wcqk_7;
    }

    public String getWcqk_8() {
        return wcqk_8;
    }

    public void setWcqk_8(String wcqk_8) {
        this.wcqk_8 = wcqk_8;
    }
}
