/*
 * Holds the display and progress state of one chapter entry: text fields, a download state with
 * progress, purchase and lock flags, rate and progress arrays for sub-parts, and the linked
 * Chapter and ExamResult records. Each accessor reads or replaces its field directly, and the
 * array and list accessors hand out the stored reference itself, so changes a caller makes to a
 * returned array or list show up in the bean.
 */
package com.evredor.bean;

import com.evredor.DB.Mapping.Learning.Chapter;
import com.evredor.DB.Mapping.Unit.ExamResult;

import java.util.ArrayList;
import java.util.List;

public class ChapterBean {
    private String cover = "";
    private String title = "";
    private String progress = "";
    private String briefCase = "";
    private String chapterCode = "";
    /**
     * Starts as UNLOAD; setDownloadState does not check its argument against the three constants
     * below.
     */
    private int downloadState = UNLOAD;
    private int downloadProgress = 0;
    private boolean hasBought = false;
    private boolean isCoreLocked = false;
    private boolean isImproveLocked = false;
    private int coreCourseRate;
    private String homeworkProgress = "";
    private List<Integer> improveList = new ArrayList<>();
    private int testRightRate = 0;

    /**
     * Five lock flags, all false at construction; the three a0 arrays each have five slots, so
     * indexes 0 through 4 are valid until a setter replaces them with arrays of another length.
     */
    private boolean [] a0SubPartLockState = new boolean[5];
    private int [] a0SubRightRates = {0, 0, 0, 0, 0};
    /**
     * Progress slots start at -1, unlike the zeros in a0SubRightRates.
     */
    private int [] a0SubProgress = {-1, -1, -1, -1, -1};

    /**
     * Six slots, one more than the a0 arrays, each starting at -1.
     */
    private int [] improvePartsProgress = {-1, -1, -1, -1, -1, -1};

    private Chapter chapter;
    /**
     * Has a getter but no setter in this class, and starts null.
     */
    private ExamResult examResult;
    private int itemType;

    private boolean hasImprovePart = false;

    /**
     * Download state codes held in downloadState; the three values are distinct, and UNLOAD is the
     * default.
     */
    public static final int LOADED = 0x22;
    public static final int LOADING = 0x33;
    public static final int UNLOAD = 0x11;

    public int getCoreCourseRate() {
        return coreCourseRate;
    }

    public void setCoreCourseRate(int coreCourseRate) {
        this.coreCourseRate = coreCourseRate;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public ExamResult getExamResult() {
        return examResult;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getBriefCase() {
        return briefCase;
    }

    public void setBriefCase(String briefCase) {
        this.briefCase = briefCase;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public boolean isCoreLocked() {
        return isCoreLocked;
    }

    public void setCoreLocked(boolean coreLocked) {
        isCoreLocked = coreLocked;
    }

    public boolean isImproveLocked() {
        return isImproveLocked;
    }

    public void setImproveLocked(boolean improveLocked) {
        isImproveLocked = improveLocked;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public String getHomeworkProgress() {
        return homeworkProgress;
    }

    public void setHomeworkProgress(String homeworkProgress) {
        this.homeworkProgress = homeworkProgress;
    }

    public List<Integer> getImproveList() {
        return improveList;
    }

    /**
     * Stores the given list reference as is; a null argument makes getImproveList return null.
     */
    public void setImproveList(List<Integer> improveList) {
        this.improveList = improveList;
    }

    /**
     * Factory that simply returns a new instance with all the defaults above.
     */
    public static ChapterBean constructBean() {
        return new ChapterBean();
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public int getTestRightRate() {
        return testRightRate;
    }

    public void setTestRightRate(int testRightRate) {
        this.testRightRate = testRightRate;
    }

    public boolean[] getA0SubPartLockState() {
        return a0SubPartLockState;
    }

    /**
     * Stores the given array without copying, so later writes by the caller change the bean's
     * state.
     */
    public void setA0SubPartLockState(boolean[] a0SubPartLockState) {
        this.a0SubPartLockState = a0SubPartLockState;
    }

    public int[] getA0SubRightRates() {
        return a0SubRightRates;
    }

    public void setA0SubRightRates(int[] a0SubRightRates) {
        this.a0SubRightRates = a0SubRightRates;
    }

    public int[] getA0SubProgress() {
        return a0SubProgress;
    }

    public void setA0SubProgress(int[] a0SubProgress) {
        this.a0SubProgress = a0SubProgress;
    }

    public int[] getImprovePartsProgress() {
        return improvePartsProgress;
    }

    public void setImprovePartsProgress(int[] improvePartsProgress) {
        this.improvePartsProgress = improvePartsProgress;
    }

    public boolean isHasImprovePart() {
        return hasImprovePart;
    }

    public void setHasImprovePart(boolean hasImprovePart) {
        this.hasImprovePart = hasImprovePart;
    }
}
