// Stand-in for Alibaba OpenIM's YWAppContactImpl: a plain contact value.
package com.alibaba.mobileim.contact;

public class YWAppContactImpl implements IYWDBContact {
    private final String userId;
    private final String appKey;
    private String showName;
    private String avatarPath;

    public YWAppContactImpl(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public YWAppContactImpl(String userId, String appKey, String showName, String avatarPath) {
        this(userId, appKey);
        this.showName = showName;
        this.avatarPath = avatarPath;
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
}
