/*
 * Models a response whose data carries a total_num string and a towns list of code/name pairs, set
 * only by reflection. getTowns returns the stored list itself, not a copy, so changes to it change
 * this bean.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TownListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<TownBean> towns;

        public String getTotal_num() {
            return total_num;
        }

        public List<TownBean> getTowns() {
            return towns;
        }

        public static class TownBean {

            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
