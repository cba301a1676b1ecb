/*
 * Holds a single-item result as nested plain beans. The outer object wraps one DataBean, which
 * groups an InfoBean of identifying strings and counts, a YipiBean and a TypeBean of further
 * string values, and a list of DetailedLogBean entries. Every value below the list is a String
 * stored and returned exactly as set, so counts, years and timestamps need parsing before use, and
 * none is checked or derived. None of these classes implements Serializable; all nested types are
 * static, so each can be built alone and then attached through its setter.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

/**
 * Only data is held here, with no code or message field as in SanyouEntity. data stays null until
 * setData is called, so getData().getInfo() throws NullPointerException on an unfilled object.
 */
public class TowngetOneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All four members default to null, so a DataBean whose setters were never called has no
         * info, yipi, type or log list.
         */
        private InfoBean info;
        private YipiBean yipi;
        private TypeBean type;
        private List<DetailedLogBean> detailed_log;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public YipiBean getYipi() {
            return yipi;
        }

        public void setYipi(YipiBean yipi) {
            this.yipi = yipi;
        }

        public TypeBean getType() {
            return type;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        public List<DetailedLogBean> getDetailed_log() {
            return detailed_log;
        }

        /**
         * The list is kept by reference, so later changes the caller makes to it are visible here;
         * null is stored as null.
         */
        public void setDetailed_log(List<DetailedLogBean> detailed_log) {
            this.detailed_log = detailed_log;
        }

        /**
         * Seventeen String fields. Values such as "" or "1,200" make Integer.parseInt throw, and
         * comparing one count against another must be done on parsed values, since as strings
         * "900" is greater than "1200".
         */
        public static class InfoBean {

            private String code;
            private String name;
            private String pinyin;
            private String part_id;
            private String house_num;
            private String person_num;
            private String poor_house_num;
            private String poor_person_num;
            private String poor_income;
            private String detailed_num;
            /**
             * Stored as received, with no date type or format applied, so any parsing and time
             * zone handling is left to the reader.
             */
            private String updated_time;
            private String village_num;
            private String poor_village_num;
            /**
             * Although it names a year, it is a String, so picking the later of two values by
             * string comparison works only while both have four digits.
             */
            private String max_tuopin_year;
            private String zu_num;
            private String dangyuan_num;
            private String cunguan_num;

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

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public String getPart_id() {
                return part_id;
            }

            public void setPart_id(String part_id) {
                this.part_id = part_id;
            }

            public String getHouse_num() {
                return house_num;
            }

            public void setHouse_num(String house_num) {
                this.house_num = house_num;
            }

            public String getPerson_num() {
                return person_num;
            }

            public void setPerson_num(String person_num) {
                this.person_num = person_num;
            }

            public String getPoor_house_num() {
                return poor_house_num;
            }

            public void setPoor_house_num(String poor_house_num) {
                this.poor_house_num = poor_house_num;
            }

            public String getPoor_person_num() {
                return poor_person_num;
            }

            public void setPoor_person_num(String poor_person_num) {
                this.poor_person_num = poor_person_num;
            }

            public String getPoor_income() {
                return poor_income;
            }

            public void setPoor_income(String poor_income) {
                this.poor_income = poor_income;
            }

            public String getDetailed_num() {
                return detailed_num;
            }

            public void setDetailed_num(String detailed_num) {
                this.detailed_num = detailed_num;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }

            public String getVillage_num() {
                return village_num;
            }

            public void setVillage_num(String village_num) {
                this.village_num = village_num;
            }

            public String getPoor_village_num() {
                return poor_village_num;
            }

            public void setPoor_village_num(String poor_village_num) {
                this.poor_village_num = poor_village_num;
            }

            public String getMax_tuopin_year() {
                return max_tuopin_year;
            }

            public void setMax_tuopin_year(String max_tuopin_year) {
                this.max_tuopin_year = max_tuopin_year;
            }

            public String getZu_num() {
                return zu_num;
            }

            public void setZu_num(String zu_num) {
                this.zu_num = zu_num;
            }

            public String getDangyuan_num() {
                return dangyuan_num;
            }

            public void setDangyuan_num(String dangyuan_num) {
                this.dangyuan_num = dangyuan_num;
            }

            public String getCunguan_num() {
                return cunguan_num;
            }

            public void setCunguan_num(String cunguan_num) {
                this.cunguan_num = cunguan_num;
            }
        }

        /**
         * Seven independent string fields. This dibao is separate from TypeBean's dibao, and
         * setting one never changes the other.
         */
        public static class YipiBean {

            private String shengchan;
            private String yimin;
            private String dibao;
            private String yiliao;
            private String zaihou;
            private String jiaoyu;
            private String lvyou;

            public String getShengchan() {
                return shengchan;
            }

            public void setShengchan(String shengchan) {
                this.shengchan = shengchan;
            }

            public String getYimin() {
                return yimin;
            }

            public void setYimin(String yimin) {
                this.yimin = yimin;
            }

            public String getDibao() {
                return dibao;
            }

            public void setDibao(String dibao) {
                this.dibao = dibao;
            }

            public String getYiliao() {
                return yiliao;
            }

            public void setYiliao(String yiliao) {
                this.yiliao = yiliao;
            }

            public String getZaihou() {
                return zaihou;
            }

            public void setZaihou(String zaihou) {
                this.zaihou = zaihou;
            }

            public String getJiaoyu() {
                return jiaoyu;
            }

            public void setJiaoyu(String jiaoyu) {
                this.jiaoyu = jiaoyu;
            }

            public String getLvyou() {
                return lvyou;
            }

            public void setLvyou(String lvyou) {
                this.lvyou = lvyou;
            }
        }

        /**
         * Three string fields with no link between them; nothing requires them to add up to any
         * InfoBean count.
         */
        public static class TypeBean {

            private String yiban;
            private String wubao;
            private String dibao;

            public String getYiban() {
                return yiban;
            }

            public void setYiban(String yiban) {
                this.yiban = yiban;
            }

            public String getWubao() {
                return wubao;
            }

            public void setWubao(String wubao) {
                this.wubao = wubao;
            }

            public String getDibao() {
                return dibao;
            }

            public void setDibao(String dibao) {
                this.dibao = dibao;
            }
        }

        /**
         * Six string fields with single-letter names. Each accessor pair only stores and returns
         * its value, and the list holding these entries keeps them in whatever order it was given.
         */
        public static class DetailedLogBean {

            private String t;
            private String a;
            private String b;
            private String c;
            private String d;
            private String e;

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public String getA() {
                return a;
            }

            public void setA(String a) {
                this.a = a;
            }

            public String getB() {
                return b;
            }

            public void setB(String b) {
                this.b = b;
            }

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getD() {
                return d;
            }

            public void setD(String d) {
                this.d = d;
            }

            public String getE() {
                return e;
            }

            public void setE(String e) {
                this.e = e;
            }
        }
    }
}
