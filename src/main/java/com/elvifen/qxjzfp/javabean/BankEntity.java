/*
 * Models a two-level table: DataBean holds a total_num string, one HeadBean row and a list of
 * ListBean rows. HeadBean and ListBean carry the same six loan_hu_num_ and loan_money_ fields for
 * three suffixes, and ListBean adds town_name, so each list row lines up column for column with
 * the head row. No setters exist, so every field stays null unless it is filled reflectively.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class BankEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as a String and not kept in step with the list by this class; comparing it with the
         * list's size means parsing it first.
         */
        private String total_num;
        private HeadBean head;
        private List<ListBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public HeadBean getHead() {
            return head;
        }

        /**
         * Returns the stored list itself, so edits by a caller change this object; null when
         * absent.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class HeadBean {

            private String loan_hu_num_2016;
            private String loan_money_2016;
            private String loan_hu_num_2017;
            private String loan_money_2017;
            private String loan_hu_num_2018;
            private String loan_money_2018;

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

        /**
         * Same columns as HeadBean in the same order, plus town_name as the row label.
         */
        public static class ListBean {

            private String town_name;
            private String loan_hu_num_2016;
            private String loan_money_2016;
            private String loan_hu_num_2017;
            private String loan_money_2017;
            private String loan_hu_num_2018;
            private String loan_money_2018;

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
