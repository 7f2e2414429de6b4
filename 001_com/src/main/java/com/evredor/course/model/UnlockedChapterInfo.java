/*
 * Carries one chapter code and the finished parts in it, and turns them into database mapping
 * rows. getPartResult builds one PartResult per part and getUnlockedChapter builds one
 * ChapterLockState; both stamp each row with the given user's id, the course code and this
 * chapter's code.
 */
package com.evredor.course.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.ChapterLockState;
import com.evredor.DB.Mapping.course.PartResult;
import com.evredor.DB.Mapping.user.User;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UnlockedChapterInfo {

   /**
    * Gson reads and writes this field under the JSON key "chapter", so renaming the field leaves
    * the wire format unchanged.
    */
   @SerializedName("chapter")
   private String chapterCode;

   private List<FinishedPartInfo> parts = new ArrayList<>();

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public List<FinishedPartInfo> getParts() {
        return parts;
    }

    public void setParts(List<FinishedPartInfo> parts) {
        this.parts = parts;
    }

    /**
     * Returns an empty list when CommonUtils.isListValid rejects parts; user is dereferenced only
     * inside the loop, so a null user fails only when there is at least one part.
     */
    public List<PartResult> getPartResult(User user, String course_code) {
        List<PartResult> list = new ArrayList<>();
        List<FinishedPartInfo> parts = getParts();
        if (CommonUtils.isListValid(parts)) {
            for (FinishedPartInfo partInfo : parts) {
                PartResult partResult = new PartResult();
                partResult.setUserId(user.getUserId());
                partResult.setCourseCode(course_code);
                partResult.setChapterCode(getChapterCode());
                partResult.setPartId(partInfo.getPartCode());
                partResult.setRightRate(partInfo.getCorrectRate());
                partResult.setFinishInfo(partInfo.getFinishInfos());
                list.add(partResult);
            }
        }
        return list;
    }

    /**
     * The lock-state row that marks this chapter unlocked for the user in the course.
     */
    public ChapterLockState getUnlockedChapter(User user, String course_code) {
        ChapterLockState state = new ChapterLockState();
        state.setUserId(user.getUserId());
        state.setCourseCode(course_code);
        state.setChapterCode(getChapterCode());
        return state;
    }
}
