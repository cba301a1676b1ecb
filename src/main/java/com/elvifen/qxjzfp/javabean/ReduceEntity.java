/*
 * Models a response whose data holds a total_num string, one HeadBean and a list of ListBean rows;
 * HeadBean and ListBean share four field names, and each row adds a town_name. With no setters or
 * constructors, the fields are filled only by reflection during deserialization and stay null for
 * any key the input lacks.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class ReduceEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        /**
         * The head is a single object kept apart from the rows; when the input has no head key,
         * getHead returns null, so check it before reading its fields.
         */
        private HeadBean head;
        private List<ListBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public HeadBean getHead() {
            return head;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class HeadBean {

            private String jhjp_person_num;
            private String db_hu_num;
            private String db_person_num;
            private String finish_rate;

            public String getJhjp_person_num() {
                return jhjp_person_num;
            }

            public String getDb_hu_num() {
                return db_hu_num;
            }

            public String getDb_person_num() {
                return db_person_num;
            }

            public String getFinish_rate() {
                return finish_rate;
            }
        }

        public static class ListBean {

            private String town_name;
            private String jhjp_person_num;
            private String db_hu_num;
            private String db_person_num;
            /**
             * finish_rate is text, so any arithmetic on it needs parsing and a null check by the
             * caller.
             */
            private String finish_rate;

            public String getTown_name() {
                return town_name;
            }

            public String getJhjp_person_num() {
                return jhjp_person_num;
            }

            public String getDb_hu_num() {
                return db_hu_num;
            }

            public String getDb_person_num() {
                return db_person_num;
            }

            public String getFinish_rate() {
                return finish_rate;
            }
        }
    }
}
