/*
 * Banner entry with the imageUrlV2 image and a gameUrl link, both read-only.
 */
package com.evredor.talklive.bean;

public class BannerListBean {
    private String imageUrlV2;
    private String gameUrl;

    public String getImageUrlV2() {
        return imageUrlV2;
    }

    public String getGameUrl() {
        return gameUrl;
    }
}
