/*
 * Runs the kids' word-learning screen for one part of a course. newInstance puts the course,
 * chapter and part codes and an updateProgress flag into the launch intent. doInit sets the
 * layout, loads the course, chapter, part and current-course records for the user, collects the
 * part's forms, then sets up the pager and progress. The Umeng analytics session is started in
 * onResume and ended in onPause.
 */
package com.evredor.kid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.KidFormEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.course.PartResultEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.R;
import com.evredor.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * @desc: 少儿版记单词页面
 */
public class KidWordActivity extends BaseKidLearningActivity implements View.OnClickListener {

    /**
     * Starts this activity from the caller, passing the three codes and the flag as intent extras
     * under fixed string keys.
     */
    public static void newInstance(Activity activity, String courseCode, String chapterCode, String partCode, boolean updateProgress) {
        Intent intent = new Intent(activity, KidWordActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("updateProgress", updateProgress);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The base setup runs first, then the layout is set before any view lookup in initView.
        super.doInit();
        setContentView(R.layout.activity_mini_learning);
        initView();
        initData();
        getLocalForms();
        getTotalNum();
        setViewPagerAdapter();
        updateProgress();

        // Current course info is written only when the launcher passed updateProgress as true.
        if (updateProgress)
            setCurrentCourseInfo();
    }

    @Override
    protected boolean isSlideBack() {
        // Turns off the slide-back gesture for this screen.
        return false;
    }

    @Override
    public void initData() {
        getIntentData("word");

        // courseCode, chapterCode and partCode are used here right after getIntentData, and course
        // and currentCourse are dereferenced at once, so a missing course record throws a
        // NullPointerException.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        courseType = course.getCourseType();
        chapter = ChapterEngine.queryChapter(user.getUserId(),courseCode, chapterCode);
        part = PartEngine.queryPart(user.getUserId(), courseCode, partCode);
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        // The part counts as learned when any result record exists for it.
        partLearned = PartResultEngine.queryPartResult(user.getUserId(), courseCode, partCode) != null;

        wordCount = currentCourse.getWordCount();
    }

    @Override
    public void getLocalForms() {
        List<KidForm> forms = KidFormEngine.getPartFormList(user.getUserId(), courseCode, partCode);
        // Forms are appended, not replacing the list, and only when the query returns a valid
        // list; otherwise the existing list stays as it is.
        if (CommonUtils.isListValid(forms)) {
            this.forms.addAll(forms);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
