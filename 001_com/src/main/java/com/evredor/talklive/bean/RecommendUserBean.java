package com.evredor.talklive.bean;

/**
 * Read-only pair: online defaults to false and photo to null.
 */
public class RecommendUserBean {
    private boolean online;
    private String photo;

    public boolean isOnline() {
        return online;
    }

    public String getPhoto() {
        return photo;
    }
}
