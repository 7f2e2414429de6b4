package com.evredor.talklive.bean;

/**
 * Read-only photo and nickName; both are null when unset.
 */
public class SubscriberItem {
    private String photo;
    private String nickName;

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }
}
