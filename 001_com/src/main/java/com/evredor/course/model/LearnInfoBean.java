/*
 * Gathers what one learning-home response carries: course and grade info, live courses, bottom
 * activities, learning statistics, voices, dictionary and word counts, chat-partner data, share
 * info, app configuration, banner and live details. The class has no logic of its own beyond two
 * derived checks, isShared and isSupportSpeech, which turn 1/0 flags into booleans. Nested beans
 * such as CourseBaseInfoBean, HearInfo, HomePageShareInfo and LearnConfigBean are held by
 * reference and returned unchanged, so edits made through a getter change this object. Lists with
 * an initializer read as empty when their key is absent; the other object fields read as null.
 */
package com.evredor.course.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.MemberUpgradeInfo;
import com.evredor.course.model.live.LevelLiveCourse;
import com.evredor.course.model.live.LiveClassInfo;
import com.evredor.home.model.AppConfigBean;
import com.evredor.home.model.ICOCBanner;
import com.evredor.home.model.RecruitmentBean;
import com.evredor.talklive.bean.TalkPartnerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LearnInfoBean implements Serializable {

    /**
     * The field is named gradeInfol while its accessors are getGradeInfo and setGradeInfo. With no
     * SerializedName, Gson's default naming binds it to the key gradeInfol, so renaming the field
     * changes the key.
     */
    private GradeInfoBean gradeInfol;
    /**
     * No default, so getCourseBasicInfo returns null when the response lacks it.
     */
    private CourseBaseInfoBean courseBasicInfo;
    /**
     * Bound to basicLiveCourses and starts empty, so an absent key yields an empty list.
     */
    @SerializedName("basicLiveCourses")
    private List<LevelLiveCourse> liveCourseList = new ArrayList<>();
    /**
     * Bound to bottomActivities, with the same empty-list default.
     */
    @SerializedName("bottomActivities")
    private List<OperationInfo> activityList = new ArrayList<>();
    // 当前学习的课程的学习水平
    private String currentChapter;
    private LearnConfigBean learnConfig;
    private LearnGoal learnGoal;
    /** 学习一共用了多少天 */
    private int learnDays;
    /** 学习时间基本单位 s */
    private String learnSeconds;
    /** 学习用户的数量 */
    private int learnUserCount;
    /** 学习时间 */
    private long learnTime;
    private int sceneIndex;

    /**
     * Starts empty; setLevelSounds can replace it with any list, including null.
     */
    private List<LevelSoundInfo> levelSounds = new ArrayList<>();

    /**
     * No initializer, so unlike the lists above it stays null when absent.
     */
    private List<MemberUpgradeInfo> memberUpgradeInfo;//应急包信息
    private String soundRole;
    /** 字典是否有词点亮 1：有；0：没 */
    @SerializedName("dictState")
    private String dictionaryState;
    /** 当前点亮的单词的数量 */
    @SerializedName("word_count")
    private int wordCount;

    /**
     * A primitive boolean, so it reads as false until set.
     */
    private boolean talkState;    // 是否可以talk

    /**
     * Null when the response has no such object, so callers must check it before reading its
     * counters.
     */
    private HearInfo hearInfo;

    private String partnerPhoto;

    /**
     * Bound to the key avatars and starts empty.
     */
    @SerializedName("avatars")
    private List<String> studyMateAvatars = new ArrayList<>();

    private String partnerErrMsg;

    private HomePageShareInfo wxShareInfo; // 分享信息

    private String lastVipPartnerId; // 最后一个vip聊天伙伴ID

    /**
     * isShared is derived from this value.
     */
    private int shareStatus; // 是否已分享标示，1是分享 0是未分享

    private AppConfigBean appConfig;//App端运营配置
    private RecruitmentBean defaultCourseBackground;// 默认课程背景

    // 学习伙伴列表
    private List<TalkPartnerItem> customizedPartnerTools; // 聊天的customizedPartnerTools

    private ICOCBanner icocBanner; // ICOC Banner

    /**
     * isSupportSpeech is derived from this value.
     */
    private int speechSupport; // 1:支持语音跟读 0:不支持

    /**
     * These three fields have getters but no setters in this class, so they are filled only by
     * field-level population such as Gson deserialization.
     */
    private List<LiveInfo> liveInfos;
    private String defaultLiveCover;
    private LiveClassInfo liveClassInfo;

    public List<String> getStudyMateAvatars() {
        return studyMateAvatars;
    }

    public void setStudyMateAvatars(List<String> studyMateAvatars) {
        this.studyMateAvatars = studyMateAvatars;
    }

    public List<LevelLiveCourse> getLiveCourseList() {
        return liveCourseList;
    }

    public void setLiveCourseList(List<LevelLiveCourse> liveCourseList) {
        this.liveCourseList = liveCourseList;
    }

    public List<OperationInfo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<OperationInfo> activityList) {
        this.activityList = activityList;
    }

    public CourseBaseInfoBean getCourseBasicInfo() {
        return courseBasicInfo;
    }

    public void setCourseBasicInfo(CourseBaseInfoBean courseBasicInfo) {
        this.courseBasicInfo = courseBasicInfo;
    }

    public String getCurrentChapter() {
        return currentChapter;
    }

    public void setCurrentChapter(String currentChapter) {
        this.currentChapter = currentChapter;
    }

    public String getDictionaryState() {
        return dictionaryState;
    }

    public void setDictionaryState(String dictionaryState) {
        this.dictionaryState = dictionaryState;
    }

    public GradeInfoBean getGradeInfo() {
        return gradeInfol;
    }

    public void setGradeInfo(GradeInfoBean gradeInfol) {
        this.gradeInfol = gradeInfol;
    }

    public LearnConfigBean getLearnConfig() {
        return learnConfig;
    }

    public void setLearnConfig(LearnConfigBean learnConfig) {
        this.learnConfig = learnConfig;
    }

    public int getLearnDays() {
        return learnDays;
    }

    public void setLearnDays(int learnDays) {
        this.learnDays = learnDays;
    }

    public LearnGoal getLearnGoal() {
        return learnGoal;
    }

    public void setLearnGoal(LearnGoal learnGoal) {
        this.learnGoal = learnGoal;
    }

    public String getLearnSeconds() {
        return learnSeconds;
    }

    public void setLearnSeconds(String learnSeconds) {
        this.learnSeconds = learnSeconds;
    }

    public long getLearnTime() {
        return learnTime;
    }

    public void setLearnTime(long learnTime) {
        this.learnTime = learnTime;
    }

    public int getLearnUserCount() {
        return learnUserCount;
    }

    public void setLearnUserCount(int learnUserCount) {
        this.learnUserCount = learnUserCount;
    }

    public List<LevelSoundInfo> getLevelSounds() {
        return levelSounds;
    }

    public void setLevelSounds(List<LevelSoundInfo> levelSounds) {
        this.levelSounds = levelSounds;
    }

    public List<MemberUpgradeInfo> getMemberUpgradeInfo() {
        return memberUpgradeInfo;
    }

    public void setMemberUpgradeInfo(List<MemberUpgradeInfo> memberUpgradeInfo) {
        this.memberUpgradeInfo = memberUpgradeInfo;
    }

    public String getSoundRole() {
        return soundRole;
    }

    public void setSoundRole(String soundRole) {
        this.soundRole = soundRole;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public boolean isTalkState() {
        return talkState;
    }

    public void setTalkState(boolean talkState) {
        this.talkState = talkState;
    }

    public HearInfo getHearInfo() {
        return hearInfo;
    }

    public void setHearInfo(HearInfo hearInfo) {
        this.hearInfo = hearInfo;
    }

    public String getPartnerPhoto() {
        return partnerPhoto;
    }

    public void setPartnerPhoto(String partnerPhoto) {
        this.partnerPhoto = partnerPhoto;
    }

    public int getSceneIndex() {
        return sceneIndex;
    }

    public void setSceneIndex(int sceneIndex) {
        this.sceneIndex = sceneIndex;
    }

    public String getPartnerErrMsg() {
        return partnerErrMsg;
    }

    public void setPartnerErrMsg(String partnerErrMsg) {
        this.partnerErrMsg = partnerErrMsg;
    }

    public String getLastVipPartnerId() {
        return lastVipPartnerId;
    }

    public void setLastVipPartnerId(String lastVipPartnerId) {
        this.lastVipPartnerId = lastVipPartnerId;
    }

    public HomePageShareInfo getWxShareInfo() {
        return wxShareInfo;
    }

    public void setWxShareInfo(HomePageShareInfo wxShareInfo) {
        this.wxShareInfo = wxShareInfo;
    }

    public int getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    /**
     * True only when shareStatus is exactly 1. A value of 0, a negative number, or another value
     * such as 2 all give false.
     */
    public boolean isShared() {
        return 1 == shareStatus;
    }

    public AppConfigBean getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfigBean appConfig) {
        this.appConfig = appConfig;
    }

    public RecruitmentBean getDefaultCourseBackground() {
        return defaultCourseBackground;
    }

    public void setDefaultCourseBackground(RecruitmentBean defaultCourseBackground) {
        this.defaultCourseBackground = defaultCourseBackground;
    }

    public List<TalkPartnerItem> getCustomizedPartnerTools() {
        return customizedPartnerTools;
    }

    public void setCustomizedPartnerTools(List<TalkPartnerItem> customizedPartnerTools) {
        this.customizedPartnerTools = customizedPartnerTools;
    }

    public ICOCBanner getIcocBanner() {
        return icocBanner;
    }

    public void setIcocBanner(ICOCBanner icocBanner) {
        this.icocBanner = icocBanner;
    }

    public int getSpeechSupport() {
        return speechSupport;
    }

    public void setSpeechSupport(int speechSupport) {
        this.speechSupport = speechSupport;
    }

    /**
     * Follows the same rule as isShared: only 1 counts, so an unset field (0) reads as
     * unsupported.
     */
    public boolean isSupportSpeech() {
        return 1 == speechSupport;
    }

    public List<LiveInfo> getLiveInfos() {
        return liveInfos;
    }

    public String getDefaultLiveCover() {
        return defaultLiveCover;
    }

    public LiveClassInfo getLiveClassInfo() {
        return liveClassInfo;
    }
}
