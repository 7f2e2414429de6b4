/*
 * Holds one message of an AI chat, with fields for the session and user ids, the text and its
 * translation, voice URLs and duration, score, role numbers, flags and a nested Partner with its
 * images. Almost every member is a plain get/set pair that stores or returns a field without
 * checks, so unset strings and lists read as null and numbers as 0. Two accessors are not plain.
 * The duration pair reads and writes voiceDuration, and isAutoPlay joins the stored flag with a
 * live app-wide activity count. levelInfo nests further instances of the same class.
 */
package com.evredor.freeTalk.model;

import com.evredor.KuyuApplication;
import com.evredor.bean.GeneralEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The class is Serializable, so Java serialization of an instance also writes its partner and
 * every element of levelInfo; Partner and AIChatBean both implement Serializable, so those fields
 * can be written.
 */
public class AIChatBean extends GeneralEntity<AIChatBean> implements Serializable {

    private String sessionId;
    private String userId;
    private String voiceUrl;
    private String photo;
    private String name;
    private String content;
    /**
     * This count is separate from Partner.showCoinNum; nothing here copies one into the other, so
     * the two can differ.
     */
    private int showCoinNum;
    /**
     * The accessors are isIstranslate/setIstranslate, so under JavaBeans naming the property is
     * "istranslate". istips follows the same pattern.
     */
    private boolean istranslate;
    private String translated;
    private int roleId;
    private int role;
    private int endFlag;
    private String lanCode;
    private int sequence;
    private int score;
    private String voiceText;
    /**
     * This field has no getVoiceDuration; getDuration and setDuration are its only accessors, so
     * bean-property code sees it as "duration".
     */
    private int voiceDuration;
    /**
     * Stored exactly as set, but isAutoPlay does not return it unchanged; see there.
     */
    private boolean autoPlay;
    private boolean showJump;
    private boolean istips;
    /**
     * Under JavaBeans naming, isCustom()/setCustom expose this as "custom". isShowLevel and
     * isFinish below follow the same pattern.
     */
    private boolean isCustom;
    private String roleDesc;
    private int errorNum;
    private long addTime;
    /**
     * Partner is a non-static inner class, so any Partner created in code needs an enclosing
     * AIChatBean instance.
     */
    private Partner partner;
    private int level;
    private int sort;
    private String imgUrl;
    private String levelTitle;
    private boolean isShowLevel;
    private boolean isFinish;
    private String recordVoiceUrl;
    /**
     * Same type as the enclosing class, so entries can carry their own levelInfo and nest to any
     * depth; null until set.
     */
    private List<AIChatBean> levelInfo;

    public AIChatBean() {
    }

    public boolean isIstranslate() {
        return istranslate;
    }

    public void setIstranslate(boolean istranslate) {
        this.istranslate = istranslate;
    }

    public boolean isIstips() {
        return istips;
    }

    public void setIstips(boolean istips) {
        this.istips = istips;
    }

    /**
     * Named for "duration" but backed by voiceDuration, so both names refer to the same stored
     * value.
     */
    public int getDuration() {
        return voiceDuration;
    }

    public void setDuration(int duration) {
        this.voiceDuration = duration;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(int showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTranslated() {
        return translated;
    }

    public void setTranslated(String translated) {
        this.translated = translated;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(int endFlag) {
        this.endFlag = endFlag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    /**
     * Reads the static activityCount on every call, so the result can change with no setter call.
     * Example: after setAutoPlay(true), the method returns false while activityCount is 0 and true
     * once it is 1 or more. setAutoPlay(false) always yields false.
     */
    public boolean isAutoPlay() {
        return autoPlay && KuyuApplication.application.activityCount > 0;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isShowJump() {
        return showJump;
    }

    public void setShowJump(boolean showJump) {
        this.showJump = showJump;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
    }

    public Partner getPartner() {
        return partner;
    }

    public void setPartner(Partner partner) {
        this.partner = partner;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public boolean isShowLevel() {
        return isShowLevel;
    }

    public void setShowLevel(boolean showLevel) {
        isShowLevel = showLevel;
    }

    public List<AIChatBean> getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(List<AIChatBean> levelInfo) {
        this.levelInfo = levelInfo;
    }

    public String getRecordVoiceUrl() {
        return recordVoiceUrl;
    }

    public void setRecordVoiceUrl(String recordVoiceUrl) {
        this.recordVoiceUrl = recordVoiceUrl;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * Groups a partner's cover, avatar, body and role images, with cover sizes as ints that read 0
     * if never set.
     */
    public class Partner extends GeneralEntity<Partner> implements Serializable {

        private String coverUrl;//封面图
        private int coverHeight;
        private int coverWidth;
        private String partnerName;
        private String partnerAvatar;
        private String partnerBodyImg;

        private String v2CoverUrl;//卡片封面图
        private int v2CoverHeight;
        private int v2VoverWidth;
        private String v2AvatarUrl;//对话框头像
        private String v2BodyImgUrl;
        private String v2Img1Url;//角色1形象
        private String v2Img2Url;//角色2形象
        /**
         * Independent of the outer bean's showCoinNum field.
         */
        private int showCoinNum;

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

        /**
         * The role-named accessors read and write partnerName, and getRoleAvatar below does the
         * same for partnerAvatar; no field is named roleName or roleAvatar.
         */
        public String getRoleName() {
            return partnerName;
        }

        public void setRoleName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getRoleAvatar() {
            return partnerAvatar;
        }

        public void setRoleAvatar(String partnerAvatar) {
            this.partnerAvatar = partnerAvatar;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getPartnerBodyImg() {
            return partnerBodyImg;
        }

        public void setPartnerBodyImg(String partnerBodyImg) {
            this.partnerBodyImg = partnerBodyImg;
        }

        public String getV2AvatarUrl() {
            return v2AvatarUrl;
        }

        public void setV2AvatarUrl(String v2AvatarUrl) {
            this.v2AvatarUrl = v2AvatarUrl;
        }

        public String getV2BodyImgUrl() {
            return v2BodyImgUrl;
        }

        public void setV2BodyImgUrl(String v2BodyImgUrl) {
            this.v2BodyImgUrl = v2BodyImgUrl;
        }

        public String getV2Img1Url() {
            return v2Img1Url;
        }

        public void setV2Img1Url(String v2Img1Url) {
            this.v2Img1Url = v2Img1Url;
        }

        public String getV2Img2Url() {
            return v2Img2Url;
        }

        public void setV2Img2Url(String v2Img2Url) {
            this.v2Img2Url = v2Img2Url;
        }

        public int getShowCoinNum() {
            return showCoinNum;
        }

        public void setShowCoinNum(int showCoinNum) {
            this.showCoinNum = showCoinNum;
        }

        public String getV2CoverUrl() {
            return v2CoverUrl;
        }

        public void setV2CoverUrl(String v2CoverUrl) {
            this.v2CoverUrl = v2CoverUrl;
        }

        public int getV2CoverHeight() {
            return v2CoverHeight;
        }

        public void setV2CoverHeight(int v2CoverHeight) {
            this.v2CoverHeight = v2CoverHeight;
        }

        public int getV2VoverWidth() {
            return v2VoverWidth;
        }

        public void setV2VoverWidth(int v2VoverWidth) {
            this.v2VoverWidth = v2VoverWidth;
        }
    }
}
