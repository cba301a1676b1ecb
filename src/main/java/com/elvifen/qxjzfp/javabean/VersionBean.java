/*
 * Wraps a response whose data carries versionCode and downloadPath as strings; comparing versions
 * numerically means parsing versionCode first, and a null must be handled.
 */
package com.elvifen.qxjzfp.javabean;

public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versionCode;
        private String downloadPath;

        public String getVersionCode() {
            return versionCode;
        }

        public String getDownloadPath() {
            return downloadPath;
        }
    }
}
