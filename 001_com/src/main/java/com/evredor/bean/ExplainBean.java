/*
 * Read-only holder for one explain item: cover, title, show_type, type and video_url, all Strings;
 * no fixed set of values is defined here for show_type and type, so callers compare the strings.
 */
package com.evredor.bean;

public class ExplainBean {
    private String cover;
    private String title;
    private String show_type;
    private String type;
    private String video_url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getShow_type() {
        return show_type;
    }

    public String getType() {
        return type;
    }

    public String getVideo_url() {
        return video_url;
    }
}
