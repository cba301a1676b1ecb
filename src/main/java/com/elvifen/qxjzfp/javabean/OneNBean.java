/*
 * Models a two-level tree: DataBean's list holds FuBean parents, each with a title, a jihua string
 * and a son list of SonBean children carrying son_title, son_jihua and son_jianshe. Only SonBean
 * is Serializable, so a SonBean can be serialized on its own while a FuBean cannot.
 */
package com.elvifen.qxjzfp.javabean;

import java.io.Serializable;
import java.util.List;

public class OneNBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FuBean> list;

        public List<FuBean> getList() {
            return list;
        }

        public static class FuBean {

            private String title;
            private String jihua;
            /**
             * Returned as stored, so a parent with no son list yields null rather than an empty
             * list.
             */
            private List<SonBean> son;

            public String getTitle() {
                return title;
            }

            public String getJihua() {
                return jihua;
            }

            public List<SonBean> getSon() {
                return son;
            }

            public static class SonBean implements Serializable {

                private String son_title;
                private String son_jihua;
                private String son_jianshe;

                public String getSon_title() {
                    return son_title;
                }

                public String getSon_jihua() {
                    return son_jihua;
                }

                public String getSon_jianshe() {
                    return son_jianshe;
                }
            }
        }
    }
}
