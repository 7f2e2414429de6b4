package com.evredor.course.model.talk;

import com.evredor.course.model.internationlization.MultiLanguageModel;

public class RecommendTalkerBean {
    private RecommendTalkerBean data;
    private int type;
    private String roomId;
    private String photo;
    private MultiLanguageModel title;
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

    public MultiLanguageModel getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }
}
