/*
 * Values are fixed at construction: the constructor stores its four arguments as given, and the
 * class offers only getters. The class is Serializable and its fields are all Strings, so an
 * instance can be written out whole.
 */
package com.evredor.bean;

import java.io.Serializable;

/**
 * What a web page offers to share: title, description, cover image and link.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String description;
    private String coverUrl;
    private String linkUrl;

    /**
     * Arguments are not checked, so a null or empty string is stored and later returned unchanged.
     */
    public ShareInfo(String title, String description, String coverUrl, String linkUrl) {
        this.title = title;
        this.description = description;
        this.coverUrl = coverUrl;
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
