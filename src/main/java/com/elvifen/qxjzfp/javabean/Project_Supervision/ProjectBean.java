/*
 * Wraps a DataBean with a total_num string and a list of ProjectDataBean rows. Each row holds id
 * and name plus four more fields, nums, nums_real, money_real and money_daowei, all strings.
 */
package com.elvifen.qxjzfp.javabean.Project_Supervision;

import java.util.List;

public class ProjectBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<ProjectDataBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<ProjectDataBean> getList() {
            return list;
        }

        public static class ProjectDataBean {

            private String id;
            private String name;
            private String nums;
            private String nums_real;
            private String money_real;
            /**
             * Since all four are text, a ratio such as nums_real over nums needs both parsed
             * first; e.g. "3" and "4" give 0.75, while an empty or null value would make parsing
             * fail.
             */
            private String money_daowei;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getNums() {
                return nums;
            }

            public String getNums_real() {
                return nums_real;
            }

            public String getMoney_real() {
                return money_real;
            }

            public String getMoney_daowei() {
                return money_daowei;
            }
        }
    }
}
