/*
 * Models a table response with the same TableInfoBean layout as the other table entities
 * (table_header, col_info, info), with rows of ten strings read from a key named list. Only
 * reflection during deserialization assigns the fields, and a key missing from the input leaves
 * its field null.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TableTwoOneEntity {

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

            /**
             * As in TableEntity, sort is text, so compare it numerically only after parsing.
             */
            private String sort;
            /**
             * date stays raw text with no parsing or format check here, so converting it to a date
             * type, and handling a failed conversion, is left to the caller.
             */
            private String date;
            private String zxmc;
            private String zxjhnr;
            private String jhztrzj;
            private String ssrw;
            private String ljwczjtr;
            private String bfzj;
            private String wanchenglv;
            private String beizhu;

            public String getSort() {
                return sort;
            }

            public String getDate() {
                return date;
            }

            public String getZxmc() {
                return zxmc;
            }

            public String getZxjhnr() {
                return zxjhnr;
            }

            public String getJhztrzj() {
                return jhztrzj;
            }

            public String getSsrw() {
                return ssrw;
            }

            public String getLjwczjtr() {
                return ljwczjtr;
            }

            public String getBfzj() {
                return bfzj;
            }

            public String getWanchenglv() {
                return wanchenglv;
            }

            public String getBeizhu() {
                return beizhu;
            }
        }
    }
}
