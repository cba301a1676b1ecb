/*
 * Wraps a DataBean with a total_num string and a list of ListProjectBean rows, each holding
 * town_name, village_name, money, scale, created_time and special_funds_id as read-only strings.
 * Only ListProjectBean implements Serializable, so one row can be serialized by itself while
 * DataBean and the outer wrapper cannot.
 */
package com.elvifen.qxjzfp.javabean.Project_Supervision;

import java.io.Serializable;
import java.util.List;

public class ProjectItemBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<ListProjectBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<ListProjectBean> getList() {
            return list;
        }

        public static class ListProjectBean implements Serializable {

            private String town_name;
            private String village_name;
            private String money;
            private String scale;
            private String created_time;
            /**
             * Kept as a string, so matching it against another id compares text, where "07" and
             * "7" differ.
             */
            private String special_funds_id;

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getMoney() {
                return money;
            }

            public String getScale() {
                return scale;
            }

            public String getCreated_time() {
                return created_time;
            }

            public String getSpecial_funds_id() {
                return special_funds_id;
            }
        }
    }
}
