/*
 * Holds the room-list response: a LivingListBean for the "zhiboList" key plus three
 * TalkRoomWrapper lists under "foreshow", "myFowList" and "myforeshowList". LivingListBean groups
 * play types, bilingual room names, recommended rooms and recommended users. The key "zhiboList"
 * appears at both levels: outside it maps to the whole LivingListBean, inside it maps to
 * recommendRooms.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class RoomListBean extends GeneralEntity<RoomListBean> {


    private LivingListBean zhiboList;//直播
    /**
     * These three lists start empty, so the getters return an empty list until a setter or the
     * parsed JSON replaces it; zhiboList has no initializer and is null when absent.
     */
    private List<TalkRoomWrapper> foreshow = new ArrayList<TalkRoomWrapper>();
    private List<TalkRoomWrapper> myFowList = new ArrayList<TalkRoomWrapper>();
    private List<TalkRoomWrapper> myforeshowList = new ArrayList<TalkRoomWrapper>();

    public List<TalkRoomWrapper> getForeshow() {
        return foreshow;
    }

    public void setForeshow(List<TalkRoomWrapper> foreshow) {
        this.foreshow = foreshow;
    }


    public LivingListBean getZhiboList() {
        return zhiboList;
    }

    public void setZhiboList(LivingListBean zhiboList) {
        this.zhiboList = zhiboList;
    }

    public List<TalkRoomWrapper> getMyFowList() {
        return myFowList;
    }

    public void setMyFowList(List<TalkRoomWrapper> myFowList) {
        this.myFowList = myFowList;
    }

    public List<TalkRoomWrapper> getMyforeshowList() {
        return myforeshowList;
    }

    public void setMyforeshowList(List<TalkRoomWrapper> myforeshowList) {
        this.myforeshowList = myforeshowList;
    }

    /**
     * A non-static inner class, so new needs an enclosing RoomListBean; its four lists start as
     * empty ArrayLists when built through its constructor.
     */
    public class LivingListBean {
        @SerializedName("suoshuyuzhongList")
        private List<PlayTypeBean> playType = new ArrayList<>();
        @SerializedName("bilingualRoomNameList")
        private List<BilingualRoomNameListBean> bilingualRoomNameList = new ArrayList<>();
        /**
         * Renamed on the Java side: the nested "zhiboList" array becomes recommendRooms and
         * "roomList" becomes recommendUsers.
         */
        @SerializedName("zhiboList")
        private List<TalkRoomWrapper> recommendRooms = new ArrayList<>();
        @SerializedName("roomList")
        private List<RecommendUserBean> recommendUsers = new ArrayList<>();

        public List<PlayTypeBean> getPlayType() {
            return playType;
        }

        public void setPlayType(List<PlayTypeBean> playType) {
            this.playType = playType;
        }

        public List<TalkRoomWrapper> getRecommendRooms() {
            return recommendRooms;
        }

        public void setRecommendRooms(List<TalkRoomWrapper> recommendRooms) {
            this.recommendRooms = recommendRooms;
        }

        public List<RecommendUserBean> getRecommendUsers() {
            return recommendUsers;
        }

        public void setRecommendUsers(List<RecommendUserBean> recommendUsers) {
            this.recommendUsers = recommendUsers;
        }

        public List<BilingualRoomNameListBean> getBilingualRoomNameList() {
            return bilingualRoomNameList;
        }

        public void setBilingualRoomNameList(List<BilingualRoomNameListBean> bilingualRoomNameList) {
            this.bilingualRoomNameList = bilingualRoomNameList;
        }
    }

}
