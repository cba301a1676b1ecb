/*
 * Wraps one ProjectContentBean, not a list, holding eight read-only strings: name, money, desc,
 * address, content, nature, created_time and status_id. money and status_id are text, so numeric
 * comparison or arithmetic on them needs parsing, and each field reads null when absent.
 */
package com.elvifen.qxjzfp.javabean.Project_Supervision;

public class ProjectBaiscBean {

    /**
     * Named data but typed ProjectContentBean; getData returns null when nothing was set.
     */
    private ProjectContentBean data;

    public ProjectContentBean getData() {
        return data;
    }

    public static class ProjectContentBean {

        private String name;
        private String money;
        private String desc;
        private String address;
        private String content;
        private String nature;
        private String created_time;
        private String status_id;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getNature() {
            return nature;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getStatus_id() {
            return status_id;
        }
    }
}
