/*
 * Holds a parsed response whose data carries a total_num string and a list of rows, each with
 * name, town_name, not_reviewed and normal strings. No setter or constructor assigns any field, so
 * only reflection, as a JSON deserializer uses, can fill them.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class RankBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<ListBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String town_name;
            private String not_reviewed;
            private String normal;

            public String getName() {
                return name;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getNot_reviewed() {
                return not_reviewed;
            }

            public String getNormal() {
                return normal;
            }
        }
    }
}
