/*
 * Holds a list of RoomItem previews and a date string; neither has an initializer, so each is null
 * when its key is missing.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class PreviewListBean extends GeneralEntity<PreviewListBean> {

    private List<RoomItem> previewList;
    private String date;

    public List<RoomItem> getPreviewList() {
        return previewList;
    }

    public void setPreviewList(List<RoomItem> previewList) {
        this.previewList = previewList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
