/*
 * Holds a list of IncomeBean rows, each an id, income and year string; income and year have
 * setters so rows can be edited in place, while id is read-only. There is no data wrapper.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class InComeEntity {

    private List<IncomeBean> incomeBean;

    public List<IncomeBean> getIncomeBean() {
        return incomeBean;
    }

    public static class IncomeBean {

        private String id;
        private String income;
        private String year;

        public String getId() {
            return id;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
