/*
 * Holds the data for an opening AI chat screen. It has three AIChatBean lists (greeting, replay,
 * levelInfo) plus a partner name and avatar stored directly as strings. It is Serializable, and
 * every list defaults to null.
 */
package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;

import java.io.Serializable;
import java.util.List;

public class SplashAIChatBean extends GeneralEntity<SplashAIChatBean> implements Serializable {

    /**
     * Each list holds full AIChatBean entries, so a greeting can carry voice, role and partner
     * data.
     */
    private List<AIChatBean> greeting;
    private List<AIChatBean> replay;
    private List<AIChatBean> levelInfo;
    /**
     * Stored flat here, apart from any AIChatBean.Partner data in the list entries; nothing keeps
     * the two in sync.
     */
    private String partnerName;
    private String partnerAvatar;

    public List<AIChatBean> getGreeting() {
        return greeting;
    }

    public void setGreeting(List<AIChatBean> greeting) {
        this.greeting = greeting;
    }

    public List<AIChatBean> getReplay() {
        return replay;
    }

    public void setReplay(List<AIChatBean> replay) {
        this.replay = replay;
    }

    public List<AIChatBean> getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(List<AIChatBean> levelInfo) {
        this.levelInfo = levelInfo;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getPartnerAvatar() {
        return partnerAvatar;
    }

    public void setPartnerAvatar(String partnerAvatar) {
        this.partnerAvatar = partnerAvatar;
    }

}
