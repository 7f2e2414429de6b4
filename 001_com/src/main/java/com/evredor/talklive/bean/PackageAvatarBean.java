package com.evredor.talklive.bean;

import java.util.List;

public class PackageAvatarBean {
    private String url;
    private String name;
    private long expireTime;
    private int start;
    private String id;
    /**
     * The list holds this same type, so one class serves as both the wrapper and each avatar
     * entry.
     */
    private List<PackageAvatarBean> data;

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getStart() {
        return start;
    }

    public String getId() {
        return id;
    }

    public List<PackageAvatarBean> getData() {
        return data;
    }
}
