/*
 * Shows the study result screen for kid courses, taking the shared result behaviour from
 * BaseStudyResultActivity and adding only its own layout, view bindings and two empty hooks.
 * newInstance packs the result bean and the course, chapter, part and uuid identifiers into intent
 * extras under fixed string keys, so any reader of these extras must use the same names. initView
 * then fills the inherited view fields and makes this activity the click listener for the close,
 * study-data, continue and learn-again views.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evredor.R;
import com.evredor.course.model.StudyResultBean;

/**
 *
 * Kid Study Result
 */
public class KidStudyResultActivity extends BaseStudyResultActivity {

    /**
     * The StudyResultBean goes in as an intent extra, so it must be Serializable or Parcelable for
     * putExtra to accept it.
     */
    public static void newInstance(Context context,
                                   StudyResultBean result,
                                   int wordCount,
                                   String courseCode,
                                   String chapterCode,
                                   String partCode,
                                   String wrongUuid,
                                   String levelUuid,
                                   String chapterUuid,
                                   boolean updateProgress,
                                   int learnCount) {
        Intent intent = new Intent(context, KidStudyResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("wordCount", wordCount);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("wrongUuid", wrongUuid);
        intent.putExtra("levelUuid", levelUuid);
        intent.putExtra("chapterUuid", chapterUuid);
        intent.putExtra("updateProgress", updateProgress);
        intent.putExtra("learnCount", learnCount);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSlideBack() {
        // Returns false for the isSlideBack hook, the same answer the other result screen and
        // PartLoadingActivity give.
        return false;
    }

    @Override
    public void initView() {
        // Every id looked up here must exist in activity_kid_study_result; a missing one gives
        // null and the setOnClickListener call that follows it would throw.
        llTitle = findViewById(R.id.rl_title);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvCoins = findViewById(R.id.tv_coins);
        imgLogo = findViewById(R.id.img_logo);
        ratingBar = findViewById(R.id.rb_right_rate);
        ratingBar.setScrollable(false);
        tvEvaluate = findViewById(R.id.tv_evaluate);
        llStudyData = findViewById(R.id.ll_study_data);
        llStudyData.setOnClickListener(this);
        imgDataIndicator = findViewById(R.id.img_data_indicator);
        tvContinue = findViewById(R.id.tv_continue);
        tvContinue.setOnClickListener(this);
        tvLearnAgain = findViewById(R.id.tv_learn_again);
        tvLearnAgain.setOnClickListener(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kid_study_result;
    }

    /**
     * The kid variant leaves the inherited nextPart untouched, unlike the MePass screen, which
     * fills it from PartEngine.
     */
    @Override
    public void getNextPart() {}

    /**
     * No speaking frequency is uploaded from this screen.
     */
    @Override
    public void uploadSpeakingFrequency() {
    }
}
