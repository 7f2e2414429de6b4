/*
 * Builds a one-slide revision session around a single form passed in the intent and runs it
 * through the base revision flow. initData reads the form and wraps it as the only slide, initPage
 * builds the fragment, and the first form is shown 600 ms later. Every way out, whether the back
 * key, the back button or a dialog's back, ends in back(), which always returns RESULT_OK.
 */
package com.evredor.review.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Revises one collected form (its speaking questions). Opened for result 600; leaving returns the
 * form's uuid under "collectionIds" so the list can redraw or drop that row.
 */
public class ReviseSingleCollectActivity extends BaseRevisionActivity {

    private RevisionForm form;

    public static void newInstance(Activity context, RevisionForm form, String courseCode) {
        Intent intent = new Intent(context, ReviseSingleCollectActivity.class);
        intent.putExtra("form", form);
        intent.putExtra("courseCode", courseCode);
        context.startActivityForResult(intent, 600);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_revise_single_collect);
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // initData must run before initPage, because it fills form, courseCode and slideList.
        initData();
        initPage();
    }

    private void initData() {
        // The form extra must be present; its uuid is used both here and in back().
        form = (RevisionForm) getIntent().getSerializableExtra("form");
        courseCode = getIntent().getStringExtra("courseCode");
        // initCourse runs only after courseCode has been read from the intent.
        initCourse();
        // One slide whose target form is the collected one.
        RevisionSlide slide = new RevisionSlide();
        slide.setContentUUID(form.getUuid());
        // Collections.singletonList is immutable, so it is copied into an ArrayList to give the
        // slide a list it can change.
        slide.setContents(new ArrayList<>(Collections.singletonList(form)));
        slideList = new ArrayList<>();
        slideList.add(slide);
    }

    @Override
    public void initPage() {
        genReviseCollectFragment();
        // The first form appears 600 ms later; doDestroy clears this callback if the page closes
        // first.
        handler.postDelayed(this::nextFragment, 600);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void back() {
        // Always reports the form's uuid, even if nothing was answered.
        ArrayList<String> collectionIds = new ArrayList<>();
        collectionIds.add(form.getUuid());
        Intent intent = new Intent();
        intent.putStringArrayListExtra("collectionIds", collectionIds);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void backWithDialog() {
        back();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        // Drops the delayed nextFragment and any other pending callbacks, so none of them runs
        // after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
