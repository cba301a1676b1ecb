/*
 * Wraps a DataBean with a total_num string and a notice list of NoticeBean entries. Each entry
 * holds id, title, status, type_id and created_time as strings, so comparing status or type_id
 * against numbers requires parsing first. The getters expose stored references and add no
 * defaults.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class NoticeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<NoticeBean> notice;

        public String getTotal_num() {
            return total_num;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public static class NoticeBean {

            private String id;
            private String title;
            private String status;
            private String type_id;
            private String created_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getType_id() {
                return type_id;
            }

            public String getCreated_time() {
                return created_time;
            }
        }
    }
}
