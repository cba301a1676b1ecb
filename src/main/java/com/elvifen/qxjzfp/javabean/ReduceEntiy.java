/*
 * Models a response envelope three levels deep: a code and message beside a DataBean, which holds
 * paging numbers, one TableInfoBean describing a table, and a list of ListBean rows. The nested
 * classes are static, so each can be created without an outer instance. Reaching a row means
 * walking getData(), then getList(), then an element, and each step may be null when its setter
 * never ran. All leaf values except page and page_size are Strings stored as given, so numeric
 * columns must be parsed by the reader.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class ReduceEntiy {

    /**
     * code is text, so a success check compares strings with equals rather than numbers. It is
     * null when never set.
     */
    private String code;
    private String message;
    /**
     * data is the only link to the payload and stays null until setData is called. Callers that
     * chain getData().getList() should check it first.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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
     * DataBean keeps no derived values, so nothing recomputes total_num or page when list is
     * replaced or changed.
     */
    public static class DataBean {

        /**
         * page and page_size are ints that default to 0 when unset, while total_num is a String
         * defaulting to null. Combining them needs parsing: total_num "45" with page_size 10 gives
         * (45 + 10 - 1) / 10 = 5 pages. A page_size of 0 would make that division throw
         * ArithmeticException.
         */
        private int page;
        private int page_size;
        /**
         * total_num is text, so it may hold a value that does not match the size of list. Nothing
         * here compares the two.
         */
        private String total_num;
        private TableInfoBean table_info;
        private List<ListBean> list;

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

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public TableInfoBean getTable_info() {
            return table_info;
        }

        public void setTable_info(TableInfoBean table_info) {
            this.table_info = table_info;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this DataBean. It is null until setList runs.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference as is, with no copy and no null check, so later
         * changes to that list show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * TableInfoBean holds a table's description as text: id, name, header texts, column length
         * and info fields, all Strings left exactly as set.
         */
        public static class TableInfoBean {

            private String id;
            private String table_name;
            private String table_header;
            /**
             * col_length is a String, so using it as a count requires parsing. Nothing here ties
             * it to the number of header entries or to the rows in list.
             */
            private String col_length;
            private String row_header;
            private String col_info;
            private String info;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTable_name() {
                return table_name;
            }

            public void setTable_name(String table_name) {
                this.table_name = table_name;
            }

            public String getTable_header() {
                return table_header;
            }

            public void setTable_header(String table_header) {
                this.table_header = table_header;
            }

            public String getCol_length() {
                return col_length;
            }

            public void setCol_length(String col_length) {
                this.col_length = col_length;
            }

            public String getRow_header() {
                return row_header;
            }

            public void setRow_header(String row_header) {
                this.row_header = row_header;
            }

            public String getCol_info() {
                return col_info;
            }

            public void setCol_info(String col_info) {
                this.col_info = col_info;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }

        /**
         * ListBean is one row: id, town and village code and name, then hu and person count pairs
         * for 2014, 1417 and 2018, nine poor_house_num and poor_person_num pairs numbered 4 to 12,
         * and finally wcjd, date, created_time, status and sort.
         */
        public static class ListBean {

            private String id;
            private String town_code;
            private String town_name;
            private String village_code;
            private String village_name;
            /**
             * Every count below is a String, so summing rows needs parsing. A null or non-numeric
             * value makes Integer.parseInt throw NumberFormatException.
             */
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
             * The numbers 4 to 12 are part of each field name, not an index. Walking the series
             * means calling each getter in turn, because there is no array or list to loop over.
             */
            private String poor_house_num_4;
            private String poor_person_num_4;
            private String poor_house_num_5;
            private String poor_person_num_5;
            private String poor_house_num_6;
            private String poor_person_num_6;
            private String poor_house_num_7;
            private String poor_person_num_7;
            private String poor_house_num_8;
            private String poor_person_num_8;
            private String poor_house_num_9;
            private String poor_person_num_9;
            private String poor_house_num_10;
            private String poor_person_num_10;
            private String poor_house_num_11;
            private String poor_person_num_11;
            private String poor_house_num_12;
            private String poor_person_num_12;
            /**
             * wcjd is raw text with no range or format check, so whatever was set comes back
             * unchanged.
             */
            private String wcjd;
            private String date;
            /**
             * created_time and date are separate plain strings with no format checks. They are
             * never compared or converted here.
             */
            private String created_time;
            /**
             * status is stored as text. Any meaning of its values is decided outside this class.
             */
            private String status;
            /**
             * sort is text, so ordering rows with String comparison puts "10" before "9". Numeric
             * order needs parsing first.
             */
            private String sort;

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

            /**
             * Each getter in the numbered series returns only its own field. The house and person
             * counts for the same number are independent, and nothing checks that they agree.
             */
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

            public String getPoor_house_num_5() {
                return poor_house_num_5;
            }

            public void setPoor_house_num_5(String poor_house_num_5) {
                this.poor_house_num_5 = poor_house_num_5;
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

            public String getPoor_house_num_10() {
                return poor_house_num_10;
            }

            public void setPoor_house_num_10(String poor_house_num_10) {
                this.poor_house_num_10 = poor_house_num_10;
            }

            public String getPoor_person_num_10() {
                return poor_person_num_10;
            }

            public void setPoor_person_num_10(String poor_person_num_10) {
                this.poor_person_num_10 = poor_person_num_10;
            }

            public String getPoor_house_num_11() {
                return poor_house_num_11;
            }

            public void setPoor_house_num_11(String poor_house_num_11) {
                this.poor_house_num_11 = poor_house_num_11;
            }

            public String getPoor_person_num_11() {
                return poor_person_num_11;
            }

            public void setPoor_person_num_11(String poor_person_num_11) {
                this.poor_person_num_11 = poor_person_num_11;
            }

            public String getPoor_house_num_12() {
                return poor_house_num_12;
            }

            public void setPoor_house_num_12(String poor_house_num_12) {
                this.poor_house_num_12 = poor_house_num_12;
            }

            public String getPoor_person_num_12() {
                return poor_person_num_12;
            }

            public void setPoor_person_num_12(String poor_person_num_12) {
                this.poor_person_num_12 = poor_person_num_12;
            }

            public String getWcjd() {
                return wcjd;
            }

            public void setWcjd(String wcjd) {
                this.wcjd = wcjd;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }
}
