package com.evredor.kid.enums;

/**
 * The kinds of kid videos, one tab each; the type name is the tab title and the video type
 * stored with each Video row.
 */
public enum KidVideoType {
    /**
     * Each constant adds one tab, and its string is the tab title as it stands.
     */
    SONG("song");

    private final String typeName;

    KidVideoType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
