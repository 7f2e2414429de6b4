/*
 * Holds an image URL and a selection flag for one list item; isSelect and setIsSelect both read
 * and write the select field.
 */
package com.evredor.bean;

public class Item {
    private boolean select;
    private String imgUrl;
    private boolean isSelect;

    public boolean isSelect() {
        return select;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsSelect(boolean isSelect) {
        this.select = isSelect;
    }
}
