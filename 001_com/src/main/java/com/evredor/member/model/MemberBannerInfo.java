/*
 * Response carrying a success flag, a url and an equity string at the top level, with no data
 * wrapper.
 */
package com.evredor.member.model;

public class MemberBannerInfo {
    private boolean success;
    private String url;
    private String equity;

    public boolean isSuccess() {
        return success;
    }

    public String getUrl() {
        return url;
    }

    public String getEquity() {
        return equity;
    }
}
