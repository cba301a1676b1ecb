/*
 * A mutable holder of nine String fields with getter and setter pairs and no logic. The values for
 * 2016, 2017 and 2018 sit in separately named fields rather than in a collection keyed by year.
 */
package com.elvifen.qxjzfp.javabean;

public class XindaiInfo {

    private String sort;
    private String town_name;
    /**
     * Each year has a pair of fields, loan_hu_num and loan_money. Adding a year means adding two
     * fields and four accessors, and code that loops over years must list the field names itself.
     */
    private String loan_hu_num_2016;
    /**
     * Totals across years need parsing. For example, loan_money_2016 "1.5" and loan_money_2017 "2"
     * give 3.5 with Double.parseDouble, while joining the strings gives "1.52".
     */
    private String loan_money_2016;
    private String loan_hu_num_2017;
    private String loan_money_2017;
    private String loan_hu_num_2018;
    private String loan_money_2018;
    private String caozuo;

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

    public String getLoan_hu_num_2016() {
        return loan_hu_num_2016;
    }

    public void setLoan_hu_num_2016(String loan_hu_num_2016) {
        this.loan_hu_num_2016 = loan_hu_num_2016;
    }

    public String getLoan_money_2016() {
        return loan_money_2016;
    }

    public void setLoan_money_2016(String loan_money_2016) {
        this.loan_money_2016 = loan_money_2016;
    }

    public String getLoan_hu_num_2017() {
        return loan_hu_num_2017;
    }

    public void setLoan_hu_num_2017(String loan_hu_num_2017) {
        this.loan_hu_num_2017 = loan_hu_num_2017;
    }

    public String getLoan_money_2017() {
        return loan_money_2017;
    }

    public void setLoan_money_2017(String loan_money_2017) {
        this.loan_money_2017 = loan_money_2017;
    }

    public String getLoan_hu_num_2018() {
        return loan_hu_num_2018;
    }

    public void setLoan_hu_num_2018(String loan_hu_num_2018) {
        this.loan_hu_num_2018 = loan_hu_num_2018;
    }

    public String getLoan_money_2018() {
        return loan_money_2018;
    }

    public void setLoan_money_2018(String loan_money_2018) {
        this.loan_money_2018 = loan_money_2018;
    }

    public String getCaozuo() {
        return caozuo;
    }

    public void setCaozuo(String caozuo) {
        this.caozuo = caozuo;
    }
}
