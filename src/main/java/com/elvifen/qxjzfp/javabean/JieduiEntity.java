/*
 * Holds a data list of DataBean rows directly, with no wrapper object; each row is five read-only
 * strings, id, house_code, house_name, town_name and village_name, and any may be null when
 * absent.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class JieduiEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String house_code;
        private String house_name;
        private String town_name;
        private String village_name;

        public String getId() {
            return id;
        }

        public String getHouse_code() {
            return house_code;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getTown_name() {
            return town_name;
        }

        public String getVillage_name() {
            return village_name;
        }
    }
}
