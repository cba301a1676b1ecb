/*
 * Carries seven text fields describing a project, labelled by their own comments, each behind a
 * getter and setter that store and return the value unchanged. The fields are declared in two
 * groups with accessors in between, which has no effect on behaviour. No constructor sets defaults
 * and nothing is validated.
 */
package com.elvifen.qxjzfp.javabean;

public class OverseerBean {
    private String projectgrade;//项目级别
    private String projectrank;//行政级别

    /**
     * This returns null until setProjectgrade runs. Callers comparing it should put the literal
     * first or check for null.
     */
    public String getProjectgrade() {
        return projectgrade;
    }

    public String getProjectrank() {
        return projectrank;
    }

    public void setProjectrank(String projectrank) {
        this.projectrank = projectrank;
    }

    public void setProjectgrade(String projectgrade) {
        this.projectgrade = projectgrade;
    }

    /**
     * These five fields behave like the two above: plain strings with no allowed-value list, so
     * any text a caller sets is kept.
     */
    private String projectname;//项目名称
    private String projectsort;//项目类型
    private String projectaddress;//项目地址
    private String projectdoing;//项目状态
    private String projectcheck;//项目评估

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getProjectsort() {
        return projectsort;
    }

    public void setProjectsort(String projectsort) {
        this.projectsort = projectsort;
    }

    public String getProjectaddress() {
        return projectaddress;
    }

    public void setProjectaddress(String projectaddress) {
        this.projectaddress = projectaddress;
    }

    public String getProjectdoing() {
        return projectdoing;
    }

    public void setProjectdoing(String projectdoing) {
        this.projectdoing = projectdoing;
    }

    public String getProjectcheck() {
        return projectcheck;
    }

    public void setProjectcheck(String projectcheck) {
        this.projectcheck = projectcheck;
    }
}
