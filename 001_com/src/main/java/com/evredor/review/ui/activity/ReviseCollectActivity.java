/*
 * Revision screen for collected items: through the base's collect builder it turns the slides into
 * auto-speak and repeat-reading exercises only. doInit sets the layout, reads the Intent and
 * course, builds the fragments and sizes the progress bar, and the first exercise appears after
 * SHOW_FRAGMENT_DELAY. Back, from the key or the header image, asks before quitting. Resume and
 * pause are also reported to the analytics agent.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ReviseCollectActivity extends BaseRevisionActivity
        implements View.OnClickListener {
    
    /**
     * The extras use the keys that getIntentData reads, so every session field is filled.
     */
    public static void newInstance(Activity context, ArrayList<RevisionSlide> slides,
                                   String courseCode, String contentType, String reviseType,
                                   String chapterUuid, long smartStartTimes,
                                   long smartEndTimes, int smartDays) {
        Intent intent = new Intent(context, ReviseCollectActivity.class);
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

    /** Older form: the collected forms themselves, each reviewed as the target of its own slide. */
    public static void newInstance(Activity context, ArrayList<RevisionForm> forms, String courseCode,
                                   int leftWrongNum, int perishNum) {
        ArrayList<RevisionSlide> slides = new ArrayList<>();
        for (RevisionForm form : forms) {
            RevisionSlide slide = new RevisionSlide();
            slide.setContentUUID(form.getUuid());
            // Wrapped in an ArrayList so the slide gets a modifiable list holding just this form.
            slide.setContents(new ArrayList<>(java.util.Collections.singletonList(form)));
            slides.add(slide);
        }
        Intent intent = new Intent(context, ReviseCollectActivity.class);
        intent.putExtra("slides", slides);
        intent.putExtra("courseCode", courseCode);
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
        setContentView(R.layout.activity_revise_collect);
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
        genReviseCollectFragment();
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
