package com.evredor.talklive.bean;

public class TalkBannerItem {
    private String imgUrl;
    private boolean hasTitleBar;
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Uses the get prefix on a boolean; false when unset.
     */
    public boolean getHasTitleBar() {
        return hasTitleBar;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
