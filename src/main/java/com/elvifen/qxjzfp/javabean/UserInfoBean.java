/*
 * Holds five mutable strings (name, phone, remark, postion, acssToken) with plain getters and
 * setters. Unlike the response beans in this package, code can fill it directly. Because it is
 * Serializable, it can be put in an Intent extra or written to an object stream.
 */
package com.elvifen.qxjzfp.javabean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String name;
    private String phone;
    private String remark;
    private String postion;
    private String acssToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getAcssToken() {
        return acssToken;
    }

    public void setAcssToken(String acssToken) {
        this.acssToken = acssToken;
    }
}
