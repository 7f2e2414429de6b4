/*
 * One billing row: the user's photo and name, the gift's title, image and count, and the cost with
 * its type. The count and cost are strings, so any arithmetic on them needs parsing first.
 */
package com.evredor.talklive.bean;

public class BillingItem {
    private String photo;
    private String userName;
    private String giftNum;
    private String title;
    private String giftUrl;
    private String cost;
    private String costType;

    public String getPhoto() {
        return photo;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getTitle() {
        return title;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getCost() {
        return cost;
    }

    public String getCostType() {
        return costType;
    }
}
