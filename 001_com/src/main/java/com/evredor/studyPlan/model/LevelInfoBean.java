package com.evredor.studyPlan.model;

public class LevelInfoBean {
    private String levelName;
    private String levelDes;

    public String getLevelName() {
        return levelName;
    }

    public String getLevelDes() {
        return levelDes;
    }
}
