/*
 * One banner entry: cover image, title and the jumpUrl it links to, all read-only.
 */
package com.evredor.member.model;

public class MemberBannerData {
    private String cover;
    private String jumpUrl;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
