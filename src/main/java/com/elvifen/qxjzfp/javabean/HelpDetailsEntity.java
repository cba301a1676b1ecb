/*
 * Wraps a DataBean with a total_num string and a helpBean list whose entries each hold
 * principal_name, town_name and village_name. The list field is named helpBean rather than list,
 * so anything that fills fields by name must use that name.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class HelpDetailsEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private List<HelpBean> helpBean;

        public String getTotal_num() {
            return total_num;
        }

        public List<HelpBean> getHelpBean() {
            return helpBean;
        }

        public static class HelpBean {

            private String principal_name;
            private String town_name;
            private String village_name;

            public String getPrincipal_name() {
                return principal_name;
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
