/*
 * Describes a top-level scene that may hold one role, a list of sub-scenes, and cover and
 * background images with their sizes. Only expanded has a setter, so it is the one field this
 * class lets callers change; every other field is read-only here.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;
import java.util.List;

public class SceneBeanV3 implements Serializable {
    private String sceneName;
    private boolean basicCourse;
    private SceneRoleInfoV3 role;
    private int subSceneId;
    private int coverWidth;
    private int coverHeight;
    private String description;
    private int sceneType;
    private int sceneStatus;
    private int sceneId;
    private String coverUrl;
    private boolean expanded;
    /**
     * Each sub-scene is an InternalSceneBeanV3 with its own role list, so roles can be reached
     * both through role and through these sub-scenes.
     */
    private List<InternalSceneBeanV3> subSceneList;
    private boolean content;
    private String backgroundUrl;
    private int backgroundHeight;
    private int backgroundWidth;

    public String getSceneName() {
        return sceneName;
    }

    /**
     * The boolean getters here use a has prefix, not is, so tools that follow the JavaBeans
     * is-getter convention will not see basicCourse or content as properties.
     */
    public boolean hasBasicCourse() {
        return basicCourse;
    }

    public SceneRoleInfoV3 getRole() {
        return role;
    }

    public int getSubSceneId() {
        return subSceneId;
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

    public int getSceneStatus() {
        return sceneStatus;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public List<InternalSceneBeanV3> getSubSceneList() {
        return subSceneList;
    }

    public boolean hasContent() {
        return content;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getBackgroundHeight() {
        return backgroundHeight;
    }

    public int getBackgroundWidth() {
        return backgroundWidth;
    }
}
