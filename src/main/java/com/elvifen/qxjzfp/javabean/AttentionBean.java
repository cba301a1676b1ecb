/*
 * Holds a nested shape: AttentionBean wraps one DataBean, which carries a nums string and a list
 * of ResultsBean rows, each row being six read-only strings. Only getters are declared, so the
 * fields are never set by this class's own code and any field left unset reads as null.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class AttentionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Typed String, so any numeric use of nums needs parsing by the caller first.
         */
        private String nums;
        private List<ResultsBean> results;

        public String getNums() {
            return nums;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private String object_code;
            private String house_name;
            private String village_name;
            private String town_name;
            private String country;
            private String mobile;

            public String getObject_code() {
                return object_code;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getCountry() {
                return country;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
