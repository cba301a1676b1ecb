/*
 * Shaped like DaiKuanEntity: DataBean pairs a TableInfoBean of three strings (table_header,
 * col_info, info) with a list of ListBean rows. Each row holds thirteen strings: sort, town and
 * village names, a date, jzazd, two jzaz_ fields, history_1617 and wcqk_4 through wcqk_8. Every
 * field is read-only and defaults to null.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class JizhongEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either table_info or list can be null independently of the other.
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
             * sort is text, so text comparison puts "10" before "2".
             */
            private String sort;
            private String town_name;
            private String village_name;
            /**
             * date is plain text; no format is enforced here, so parsing it is up to the caller.
             */
            private String date;
            private String jzazd;
            private String jzaz_hu_num;
            private String jzaz_person_num;
            private String history_1617;
            /**
             * wcqk_4 to wcqk_8 are five separate fields rather than a list, so adding another one
             * means a new field and getter here.
             */
            private String wcqk_4;
            private String wcqk_5;
            private String wcqk_6;
            private String wcqk_7;
            private String wcqk_8;

            public String getSort() {
                return sort;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getDate() {
                return date;
            }

            public String getJzazd() {
                return jzazd;
            }

            public String getJzaz_hu_num() {
                return jzaz_hu_num;
            }

            public String getJzaz_person_num() {
                return jzaz_person_num;
            }

            public String getHistory_1617() {
                return history_1617;
            }

            public String getWcqk_4() {
                return wcqk_4;
            }

            public String getWcqk_5() {
                return wcqk_5;
            }

            public String getWcqk_6() {
                return wcqk_6;
            }

            public String getWcqk_7() {
                return wcqk_7;
            }

            public String getWcqk_8() {
                return wcqk_8;
            }
        }
    }
}
