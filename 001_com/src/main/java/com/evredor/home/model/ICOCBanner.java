/*
 * Serializable holder for three URL strings: one banner image address and two H5 page addresses.
 * It has plain getters and setters with no checks, so any field may be null or empty.
 */
package com.evredor.home.model;

import java.io.Serializable;

public class ICOCBanner implements Serializable {

    private String bannerImgUrl;
    private String bannerH5Url;
    private String recruitH5Url;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public String getBannerH5Url() {
        return bannerH5Url;
    }

    public void setBannerH5Url(String bannerH5Url) {
        this.bannerH5Url = bannerH5Url;
    }

    public String getRecruitH5Url() {
        return recruitH5Url;
    }

    public void setRecruitH5Url(String recruitH5Url) {
        this.recruitH5Url = recruitH5Url;
    }
}
