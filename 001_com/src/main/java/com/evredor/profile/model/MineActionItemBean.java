package com.evredor.profile.model;

public class MineActionItemBean {
    private String type;
    private int image;
    private String content;

    public MineActionItemBean(int image, String type, String content) {
        this.image = image;
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public int getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
