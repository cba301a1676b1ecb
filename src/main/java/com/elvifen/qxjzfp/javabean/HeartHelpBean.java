/*
 * Wraps a DataBean carrying a total_num string and a list of HeartBean entries, each made of five
 * strings: id, project, jiansheneirong, vname and money. Getters hand back the stored references,
 * so a missing list reads as null and a returned list is the live one.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class HeartHelpBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<HeartBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<HeartBean> getList() {
            return list;
        }

        public static class HeartBean {

            private String id;
            private String project;
            private String jiansheneirong;
            private String vname;
            /**
             * Stored as text, so summing money across entries requires parsing each value.
             */
            private String money;

            public String getId() {
                return id;
            }

            public String getProject() {
                return project;
            }

            public String getJiansheneirong() {
                return jiansheneirong;
            }

            public String getVname() {
                return vname;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
