package com.evredor.utils;

/**
 * One row of the profile editing list: the picture (an address or a local path, "" for none),
 * the label on the left and the value on the right.
 */
public class EditUserAdapterContent {

    /**
     * All three start as "" rather than null; a setter given null replaces that default with null.
     */
    private String img = "";
    private String left = "";
    private String right = "";

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
