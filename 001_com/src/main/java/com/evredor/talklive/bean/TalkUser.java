package com.evredor.talklive.bean;

import java.io.Serializable;

public class TalkUser implements Serializable {
    private String photo;
    private String nickName;
    private String userId;
    private boolean selected;
    private boolean robot;
    private String followState;

    /**
     * selected and robot start false, and followState starts null, so isFollowed is false until it
     * is set.
     */
    public TalkUser(String userId, String nickName, String photo) {
        this.userId = userId;
        this.nickName = nickName;
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isFollowed() {
        // The literal comes first so a null followState yields false instead of throwing; only
        // exactly "1" counts as followed.
        return "1".equals(followState);
    }

    public boolean isRobot() {
        return robot;
    }

    public void setFollowState(String followState) {
        this.followState = followState;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
