/*
 * Models a response whose data holds a total_num string, one HeadBean and a list of ListBean rows.
 * The head has four strings whose names each row repeats, and each row adds a village_name and
 * nine more strings. No code here assigns the fields, so only reflection during deserialization
 * fills them.
 */
package com.elvifen.qxjzfp.javabean;

import java.io.Serializable;
import java.util.List;

public class VillageWuyouEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_num;
        private HeadBean head;
        private List<ListBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public HeadBean getHead() {
            return head;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The head is not Serializable, unlike ListBean, so it cannot go where a Serializable is
         * required; only rows can be handed on that way.
         */
        public static class HeadBean {

            private String nyrk_num;
            private String pkrk_num;
            /**
             * The digits are part of the key name; a name-matching deserializer fills this field
             * only while it keeps this exact spelling.
             */
            private String ytp_person_num_1417;
            private String jhtp_person_num_2018;

            public String getNyrk_num() {
                return nyrk_num;
            }

            public String getPkrk_num() {
                return pkrk_num;
            }

            public String getYtp_person_num_1417() {
                return ytp_person_num_1417;
            }

            public String getJhtp_person_num_2018() {
                return jhtp_person_num_2018;
            }
        }

        /**
         * Rows implement Serializable, so one row can be put into an Intent or Bundle extra; every
         * field is a String, and String is Serializable, so no field type blocks writing a row.
         */
        public static class ListBean implements Serializable {

            private String village_name;
            private String nyrk_num;
            private String pkrk_num;
            private String ytp_person_num_1417;
            private String jhtp_person_num_2018;
            private String jtjy;
            private String yhl;
            private String whs;
            private String wss;
            private String txwl;
            private String yidipkfsl;
            private String jhtcnd;
            private String sftc;
            private String tpbllr;

            public String getVillage_name() {
                return village_name;
            }

            public String getNyrk_num() {
                return nyrk_num;
            }

            public String getPkrk_num() {
                return pkrk_num;
            }

            public String getYtp_person_num_1417() {
                return ytp_person_num_1417;
            }

            public String getJhtp_person_num_2018() {
                return jhtp_person_num_2018;
            }

            public String getJtjy() {
                return jtjy;
            }

            public String getYhl() {
                return yhl;
            }

            public String getWhs() {
                return whs;
            }

            public String getWss() {
                return wss;
            }

            public String getTxwl() {
                return txwl;
            }

            public String getYidipkfsl() {
                return yidipkfsl;
            }

            public String getJhtcnd() {
                return jhtcnd;
            }

            public String getSftc() {
                return sftc;
            }

            public String getTpbllr() {
                return tpbllr;
            }
        }
    }
}
