/*
 * Holds home-page scene data: a talk-state flag, scene and scene-role counts, and the scene list
 * as HomePageSceneInfo items. Each is a plain get/set pair.
 */
package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.course.model.HomePageSceneInfo;

import java.util.List;

public class HomePageSceneBean extends GeneralEntity<HomePageSceneBean> {

    private boolean talkState;
    private int sceneCount;
    private int sceneRoleCount;
    /**
     * Uninitialized, so it reads null rather than empty when the data omits it; the counts are
     * stored apart and are not derived from this list's size.
     */
    private List<HomePageSceneInfo> talkSceneList;

    public boolean isTalkState() {
        return talkState;
    }

    public void setTalkState(boolean talkState) {
        this.talkState = talkState;
    }

    public int getSceneCount() {
        return sceneCount;
    }

    public void setSceneCount(int sceneCount) {
        this.sceneCount = sceneCount;
    }

    public int getSceneRoleCount() {
        return sceneRoleCount;
    }

    public void setSceneRoleCount(int sceneRoleCount) {
        this.sceneRoleCount = sceneRoleCount;
    }

    public List<HomePageSceneInfo> getTalkSceneList() {
        return talkSceneList;
    }

    public void setTalkSceneList(List<HomePageSceneInfo> talkSceneList) {
        this.talkSceneList = talkSceneList;
    }
}
