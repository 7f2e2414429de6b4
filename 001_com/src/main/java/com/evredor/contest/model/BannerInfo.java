/*
 * Banner text: a title and a num string, read-only with no setters.
 */
package com.evredor.contest.model;

public class BannerInfo {
    private String title;
    private String num;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }
}
