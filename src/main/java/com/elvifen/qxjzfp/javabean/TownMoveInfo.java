/*
 * Holds one town's name and its figures as plain strings: a zjhs value, four household-and-person
 * count pairs (jzaz, gfaz, ybqrz, zzssz), a wcjd value and a sort key. Each setter stores its
 * argument unchanged and each getter returns it, so no sum is derived and nothing checks that the
 * two numbers of a pair fit together. The class doesn't implement Serializable, so writing it with
 * ObjectOutputStream fails with NotSerializableException.
 */
package com.elvifen.qxjzfp.javabean;

public class TownMoveInfo {

    private String town_name;
    private String zjhs;
    private String jzaz_hu_num;
    private String jzaz_person_num;
    private String gfaz_hu_num;
    private String gfaz_person_num;
    private String ybqrz_hu_num;
    private String ybqrz_person_num;
    private String zzssz_hu_num;
    private String zzssz_person_num;
    /**
     * Kept exactly as set; nothing in the class computes it from the count pairs above.
     */
    private String wcjd;
    /**
     * Compares as text, not as a number: "2" sorts after "11", so convert it before ordering rows.
     */
    private String sort;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTown_name() {
        return town_name;
    }

    public void setTown_name(String town_name) {
        this.town_name = town_name;
    }

    public String getZjhs() {
        return zjhs;
    }

    public void setZjhs(String zjhs) {
        this.zjhs = zjhs;
    }

    public String getJzaz_hu_num() {
        return jzaz_hu_num;
    }

    public void setJzaz_hu_num(String jzaz_hu_num) {
        this.jzaz_hu_num = jzaz_hu_num;
    }

    public String getJzaz_person_num() {
        return jzaz_person_num;
    }

    public void setJzaz_person_num(String jzaz_person_num) {
        this.jzaz_person_num = jzaz_person_num;
    }

    public String getGfaz_hu_num() {
        return gfaz_hu_num;
    }

    public void setGfaz_hu_num(String gfaz_hu_num) {
        this.gfaz_hu_num = gfaz_hu_num;
    }

    public String getGfaz_person_num() {
        return gfaz_person_num;
    }

    public void setGfaz_person_num(String gfaz_person_num) {
        this.gfaz_person_num = gfaz_person_num;
    }

    public String getYbqrz_hu_num() {
        return ybqrz_hu_num;
    }

    public void setYbqrz_hu_num(String ybqrz_hu_num) {
        this.ybqrz_hu_num = ybqrz_hu_num;
    }

    public String getYbqrz_person_num() {
        return ybqrz_person_num;
    }

    public void setYbqrz_person_num(String ybqrz_person_num) {
        this.ybqrz_person_num = ybqrz_person_num;
    }

    public String getZzssz_hu_num() {
        return zzssz_hu_num;
    }

    public void setZzssz_hu_num(String zzssz_hu_num) {
        this.zzssz_hu_num = zzssz_hu_num;
    }

    public String getZzssz_person_num() {
        return zzssz_person_num;
    }

    public void setZzssz_person_num(String zzssz_person_num) {
        this.zzssz_person_num = zzssz_person_num;
    }

    public String getWcjd() {
        return wcjd;
    }

    public void setWcjd(String wcjd) {
        this.wcjd = wcjd;
    }
}
