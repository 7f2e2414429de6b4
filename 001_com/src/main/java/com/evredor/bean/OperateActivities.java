/*
 * Lists operation activities along with the user's type and a has_claimed flag; each
 * ActivitiesBean holds display text, a cover, a target URL and sharing settings.
 */
package com.evredor.bean;

import java.util.List;

public class OperateActivities {
    private List<OperateActivities.ActivitiesBean> activities;
    private String user_type;
    /**
     * has_claimed is an int, not a boolean, so callers compare it with numbers.
     */
    private int has_claimed;

    public List<OperateActivities.ActivitiesBean> getActivities() {
        return activities;
    }

    public String getUser_type() {
        return user_type;
    }

    public int getHas_claimed() {
        return has_claimed;
    }

    public static class ActivitiesBean {
        private String cover;
        private String activity_type;
        private String description;
        /**
         * url and share_url are separate fields, so the shared link can differ from the one opened
         * directly.
         */
        private String url;
        private String title;
        /**
         * enable_share is an int flag, and share_url is kept whatever the flag's value.
         */
        private int enable_share;
        private String share_url;

        public String getCover() {
            return cover;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public String getDescription() {
            return description;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public int getEnable_share() {
            return enable_share;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
