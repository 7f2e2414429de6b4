/*
 * Carries two separate RoomItem lists under "recommendRoomList" and "realPartnerList"; neither has
 * an initializer, so a missing key leaves null rather than an empty list.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class RealPartnersBean extends GeneralEntity<RealPartnersBean> {

    private List<RoomItem> recommendRoomList;
    private List<RoomItem> realPartnerList;

    public List<RoomItem> getRecommendRoomList() {
        return recommendRoomList;
    }

    public void setRecommendRoomList(List<RoomItem> recommendRoomList) {
        this.recommendRoomList = recommendRoomList;
    }

    public List<RoomItem> getRealPartnerList() {
        return realPartnerList;
    }

    public void setRealPartnerList(List<RoomItem> realPartnerList) {
        this.realPartnerList = realPartnerList;
    }
}
