/*
 * Shows the study result screen for MePass courses on the shared result flow of
 * BaseStudyResultActivity, using the activity_pro_study_result layout. Launching goes through
 * newInstance, which adds courseType and chapterIndexOfUnit to the extras the kid screen also
 * sends. initView binds the inherited view fields and routes clicks to this activity. getNextPart
 * looks up the next part inside the current module through PartEngine, so it reads the inherited
 * user, part, courseCode and partCode, which must be set before it is called.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.R;
import com.evredor.course.model.StudyResultBean;

public class MePassStudyResultActivity extends BaseStudyResultActivity {

    /**
     * Compared with the kid screen, the extras also carry courseType and chapterIndexOfUnit; the
     * StudyResultBean must be Serializable or Parcelable to be stored.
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
                                   int courseType,
                                   int chapterIndexOfUnit,
                                   boolean updateProgress,
                                   int learnCount) {
        Intent intent = new Intent(context, MePassStudyResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("wordCount", wordCount);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("wrongUuid", wrongUuid);
        intent.putExtra("levelUuid", levelUuid);
        intent.putExtra("chapterUuid", chapterUuid);
        intent.putExtra("courseType", courseType);
        intent.putExtra("chapterIndexOfUnit", chapterIndexOfUnit);
        intent.putExtra("updateProgress", updateProgress);
        intent.putExtra("learnCount", learnCount);
        context.startActivity(intent);
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void initView() {
        // The ids here must exist in activity_pro_study_result; a null view would make its
        // setOnClickListener call throw.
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
    public void getNextPart() {
        // The result is stored in the inherited nextPart field, not returned. The query is scoped
        // to the module of the current part, so part must be non-null, and it also passes the
        // user's membership validity and user id.
        nextPart = PartEngine.queryModuleNextPart(user.isMemberValid(), user.getUserId(),
                courseCode, part.getModuleCode(), partCode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getLayoutId() {
        // This layout has to contain every id that initView looks up.
        return R.layout.activity_pro_study_result;
    }

    @Override
    public void uploadSpeakingFrequency() {
    }
}
