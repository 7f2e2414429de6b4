package com.evredor.talklive.bean;

public class TypeSceneItem {
    private String sceneName;
    private String sceneId;

    public String getSceneName() {
        return sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }
}
