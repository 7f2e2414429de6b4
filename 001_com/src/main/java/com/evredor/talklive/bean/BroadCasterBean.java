/*
 * Describes one seat position in a room, filled by Gson from the annotated keys, and turns its
 * string flags into booleans. isMuted, isLocked and isOccupied read only the stored fields, so
 * their results change as soon as a setter runs.
 */
package com.evredor.talklive.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BroadCasterBean {
    @SerializedName("users_id")
    private String userId;
    @SerializedName("nickname")
    private String nickName;
    private String photo;
    private String position;
    @SerializedName("wheat_state")
    private String wheatState;
    @SerializedName("prop_url")
    private String propUrl;
    @SerializedName("wheatpositionState")
    private String lockState;
    @SerializedName("is_online")
    private boolean isOnline;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWheatState() {
        return wheatState;
    }

    public void setWheatState(String wheatState) {
        this.wheatState = wheatState;
    }

    public String getPropUrl() {
        return propUrl;
    }

    public void setPropUrl(String propUrl) {
        this.propUrl = propUrl;
    }

    public String getLockState() {
        return lockState;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
    }

    /**
     * Any non-empty value other than "0" counts as muted. For example, "1" or "2" give true, while
     * "0", "" and null give false.
     */
    public boolean isMuted(){
        return !TextUtils.isEmpty(wheatState) && !wheatState.equals("0");
    }

    /**
     * Only the exact string "1" locks the seat. " 1", "01", empty and null all give false.
     */
    public boolean isLocked(){
        return !TextUtils.isEmpty(lockState) && lockState.equals("1");
    }

    /**
     * Needs all three of userId, nickName and photo to be non-empty. A seat with an id and a name
     * but no photo reads as unoccupied.
     */
    public boolean isOccupied(){
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(nickName) &&
                !TextUtils.isEmpty(photo);
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }
}
