/*
 * Holds one row of count figures as text: sort, town_name, a 2014 figure, hu and person pairs for
 * 2014, 1417 and 2018, poor_house_num and poor_person_num pairs numbered 4 to 9, and wcjd. Its
 * fields share names and the String type with a subset of ReduceEntiy.DataBean.ListBean, but it
 * has no codes, village name, status, dates or pairs numbered 10 to 12. Nothing here converts from
 * a ListBean, so a copy must set each field by hand. Declarations and accessors are interleaved
 * without any effect on behaviour, and each field is null until set.
 */
package com.elvifen.qxjzfp.javabean;

public class ReduceInfo {
        /**
         * sort is a String, so ordering by it is textual and "10" sorts before "9" unless the
         * caller parses it.
         */
        private String sort;
        /**
         * This is the only place name the class keeps. There is no separate village field to fill.
         */
        private String town_name;//行政村
        private String nyrk_num_2014;//2014年调整前农业人口数
        private String jdlk_hu_num_2014;//建档立卡户数
        private String jdlk_person_num_2014;//建档立卡人数
        private String ytp_hu_num_1417;//户数
        private String ytp_person_num_1417;//人数
        private String sypkrk_hu_num_1417;//户数
        private String sypkrk_person_num_1417;//人数
        private String jhtp_hu_num_2018;//户数
        private String jhtp_person_num_2018;//人数

    /**
     * These three accessors sit before their fields' declarations. Java allows this because fields
     * are visible across the whole class body, so moving either block changes nothing.
     */
    public String getJhtp_person_num_2018() {
        return jhtp_person_num_2018;
    }

    public void setJhtp_person_num_2018(String jhtp_person_num_2018) {
        this.jhtp_person_num_2018 = jhtp_person_num_2018;
    }

    public String getPoor_person_num_5() {
        return poor_person_num_5;
    }

    public void setPoor_person_num_5(String poor_person_num_5) {
        this.poor_person_num_5 = poor_person_num_5;
    }

    public String getPoor_house_num_6() {
        return poor_house_num_6;
    }

    public void setPoor_house_num_6(String poor_house_num_6) {
        this.poor_house_num_6 = poor_house_num_6;
    }

    /**
     * Field declarations resume here. Their position after methods does not change initialisation,
     * since every field starts as null regardless.
     */
    private String sypkrk_hu_num_2018;//户数
        private String sypkrk_person_num_2018;//人数
        /**
         * Only pairs 4 to 9 exist here, so a caller mapping a numbered series from ListBean has
         * nowhere to put pairs 10 to 12.
         */
        private String poor_house_num_4;//户数
        private String poor_person_num_4;//人数
        private String poor_house_num_5;//户数
        private String poor_person_num_5;//人数
        private String poor_house_num_6;//户数
        private String poor_person_num_6;//人数
        private String poor_house_num_7;//户数
        private String poor_person_num_7;//人数
        private String poor_house_num_8;//户数
        private String poor_person_num_8;//人数
        private String poor_house_num_9;//户数
        private String poor_person_num_9;//人数
        /**
         * wcjd is raw text with no range or format check, so anything a caller stores is returned
         * unchanged.
         */
        private String wcjd;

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

    /**
     * Counts are strings, so summing a column across rows needs Integer.parseInt on each value. It
     * throws NumberFormatException on null, empty or non-digit text such as "1,200".
     */
    public String getNyrk_num_2014() {
        return nyrk_num_2014;
    }

    public void setNyrk_num_2014(String nyrk_num_2014) {
        this.nyrk_num_2014 = nyrk_num_2014;
    }

    public String getJdlk_hu_num_2014() {
        return jdlk_hu_num_2014;
    }

    public void setJdlk_hu_num_2014(String jdlk_hu_num_2014) {
        this.jdlk_hu_num_2014 = jdlk_hu_num_2014;
    }

    public String getJdlk_person_num_2014() {
        return jdlk_person_num_2014;
    }

    public void setJdlk_person_num_2014(String jdlk_person_num_2014) {
        this.jdlk_person_num_2014 = jdlk_person_num_2014;
    }

    public String getYtp_hu_num_1417() {
        return ytp_hu_num_1417;
    }

    public void setYtp_hu_num_1417(String ytp_hu_num_1417) {
        this.ytp_hu_num_1417 = ytp_hu_num_1417;
    }

    public String getYtp_person_num_1417() {
        return ytp_person_num_1417;
    }

    public void setYtp_person_num_1417(String ytp_person_num_1417) {
        this.ytp_person_num_1417 = ytp_person_num_1417;
    }

    public String getSypkrk_hu_num_1417() {
        return sypkrk_hu_num_1417;
    }

    public void setSypkrk_hu_num_1417(String sypkrk_hu_num_1417) {
        this.sypkrk_hu_num_1417 = sypkrk_hu_num_1417;
    }

    public String getSypkrk_person_num_1417() {
        return sypkrk_person_num_1417;
    }

    public void setSypkrk_person_num_1417(String sypkrk_person_num_1417) {
        this.sypkrk_person_num_1417 = sypkrk_person_num_1417;
    }

    public String getJhtp_hu_num_2018() {
        return jhtp_hu_num_2018;
    }

    public void setJhtp_hu_num_2018(String jhtp_hu_num_2018) {
        this.jhtp_hu_num_2018 = jhtp_hu_num_2018;
    }

    public String getSypkrk_hu_num_2018() {
        return sypkrk_hu_num_2018;
    }

    public void setSypkrk_hu_num_2018(String sypkrk_hu_num_2018) {
        this.sypkrk_hu_num_2018 = sypkrk_hu_num_2018;
    }

    public String getSypkrk_person_num_2018() {
        return sypkrk_person_num_2018;
    }

    public void setSypkrk_person_num_2018(String sypkrk_person_num_2018) {
        this.sypkrk_person_num_2018 = sypkrk_person_num_2018;
    }

    public String getPoor_house_num_4() {
        return poor_house_num_4;
    }

    public void setPoor_house_num_4(String poor_house_num_4) {
        this.poor_house_num_4 = poor_house_num_4;
    }

    public String getPoor_person_num_4() {
        return poor_person_num_4;
    }

    public void setPoor_person_num_4(String poor_person_num_4) {
        this.poor_person_num_4 = poor_person_num_4;
    }

    /**
     * Accessors for the numbered series are split: poor_person_num_5 and poor_house_num_6 are near
     * the top of the class. A search for one half of a pair should cover both places.
     */
    public String getPoor_house_num_5() {
        return poor_house_num_5;
    }

    public void setPoor_house_num_5(String poor_house_num_5) {
        this.poor_house_num_5 = poor_house_num_5;
    }

    public String getPoor_person_num_6() {
        return poor_person_num_6;
    }

    public void setPoor_person_num_6(String poor_person_num_6) {
        this.poor_person_num_6 = poor_person_num_6;
    }

    public String getPoor_house_num_7() {
        return poor_house_num_7;
    }

    public void setPoor_house_num_7(String poor_house_num_7) {
        this.poor_house_num_7 = poor_house_num_7;
    }

    public String getPoor_person_num_7() {
        return poor_person_num_7;
    }

    public void setPoor_person_num_7(String poor_person_num_7) {
        this.poor_person_num_7 = poor_person_num_7;
    }

    public String getPoor_house_num_8() {
        return poor_house_num_8;
    }

    public void setPoor_house_num_8(String poor_house_num_8) {
        this.poor_house_num_8 = poor_house_num_8;
    }

    public String getPoor_person_num_8() {
        return poor_person_num_8;
    }

    public void setPoor_person_num_8(String poor_person_num_8) {
        this.poor_person_num_8 = poor_person_num_8;
    }

    public String getPoor_house_num_9() {
        return poor_house_num_9;
    }

    public void setPoor_house_num_9(String poor_house_num_9) {
        this.poor_house_num_9 = poor_house_num_9;
    }

    public String getPoor_person_num_9() {
        return poor_person_num_9;
    }

    public void setPoor_person_num_9(String poor_person_num_9) {
        this.poor_person_num_9 = poor_person_num_9;
    }

    /**
     * Like every getter here, this returns the field unchanged and may return null. Callers that
     * display or parse it need their own null handling.
     */
    public String getWcjd() {
        return wcjd;
    }

    public void setWcjd(String wcjd) {
        this.wcjd = wcjd;
    }
}
