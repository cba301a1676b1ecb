/*
 * Models a list response whose data holds a total_num string and a list of HousesBean rows. Each
 * row has code, name, type, town_name, village_name, income, mobile and a list of FileBean objects
 * holding a url. All fields are filled only by reflection while deserializing.
 */
package com.elvifen.qxjzfp.javabean.poormanage;

import java.util.List;

public class PoorPerson {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        /**
         * The field house holds a list of HousesBean despite the singular name; it fills only from
         * an input key named house.
         */
        private List<HousesBean> house;

        public String getTotal_num() {
            return total_num;
        }

        public List<HousesBean> getHouse() {
            return house;
        }

        public static class HousesBean {

            private String code;
            private String name;
            private String type;
            private String town_name;
            private String village_name;
            private String income;
            private String mobile;
            /**
             * file may be null or empty in any row, so reading a first image URL needs both
             * checks.
             */
            private List<FileBean> file;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getIncome() {
                return income;
            }

            public String getMobile() {
                return mobile;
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
