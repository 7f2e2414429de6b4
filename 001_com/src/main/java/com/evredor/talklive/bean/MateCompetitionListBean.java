/*
 * One competition work: title, cover, language codes, team members and nickname, plus preview,
 * like, vote, type and id fields. It is Serializable so it can travel in an Intent or Bundle.
 * Every object it holds, including each TeamMember in teamInfo, must then be serializable too, or
 * writing it throws NotSerializableException.
 */
package com.evredor.talklive.bean;

import com.evredor.contest.model.TeamMember;
import java.io.Serializable;
import java.util.List;

public class MateCompetitionListBean implements Serializable {
    private String title;
    private List<String> lanCodeList;
    private String coverUrl;
    private boolean preview;
    private String encourageIcon;
    /**
     * vote is read-only here, unlike likes.
     */
    private int vote;
    private List<TeamMember> teamInfo;
    private String nickName;
    /**
     * Read and written through getIsLikes and setIsLikes, whose names follow the field name.
     */
    private boolean isLikes;
    /**
     * A long here, while MateCompetitionVoteListBean holds worksId as an int, so moving an id
     * between the two classes needs a cast.
     */
    private long worksId;
    private int type;
    private int teamId;
    /**
     * likes has a setter but no getter here, so this class only writes the count.
     */
    private int likes;

    public String getTitle() {
        return title;
    }

    public List<String> getLanCodeList() {
        return lanCodeList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isPreview() {
        return preview;
    }

    public String getEncourageIcon() {
        return encourageIcon;
    }

    public int getVote() {
        return vote;
    }

    public List<TeamMember> getTeamInfo() {
        return teamInfo;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * The setters for title, cover, team, languages, nickname and preview let an entry be built in
     * code rather than only filled from data.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTeamInfo(List<TeamMember> teamInfo) {
        this.teamInfo = teamInfo;
    }

    public void setLanCodeList(List<String> lanCodeList) {
        this.lanCodeList = lanCodeList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean getIsLikes() {
        return isLikes;
    }

    public long getWorksId() {
        return worksId;
    }

    public int getType() {
        return type;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setIsLikes(boolean isLikes) {
        this.isLikes = isLikes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
