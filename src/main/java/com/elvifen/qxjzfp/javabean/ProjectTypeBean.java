/*
 * Holds a code string beside a data list of TypeBean id/name pairs, the same shape as
 * NewsTypeEntity.TypeBean but a separate type, so the two are not interchangeable.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class ProjectTypeBean {

    private String code;
    private List<TypeBean> data;

    public String getCode() {
        return code;
    }

    public List<TypeBean> getData() {
        return data;
    }

    public static class TypeBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
