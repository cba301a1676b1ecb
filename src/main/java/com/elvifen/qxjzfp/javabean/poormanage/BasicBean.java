/*
 * Models a response whose data holds a total_num string and a list of DetailBean entries. Each
 * entry has id, title, describe, created_time, file_type, status, year and a list of FileBean
 * objects holding one url each. Only reflection during deserialization assigns the fields.
 */
package com.elvifen.qxjzfp.javabean.poormanage;

import java.io.Serializable;
import java.util.List;

public class BasicBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        /**
         * The field, and so the expected key, is named detailBean in camel case, unlike the
         * snake_case names elsewhere in this response.
         */
        private List<DetailBean> detailBean;

        public String getTotal_num() {
            return total_num;
        }

        public List<DetailBean> getDetailBean() {
            return detailBean;
        }

        public static class DetailBean implements Serializable {

            private String id;
            private String title;
            private String describe;
            private String created_time;
            private String file_type;
            private String status;
            private String year;
            private List<FileBean> file;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getStatus() {
                return status;
            }

            public String getYear() {
                return year;
            }

            public List<FileBean> getFile() {
                return file;
            }

            /**
             * FileBean must stay Serializable because the Serializable DetailBean holds a list of
             * them; otherwise serializing a DetailBean whose file list has entries throws
             * NotSerializableException.
             */
            public static class FileBean implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
