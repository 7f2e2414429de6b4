/*
 * One feature entry: an image reference and an int list_order, which is unchecked and 0 by
 * default.
 */
package com.evredor.bean.course;

public class PSTFeaturesBean {

    private int list_order;

    private String img;

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

}
