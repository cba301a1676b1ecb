/*
 * Models a table response: data pairs a TableInfoBean (table_header, col_info, info) with a list
 * of rows. Each row holds sort, town_name, zjhs, four pairs of _hu_num and _person_num strings,
 * and wcjd. As with the other table entities, nothing in the class assigns its fields, so
 * reflection during deserialization fills them and leaves null for any missing key.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TownMoveEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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

            private String sort;
            private String town_name;
            private String zjhs;
            /**
             * Each category comes as a _hu_num and _person_num pair; the two are independent
             * strings, and nothing here checks that they agree or are numeric.
             */
            private String jzaz_hu_num;
            private String jzaz_person_num;
            private String gfaz_hu_num;
            private String gfaz_person_num;
            private String ybqrz_hu_num;
            private String ybqrz_person_num;
            private String zzssz_hu_num;
            private String zzssz_person_num;
            /**
             * wcjd is kept exactly as received, with no rounding, parsing or range check, so
             * display or arithmetic on it must cope with null and non-numeric text.
             */
            private String wcjd;

            public String getSort() {
                return sort;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getZjhs() {
                return zjhs;
            }

            public String getJzaz_hu_num() {
                return jzaz_hu_num;
            }

            public String getJzaz_person_num() {
                return jzaz_person_num;
            }

            public String getGfaz_hu_num() {
                return gfaz_hu_num;
            }

            public String getGfaz_person_num() {
                return gfaz_person_num;
            }

            public String getYbqrz_hu_num() {
                return ybqrz_hu_num;
            }

            public String getYbqrz_person_num() {
                return ybqrz_person_num;
            }

            public String getZzssz_hu_num() {
                return zzssz_hu_num;
            }

            public String getZzssz_person_num() {
                return zzssz_person_num;
            }

            public String getWcjd() {
                return wcjd;
            }
        }
    }
}
