/*
 * Runs a review of one wrong-answer slide, launched for a result with request code 500. doInit
 * builds the views, reads the slide and course code from the intent into the inherited slide list,
 * builds the review fragment and moves to the next fragment after 600 ms. Every exit path (back
 * press, back, backWithDialog) goes through setResult, which returns RESULT_OK with the inherited
 * clearErrorIds under "errorIds" and finishes. doDestroy drops pending handler work so the delayed
 * step cannot outlive the screen.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.review.model.RevisionSlide;
import com.umeng.analytics.MobclickAgent;

/**
 * desc   : 单个错题的复习页
 */
public class ReviseSingleErrorActivity extends BaseRevisionActivity implements View.OnClickListener {
    /**
     * The caller's onActivityResult must match request code 500. The slide travels as a
     * Serializable extra under "slide", which getIntentData reads back.
     */
    public static void newInstance(Activity context, RevisionSlide slide, String courseCode) {
        Intent intent = new Intent(context, ReviseSingleErrorActivity.class);
        intent.putExtra("slide", slide);
        intent.putExtra("courseCode", courseCode);
        context.startActivityForResult(intent, 500);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_revise_single_error);
        
        // Order matters: the views must exist before data is loaded, and initPage needs the slides
        // already loaded and cloned.
        initView();
        initData();
        initPage();
    }

    /**
     * 读取页面数据
     */
    @Override
    public void getIntentData() {
        Intent intent = getIntent();

        courseCode = intent.getStringExtra("courseCode");
        RevisionSlide slide = (RevisionSlide)intent.getSerializableExtra("slide");
        // Appends the single slide to the inherited origSlideList; this screen never adds any
        // other slide.
        origSlideList.add(slide);
    }

    private void initView() {
        llHeader = findViewById(R.id.ll_header);
        setNotchScreen();

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
    }

    private void initData() {
        // revisionType is set before getIntentData and cloneSlides run.
        revisionType = 0;
        getIntentData();
        cloneSlides();
    }

    public void initPage() {
        genReviseErrorFragment();
        // The 600 ms delayed call is cancelled in doDestroy if the screen closes first.
        handler.postDelayed(this::nextFragment, 600);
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

        // Passing null removes every pending callback, including the delayed nextFragment posted
        // by initPage.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the caller always receives the errorIds result.
        back();
    }

    @Override
    public void back() {
        setResult();
    }

    @Override
    public void backWithDialog() {
        back();
    }

    public void setResult() {
        // The launching intent is reused as the result data, so the caller also gets "slide" and
        // "courseCode" back along with "errorIds".
        Intent intent = getIntent();
        intent.putStringArrayListExtra("errorIds", clearErrorIds);

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    public void finishSlide() {

        // Advances the same way as the delayed step in initPage.
        nextFragment();
    }

    @Override
    public void genLogJson() {

    }

    public void finishReviseCollect(int collectNum) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
