/*
 * Wraps a DataBean holding a total_num string and a news list of NewBean items, each an id, title,
 * cover, created_time and town_name string. total_num is carried separately from the list, so it
 * need not equal the list's size, and both can be null if absent.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class NewsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<NewBean> news;

        public String getTotal_num() {
            return total_num;
        }

        public List<NewBean> getNews() {
            return news;
        }

        public static class NewBean {

            private String id;
            private String title;
            private String cover;
            private String created_time;
            private String town_name;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getTown_name() {
                return town_name;
            }
        }
    }
}
