/*
 * Collects the part results of each unlocked chapter for one user and course. The caller sets the
 * chapter list, calls processChapterLockState and then reads getPartResults. The result is each
 * chapter's list joined in chapter order.
 */
package com.evredor.course.content.model.content;

import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.UnlockedChapterInfo;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UnlockedChapterStructure {

    /**
     * User
     */
    private User user;

    /**
     * 课程code
     */
    private String courseCode;

    /**
     * 已解锁的章节
     */
    private List<UnlockedChapterInfo> unlockedChapters = new ArrayList<UnlockedChapterInfo>();

    /**
     * 所有的Part
     */
    private List<PartResult> partResults = new ArrayList<PartResult>();

    /*
     * 构造方法
     *
     * @param User user 当前用戶
     * @param String courseCode 课程code
     *
     */
    public UnlockedChapterStructure(User user, String couserCode) {
        this.user = user;
        this.courseCode = couserCode;
    }

    /*
     * 处理整个层级章节
     *
     */
    public void processChapterLockState() {
        // partResults is never cleared, so a second call appends every chapter's results again.
        for(UnlockedChapterInfo unlockedChapter : unlockedChapters) {
            List<PartResult> partList = unlockedChapter.getPartResult(user, courseCode);
            // A chapter whose list fails isListValid adds nothing.
            if(CommonUtils.isListValid(partList)) {
                partResults.addAll(partList);
            }
        }
    }

    public void setUnlockedChapters(List<UnlockedChapterInfo> unlockedChapters) {
        this.unlockedChapters = unlockedChapters;
    }

    public List<PartResult> getPartResults() {
        return partResults;
    }
}
