/*
 * Holds a competition's data: state flags (raceStart, applyStart, likesStart, userStart), ids,
 * button strings, content, links, cover size, a list of title entries, two cover variants and
 * invite-sharing data. Three inner types model those parts. MateCompetitionTitle is used for each
 * proMap entry, MateCompetitionCover for coverInfo760 and coverInfo770, and MateCompetitionInvite
 * for invite. Nothing is computed; every member is a plain accessor, so flags, sizes and texts
 * pass unchanged from the deserialized payload to callers.
 */
package com.evredor.talklive.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.bean.GeneralEntity;

import java.util.List;

public class MateCompetitionInfoBean extends GeneralEntity<MateCompetitionInfoBean>{

    /**
     * One entry of proMap; v2BackgroundImage and v2TrophyImage sit beside the plain image fields,
     * and this class does not pick between them.
     */
    public class MateCompetitionTitle {
        /**
         * The payload key default is a Java keyword and cannot be a field name, so SerializedName
         * maps it onto select; a missing key leaves select false.
         */
        @SerializedName("default")
        private boolean select;
        private String type;
        private String title;
        private String backgroundImage;
        private String trophyImage;
        private String v2BackgroundImage;
        private String v2TrophyImage;

        /**
         * The getter and setter follow the Java property name select, not the wire key default.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public String getTrophyImage() {
            return trophyImage;
        }

        public void setTrophyImage(String trophyImage) {
            this.trophyImage = trophyImage;
        }

        public String getV2BackgroundImage() {
            return v2BackgroundImage;
        }

        public void setV2BackgroundImage(String v2BackgroundImage) {
            this.v2BackgroundImage = v2BackgroundImage;
        }

        public String getV2TrophyImage() {
            return v2TrophyImage;
        }

        public void setV2TrophyImage(String v2TrophyImage) {
            this.v2TrophyImage = v2TrophyImage;
        }
    }

    /**
     * Two cover objects of the same type are kept side by side under numeric suffixes; the bean
     * itself never chooses which one a caller reads.
     */
    private MateCompetitionCover coverInfo760;
    private MateCompetitionCover coverInfo770;
    private MateCompetitionInvite invite;
    /**
     * The four boolean flags raceStart, applyStart, likesStart and userStart are primitives, so an
     * absent key reads as false rather than unknown.
     */
    private boolean raceStart;
    /**
     * competitionId is an int while teamId is a String, so the two ids cannot be compared or
     * swapped without conversion.
     */
    private int competitionId;
    private String teamId;
    /**
     * courseButton and applyButton appear both here and inside MateCompetitionCover; the two
     * levels are stored independently and never synced.
     */
    private String button;
    private String courseButton;
    private String applyButton;
    private boolean applyStart;
    /**
     * A plain int with default 0; the bean does no date arithmetic on it.
     */
    private int days;
    private String content;
    private String linkUrl;
    private String title;
    private boolean likesStart;
    private boolean userStart;
    private String imageUrl;
    /**
     * A list of MateCompetitionTitle entries; it is null when unset, and the getter returns the
     * stored reference rather than a copy.
     */
    private List<MateCompetitionTitle> proMap;
    /**
     * Raw ints that default to 0; the setters accept any value, including 0 or negatives, so any
     * ratio such as 400/750 is left to callers.
     */
    private int coverHeight;
    private int coverWidth;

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

    public boolean isUserStart() {
        return userStart;
    }

    public void setUserStart(boolean userStart) {
        this.userStart = userStart;
    }

    public List<MateCompetitionTitle> getProMap() {
        return proMap;
    }

    public void setProMap(List<MateCompetitionTitle> proMap) {
        this.proMap = proMap;
    }

    public boolean isLikesStart() {
        return likesStart;
    }

    public void setLikesStart(boolean likesStart) {
        this.likesStart = likesStart;
    }

    public boolean isRaceStart() {
        return raceStart;
    }

    public void setRaceStart(boolean raceStart) {
        this.raceStart = raceStart;
    }

    public boolean isApplyStart() {
        return applyStart;
    }

    public void setApplyStart(boolean applyStart) {
        this.applyStart = applyStart;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getCourseButton() {
        return courseButton;
    }

    public void setCourseButton(String courseButton) {
        this.courseButton = courseButton;
    }

    public String getApplyButton() {
        return applyButton;
    }

    public void setApplyButton(String applyButton) {
        this.applyButton = applyButton;
    }

    public MateCompetitionCover getCoverInfo760() {
        return coverInfo760;
    }

    public void setCoverInfo760(MateCompetitionCover coverInfo760) {
        this.coverInfo760 = coverInfo760;
    }

    public MateCompetitionInvite getInvite() {
        return invite;
    }

    public void setInvite(MateCompetitionInvite invite) {
        this.invite = invite;
    }

    public MateCompetitionCover getCoverInfo770() {
        return coverInfo770;
    }

    public void setCoverInfo770(MateCompetitionCover coverInfo770) {
        this.coverInfo770 = coverInfo770;
    }

    /**
     * A cover variant holding its own image URL, size, category bar and two button strings; its
     * values are independent of the outer bean's fields of the same name.
     */
    public class MateCompetitionCover {
        private String imageUrl;
        /**
         * Like the outer size fields, these are ints with no range check and read 0 when unset.
         */
        private int coverHeight;
        private int coverWidth;
        private String categoryBar;
        private String courseButton;
        private String applyButton;

        public String getCourseButton() {
            return courseButton;
        }

        public void setCourseButton(String courseButton) {
            this.courseButton = courseButton;
        }

        public String getApplyButton() {
            return applyButton;
        }

        public void setApplyButton(String applyButton) {
            this.applyButton = applyButton;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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

        public String getCategoryBar() {
            return categoryBar;
        }

        public void setCategoryBar(String categoryBar) {
            this.categoryBar = categoryBar;
        }
    }

    /**
     * Groups share title, content, link URL and photo strings with a boolean isShow flag.
     */
    public class MateCompetitionInvite {
        // 邀好友
        private String shareContent;
        private String shareTitle;
        private String shareLinkUrl;
        private String sharePhoto;
        /**
         * The field is named isShow while the accessors are isShow() and setShow(boolean). A
         * field-based mapper therefore reads the key isShow, while bean-property tools see a
         * property named show.
         */
        private boolean isShow;

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareLinkUrl() {
            return shareLinkUrl;
        }

        public void setShareLinkUrl(String shareLinkUrl) {
            this.shareLinkUrl = shareLinkUrl;
        }

        public String getSharePhoto() {
            return sharePhoto;
        }

        public void setSharePhoto(String sharePhoto) {
            this.sharePhoto = sharePhoto;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * Assigns through the parameter named show; the field keeps its isShow name.
         */
        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
