/*
 * Shows the outcome of a reviewed lesson part and lets the learner look at statistics or study the
 * part again. doInit inflates the binding, then reads the intent extras and local database
 * records, wires the views, and finally asks the server for the part's result. initData has to run
 * before getData because the request and its callbacks use the cached user. When the reply
 * arrives, it fills in the evaluation text, the star rating and the logo. Studying again goes to
 * LearnActivity if the part is already downloaded, or to PartLoadingActivity otherwise.
 */
package com.evredor.course.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Engine.course.FormIatEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.FormIatRecord;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.model.PartResultBean;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.fragment.king.StudyStatisticsFragment;
import com.evredor.databinding.ActivityReviewStudyResultBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the close, statistics and learn-again views, and as the retry
 * listener for the status view.
 */
public class ReviewResultActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner{

    private ActivityReviewStudyResultBinding binding;

    /**
     * These three codes come from intent extras; partCode is also the key sent to the server.
     */
    private String partCode;
    private String chapterCode;
    private String courseCode;

    private Part part;
    /**
     * Set only in updateView when a reply carries finish infos, and handed to the statistics
     * fragment.
     */
    private StudyResultBean result;

    /**
     * Filled only for courses that LanguageEvaluatingUtil.isIat accepts; for other courses it
     * stays empty.
     */
    private List<IatResult> iatResults = new ArrayList<>();

    private User user;
    private CurrentCourse currentCourse;
    /**
     * Defaults to true when the extra is absent, and is passed unchanged to whichever learning
     * screen studyAgain opens.
     */
    private boolean updateProgress;

    /** Older form: no updateProgress extra, which reads as true. */
    public static void newInstance(Context context, String courseCode, String chapterCode, String partCode) {
        context.startActivity(new Intent(context, ReviewResultActivity.class).putExtra("courseCode", courseCode)
                .putExtra("chapterCode", chapterCode).putExtra("partCode", partCode));
    }

    /**
     * Same as the four-argument form, but puts the updateProgress flag in explicitly.
     */
    public static void newInstance(Context context, String courseCode, String chapterCode, String partCode, boolean updateProgress) {
        Intent intent = new Intent(context, ReviewResultActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("updateProgress", updateProgress);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The binding has to exist before initView and the network callbacks touch any views.
        binding = ActivityReviewStudyResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        getData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    protected void setFullScreenParams(){
        // The callback gives the notch offset, which is added to the title bar's existing top
        // margin rather than replacing it.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, property -> {
            // 全面屏的顶部偏移量, 靠近刘海
            int marginTop = property.getMarginTop();
            // 修改顶部标题栏的上边距
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlTitle.getLayoutParams();
            params.topMargin += marginTop;
            binding.rlTitle.setLayoutParams(params);
        });
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
        // Both lookups are keyed by the user id and course code; getRating later reads the course
        // type from currentCourse.
        part =  PartEngine.queryPart(user.getUserId(), courseCode, partCode);
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);
        initIatResult();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        partCode = intent.getStringExtra("partCode");
        // A missing extra reads as true, which matches the older newInstance form.
        updateProgress = intent.getBooleanExtra("updateProgress", true);
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        // Makes the rating bar display-only, so the learner cannot drag the stars.
        binding.rbRightRate.setScrollable(false);
        binding.llStudyData.setOnClickListener(this);
        binding.tvLearnAgain.setOnClickListener(this);
        binding.msView.setOnRetryListener(this);
        // The loading view stays up until one of the getData callbacks replaces it.
        binding.msView.showLoading();
    }

    private void initIatResult(){
        // Non-iat courses skip the database query entirely.
        if(!LanguageEvaluatingUtil.isIat(courseCode)){
            return;
        }
        List<FormIatRecord> lists = FormIatEngine.queryPartRecords(user.getUserId(), courseCode,
                partCode);
        if(!CommonUtils.isListValid(lists)){
            return;
        }
        int listSize = lists.size();
        for (int i = 0; i < listSize; i++) {
            FormIatRecord record = lists.get(i);
            // Each stored JSON string becomes one IatResult, added in the order the query returned
            // the records.
            IatResult iatResult = new Gson().fromJson(record.getIatResult(), new TypeToken<IatResult>(){}.getType());
            iatResults.add(iatResult);
        }
    }

    private void getData() {
        // The part code passes through StringUtil.wrapString before it is sent; the device id,
        // user id and verify value come from the cached user.
        ApiManager.pullPartResult(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(partCode),
                new HttpCallback<PartResultWrapper>() {
                    @Override
                    public void onSuccess(PartResultWrapper wrapper) {
                        // Skips view updates when the activity is already closing, because the
                        // reply can arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }
                        // Null data, a failed request or missing finish infos all switch to the
                        // no-network view.
                        if(wrapper.getData() != null){
                            binding.rlContent.setVisibility(View.VISIBLE);
                            binding.msView.closeLoadingView();
                            PartResultBean pullResultResponse = wrapper.getData();
                            updateView(pullResultResponse);
                        }else{
                            binding.rlContent.setVisibility(View.GONE);
                            binding.msView.showNoNet();
                        }

                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        binding.rlContent.setVisibility(View.GONE);
                        binding.msView.showNoNet();
                    }
                });
    }

    private void updateView(PartResultBean pullResultResponse) {
        // The coin count comes from the locally cached user, not from the server reply.
        binding.tvCoins.setText(String.valueOf(user.getCoins()));
        result = pullResultResponse.getFinishInfos();
        if (result == null) {
            binding.rlContent.setVisibility(View.GONE);
            binding.msView.showNoNet();
            return;
        }
        // RatingUtils.getStudyEvaluate turns the correct rate into an index into the
        // study_result_evaluate string array.
        String[] studyResultEvaluateArray = getResources().getStringArray(R.array.study_result_evaluate);
        int correctRate = pullResultResponse.getCorrectRate();
        binding.tvEvaluate.setText(studyResultEvaluateArray[RatingUtils.getStudyEvaluate(correctRate)]);
        binding.rbRightRate.setRating(getRating(correctRate));
        int[] res = new int[]{R.drawable.img_endpage_logo_1, R.drawable.img_endpage_logo_2,
                R.drawable.img_endpage_logo_3, R.drawable.img_endpage_logo_4,
                R.drawable.img_endpage_logo_5};
        // The rating counts from one, so a rating of 3 picks index 2, which is img_endpage_logo_3.
        binding.imgLogo.setImageResource(res[getRating(correctRate) - 1]);
    }

    private int getRating(int rightRate) {
        // Course types 5 and 7 use the PST rating scale; every other type uses the general one. In
        // both cases the rate is first clamped by validRightRate.
        int courseType = currentCourse.getCourseType();
        if (courseType == 5 || courseType == 7) {
            return RatingUtils.getPSTRating(validRightRate(rightRate));
        }
        return RatingUtils.getRating(validRightRate(rightRate));
    }

    @Override
    public void onClick(View v) {
        // A second click within 500 ms of the last one is ignored, so the actions cannot be
        // launched twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.img_close) {
            onBackPressed();
        }else if (viewId == R.id.ll_study_data) {
            showStatisticsFragment();
        }else if (viewId == R.id.tv_learn_again) {
            studyAgain();
        }
    }

    private void studyAgain() {
        // For a downloaded part, the study state is reset and learning opens directly. Otherwise a
        // working network is needed, because the loading screen has to fetch the part first.
        if(PartService.isDownload(part)){
            PartService.resetPartStudyState(part);
            LearnActivity.newInstance(this, courseCode, chapterCode,
                    part.getPartCode(), updateProgress);
            finish();
            // Both branches close this screen and play the slide-up entry animation for the next
            // one.
            overridePendingTransition(R.anim.activity_totop, 0);
        }else{
            if (!NetUtil.isNetworkOk(mContext)) {
                CustomToast.showNetworkFailed(this);
                return;
            }
            PartLoadingActivity.newInstance(this, courseCode,
                    chapterCode, part.getPartCode(), updateProgress);
            finish();
            overridePendingTransition(R.anim.activity_totop, 0);
        }
    }

    /**
     * 显示学习统计界面
     */
    private void showStatisticsFragment() {
        // The fragment gets the server's finish infos, the parsed iat results and the part's
        // locally stored right rate.
        StudyStatisticsFragment fragment = StudyStatisticsFragment.newInstance(result, courseCode, iatResults, part.getRightRate());
        fragment.setSupportCancelFromBack(true);
        fragment.setSupportCancelFormOutside(true);
        fragment.show(getSupportFragmentManager(), "StudyStatisticsFragment");
    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-down exit animation, the counterpart of the slide-up used when leaving
        // for a learning screen.
        overridePendingTransition(0, R.anim.activity_tobottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops every pending callback and message on the inherited handler when the activity is
        // torn down.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void retry() {
        binding.msView.showLoading();
        // Shows the loading view first and waits 500 ms before asking the server again.
        binding.msView.postDelayed(this::getData, 500);
    }

    @Override
    public void genLogJson() {

    }

    /**
     * Rates outside 0 to 100 count as 0; for example 120 or -5 give 0, while 100 stays 100.
     */
    private int validRightRate(int rightRate) {
        if (rightRate >= 0 && rightRate <= 100) {
            return rightRate;
        } else {
            return 0;
        }
    }

}
