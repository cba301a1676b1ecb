/*
 * Models a table response: data holds a TableInfoBean with table_header, col_info and info, plus a
 * list of rows keyed by village_name rather than town_name. Each row has eleven string fields,
 * including a whs_jsrw, whs_jsqk, whs_rate group shaped like the groups in TableEntity rows. Only
 * reflection during deserialization fills the fields, and absent keys stay null.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TableWuyouEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This TableInfoBean is a separate nested type from the same-named classes in the other
         * entities, so an instance of one cannot be passed where another is expected, even though
         * their fields match.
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

            private String sort;
            private String village_name;
            private String jtjj_srly;
            private String jtjj_dzje;
            private String jtjj;
            private String yhl;
            private String whs_jsrw;
            private String whs_jsqk;
            /**
             * whs_rate arrives as text; percentage math on it needs parsing and a null check by
             * the caller.
             */
            private String whs_rate;
            private String wss;
            private String txwl;

            public String getSort() {
                return sort;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getJtjj_srly() {
                return jtjj_srly;
            }

            public String getJtjj_dzje() {
                return jtjj_dzje;
            }

            public String getJtjj() {
                return jtjj;
            }

            public String getYhl() {
                return yhl;
            }

            public String getWhs_jsrw() {
                return whs_jsrw;
            }

            public String getWhs_jsqk() {
                return whs_jsqk;
            }

            public String getWhs_rate() {
                return whs_rate;
            }

            public String getWss() {
                return wss;
            }

            public String getTxwl() {
                return txwl;
            }
        }
    }
}
