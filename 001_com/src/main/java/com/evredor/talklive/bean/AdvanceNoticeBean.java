/*
 * Carries two separate lists, BannerNoticeItem banners and RoomItem previews. Each list is stored
 * and returned as the same reference, with no copying or checks.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class AdvanceNoticeBean extends GeneralEntity<AdvanceNoticeBean> {

    /**
     * Both lists start null, so callers must check for null before iterating.
     */
    private List<BannerNoticeItem> bannerList;

    private List<RoomItem> previewList;

    public List<BannerNoticeItem> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerNoticeItem> bannerList) {
        this.bannerList = bannerList;
    }

    public List<RoomItem> getPreviewList() {
        return previewList;
    }

    public void setPreviewList(List<RoomItem> previewList) {
        this.previewList = previewList;
    }
}
