/*
 * Immutable row for a list of actions, holding an int image, display text and a string type; the
 * constructor takes them in image, content, type order, which is not the field order.
 */
package com.evredor.profile.model;

public class MineActionItemBean {
    private String type;
    private int image;
    private String content;

    public MineActionItemBean(int image, String content, String type) {
        this.image = image;
        this.content = content;
        this.type = type;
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
