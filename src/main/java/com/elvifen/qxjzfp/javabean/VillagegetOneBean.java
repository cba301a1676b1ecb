/*
 * A tree of nested holders that the Gson library fills from a response, mapping only its data key.
 * Under data sit four sub-objects named yipi, type, info and tuopin. Gson binds by field name by
 * default, so each field name must match its JSON key, and a missing key leaves that field null
 * rather than failing. Every leaf value is a String, so numbers arrive as text and must be parsed
 * by the caller. Only the TuopinBean fields need @SerializedName, because their keys are not valid
 * Java identifiers.
 */
package com.elvifen.qxjzfp.javabean;

import com.google.gson.annotations.SerializedName;

public class VillagegetOneBean {

    /**
     * The whole payload sits under this single field. If the response has no data key, getData
     * returns null, and any chained getter call on it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the four sections. Each is an independent object, so one can be null while the others
     * are filled.
     */
    public static class DataBean {

        private YipiBean yipi;
        private TypeBean type;
        private InfoBean info;

        /**
         * These accessors sit above the field they wrap, and the field's position in the class has
         * no effect on how Gson maps it.
         */
        public TuopinBean getTuopin() {
            return tuopin;
        }

        public void setTuopin(TuopinBean tuopin) {
            this.tuopin = tuopin;
        }

        /**
         * Bound to the JSON key tuopin by its field name, like its three siblings.
         */
        private TuopinBean tuopin;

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

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * Each field holds the String found under that year's key. A year key outside 2015 to 2019
         * has no field and is dropped during parsing, so a new year needs a new annotated field
         * and its accessors.
         */
        public static class TuopinBean {
            // JSON keys are bare years, so each field is mapped explicitly

            @SerializedName("2015")
            private String value2015;

            @SerializedName("2016")
            private String value2016;

            @SerializedName("2017")
            private String value2017;

            @SerializedName("2018")
            private String value2018;

            @SerializedName("2019")
            private String value2019;

            public String getValue2015() {
                return value2015;
            }

            public void setValue2015(String value2015) {
                this.value2015 = value2015;
            }

            public String getValue2016() {
                return value2016;
            }

            public void setValue2016(String value2016) {
                this.value2016 = value2016;
            }

            public String getValue2017() {
                return value2017;
            }

            public void setValue2017(String value2017) {
                this.value2017 = value2017;
            }

            public String getValue2018() {
                return value2018;
            }

            public void setValue2018(String value2018) {
                this.value2018 = value2018;
            }

            public String getValue2019() {
                return value2019;
            }

            public void setValue2019(String value2019) {
                this.value2019 = value2019;
            }
        }

        /**
         * Seven String fields bound by name to keys of the yipi object, with no annotations, so
         * renaming a field changes which key it reads.
         */
        public static class YipiBean {

            private String shengchan;
            private String yimin;
            /**
             * This dibao is separate from TypeBean's dibao: the two are read from different
             * sub-objects, and nothing keeps them in step.
             */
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
         * Three String fields read from the type object. Their declaration order differs from the
         * accessor order, which does not affect mapping.
         */
        public static class TypeBean {

            private String dibao;
            private String wubao;
            private String yiban;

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
         * Seventeen String fields read from the info object, with code and town_code stored beside
         * name and town_name. Fields whose names end in _num are still Strings.
         */
        public static class InfoBean {

            private String code;
            private String name;
            private String town_code;
            private String town_name;
            private String tuopin_year;
            /**
             * This type is a String inside info and is unrelated to DataBean's type field, which
             * is a TypeBean object, so the same key name holds different shapes at the two levels.
             */
            private String type;
            private String zu_num;
            private String dangyuan;
            private String cunguan;
            private String house_num;
            /**
             * Parsing is the caller's job. Integer.parseInt("120") gives 120, but a null value
             * throws NumberFormatException, and so does an empty string.
             */
            private String person_num;
            private String poor_house_num;
            private String poor_person_num;
            private String detailed_num;
            /**
             * Kept as the raw text received, with no date parsing here, so its format is whatever
             * the response held.
             */
            private String updated_time;
            private String xinnongbao;
            private String xinnonghe;

            public String getTown_name() {
                return town_name;
            }

            public void setTown_name(String town_name) {
                this.town_name = town_name;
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

            public String getZu_num() {
                return zu_num;
            }

            public void setZu_num(String zu_num) {
                this.zu_num = zu_num;
            }

            public String getDangyuan() {
                return dangyuan;
            }

            public void setDangyuan(String dangyuan) {
                this.dangyuan = dangyuan;
            }

            public String getCunguan() {
                return cunguan;
            }

            public void setCunguan(String cunguan) {
                this.cunguan = cunguan;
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

            public String getXinnongbao() {
                return xinnongbao;
            }

            public void setXinnongbao(String xinnongbao) {
                this.xinnongbao = xinnongbao;
            }

            public String getXinnonghe() {
                return xinnonghe;
            }

            public void setXinnonghe(String xinnonghe) {
                this.xinnonghe = xinnonghe;
            }
        }
    }
}
