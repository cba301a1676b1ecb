/*
 * Three levels deep: DataBean holds total_num and a list of DetailBean entries, each with id,
 * file_type, created_time, status and progress strings and its own file list of FileBean objects
 * that carry one url each. Reaching a url means getData, getList, an entry, getFile and getUrl,
 * and each step can return null.
 */
package com.elvifen.qxjzfp.javabean.Project_Supervision;

import java.util.List;

public class ProjectBean_Plan {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<DetailBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<DetailBean> getList() {
            return list;
        }

        public static class DetailBean {

            private String id;
            private String file_type;
            private String created_time;
            private String status;
            private String progress;
            /**
             * Held per entry, so different entries keep separate file lists; returned as stored,
             * not copied.
             */
            private List<FileBean> file;

            public String getId() {
                return id;
            }

            public String getFile_type() {
                return file_type;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getStatus() {
                return status;
            }

            public String getProgress() {
                return progress;
            }

            public List<FileBean> getFile() {
                return file;
            }

            public static class FileBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
