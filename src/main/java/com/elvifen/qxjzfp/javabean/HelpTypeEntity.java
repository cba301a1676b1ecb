/*
 * Holds a list of HelpType id/name string pairs directly in data; getData returns that list
 * itself, or null if unset.
 */
package com.elvifen.qxjzfp.javabean;

import java.util.List;

public class HelpTypeEntity {

    private List<HelpType> data;

    public List<HelpType> getData() {
        return data;
    }

    public static class HelpType {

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
