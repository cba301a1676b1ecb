/*
 * Unlike the data-wrapped beans, the top level here holds a code string next to a list of
 * HeartBean entries directly, with no intermediate DataBean. Each HeartBean is eight strings,
 * among them created_time, total_money, has_payed and rate, all text, so any arithmetic or date
 * handling on them needs parsing by the caller.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class HeartPoorEntity {

    private String code;
    private List<HeartBean> data;

    public String getCode() {
        return code;
    }

    public List<HeartBean> getData() {
        return data;
    }

    public static class HeartBean {

        private String name;
        private String logo;
        private String created_time;
        private String total_money;
        private String has_payed;
        private String rate;
        private String image_nums;
        private String focus_nums;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getHas_payed() {
            return has_payed;
        }

        public String getRate() {
            return rate;
        }

        public String getImage_nums() {
            return image_nums;
        }

        public String getFocus_nums() {
            return focus_nums;
        }
    }
}
