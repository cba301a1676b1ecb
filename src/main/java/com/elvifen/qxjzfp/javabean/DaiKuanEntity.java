/*
 * Describes a table: DataBean pairs a TableInfoBean of three strings (table_header, col_info,
 * info) with a list of ListBean rows. Each row carries sort, town_name and the loan_hu_num_ and
 * loan_money_ fields for three suffixes, the same columns as BankEntity's rows but with sort added
 * and no separate head row.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class DaiKuanEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * table_info and list are held independently; this class links them in no way, so either
         * may be null while the other is set.
         */
        private TableInfoBean table_info;
        private List<ListBean> list;

        public TableInfoBean getTable_info() {
            return table_info;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TableInfoBean {

            private String table_header;
            private String col_info;
            private String info;

            public String getTable_header() {
                return table_header;
            }

            public String getCol_info() {
                return col_info;
            }

            public String getInfo() {
                return info;
            }
        }

        public static class ListBean {

            /**
             * Typed String, so comparing sort values as text puts "10" before "9"; numeric order
             * needs parsing first.
             */
            private String sort;
            private String town_name;
            private String loan_hu_num_2016;
            private String loan_money_2016;
            private String loan_hu_num_2017;
            private String loan_money_2017;
            private String loan_hu_num_2018;
            private String loan_money_2018;

            public String getSort() {
                return sort;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getLoan_hu_num_2016() {
                return loan_hu_num_2016;
            }

            public String getLoan_money_2016() {
                return loan_money_2016;
            }

            public String getLoan_hu_num_2017() {
                return loan_hu_num_2017;
            }

            public String getLoan_money_2017() {
                return loan_money_2017;
            }

            public String getLoan_hu_num_2018() {
                return loan_hu_num_2018;
            }

            public String getLoan_money_2018() {
                return loan_money_2018;
            }
        }
    }
}
