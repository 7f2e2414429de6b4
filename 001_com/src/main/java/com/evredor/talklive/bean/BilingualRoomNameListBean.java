/*
 * Holds one room's bilingual name entry. Gson fills it from the snake_case keys in the
 * annotations. It is Serializable, so instances can go through Java serialization as a whole.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BilingualRoomNameListBean implements Serializable {
    @SerializedName("room_name")
    private String bilingualRoomName;
    @SerializedName("room_id")
    private String roomId;
    @SerializedName("yuz_icon")
    private String yuzIcon;

    /**
     * This field has no annotation, so Gson uses the name root_state as its key. An absent key
     * leaves the int at 0.
     */
    private int root_state;

    public String getYuzIcon() {
        return yuzIcon;
    }

    public void setYuzIcon(String yuzIcon) {
        this.yuzIcon = yuzIcon;
    }

    public String getBilingualRoomName() {
        return bilingualRoomName;
    }

    public void setBilingualRoomName(String bilingualRoomName) {
        this.bilingualRoomName = bilingualRoomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRoot_state() {
        return root_state;
    }

    public void setRoot_state(int root_state) {
        this.root_state = root_state;
    }
}
