package com.evredor.talklive.bean;

public class BannerNoticeItem {
    private String imgUrl;
    private String shareLinkUrl;
    private String sharePhoto;
    private String shareContent;
    private String shareTitle;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
