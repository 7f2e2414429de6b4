/*
 * Collects, for one user and course, the ChapterLockState and the part results of each unlocked
 * chapter. processChapterLockState walks the list given to setUnlockedChapters and appends to two
 * result lists, which the getters return.
 */
package com.evredor.course.model.content;

import com.evredor.DB.Mapping.course.ChapterLockState;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.UnlockedChapterInfo;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UnlockedChapterStructure {

    private User user;
    private String courseCode;

    private List<UnlockedChapterInfo> unlockedChapters = new ArrayList<>();
    private List<ChapterLockState> chapterLockStates = new ArrayList<>();
    private List<PartResult> partResults = new ArrayList<>();

    public UnlockedChapterStructure(User user, String courseCode) {
        this.user = user;
        this.courseCode = courseCode;
    }

    /**
     * The result lists are appended to and never reset, so each call adds another set; a chapter
     * whose results fail isListValid contributes only its lock state.
     */
    public void processChapterLockState() {
        for (UnlockedChapterInfo unlockedChapter : unlockedChapters) {
            ChapterLockState chapterLockState = unlockedChapter.getUnlockedChapter(user,
                    courseCode);
            chapterLockStates.add(chapterLockState);
            List<PartResult> results =  unlockedChapter.getPartResult(user, courseCode);
            if (CommonUtils.isListValid(results)) {
                partResults.addAll(results);
            }
        }
    }

    public void setUnlockedChapters(List<UnlockedChapterInfo> unlockedChapters) {
        this.unlockedChapters = unlockedChapters;
    }

    public List<ChapterLockState> getChapterLockStates() {
        return chapterLockStates;
    }

    public List<PartResult> getPartResults() {
        return partResults;
    }

}
