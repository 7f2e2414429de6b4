// Stand-in for Alibaba OpenIM's YWTribeMember: a member of a tribe.
package com.alibaba.mobileim.gingko.model.tribe;

import com.alibaba.mobileim.contact.IYWContact;

public class YWTribeMember implements IYWContact {
    private final String userId;
    private final String appKey;
    private String tribeNick;
    private String showName;
    private String avatarPath;
    private int tribeRole = YWTribeRole.TRIBE_MEMBER.type;

    public YWTribeMember(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getShowName() {
        return showName != null ? showName : userId;
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    public String getTribeNick() {
        return tribeNick;
    }

    /** The role code (see YWTribeRole.type). */
    public int getTribeRole() {
        return tribeRole;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof YWTribeMember)) return false;
        YWTribeMember m = (YWTribeMember) o;
        return userId != null && userId.equals(m.userId) && (appKey == null ? m.appKey == null : appKey.equals(m.appKey));
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
