/*
 * Holds the detail record of one contest work as filled from a JSON response. It covers who posted
 * it, its media (video and cover URLs or a photo list), counts for likes, forwards, votes and
 * ranking, and team, voting and share data. Every member is a plain field with a getter and setter
 * and no logic, so values stay exactly as the parser or a caller set them. Gson binds the fields
 * by name, with one key remapped, and the class can also be written through Java serialization.
 */
package com.evredor.contest.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized earlier will then fail to
 * deserialize. The objects held in the list and share fields must themselves be serializable for
 * writing to succeed.
 */
public class ContestDetailResult extends GeneralEntity<ContestDetailResult> implements Serializable{

    /**
     * type : 1 //用户为队伍时此值为1
     * source : 1  //用户为学生时此值为1
     * isSelf : true  //是否当前登录用户
     * worksId : 1588  //作品id
     * worksType : 1  //0 为图片 1为视频
     * createdDate : 1453686132000 //发布时间
     * likes : 233  //点赞数
     * content : 图片描述
     * ipAddress : 阿富汗
     * forwardNum : 1  //转发数
     */

    private int type;
    private int source;
    /**
     * Gson fills this field from the JSON key isSelf, matching the field name. The accessors
     * isSelf() and setSelf() drop the prefix, as do those of isRenew, isLikes and isPreview, so
     * renaming any of these fields changes the JSON key that is expected.
     */
    private boolean isSelf;
    private boolean isRenew;
    private String videoUrl;
    private String coverUrl;
    private long worksId;
    private String competitonTitle;
    private boolean worksType;
    /**
     * Held as a long because a thirteen-digit value like the sample above exceeds the int limit of
     * 2,147,483,647 and would overflow.
     */
    private long createdDate;
    /**
     * The JSON key likes is mapped onto likeNum, the count. Without this annotation Gson would
     * look for a key named likeNum and leave the count at 0. The boolean isLikes below is a
     * separate field.
     */
    @SerializedName("likes")
    private int likeNum;
    private String usersId;

    private boolean voteStatus;  //是否投过票
    private String linkUrl; //链接 分享

    /**
     * This field has no initializer, and neither does any other list field here, so each stays
     * null when the response omits it and callers must null-check before iterating. The getters
     * return the stored list itself, not a copy.
     */
    private List<TeamMember> teamInfo;
    private List<String> photo;
    private List<BannerInfo> voteInfo;
    private String content;
    private String ipAddress;
    private int forwardNum;
    /**
     * Stored apart from teamInfo rather than computed from that list's size, so the two agree only
     * if they are set to matching values.
     */
    private int teamSize;
    private int videoNum;
    private ContestShareInfo shareInfo;  //分享
    private boolean isLikes;
    private List<String> lanCode;
    private List<String> localism;
    /**
     * Kept as text, unlike the int vote counts, so it must be parsed before any arithmetic or
     * comparison.
     */
    private String remainingVotes;  //剩余的投票数
    private boolean schoolState;  //当前用户是否已绑定学校
    private boolean isPreview; //是否是预览作品  true 是 ,false 不是
    private String worksNumber; //编号
    private int votes; //投票数
    private int ranking; //作品排名
    private String teacher;

    public ContestShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ContestShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public boolean isVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(boolean voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCompetitonTitle() {
        return competitonTitle;
    }

    public void setCompetitonTitle(String competitonTitle) {
        this.competitonTitle = competitonTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TeamMember> getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(List<TeamMember> teamInfo) {
        this.teamInfo = teamInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getLanCode() {
        return lanCode;
    }

    public void setLanCode(List<String> lanCode) {
        this.lanCode = lanCode;
    }

    public List<String> getLocalism() {
        return localism;
    }

    public void setLocalism(List<String> localism) {
        this.localism = localism;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getForwardNum() {
        return forwardNum;
    }

    public void setForwardNum(int forwardNum) {
        this.forwardNum = forwardNum;
    }

    public long getWorksId() {
        return worksId;
    }

    public void setWorksId(long worksId) {
        this.worksId = worksId;
    }

    public boolean isWorksType() {
        return worksType;
    }

    public void setWorksType(boolean worksType) {
        this.worksType = worksType;
    }

    public int getTeamSize() {
        return teamSize;
    }

    public void setTeamSize(int teamSize) {
        this.teamSize = teamSize;
    }

    public String getUsersId() {
        return usersId;
    }

    public void setUsersId(String usersId) {
        this.usersId = usersId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public boolean isRenew() {
        return isRenew;
    }

    public void setRenew(boolean isRenew) {
        this.isRenew = isRenew;
    }

    public boolean isLikes() {
        return isLikes;
    }

    /**
     * Sets the boolean isLikes, not the like count; setLikeNum changes the count.
     */
    public void setLikes(boolean isLikes) {
        this.isLikes = isLikes;
    }

    public List<BannerInfo> getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(List<BannerInfo> voteInfo) {
        this.voteInfo = voteInfo;
    }

    public int getVotes() {
        return votes;
    }

    public void setVotes(int votes) {
        this.votes = votes;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getRemainingVotes() {
        return remainingVotes;
    }

    public void setRemainingVotes(String remainingVotes) {
        this.remainingVotes = remainingVotes;
    }

    public boolean isSchoolState() {
        return schoolState;
    }

    public void setSchoolState(boolean schoolState) {
        this.schoolState = schoolState;
    }

    public String getWorksNumber() {
        return worksNumber;
    }

    public void setWorksNumber(String worksNumber) {
        this.worksNumber = worksNumber;
    }

    public boolean isPreview() {
        return isPreview;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }
}
