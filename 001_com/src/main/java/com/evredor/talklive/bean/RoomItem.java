package com.evredor.talklive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole item can be passed along. labels holds RoomLabel, which is
 * Serializable too, and both lists must be serializable implementations.
 */
public class RoomItem implements Serializable {
    /**
     * Preview start and end times are strings here, while TalkRoomItem keeps previewStartTime as a
     * long.
     */
    private String previewStartTime;
    private List<RoomLabel> labels;
    private boolean preview;
    private String previewEndTime;
    private int playType;
    private List<String> tags;
    private String school;
    private String lanLevel;
    private String lanName;
    private boolean living;
    private String roomId;
    private String previewId;
    private String videoUrl;
    private String userId;
    private String roomCoverUrl;
    private String userAvatar;
    private String previewTitle;
    private String roomName;
    private String nickname;
    private long videoDuration;
    private int roomStatus;
    /**
     * liveUserNum is a string here but a double in TalkRoomItem.
     */
    private String liveUserNum;
    private String playTitle;
    private boolean finish;

    public String getPreviewStartTime() {
        return previewStartTime;
    }

    public List<RoomLabel> getLabels() {
        return labels;
    }

    public boolean isPreview() {
        return preview;
    }

    public String getPreviewEndTime() {
        return previewEndTime;
    }

    /**
     * labels is the only field with a setter; the list is stored as given, not copied.
     */
    public void setLabels(List<RoomLabel> labels) {
        this.labels = labels;
    }

    public int getPlayType() {
        return playType;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getSchool() {
        return school;
    }

    public String getLanLevel() {
        return lanLevel;
    }

    public String getLanName() {
        return lanName;
    }

    public boolean isLiving() {
        return living;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPreviewId() {
        return previewId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoomCoverUrl() {
        return roomCoverUrl;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getPreviewTitle() {
        return previewTitle;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getNickname() {
        return nickname;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public String getLiveUserNum() {
        return liveUserNum;
    }

    public String getPlayTitle() {
        return playTitle;
    }

    public boolean isFinish() {
        return finish;
    }
}
