package com.evredor.talklive.bean;

import java.io.Serializable;

/**
 * Serializable with only primitive and String fields, so it serializes as is.
 */
public class TalkPartnerItem implements Serializable {
    private String title;
    private String coverUrl;
    private boolean transEquals;
    private boolean dictEquals;
    private int id;
    private String sceneImgUrl;
    /**
     * Height and width are ints that are 0 when unset. Guard against zero before dividing for an
     * aspect ratio, e.g. 600 by 400 gives 1.5.
     */
    private int sceneImgHeight;
    private int sceneImgWidth;
    private String name;
    private String bodyImgUrl;
    private String avatarUrl;
    private int gender;
    private String author;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isTransEquals() {
        return transEquals;
    }

    public boolean isDictEquals() {
        return dictEquals;
    }

    public int getId() {
        return id;
    }

    public String getSceneImgUrl() {
        return sceneImgUrl;
    }

    public int getSceneImgHeight() {
        return sceneImgHeight;
    }

    public int getSceneImgWidth() {
        return sceneImgWidth;
    }

    public String getName() {
        return name;
    }

    public String getBodyImgUrl() {
        return bodyImgUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getAuthor() {
        return author;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
