/*
 * Holds one part row under a course and chapter, stored through SugarRecord, with answer counters,
 * progress and display data. Title, flag and cover are kept as JSON text, and three helper methods
 * turn them into display values. getLocalizedTitle parses partTitle into a MultiLanguageModel and
 * returns its getSysLanged value. getRealFlag and getRealCover each parse a JSON string list and
 * put urlHost in front of its first entry. All three return "" when the stored text is empty, and
 * also when parsing gives nothing usable.
 */
package com.evredor.DB.Mapping.course;

import android.text.TextUtils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;
import com.orm.SugarRecord;

import java.util.List;

/**
 * Only userId, courseCode, chapterCode and partCode start as empty strings; moduleCode, uuid,
 * urlHost, formResult, partTitle, partDes, flag and cover have no initializer and start null.
 */
public class Part extends SugarRecord<Part> {
    private String userId = "";
    private String courseCode = "";
    private String chapterCode = "";
    private String partCode = "";
    private String moduleCode;
    private int moduleSequence;
    private int download = 0;
    private int maxClick = 0;
    private int rights = 0;
    private int rightRate;
    private int wrongs = 0;
    /**
     * Starts true, unlike the other flags, which default to false; its setter is named setIsRight,
     * not setRight.
     */
    private boolean isRight = true;
    private String uuid;
    private int position;
    private String urlHost;
    private String formResult;
    private String partTitle;
    private String partDes;
    private String flag;
    private String cover;
    private int partResDownload;
    private int formSize;
    private boolean showDifficultTip;
    private boolean locked;

    public int getRightRate() {
        return rightRate;
    }

    public void setRightRate(int rightRate) {
        this.rightRate = rightRate;
    }

    public int getFormSize() {
        return formSize;
    }

    public void setFormSize(int formSize) {
        this.formSize = formSize;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setIsRight(boolean isRight) {
        this.isRight = isRight;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public int getModuleSequence() {
        return moduleSequence;
    }

    public void setModuleSequence(int moduleSequence) {
        this.moduleSequence = moduleSequence;
    }

    public String getPartCode() {
        return partCode;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public int getMaxClick() {
        return maxClick;
    }

    public void setMaxClick(int maxClick) {
        this.maxClick = maxClick;
    }

    public int getRights() {
        return rights;
    }

    public void setRights(int rights) {
        this.rights = rights;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUrlHost() {
        return urlHost;
    }

    public void setUrlHost(String urlHost) {
        this.urlHost = urlHost;
    }

    public String getFormResult() {
        return formResult;
    }

    public void setFormResult(String formResult) {
        this.formResult = formResult;
    }

    public int getPartResDownload() {
        return partResDownload;
    }

    public void setPartResDownload(int partResDownload) {
        this.partResDownload = partResDownload;
    }

    public int getWrongs() {
        return wrongs;
    }

    public void setWrongs(int wrongs) {
        this.wrongs = wrongs;
    }

    public boolean isShowDifficultTip() {
        return showDifficultTip;
    }

    public void setShowDifficultTip(boolean showDifficultTip) {
        this.showDifficultTip = showDifficultTip;
    }

    public String getPartTitle() {
        return partTitle;
    }

    public void setPartTitle(String partTitle) {
        this.partTitle = partTitle;
    }

    public String getPartDes() {
        return partDes;
    }

    public void setPartDes(String partDes) {
        this.partDes = partDes;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getLocalizedTitle() {
        // TextUtils.isEmpty covers both null and "", so a part with no title never reaches the
        // JSON parse.
        if (!TextUtils.isEmpty(getPartTitle())) {
            MultiLanguageModel model = GsonUtils.jsonToModel(MultiLanguageModel.class,
                    getPartTitle());
            // A null result from the parse falls through to the empty string, so callers get ""
            // and never null from this branch.
            if (model != null) {
                return model.getSysLanged();
            }
        }

        return "";
    }

    public String getRealFlag() {
        if (!TextUtils.isEmpty(getFlag())) {
            // flag is expected to hold a JSON array of strings; only the first element is used and
            // any later entries are ignored.
            List<String> array = GsonUtils.jsonToList(String.class, getFlag());
            if (CommonUtils.isListValid(array)) {
                // The parts are joined with no separator, so urlHost must carry its own trailing
                // separator. Example: urlHost "H/" and flag ["a.png","b.png"] give "H/a.png". If
                // urlHost is null, Java string concatenation puts the text "null" in front.
                return getUrlHost() + array.get(0);
            }
        }

        return "";
    }

    /**
     * Same steps as getRealFlag, applied to cover: parse a JSON string list, take element 0 and
     * prefix it with urlHost.
     */
    public String getRealCover() {
        if (!TextUtils.isEmpty(getCover())) {
            List<String> array = GsonUtils.jsonToList(String.class, getCover());
            // When the parsed list fails CommonUtils.isListValid, control drops to the
            // empty-string return instead of indexing into the list.
            if (CommonUtils.isListValid(array)) {
                return getUrlHost() + array.get(0);
            }
        }

        return "";
    }

    /** 当前学到的题目序号，0 为未开始，等于 formSize 为学完 */
    private int curIndex;
    private int coins;

    /**
     * Example: with formSize 10, a curIndex of 10 marks the part as finished and 0 marks it as not
     * started.
     */
    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getCoins() {
        return coins;
    }
}
