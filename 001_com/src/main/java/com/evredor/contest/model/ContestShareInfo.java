/*
 * Share details: link, title, photo and text. It has getters only, and each one returns null until
 * filled in.
 */
package com.evredor.contest.model;

public class ContestShareInfo {
    private String shareLinkUrl;
    private String shareTitle;
    private String sharePhoto;
    private String shareContent;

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
