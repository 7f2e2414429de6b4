/*
 * Banner notice with the image and link to open, plus the title, content, photo and link used when
 * sharing it. Every field is read-only and stays null until the object is filled.
 */
package com.evredor.talklive.bean;

public class BannerNoticeItem {
    private String imgUrl;
    private String shareTitle;
    private String shareContent;
    private String sharePhoto;
    private String shareLinkUrl;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
