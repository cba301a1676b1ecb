package com.elvifen.qxjzfp.javabean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a DataBean with a HeadBean and a list of ListBean rows. HeadBean holds jhztrzj, ljwczjtr
 * and bfzj, the same three names that each ListBean row also carries among its nine strings, so
 * head values line up with the matching row columns.
 */
public class Project221Entity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private HeadBean head;
        private List<ListBean> list;

        public HeadBean getHead() {
            return head;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Declares no link to the rows; this class does not compute head values from the list, so
         * the two may disagree.
         */
        public static class HeadBean {

            private String jhztrzj;
            private String ljwczjtr;
            private String bfzj;

            public String getJhztrzj() {
                return jhztrzj;
            }

            public String getLjwczjtr() {
                return ljwczjtr;
            }

            public String getBfzj() {
                return bfzj;
            }
        }

        /**
         * ListBean alone is Serializable here, so a single row can be serialized by itself while
         * DataBean and HeadBean cannot.
         */
        public static class ListBean implements Serializable {

            private String zxmc;
            private String zxjhnr;
            private String date;
            private String jhztrzj;
            private String ssrw;
            private String ljwczjtr;
            private String bfzj;
            /**
             * wanchenglv is text, so arithmetic on it needs parsing first.
             */
            private String wanchenglv;
            private String beizhu;

            public String getZxmc() {
                return zxmc;
            }

            public String getZxjhnr() {
                return zxjhnr;
            }

            public String getDate() {
                return date;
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
