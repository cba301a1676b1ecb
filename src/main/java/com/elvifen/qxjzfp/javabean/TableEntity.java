/*
 * Models a table response: data pairs a TableInfoBean of three strings (table_header, col_info,
 * info) with an itemList of rows. Each row is a sort value, a town_name and three groups of _jsrw,
 * _jsqk and _rate strings. Only reflection during deserialization can fill the fields, since
 * nothing in the class assigns them.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TableEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TableInfoBean table_info;
        /**
         * Named itemList, unlike the list field of the other table entities, so no rows appear
         * unless the input key is spelled itemList; otherwise getItemList returns null.
         */
        private List<ItemBean> itemList;

        public TableInfoBean getTable_info() {
            return table_info;
        }

        public List<ItemBean> getItemList() {
            return itemList;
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

        public static class ItemBean {

            /**
             * sort is kept as a String, so ordering rows by it compares text: "10" sorts before
             * "9" unless the caller parses it first.
             */
            private String sort;
            private String town_name;
            private String wsy_jsrw;
            private String wsy_jsqk;
            private String wsy_rate;
            private String zxx_jsrw;
            private String zxx_jsqk;
            private String zxx_rate;
            private String bmfwzx_jsrw;
            private String bmfwzx_jsqk;
            private String bmfwzx_rate;

            public String getSort() {
                return sort;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getWsy_jsrw() {
                return wsy_jsrw;
            }

            public String getWsy_jsqk() {
                return wsy_jsqk;
            }

            public String getWsy_rate() {
                return wsy_rate;
            }

            public String getZxx_jsrw() {
                return zxx_jsrw;
            }

            public String getZxx_jsqk() {
                return zxx_jsqk;
            }

            public String getZxx_rate() {
                return zxx_rate;
            }

            public String getBmfwzx_jsrw() {
                return bmfwzx_jsrw;
            }

            public String getBmfwzx_jsqk() {
                return bmfwzx_jsqk;
            }

            public String getBmfwzx_rate() {
                return bmfwzx_rate;
            }
        }
    }
}
