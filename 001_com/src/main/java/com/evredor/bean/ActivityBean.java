package com.evredor.bean;

public class ActivityBean {
    private String cover;
    private String activity_type;
    private String description;
    private String title;
    private String share_url;
    /**
     * enable_share is an int and reads 0 when absent; the String fields read null.
     */
    private int enable_share;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getEnable_share() {
        return enable_share;
    }

    public String getUrl() {
        return url;
    }
}
