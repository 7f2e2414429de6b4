/*
 * Revision screen for past mistakes: through the base's error builder it turns the slides into
 * fill-gap, sentence, choice, text, phrase and word exercises. It follows the same init order and
 * delayed first exercise as the collect screen, asks before quitting on back, and reports resume
 * and pause to the analytics agent. At the end of a wrong-content session, the result screen shows
 * the right and wrong counts kept by the base.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.evredor.R;
import com.evredor.review.model.RevisionSlide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReviseErrorActivity extends BaseRevisionActivity implements View.OnClickListener {
    
    /**
     * The extras use the keys that getIntentData reads, so the reload requests have what they
     * need.
     */
    public static void newInstance(Activity context, ArrayList<RevisionSlide> slides,
                                   String courseCode, String contentType, String reviseType,
                                   String chapterUuid, long smartStartTimes,
                                   long smartEndTimes, int smartDays) {
        Intent intent = new Intent(context, ReviseErrorActivity.class);
        intent.putExtra("contentType", contentType);
        intent.putExtra("slides", slides);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("keyReviseType", reviseType);
        intent.putExtra("chapterUUID", chapterUuid);
        intent.putExtra("smartStartTimes", smartStartTimes);
        intent.putExtra("smartEndTimes", smartEndTimes);
        intent.putExtra("smartDays", smartDays);
        context.startActivity(intent);
    }

    /** Older forms: from a study result (fromStudy) or from a revision result with its counts. */
    public static void newInstance(Activity context, ArrayList<RevisionSlide> slides, String courseCode, boolean fromStudy) {
        newInstance(context, slides, courseCode, fromStudy, 0, 0);
    }

    /**
     * Only the slides, courseCode and the three extra values are put; contentType and reviseType
     * stay null for getIntentData.
     */
    public static void newInstance(Activity context, ArrayList<RevisionSlide> slides, String courseCode,
                                   boolean fromStudy, int leftWrongNum, int perishNum) {
        Intent intent = new Intent(context, ReviseErrorActivity.class);
        intent.putExtra("slides", slides);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("fromStudy", fromStudy);
        intent.putExtra("leftWrongNum", leftWrongNum);
        intent.putExtra("perishNum", perishNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_revise_error);
        initView();
        initData();
        initPage();
        initProgressBar();
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        progressBar = findViewById(R.id.pb_study);
    }

    public void initData() {
        getIntentData();
        initCourse();
    }

    @Override
    public void initPage() {
        genReviseErrorFragment();
        handler.postDelayed(this::nextFragment, SHOW_FRAGMENT_DELAY);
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
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void back() {
        quitReviewTip();
    }

    @Override
    public void backWithDialog() {
        quitReviewTip();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
