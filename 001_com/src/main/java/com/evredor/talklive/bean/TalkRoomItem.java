package com.evredor.talklive.bean;

public class TalkRoomItem {
    private String coverUrl;
    private String lanName;
    private String title;
    private String nickname;
    private String voiceUrl;
    private int playType;
    private int status;
    /**
     * previewStartTime is a long here, not a string as in RoomItem.
     */
    private long previewStartTime;
    /**
     * liveUserNum is a double, so format it before display, or 12 prints as 12.0.
     */
    private double liveUserNum;
    private String previewId;
    private String roomId;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getLanName() {
        return lanName;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public int getPlayType() {
        return playType;
    }

    public int getStatus() {
        return status;
    }

    public long getPreviewStartTime() {
        return previewStartTime;
    }

    public double getLiveUserNum() {
        return liveUserNum;
    }

    public String getPreviewId() {
        return previewId;
    }

    public String getRoomId() {
        return roomId;
    }
}
