/*
 * Builds or refreshes one user's saved state for a course from a LearnInfoBean, and keeps a
 * running total of that day's learning seconds on such a record. saveCurOfficialCourse first looks
 * for the record stored for the user id and course code, so repeat calls update that object
 * instead of creating another, then copies the fields and saves. setTodayLearnTime works on a
 * record the caller already holds and saves it after each change.
 */
package com.evredor.DB.service;

import android.text.TextUtils;

import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.course.model.CourseBaseInfoBean;
import com.evredor.course.model.GradeInfoBean;
import com.evredor.course.model.LearnConfigBean;
import com.evredor.course.model.LearnGoal;
import com.evredor.course.model.LearnInfoBean;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.DateUtils;

public class CurrentCourseService {

    public static CurrentCourse saveCurOfficialCourse(LearnInfoBean learnInfo, String userId) {
        CourseBaseInfoBean baseInfo = learnInfo.getCourseBasicInfo();
        // The lookup uses the user id and the course code together; null means no record yet, and
        // a new one is filled in below.
        CurrentCourse currentCourse = CurrentCourseEngine.queryCurrentCourse(userId, baseInfo.getCode());
        if (currentCourse == null) {
            currentCourse = new CurrentCourse();
        }
        currentCourse.setUserId(userId);
        currentCourse.setCourseCode(baseInfo.getCode());
        currentCourse.setCourseType(baseInfo.getCourse_type());
        currentCourse.setCurrentChapter(CodingGeneratorUtils.getMatchedChapterCode(baseInfo.getCode(), learnInfo.getCurrentChapter()));
        currentCourse.setLevelCatUUID(baseInfo.getLevelCatUUID());
        GradeInfoBean gradeInfo = learnInfo.getGradeInfo();
        // Grade, config and goal parts are optional; when one is null, the matching fields keep
        // their earlier values on a reused record, or their defaults on a new one.
        if (gradeInfo != null) {
            currentCourse.setContentUuid(gradeInfo.getContentUuid());
            currentCourse.setHasContent(gradeInfo.isHasContent());
            currentCourse.setHasTested(gradeInfo.isHasTested());
        }
        LearnConfigBean configBean = learnInfo.getLearnConfig();
        if (configBean != null) {
            currentCourse.setHasSetGradeStatus(configBean.getHasSetGradeStatus());
        }
        currentCourse.setLearnDays(learnInfo.getLearnDays());
        LearnGoal learnGoal = learnInfo.getLearnGoal();
        if (learnGoal != null) {
            currentCourse.setRemindState(learnGoal.isRemindState());
            currentCourse.setRemindTime(learnGoal.getRemindTime());
            currentCourse.setSeconds(learnGoal.getSeconds());
        }
        // Learn seconds arrive as a string, and null or empty becomes 0, so "120" gives 120. A
        // non-numeric value makes Integer.parseInt throw before save, so nothing is stored.
        currentCourse.setLearnSeconds(TextUtils.isEmpty(learnInfo.getLearnSeconds()) ? 0 : Integer.parseInt(learnInfo.getLearnSeconds()));
        currentCourse.setLearnUserCount(learnInfo.getLearnUserCount());
        // Both list fields are stored as JSON strings built by GsonUtils.
        currentCourse.setLevelSounds(GsonUtils.listToJson(learnInfo.getLevelSounds()));
        currentCourse.syncWordCount(learnInfo.getWordCount());
        currentCourse.setLevelLiveLessons(GsonUtils.listToJson(learnInfo.getLiveCourseList()));
        currentCourse.save();
        return currentCourse;
    }

    public static void setTodayLearnTime(CurrentCourse currentCourse, int seconds) {
        String today = DateUtils.getToday();
        // A null stored date never equals today, so it takes the reset branch. With 300 stored
        // under yesterday's date, a call with 60 stores today and 60, and a second call gives 120.
        if (today.equals(currentCourse.getDate())) {
            currentCourse.setLearnTime(currentCourse.getLearnTime() + seconds);
        } else {
            currentCourse.setDate(today);
            currentCourse.setLearnTime(seconds);
        }
        currentCourse.save();
    }
}
