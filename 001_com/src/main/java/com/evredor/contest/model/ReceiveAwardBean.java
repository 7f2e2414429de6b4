/*
 * Describes one award image by URL, width and height. Its GeneralEntity type argument is a list of
 * this class, unlike the other GeneralEntity subclasses here, which pass their own type.
 */
package com.evredor.contest.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ReceiveAwardBean extends GeneralEntity<List<ReceiveAwardBean>>{

    /**
     * awardImgWidth : 720
     * awardImgHeight : 956
     */
    private int awardImgWidth;
    /**
     * Width and height stay 0 when the JSON omits them, so any aspect ratio computed from them
     * must guard against division by zero.
     */
    private int awardImgHeight;
    private String awardImgUrl;

    public int getAwardImgWidth() {
        return awardImgWidth;
    }

    public void setAwardImgWidth(int awardImgWidth) {
        this.awardImgWidth = awardImgWidth;
    }

    public int getAwardImgHeight() {
        return awardImgHeight;
    }

    public void setAwardImgHeight(int awardImgHeight) {
        this.awardImgHeight = awardImgHeight;
    }

    public String getAwardImgUrl() {
        return awardImgUrl;
    }

    public void setAwardImgUrl(String awardImgUrl) {
        this.awardImgUrl = awardImgUrl;
    }
}
