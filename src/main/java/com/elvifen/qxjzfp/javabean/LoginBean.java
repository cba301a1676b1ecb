/*
 * Wraps a DataBean of user fields: name and contact strings, an access_token, ids, an int role_id,
 * a remark and a list of AttentionObjectsBean entries pairing object_code with attention_type.
 * Most DataBean fields have setters so the object can be updated after it is built, but username
 * and attention_objects are read-only, and the nested entries have getters only.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String username;
        private String position;
        private String mobile;
        private String access_token;
        private String user_id;
        private String principal_id;
        /**
         * role_id is the only primitive field in DataBean, so when unset it reads 0 instead of
         * null; a check for a missing role must treat 0 accordingly.
         */
        private int role_id;
        private String remark;
        private List<AttentionObjectsBean> attention_objects;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUsername() {
            return username;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAccess_token() {
            return access_token;
        }

        /**
         * Overwrites the token held in this instance; nothing here checks for null or empty
         * values.
         */
        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPrincipal_id() {
            return principal_id;
        }

        public void setPrincipal_id(String principal_id) {
            this.principal_id = principal_id;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the stored list itself; there is no setter, so any change to the attention
         * entries goes through this returned reference.
         */
        public List<AttentionObjectsBean> getAttention_objects() {
            return attention_objects;
        }

        public static class AttentionObjectsBean {

            private String object_code;
            private String attention_type;

            public String getObject_code() {
                return object_code;
            }

            public String getAttention_type() {
                return attention_type;
            }
        }
    }
}
