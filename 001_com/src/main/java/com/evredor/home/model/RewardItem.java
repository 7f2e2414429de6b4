/*
 * One reward entry with a title, description, expiry text, id and a received flag. expireTime is
 * kept as a String, so no date parsing or check happens here.
 */
package com.evredor.home.model;

public class RewardItem {
    private String title;
    private String description;
    private String expireTime;
    private boolean received;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean isReceived() {
        return received;
    }

    public String getId() {
        return id;
    }
}
