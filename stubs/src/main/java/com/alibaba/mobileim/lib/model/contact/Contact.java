// Stand-in for Alibaba OpenIM's Contact: the kit's own contact record.
package com.alibaba.mobileim.lib.model.contact;

import com.alibaba.mobileim.contact.IYWDBContact;

public class Contact implements IYWDBContact {
    private final String lid;
    private final String appKey;
    private String showName;
    private String avatarPath;

    public Contact(String lid, String appKey) {
        this.lid = lid;
        this.appKey = appKey;
    }

    /** The long id: app-key prefix plus user id. */
    public String getLid() {
        return lid;
    }

    @Override
    public String getUserId() {
        return com.alibaba.mobileim.channel.util.AccountUtils.getShortUserID(lid);
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getShowName() {
        return showName != null ? showName : getUserId();
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
