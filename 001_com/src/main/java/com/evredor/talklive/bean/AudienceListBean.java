/*
 * Groups a room's users into three TalkUser lists (member, audience and participateinTotal), each
 * paired with an int count that is set on its own. Lists and counts are independent fields.
 * Nothing here keeps a count equal to its list's size, so a count can describe more users than the
 * list holds.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

public class AudienceListBean extends GeneralEntity<AudienceListBean> {

    /**
     * All three lists start as empty ArrayLists, so the getters return an empty list rather than
     * null until a setter replaces it. Passing null to a setter removes that guarantee.
     */
    private List<TalkUser> memberList = new ArrayList<TalkUser>();

    private List<TalkUser> audienceList = new ArrayList<TalkUser>();

    private List<TalkUser> participateinTotalList = new ArrayList<TalkUser>();

    private int memberTotalNum;

    private int audienceTotalNum;

    private int participateinTotalNum;

    public List<TalkUser> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<TalkUser> memberList) {
        this.memberList = memberList;
    }

    public List<TalkUser> getAudienceList() {
        return audienceList;
    }

    public void setAudienceList(List<TalkUser> audienceList) {
        this.audienceList = audienceList;
    }

    public List<TalkUser> getParticipateinTotalList() {
        return participateinTotalList;
    }

    public void setParticipateinTotalList(List<TalkUser> participateinTotalList) {
        this.participateinTotalList = participateinTotalList;
    }

    public int getMemberTotalNum() {
        return memberTotalNum;
    }

    public void setMemberTotalNum(int memberTotalNum) {
        this.memberTotalNum = memberTotalNum;
    }

    public int getAudienceTotalNum() {
        return audienceTotalNum;
    }

    public void setAudienceTotalNum(int audienceTotalNum) {
        this.audienceTotalNum = audienceTotalNum;
    }

    public int getParticipateinTotalNum() {
        return participateinTotalNum;
    }

    public void setParticipateinTotalNum(int participateinTotalNum) {
        this.participateinTotalNum = participateinTotalNum;
    }
}
