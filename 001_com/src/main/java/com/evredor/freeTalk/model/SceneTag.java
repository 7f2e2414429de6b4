/*
 * One selectable tag with a name and an image URL; select and success are read-only flags that
 * stay false unless set outside these methods.
 */
package com.evredor.freeTalk.model;

public class SceneTag {
    private String name;
    private String imgUrl;
    private boolean select;
    private boolean success;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isSuccess() {
        return success;
    }
}
