/*
 * Holds one image of an image-with-audio sequence: its URL, its position and how long it is shown.
 * It is Serializable, and instances sort by listOrder in ascending order via compareTo.
 */
package com.evredor.radio.model;

import java.io.Serializable;

/**
 *  图片音频
 */
public class ImageSound implements Comparable<ImageSound>, Serializable{

    private String image_url;

    private int listOrder;      //图片序号

    private int sound_time;     //显示图片的时间

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    @Override
    public int compareTo(ImageSound imageSound) {
        int returnInt = 0;
        // Compares the two values instead of subtracting them, so extreme orders cannot overflow.
        // For example, this at 3 against another at 5 gives -1, which places this first.
        if (imageSound.getListOrder() == getListOrder()) {
            returnInt = 0;
        } else if (imageSound.getListOrder() > getListOrder()) {
            returnInt = -1;
        } else {
            returnInt = 1;
        }

        return returnInt;
    }
}
