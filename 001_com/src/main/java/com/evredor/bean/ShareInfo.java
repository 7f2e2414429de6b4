package com.evredor.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String title;
    private String description;
    private String linkUrl;
    private String coverUrl;
    private String shareLinkUrl;
    private String shareTitle;
    private String sharePhoto;
    private String shareContent;
    private Object share_url;

    public ShareInfo(String title, String description, String linkUrl, String coverUrl) {
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.coverUrl = coverUrl;
    }

    public ShareInfo(String title, String description, String linkUrl, Object share_url) {
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.share_url = share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public String getShareContent() {
        return shareContent;
    }
}
