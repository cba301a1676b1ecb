/*
 * Wraps a response whose data carries a list of template strings, assigned only by reflection
 * during deserialization.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class TemplataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> template;

        public List<String> getTemplate() {
            return template;
        }
    }
}
