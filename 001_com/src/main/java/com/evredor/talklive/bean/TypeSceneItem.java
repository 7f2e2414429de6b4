package com.evredor.talklive.bean;

public class TypeSceneItem {
    private String sceneName;
    private int sceneId;

    public String getSceneName() {
        return sceneName;
    }

    public int getSceneId() {
        return sceneId;
    }
}
