/*
 * Static lookups over stored Chapter rows, each scoped by user id and course code and narrowed by
 * chapter code, level, unit, a page of positions or a random sample. Each method runs its own
 * parameterised Chapter.find or Chapter.count, so calls share no state and may come in any order.
 * Single-row lookups take the first row returned and give null when CommonUtils.isListValid
 * rejects the list.
 */
package com.evredor.DB.Engine.course;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class ChapterEngine {
    private ChapterEngine() {

    }

    public static Chapter queryChapter(String uid, String courseCode, String chapterCode) {
        // An empty or null chapter code returns null before any query runs.
        if(TextUtils.isEmpty(chapterCode)) {
            return null;
        }

        List<Chapter> list = Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ? and CHAPTER_CODE = ?",
                uid, courseCode, chapterCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }

    public static List<Chapter> queryUnitChapterList(String uid, String courseCode, String unitCode, int pageNumber, int pageSize) {
        // Positions form a 1-based inclusive window: page 2 of size 10 gives (2-1)*10+1 = 11
        // through 2*10 = 20, since BETWEEN includes both ends.
        return Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ? and LEVEL_CODE = ? AND POSITION BETWEEN ? AND ?",
                uid, courseCode, unitCode, String.valueOf((pageNumber - 1) * pageSize + 1), String.valueOf(pageNumber * pageSize));
    }

    public static List<Chapter> queryUnitChapterList(String uid, String courseCode, int levelSequence, int unitSequence) {
        return Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ?  and LEVEL_SEQUENCE = ? and UNIT_SEQUENCE = ?",
                uid, courseCode, String.valueOf(levelSequence), String.valueOf(unitSequence));
    }

    public static List<Chapter> queryLevelChapterList(String uid, String courseCode, String levelCode) {
        return Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ? and LEVEL_CODE = ?",
                uid, courseCode, levelCode);
    }

    public static List<Chapter> queryLevelChapterList(String uid, String courseCode, int levelSequence) {
        return Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ? and LEVEL_SEQUENCE = ?",
                uid, courseCode, String.valueOf(levelSequence));
    }

    public static List<Chapter> queryCourseChapterList(String uid, String courseCode) {
        return Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
    }

    public static List<Chapter> queryRandomChapterList(String uid, String courseCode, int size) {
        List<Chapter> list = Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
        // Shuffle reorders the found list in place, and subList is a view over its head. For
        // example, 30 chapters with size 5 yield 5 random ones; if CommonUtils.isListPositionValid
        // rejects size, the whole shuffled list is returned.
        Collections.shuffle(list);
        if (CommonUtils.isListPositionValid(list, size)) {
            return list.subList(0, size);
        }
        return list;
    }

    public static Chapter queryNextChapter(String uid, String courseCode, String chapterCode) {
        List<Chapter> list = Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ?", uid, courseCode);
        if (!CommonUtils.isListValid(list)) {
            return null;
        }

        Chapter nextChapter = null;
        int size = list.size();
        // Stopping at size - 2 keeps i + 1 in range, so the last chapter or an unknown code gives
        // null. The order is the store's, as the query has no ORDER BY, and chapterCode must be
        // non-null once the list is accepted.
        for (int i = 0; i < size - 1; i++) {
            if (chapterCode.equals(list.get(i).getChapterCode())) {
                nextChapter = list.get(i + 1);
                break;
            }
        }
        return nextChapter;
    }

    public static int getLevelChapterCount(String uid, String courseCode, String levelCode) {
        return (int) Chapter.count(Chapter.class,"USER_ID = ? and COURSE_CODE = ? and LEVEL_CODE = ?",
                new String[]{uid, courseCode, levelCode});
    }

    public static int getUnitChapterCount(String uid, String courseCode, String unitCode) {
        return (int) Chapter.count(Chapter.class,"USER_ID = ? and COURSE_CODE = ? and UNIT_CODE = ?",
                new String[]{uid, courseCode, unitCode});
    }

    public static Chapter queryFirstChapter(String uid, String courseCode) {
        // With no ORDER BY, first means first in the store's returned order.
        List<Chapter> list = Chapter.find(Chapter.class, "USER_ID = ? and COURSE_CODE = ?",
                uid, courseCode);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }
}
