/*
 * Wraps a DataBean holding a total_num string and a house list of HouseBean records. Each record
 * has eight read-only strings: code, name, mobile, town_name, village_name, banqian_status,
 * banqian_anzhi_type and banqian_year.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class PoorMoveEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Not derived from house, so it may differ from the list's size.
         */
        private String total_num;
        private List<HouseBean> house;

        public String getTotal_num() {
            return total_num;
        }

        public List<HouseBean> getHouse() {
            return house;
        }

        public static class HouseBean {

            private String code;
            private String name;
            private String mobile;
            private String town_name;
            private String village_name;
            private String banqian_status;
            private String banqian_anzhi_type;
            /**
             * Typed String, so comparing or sorting banqian_year numerically requires parsing; a
             * null or empty value must be handled before that.
             */
            private String banqian_year;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getBanqian_status() {
                return banqian_status;
            }

            public String getBanqian_anzhi_type() {
                return banqian_anzhi_type;
            }

            public String getBanqian_year() {
                return banqian_year;
            }
        }
    }
}
