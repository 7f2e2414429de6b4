/*
 * Read-only holder for a topic detail result: a success flag plus a nested DetailBean with a
 * banner image URL, topic title, description, lan_code and an int pub_num. Nothing in the class
 * assigns these fields, so they keep Java defaults (null, false, 0) unless filled from outside by
 * reflection.
 */
package com.evredor.bean;

public class TopicDetailBean {
    private TopicDetailBean.DetailBean detail;
    private boolean success;

    public TopicDetailBean.DetailBean getDetail() {
        return detail;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DetailBean {
        private String banner_img_url;
        private String topic_title;
        private int pub_num;
        private String description;
        private String lan_code;

        public String getBanner_img_url() {
            return banner_img_url;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public int getPub_num() {
            return pub_num;
        }

        public String getDescription() {
            return description;
        }

        public String getLan_code() {
            return lan_code;
        }
    }
}
