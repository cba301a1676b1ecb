/*
 * Holds a paged result as a tree of plain beans. The top object carries a code and a message
 * beside a DataBean, which holds the paging numbers, a total, one HeadBean and a list of ListBean
 * rows. Every setter stores its argument as given and every getter returns the stored reference,
 * so nothing is validated, copied or derived. All four classes implement Serializable, so an
 * instance can be written whole with standard Java serialization, provided the List placed in the
 * data bean is itself serializable.
 */
package com.elvifen.qxjzfp.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape. Adding, removing or retyping a field makes bytes written before the change fail
 * to read back, with an InvalidClassException.
 */
public class SanyouEntity implements Serializable {

    /**
     * Kept as a String rather than a number, and null until setCode is called. Comparisons against
     * it should guard against null, for example by putting the constant on the left of equals.
     */
    private String code;
    /**
     * Null until setData is called, so chaining getData().getList() on an unfilled object throws
     * NullPointerException.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    /**
     * Null until setMessage is called; no default text is supplied.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Declared static, so a DataBean holds no hidden reference to an enclosing SanyouEntity and
     * can be built, kept or serialized on its own. The same holds for HeadBean and ListBean.
     */
    public static class DataBean implements Serializable {

        private HeadBean head;
        private List<ListBean> list;


        /**
         * page and page_size are primitive ints, so an unset value reads as 0 rather than null,
         * and a caller can't tell an absent value from zero.
         */
        private int page;
        private int page_size;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        /**
         * Unlike the ints above, this total is a String and reads as null when unset.
         * Integer.parseInt throws NumberFormatException on null, on "" or on "12.0". For example,
         * a page count from total_num "45" and page_size 20 is (45 + 20 - 1) / 20 = 3 after
         * parsing, and a page_size of 0 would divide by zero.
         */
        private String total_num;

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public HeadBean getHead() {
            return head;
        }

        public void setHead(HeadBean head) {
            this.head = head;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The list is stored by reference, not copied, so later adds or removes on the caller's
         * list show through getList. A null list is kept as null, so callers must check before
         * iterating.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * Has the same eleven count fields, with the same names and order, as the first count
         * block of ListBean. Nothing here ties the head values to the rows, so any agreement
         * between them rests on whoever fills both.
         */
        public static class HeadBean implements Serializable {

            private String nyrk_num_2014;
            private String jdlk_hu_num_2014;
            private String jdlk_person_num_2014;
            private String ytp_hu_num_1417;
            private String ytp_person_num_1417;
            private String sypkrk_hu_num_1417;
            private String sypkrk_person_num_1417;
            private String jhtp_hu_num_2018;
            private String jhtp_person_num_2018;
            private String sypkrk_hu_num_2018;
            private String sypkrk_person_num_2018;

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

            public String getJhtp_person_num_2018() {
                return jhtp_person_num_2018;
            }

            public void setJhtp_person_num_2018(String jhtp_person_num_2018) {
                this.jhtp_person_num_2018 = jhtp_person_num_2018;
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
        }

        /**
         * One row of the list: five identity and place strings, the eleven counts shared with
         * HeadBean, three further counts and three trailing strings. All 22 fields are Strings, so
         * numeric-looking values must be parsed before sums or comparisons.
         */
        public static class ListBean implements Serializable {

            private String id;
            /**
             * Codes are kept as text, which preserves leading zeros: "0105" stays "0105", whereas
             * an int would read 105.
             */
            private String town_code;
            private String town_name;
            private String village_code;
            private String village_name;
            private String nyrk_num_2014;
            private String jdlk_hu_num_2014;
            private String jdlk_person_num_2014;
            private String ytp_hu_num_1417;
            private String ytp_person_num_1417;
            private String sypkrk_hu_num_1417;
            private String sypkrk_person_num_1417;
            private String jhtp_hu_num_2018;
            private String jhtp_person_num_2018;
            private String sypkrk_hu_num_2018;
            private String sypkrk_person_num_2018;
            /**
             * These three counts appear only in rows and have no counterpart in HeadBean.
             */
            private String wsy_person_num_2018;
            private String zxx_person_num_2018;
            private String bmfwzx_person_num_2018;
            private String tuopinlianluoren;
            /**
             * status and date are free strings, with no allowed set of values and no date format
             * enforced. Ordering dates as text works only when every value uses the same
             * zero-padded, year-first layout: "2018-9-1" sorts after "2018-10-1" because '9' is
             * greater than '1'.
             */
            private String status;
            private String date;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTown_code() {
                return town_code;
            }

            public void setTown_code(String town_code) {
                this.town_code = town_code;
            }

            public String getTown_name() {
                return town_name;
            }

            public void setTown_name(String town_name) {
                this.town_name = town_name;
            }

            public String getVillage_code() {
                return village_code;
            }

            public void setVillage_code(String village_code) {
                this.village_code = village_code;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }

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

            public String getJhtp_person_num_2018() {
                return jhtp_person_num_2018;
            }

            public void setJhtp_person_num_2018(String jhtp_person_num_2018) {
                this.jhtp_person_num_2018 = jhtp_person_num_2018;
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

            public String getWsy_person_num_2018() {
                return wsy_person_num_2018;
            }

            public void setWsy_person_num_2018(String wsy_person_num_2018) {
                this.wsy_person_num_2018 = wsy_person_num_2018;
            }

            public String getZxx_person_num_2018() {
                return zxx_person_num_2018;
            }

            public void setZxx_person_num_2018(String zxx_person_num_2018) {
                this.zxx_person_num_2018 = zxx_person_num_2018;
            }

            public String getBmfwzx_person_num_2018() {
                return bmfwzx_person_num_2018;
            }

            public void setBmfwzx_person_num_2018(String bmfwzx_person_num_2018) {
                this.bmfwzx_person_num_2018 = bmfwzx_person_num_2018;
            }

            public String getTuopinlianluoren() {
                return tuopinlianluoren;
            }

            public void setTuopinlianluoren(String tuopinlianluoren) {
                this.tuopinlianluoren = tuopinlianluoren;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
