/*
 * Models a response whose data holds a list of FivePoorPerson entries, each with name, type_name,
 * company, position and mobile strings. There is no total_num here, so callers count entries from
 * the list itself, which is null when the key is absent and filled only by reflection.
 */
package com.elvifen.qxjzfp.javabean.poormanage;

import java.util.List;

public class FiveBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FivePoorPerson> list;

        public List<FivePoorPerson> getList() {
            return list;
        }

        public static class FivePoorPerson {

            private String name;
            private String type_name;
            private String company;
            private String position;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getCompany() {
                return company;
            }

            public String getPosition() {
                return position;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
