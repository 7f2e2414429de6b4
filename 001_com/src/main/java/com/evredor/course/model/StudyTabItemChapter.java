/*
 * Row model for one chapter on the study tab. It holds a Chapter record, level, unit and chapter
 * indexes and a position, unlock and finish state, progress, cover, title and description texts,
 * an avatar list, an optional live lesson, a KidModuleStateInfo and five ModuleStateInfo slots. An
 * int type tells rows apart; the code that builds the list sets type together with whichever
 * fields that kind of row needs, and the rest stay at null, false or 0. Getters return stored
 * references directly, so changing a returned list or module object changes this item too.
 */
package com.evredor.course.model;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.course.model.live.ChapterLiveLesson;
import java.util.List;

public class StudyTabItemChapter {
    /**
     * Row kind; it starts at 0 until setType runs, and its values are defined by the code that
     * builds and renders the rows.
     */
    private int type;
    private boolean unlocked;
    private boolean finished;
    /**
     * An int with no range check; the setter stores whatever the caller computed.
     */
    private int chapterProgress;
    /**
     * chapterIndex, levelIndex, unitIndex and chapterPosition are four separate ints, each set on
     * its own, so none is derived from another here.
     */
    private int chapterIndex;
    /**
     * Stored as given; nothing here checks that chapterIndex is below it.
     */
    private int levelChapterCount;
    /**
     * Null unless setChapterLiveLesson is called.
     */
    private ChapterLiveLesson chapterLiveLesson;
    private int levelIndex;
    private int unitIndex;
    private String cover;
    /**
     * Null unless setKidModuleStateInfo is called; it is kept apart from the five ModuleStateInfo
     * slots below.
     */
    private KidModuleStateInfo kidModuleStateInfo;
    private String chapterTitle;
    private String chapterDescription;
    /**
     * Each module slot is independent and stays null until its own setter runs, so readers must
     * null-check whichever slots they use.
     */
    private ModuleStateInfo coreModule;
    private ModuleStateInfo improvementModule;
    private ModuleStateInfo psTextbookModule;
    private ModuleStateInfo psImprovementModule;
    private ModuleStateInfo psTestModule;
    /**
     * The Chapter record is held by reference beside the code, title and description fields. Those
     * fields are set separately and are not read from the record here.
     */
    private Chapter chapter;
    /**
     * The list passed to setAvatars is stored as is, not copied.
     */
    private List<String> avatars;
    private String chapterCode;
    private int chapterPosition;
    private String courseCode;
    private String chapterSubTitle;

    public int getType() {
        return type;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getChapterProgress() {
        return chapterProgress;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getLevelChapterCount() {
        return levelChapterCount;
    }

    public ChapterLiveLesson getChapterLiveLesson() {
        return chapterLiveLesson;
    }

    public int getLevelIndex() {
        return levelIndex;
    }

    public int getUnitIndex() {
        return unitIndex;
    }

    public String getCover() {
        return cover;
    }

    public KidModuleStateInfo getKidModuleStateInfo() {
        return kidModuleStateInfo;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getChapterDescription() {
        return chapterDescription;
    }

    public ModuleStateInfo getCoreModule() {
        return coreModule;
    }

    public ModuleStateInfo getImprovementModule() {
        return improvementModule;
    }

    public ModuleStateInfo getPsTextbookModule() {
        return psTextbookModule;
    }

    public ModuleStateInfo getPsImprovementModule() {
        return psImprovementModule;
    }

    public ModuleStateInfo getPsTestModule() {
        return psTestModule;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setCoreModule(ModuleStateInfo coreModule) {
        this.coreModule = coreModule;
    }

    public void setImprovementModule(ModuleStateInfo improvementModule) {
        this.improvementModule = improvementModule;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public void setChapterDescription(String chapterDescription) {
        this.chapterDescription = chapterDescription;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLevelIndex(int levelIndex) {
        this.levelIndex = levelIndex;
    }

    public void setUnitIndex(int unitIndex) {
        this.unitIndex = unitIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public void setChapterLiveLesson(ChapterLiveLesson chapterLiveLesson) {
        this.chapterLiveLesson = chapterLiveLesson;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setKidModuleStateInfo(KidModuleStateInfo kidModuleStateInfo) {
        this.kidModuleStateInfo = kidModuleStateInfo;
    }

    public void setChapterProgress(int chapterProgress) {
        this.chapterProgress = chapterProgress;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public void setLevelChapterCount(int levelChapterCount) {
        this.levelChapterCount = levelChapterCount;
    }

    public void setPsTextbookModule(ModuleStateInfo psTextbookModule) {
        this.psTextbookModule = psTextbookModule;
    }

    public void setPsImprovementModule(ModuleStateInfo psImprovementModule) {
        this.psImprovementModule = psImprovementModule;
    }

    public void setPsTestModule(ModuleStateInfo psTestModule) {
        this.psTestModule = psTestModule;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

    public void setChapterSubTitle(String chapterSubTitle) {
        this.chapterSubTitle = chapterSubTitle;
    }
}
