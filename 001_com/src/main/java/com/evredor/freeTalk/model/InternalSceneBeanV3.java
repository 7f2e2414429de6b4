/*
 * Read-only form of one scene: every field has a getter and none has a setter. Each field that was
 * never set reads as its default, which is null for the names, description and role list and 0 for
 * the numbers.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;
import java.util.List;

public class InternalSceneBeanV3 implements Serializable {
    private int sceneId;
    private String sceneName;
    private int coverWidth;
    private int coverHeight;
    private String description;
    private int sceneType;
    private int learningStatus;
    /**
     * getRoleList returns this list itself, or null when no list was set, so callers must check it
     * before iterating.
     */
    private List<SceneRoleInfoV3> roleList;
    private String sceneNameV2;

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public String getDescription() {
        return description;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getLearningStatus() {
        return learningStatus;
    }

    public List<SceneRoleInfoV3> getRoleList() {
        return roleList;
    }

    public String getSceneNameV2() {
        return sceneNameV2;
    }
}
