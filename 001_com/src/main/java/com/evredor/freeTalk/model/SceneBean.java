/*
 * Describes one scene in a list, with ids, name, cover URL and size, type and level numbers,
 * language and course-level strings, and a list of sub-scenes. It adds a UI flag for whether the
 * sub-scenes are shown, and tag fields including a SceneWordBean word with colors. All members are
 * plain get/set pairs, but some accessor names differ from the field names. The sub-scene list
 * starts as an empty list, while the other objects start as null.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开口说场景列表数据
 *
 */
public class SceneBean implements Serializable {

    private int id;
    private int parentId;
    private String sceneName;
    private String coverUrl;
    private String description; //场景描述
    private int sceneType;
    private int level;
    private int chatType;
    /**
     * Kept as one raw string; nothing here splits or parses it.
     */
    private String lanCodeSet;
    private String courseLevel;
    /**
     * Timestamps are plain strings and are never parsed here, so their format is whatever the
     * source supplies.
     */
    private String createdTime;
    private String updateTime;
    /**
     * Cover sizes are ints that read 0 when missing, so any ratio built from them must allow for
     * zero.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Starts as an empty list so reads never see null unless setScenes(null) is called. It is
     * reached only through getScenes/setScenes, so its bean property name is "scenes".
     */
    private List<InternalSceneBean> secondaryList = new ArrayList<>();
    /**
     * isExpanded是否展开二级场景,默认不展开：false
     */
    private boolean expanded;

    //------------------场景Tag相关字段-------------------

    private String tagId;   //场景标签id
    /**
     * A string, not a number; any weighting has to be parsed by the caller.
     */
    private String genderWeight;  //场景角色性别
    private SceneWordBean wordInfo;
    /**
     * isTags()/setTags expose this under JavaBeans naming as "tags".
     */
    private boolean isTags;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getLanCodeSet() {
        return lanCodeSet;
    }

    public void setLanCodeSet(String lanCodeSet) {
        this.lanCodeSet = lanCodeSet;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this scene's sub-scenes.
     */
    public List<InternalSceneBean> getScenes() {
        return secondaryList;
    }

    /**
     * Replaces the list reference outright; passing null discards the empty-list default.
     */
    public void setScenes(List<InternalSceneBean> secondaryList) {
        this.secondaryList = secondaryList;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getGenderWeight() {
        return genderWeight;
    }

    public void setGenderWeight(String genderWeight) {
        this.genderWeight = genderWeight;
    }

    public SceneWordBean getWordInfo() {
        return wordInfo;
    }

    public void setWordInfo(SceneWordBean wordInfo) {
        this.wordInfo = wordInfo;
    }

    public boolean isTags() {
        return isTags;
    }

    public void setTags(boolean tags) {
        isTags = tags;
    }

    /**
     * 开口说场景-词汇实体类
     *
     */
    public class SceneWordBean implements Serializable{

        private String wordColor;
        private String word;
        private String wordCoverColor;  //蒙层颜色色值

        public String getWordColor() {
            return wordColor;
        }

        public void setWordColor(String wordColor) {
            this.wordColor = wordColor;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getWordCoverColor() {
            return wordCoverColor;
        }

        public void setWordCoverColor(String wordCoverColor) {
            this.wordCoverColor = wordCoverColor;
        }
    }

}
