/*
 * One banner on the discover page: image URL, name, a type and the URL it jumps to, all read-only.
 */
package com.evredor.discovery.model;

public class DiscoverBanner {
    private String imageUrl;
    private String type;
    private String jumpUrl;
    private String name;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getName() {
        return name;
    }
}
