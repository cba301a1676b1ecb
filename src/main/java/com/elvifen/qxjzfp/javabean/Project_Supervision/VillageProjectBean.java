/*
 * Wraps a DataBean with a total_num string and a list of VillageProject rows, each a Serializable
 * set of seven read-only strings: id, name, money, money_real, jindu, town_name and village_name.
 * Being Serializable, one row can be serialized by itself, whereas DataBean and the outer bean
 * cannot.
 */
package com.elvifen.qxjzfp.javabean.Project_Supervision;

import java.io.Serializable;
import java.util.List;

public class VillageProjectBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<VillageProject> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<VillageProject> getList() {
            return list;
        }

        public static class VillageProject implements Serializable {

            private String id;
            private String name;
            private String money;
            /**
             * money and money_real are both text; comparing them needs parsing, e.g. "1000" and
             * "250" give 250/1000 = 0.25, whereas comparing as text ranks "250" above "1000".
             */
            private String money_real;
            private String jindu;
            private String town_name;
            private String village_name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getMoney_real() {
                return money_real;
            }

            public String getJindu() {
                return jindu;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }
        }
    }
}
