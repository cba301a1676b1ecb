/*
 * A Serializable holder for a list response. The outer object keeps one Village under the field
 * data, and Village keeps a count string plus a List of VillagesBean entries with eight String
 * fields each. Every nested class implements Serializable, so the whole tree can be written with
 * Java object serialization, as long as the List implementation in use is serializable too.
 */
package com.elvifen.qxjzfp.javabean.poormanage;

import java.io.Serializable;
import java.util.List;

public class VillageListbean implements Serializable {

    /**
     * The field is named data while its accessors say Village. A reflection-based mapper such as
     * Gson matches the JSON key data, not the accessor name.
     */
    private Village data;

    public Village getVillage() {
        return data;
    }

    public void setVillage(Village data) {
        this.data = data;
    }

    public static class Village implements Serializable{

        /**
         * total_num is text and is never computed from the list, so it can differ from
         * getVillages().size(): for example, a count of "40" alongside a list of 20 entries.
         */
        private String total_num;
        /**
         * The field village holds the list and getVillages returns it. It stays null if never set,
         * so check it before iterating.
         */
        private List<VillagesBean> village;

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public List<VillagesBean> getVillages() {
            return village;
        }

        public void setVillages(List<VillagesBean> village) {
            this.village = village;
        }

        public static class VillagesBean implements Serializable{

            private String code;
            private String name;
            private String house_num;
            private String poor_house_num;
            private String tuopin_year;
            private String type;
            private String town_code;
            private String town_name;

            public String getHouse_num() {
                return house_num;
            }

            public void setHouse_num(String house_num) {
                this.house_num = house_num;
            }

            public String getPoor_house_num() {
                return poor_house_num;
            }

            public void setPoor_house_num(String poor_house_num) {
                this.poor_house_num = poor_house_num;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTown_code() {
                return town_code;
            }

            public void setTown_code(String town_code) {
                this.town_code = town_code;
            }


            public String getTown_name() {
                return town_name;
            }

            public void setTown_name(String town_name) {
                this.town_name = town_name;
            }

            public String getTuopin_year() {
                return tuopin_year;
            }

            public void setTuopin_year(String tuopin_year) {
                this.tuopin_year = tuopin_year;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
