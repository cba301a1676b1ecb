/*
 * Models a detail response whose data has four parts: one InfoBean of thirteen strings plus a file
 * list, and one HouseBean wrapping a ShiqiBean of eighteen strings. The other two are a person
 * list of PersonBean rows and a principal list of PrincipalBean rows. No setter or constructor
 * exists, so only reflection during deserialization builds the object graph. Any part whose key is
 * missing stays null.
 */
package com.elvifen.qxjzfp.javabean.poormanage;

import java.util.List;

public class PoorDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * info and house are single objects while person and principal are lists; each needs its
         * own null check, because one part being present says nothing about the others.
         */
        private InfoBean info;
        private HouseBean house;
        private List<PersonBean> person;
        private List<PrincipalBean> principal;

        public InfoBean getInfo() {
            return info;
        }

        public HouseBean getHouse() {
            return house;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        public List<PrincipalBean> getPrincipal() {
            return principal;
        }

        public static class InfoBean {

            private String name;
            private String mobile;
            /**
             * cardid is a String, which keeps leading zeros or trailing letters that a numeric
             * type would drop or reject.
             */
            private String cardid;
            private String town_name;
            private String village_name;
            private String zu;
            /**
             * income is text; summing or comparing it means parsing, and a value like "1,200"
             * would make Integer.parseInt throw, so callers must handle that.
             */
            private String income;
            private String zhipin;
            private String tuopin_year;
            private String type;
            private String banqian_status;
            private String banqian_year;
            private String banqian_anzhimianji;
            /**
             * InfoBean here, HousesBean in PoorPerson and DetailBean in BasicBean each declare
             * their own FileBean with a single url, and these types are distinct, so a list from
             * one cannot be assigned to another's field.
             */
            private List<FileBean> file;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCardid() {
                return cardid;
            }

            public String getTown_name() {
                return town_name;
            }

            public String getVillage_name() {
                return village_name;
            }

            public String getZu() {
                return zu;
            }

            public String getIncome() {
                return income;
            }

            public String getZhipin() {
                return zhipin;
            }

            public String getTuopin_year() {
                return tuopin_year;
            }

            public String getType() {
                return type;
            }

            public String getBanqian_status() {
                return banqian_status;
            }

            public String getBanqian_year() {
                return banqian_year;
            }

            public String getBanqian_anzhimianji() {
                return banqian_anzhimianji;
            }

            public List<FileBean> getFile() {
                return file;
            }

            /**
             * Unlike BasicBean's FileBean, this one is not Serializable.
             */
            public static class FileBean {

                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public static class HouseBean {

            /**
             * HouseBean adds one level of nesting: the eighteen values sit under the shiqi key, so
             * reading one takes getHouse().getShiqi() with a null check at each step.
             */
            private ShiqiBean shiqi;

            public ShiqiBean getShiqi() {
                return shiqi;
            }

            public static class ShiqiBean {

                /**
                 * Each of these eighteen fields is a separate String with no grouping or
                 * validation here; because only getters expose them, adding one needs both a field
                 * and a getter.
                 */
                private String mqsjqk;
                private String kzzcxj;
                private String xhbfcs;
                private String jyjdjy;
                private String jxgcgz;
                private String hbxszl;
                private String wshdgf;
                private String wnxzbf;
                private String hjhjzz;
                private String qzzxrk;
                private String ytzfml;
                private String yggjcf;
                private String ymsyjs;
                private String ygwscs;
                private String ytrhyhdl;
                private String ygjkah;
                private String ytsyjj;
                private String ygzjty;

                public String getMqsjqk() {
                    return mqsjqk;
                }

                public String getKzzcxj() {
                    return kzzcxj;
                }

                public String getXhbfcs() {
                    return xhbfcs;
                }

                public String getJyjdjy() {
                    return jyjdjy;
                }

                public String getJxgcgz() {
                    return jxgcgz;
                }

                public String getHbxszl() {
                    return hbxszl;
                }

                public String getWshdgf() {
                    return wshdgf;
                }

                public String getWnxzbf() {
                    return wnxzbf;
                }

                public String getHjhjzz() {
                    return hjhjzz;
                }

                public String getQzzxrk() {
                    return qzzxrk;
                }

                public String getYtzfml() {
                    return ytzfml;
                }

                public String getYggjcf() {
                    return yggjcf;
                }

                public String getYmsyjs() {
                    return ymsyjs;
                }

                public String getYgwscs() {
                    return ygwscs;
                }

                public String getYtrhyhdl() {
                    return ytrhyhdl;
                }

                public String getYgjkah() {
                    return ygjkah;
                }

                public String getYtsyjj() {
                    return ytsyjj;
                }

                public String getYgzjty() {
                    return ygzjty;
                }
            }
        }

        /**
         * PersonBean rows hold no reference back to info; they are tied to it only by sitting in
         * the same DataBean.
         */
        public static class PersonBean {

            /**
             * id is a String, so matching rows for the same person must use equals rather than ==.
             */
            private String id;
            private String name;
            private String relation;
            private String gender;
            private String nation;
            private String cardid;
            private String edu;
            private String health;
            private String labour;
            /**
             * status and the other attributes are stored as received, with no mapping to labels or
             * enums here, so callers get the raw value.
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getRelation() {
                return relation;
            }

            public String getGender() {
                return gender;
            }

            public String getNation() {
                return nation;
            }

            public String getCardid() {
                return cardid;
            }

            public String getEdu() {
                return edu;
            }

            public String getHealth() {
                return health;
            }

            public String getLabour() {
                return labour;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * PrincipalBean rows hold only name, mobile and remark; the principal list may be null or
         * empty, so showing one contact needs both checks before get(0).
         */
        public static class PrincipalBean {

            private String name;
            private String mobile;
            private String remark;

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
