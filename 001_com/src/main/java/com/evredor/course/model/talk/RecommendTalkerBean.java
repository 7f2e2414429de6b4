package com.evredor.course.model.talk;

/**
 * Talker recommendation whose data field is another RecommendTalkerBean, so the values may sit
 * under getData().
 */
public class RecommendTalkerBean {
    private RecommendTalkerBean data;
    private int type;
    private String roomId;
    private String photo;
    private String title;
    private String introduction;

    public RecommendTalkerBean getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
