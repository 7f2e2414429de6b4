/*
 * Describes one scene: a cover, its name and description, a learning status and its list of role
 * entries. Getters and setters are uneven. coverUrl has only a getter, while coverWidth,
 * coverHeight and sceneType have only setters, so values stored in those three cannot be read back
 * through this class.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;
import java.util.List;

public class InternalSceneBean implements Serializable {
    private String coverUrl;
    private String sceneName;
    private String description;
    private int learningStatus;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * here. For the bean to serialize, every entry must be a SceneRoleInfo, which is Serializable
     * too.
     */
    private List<SceneRoleInfo> sceneRoleInfo;
    private int id;
    private int coverWidth;
    private int coverHeight;
    private int sceneType;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getDescription() {
        return description;
    }

    public int getLearningStatus() {
        return learningStatus;
    }

    public void setSceneRoleInfo(List<SceneRoleInfo> sceneRoleInfo) {
        this.sceneRoleInfo = sceneRoleInfo;
    }

    public List<SceneRoleInfo> getSceneRoleInfo() {
        return sceneRoleInfo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setLearningStatus(int learningStatus) {
        this.learningStatus = learningStatus;
    }
}
