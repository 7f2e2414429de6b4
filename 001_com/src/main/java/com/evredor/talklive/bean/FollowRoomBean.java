/*
 * Holds two TalkRoomWrapper lists, followed rooms and recent visits. Each starts empty, so the
 * getters avoid null until a setter replaces a list.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class FollowRoomBean extends GeneralEntity<FollowRoomBean> {

    private List<TalkRoomWrapper> followList = new ArrayList<TalkRoomWrapper>();

    /**
     * Gson reads this field from the key recentvisitsList, not recentList. Renaming the field
     * leaves parsing unchanged, but changing the key string does not.
     */
    @SerializedName("recentvisitsList")
    private List<TalkRoomWrapper> recentList = new ArrayList<TalkRoomWrapper>();

    public List<TalkRoomWrapper> getFollowList() {
        return followList;
    }

    public void setFollowList(List<TalkRoomWrapper> followList) {
        this.followList = followList;
    }

    public List<TalkRoomWrapper> getRecentList() {
        return recentList;
    }

    public void setRecentList(List<TalkRoomWrapper> recentList) {
        this.recentList = recentList;
    }
}
