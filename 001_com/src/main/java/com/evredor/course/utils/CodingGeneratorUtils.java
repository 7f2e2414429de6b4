/*
 * Builds hierarchical codes by appending "-", a prefix and an index to a parent code, in the order
 * course, level, chapter, module, part, slide and form. Other methods parse chapter and part codes
 * back by splitting on "-" and checking the piece count. A code whose piece count doesn't match
 * falls back to "", 1 or a default chapter code.
 */
package com.evredor.course.utils;

import android.text.TextUtils;

import com.evredor.kid.enums.KidPartType;

public class CodingGeneratorUtils {


    public static final int MODULE_TYPE_CORE_POSITION = 1;
    public static final int MODULE_TYPE_IMPROVEMENT_POSITION = 2;
    public static final int MODULE_TYPE_KID = 1;
    public static final int MODULE_TYPE_PST_TEXTBOOK_POSITION = 1;
    public static final int MODULE_TYPE_PST_IMPROVEMENT_POSITION = 2;
    public static final int MODULE_TYPE_PST_TEST_POSITION = 3;


    public static String getLevelCode(String courseCode, int index) {
        // For example, getLevelCode("ENG-Basic", 2) gives "ENG-Basic-" + LEVEL_PREFIX + "2". The
        // index is not checked, so 0 or a negative value goes in as written.
        return courseCode + "-" + CourseConstants.LEVEL_PREFIX + index;
    }

    public static String getChapterCode(String levelCode, int chapterIndex) {
        return levelCode + "-" + CourseConstants.CHAPTER_PREFIX + chapterIndex;
    }

    public static String getModuleCode(String chapterCode, int moduleIndex) {
        return chapterCode + "-" + CourseConstants.MODULE_PREFIX + moduleIndex;
    }

    public static String getPartCode(String moduleCode, int partIndex) {
        return moduleCode + "-" + CourseConstants.PART_PREFIX + partIndex;
    }

    public static String getSlideCode(String partCode, int slideIndex) {
        return partCode + "-" + CourseConstants.SLIDE_PREFIX + slideIndex;
    }

    public static String getFormCode(String slideCode, int slideIndex) {
        return slideCode + "-" + CourseConstants.FORM_PREFIX + slideIndex;
    }

    public static String getModuleCode(String partCode){
        if (TextUtils.isEmpty(partCode)) {
            return "";
        }

        // A part code of exactly six pieces keeps its first five: "a-b-c-d-e-f" gives "a-b-c-d-e".
        // Any other count gives "".
        String[] array = partCode.split("-");
        if (array.length == 6) {
            return array[0] + "-" + array[1] + "-" + array[2] + "-" + array[3] + "-" + array[4];
        }
        return "";
    }

    public static int getLeveIndex(String chapterCode, int courseType) {
        // Returned unchanged when the code is empty or has the wrong shape.
        int leveIndex = 1;
        if (TextUtils.isEmpty(chapterCode)) {
            return leveIndex;
        }
        String[] array = chapterCode.split("-");
        // MEPASS chapter codes need five pieces, and piece 2 is parsed as a whole, so "a-b-3-d-e"
        // gives 3. A non-numeric piece makes Integer.parseInt throw.
        if (courseType == CourseType.COURSE_TYPE_MEPASS) {
            if (array.length == 5 && !TextUtils.isEmpty(array[2])) {
                leveIndex = Integer.parseInt(array[2]);
            }
        } else {
            // Other course types need four pieces, with piece 2 starting with LEVEL_PREFIX. The
            // number is read from its second character on.
            if (array.length == 4 &&
                    !TextUtils.isEmpty(array[2]) && array[2].startsWith(CourseConstants.LEVEL_PREFIX)) {
                String level = array[2].substring(1);
                leveIndex = Integer.parseInt(level);
            }
        }
        return leveIndex;
    }

    /**
     * The older form, for the four-piece codes of the non-MEPASS courses.
     */
    public static int getLeveIndex(String chapterCode) {
        // Passing COURSE_TYPE_PRO selects the four-piece branch.
        return getLeveIndex(chapterCode, CourseType.COURSE_TYPE_PRO);
    }

    /**
     * The chapter number of a four-piece code, e.g. "X-Y-L3-C2" gives 2; 1 when the code has
     * another shape.
     */
    public static int getChapterSequence(String chapterCode) {
        if (TextUtils.isEmpty(chapterCode)) {
            return 1;
        }
        String[] array = chapterCode.split("-");
        // The length check means a piece that is only the prefix character falls through to 1
        // instead of parsing an empty string.
        if (array.length == 4 && array[3].startsWith(CourseConstants.CHAPTER_PREFIX)
                && array[3].length() > 1) {
            return Integer.parseInt(array[3].substring(1));
        }
        return 1;
    }

    public static String getKidPartCode(String courseCode, KidPartType kidPartType){
        // The module index is always 1, and the part index comes from kidPartType.getPosition().
        return courseCode + "-" + CourseConstants.MODULE_PREFIX + "1-"
                + CourseConstants.PART_PREFIX
                + kidPartType.getPosition();
    }

    /**
     * 修正章节code为适合学习中的正常编码
     */
    public static String getMatchedChapterCode(String courseCode, String chapterCode){
        String defaultChapterCode = getDefaultChapterCode(courseCode);
        if (TextUtils.isEmpty(chapterCode)) {
            return defaultChapterCode;
        }else {
            // A plain string prefix test: any code that begins with courseCode is returned as it
            // is, whatever its piece count.
            if (chapterCode.startsWith(courseCode)){
                return chapterCode;
            }else {
                String[] codeSplitArray = chapterCode.split("-");
                // Pieces 2 and 3 are moved onto the given course. With courseCode "ENG-Basic", the
                // code "KEN-Basic-x-y" gives "ENG-Basic-x-y".
                if (codeSplitArray.length == 4) {
                    return courseCode + "-" + codeSplitArray[2] + "-" + codeSplitArray[3];
                } else {
                    return defaultChapterCode;
                }
            }
        }
    }

    public static String getDefaultChapterCode(String courseCode){
        // Level 1, chapter 1 of the course, used for empty or unrecognised chapter codes.
        return courseCode + "-" + CourseConstants.LEVEL_PREFIX + "1-"
                + CourseConstants.CHAPTER_PREFIX + "1";
    }
}
