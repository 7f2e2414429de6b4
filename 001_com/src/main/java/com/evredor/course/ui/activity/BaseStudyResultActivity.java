/*
 * Base screen shown after a part is studied. It reads the result and course identifiers from the
 * launching intent, and loads the part and current course from the local database. It then builds
 * the upload payload as JSON strings (learn time, form results, result bean), with the correct
 * rate and, for some courses, speech-recognition results. It shows an evaluation, a star rating
 * and a logo, and uploads the part result plus any wrong-answer data. Subclasses supply the
 * layout, bind the views in initView and set nextPart in getNextPart. An offline or failed part
 * upload is stored through UploadFailedRecordService.savePartResult.
 */
package com.evredor.course.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evredor.DB.service.UploadFailedRecordService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.course.model.CheckableForm;
import com.evredor.course.model.LearnTimeModel;
import com.evredor.course.model.PartResultBean;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.ui.fragment.king.StudyStatisticsFragment;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RatingUtils;
import com.evredor.utils.StringUtil;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.evredor.utils.umeng.AppTrackConstants;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.ratingBar.BaseRatingBar;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Function:学习结果基类
 */
public abstract class BaseStudyResultActivity extends BaseActivity implements View.OnClickListener {

    //学习结束后返回的数据
    protected StudyResultBean result;
    //用户
    protected User user;
    //Part
    protected Part part;
    //正确率
    private int correctRate;
    //学习单词量
    private int wordCount;//默认传0
    //学习时间
    private String seconds;
    //学习结果信息
    private String finishInfo;
    //学习记录
    private String records;

    protected String courseCode;
    //课程
    protected CurrentCourse currentCourse;
    protected String chapterCode;
    protected String partCode;
    //错题相关表信息
    private String wrongUuid;
    protected String chapterUuid;
    protected String levelUuid;

    /**
     * These four default to -1 when the intent lacks them. courseType drives the rating only when
     * no current-course row exists.
     */
    protected int courseType;
    protected int chapterIndexOfUnit;
    protected int unitSequence;
    protected int levelSequence;

    /**
     * Subclasses must assign these in initView, since updateView, the notch callback and the coin
     * update dereference them.
     */
    protected ImageView imgClose, imgDataIndicator, imgLogo;
    protected TextView tvEvaluate;
    protected View llStudyData, llTitle;
    protected BaseRatingBar ratingBar;
    protected TextView tvCoins, tvContinue, tvLearnAgain;

    protected Part nextPart;
    /**
     * Defaults to true and is forwarded unchanged to the learn or loading screen that follows.
     */
    private boolean updateProgress;
    //记录该part的学习次数
    private int learnCount;

    /**
     * Filled only for courses where LanguageEvaluatingUtil.isIat holds, then handed to the
     * statistics dialog.
     */
    protected List<IatResult> iatResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters. initData builds the payload without views, initView binds the views that
        // updateView then reads, and the uploads send the strings initData prepared.
        setContentView(getLayoutId());
        initData();
        initView();
        updateView();
        uploadData();
        uploadSpeakingFrequency();
    }

    //上传说话频率
    public abstract void uploadSpeakingFrequency();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The notch margin is applied once the window is attached, and llTitle must already be
        // bound by then.
        setFullScreenParams();
    }

    /**
     * 全面屏适配
     */
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int top = notchProperty.getMarginTop();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
            // The cutout height is added to the title row's existing top margin, not substituted
            // for it.
            layoutParams.topMargin = layoutParams.topMargin + top;
            llTitle.setLayoutParams(layoutParams);
        });
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        getIntentData();
        // part is dereferenced without a null check by initFormResult, initCorrectRate and
        // updateView, so a matching row must exist.
        part = PartEngine.queryPart(user.getUserId(), courseCode, partCode);
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(),courseCode);
        // getNextPart runs before initView, so a subclass implementation must not touch views.
        getNextPart();
        initStudyResult();

    }

    //获取传递过来的数据
    private void getIntentData() {
        Intent intent = getIntent();
        result = (StudyResultBean) intent.getSerializableExtra("result");
        wordCount = intent.getIntExtra("wordCount", 0);
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        partCode = intent.getStringExtra("partCode");
        wrongUuid = intent.getStringExtra("wrongUuid");
        levelUuid = intent.getStringExtra("levelUuid");
        chapterUuid = intent.getStringExtra("chapterUuid");

        courseType = intent.getIntExtra("courseType",-1);
        chapterIndexOfUnit = intent.getIntExtra("chapterIndexOfUnit",-1);
        unitSequence = intent.getIntExtra("unitSequence",-1);
        levelSequence = intent.getIntExtra("levelSequence",-1);
        updateProgress = intent.getBooleanExtra("updateProgress",true);
        learnCount = intent.getIntExtra("learnCount",0);
        // learnCount arrives as the number of earlier runs and is incremented to include this one,
        // so a first study gives 1. uploadTrack and studyAgain use this value.
        learnCount++;
        // The whole StudyResultBean is serialized to JSON and sent as finishInfo.
        finishInfo = GsonUtils.toJson(result);
    }

    private void initStudyResult() {
        initIatResult();
        initLearnTime();
        initFormResult();
        initCorrectRate();
    }

    private void initLearnTime() {
        LearnTimeModel learnTimeModel = new LearnTimeModel();
        // Without a current-course row, the learn time becomes today's date with zero seconds.
        if(currentCourse != null) {
            learnTimeModel.setDate(currentCourse.getDate());
            learnTimeModel.setSecond(currentCourse.getLearnTime());
        }else{
            learnTimeModel.setDate(DateUtils.getToday());
            learnTimeModel.setSecond(0);
        }
        seconds = GsonUtils.toJson(learnTimeModel);
    }

    private void initFormResult() {
        List<CheckableForm> checkableForms = new ArrayList<>();
        String oriRecord = part.getFormResult();
        // The part's stored form result is a JSON map from key to integer. Each entry becomes one
        // CheckableForm, and an invalid or empty map yields an empty list that is still serialized
        // into records.
        HashMap<String, Integer> checkableMap = GsonUtils.getCheckableMap(oriRecord);
        if (CommonUtils.isMapValid(checkableMap)) {
            for (Map.Entry<String, Integer> entry : checkableMap.entrySet()) {
                checkableForms.add(new CheckableForm(entry.getKey(), entry.getValue()));
            }
        }
        records = GsonUtils.listToJson(checkableForms);
    }

    private void initCorrectRate() {
        // The uploaded rate is the stored value as is; only the rating display clamps it.
        correctRate = part.getRightRate();
    }

    private void initIatResult() {
        // Each stored recognition record for this part has its JSON parsed into an IatResult, in
        // query order.
        if (!LanguageEvaluatingUtil.isIat(courseCode)) {
            return;
        }
        List<FormIatRecord> partRecords = FormIatEngine.queryPartRecords(user.getUserId(),
                courseCode, partCode);
        if (!CommonUtils.isListValid(partRecords)) {
            return;
        }
        for (int i = 0, length = partRecords.size(); i < length; i++) {
            FormIatRecord iatRecord = partRecords.get(i);
            IatResult iatResult = new Gson().fromJson(iatRecord.getIatResult(), new TypeToken<IatResult>() {
            }.getType());
            iatResults.add(iatResult);
        }
    }

    /**
     * 上传学习结果相关数据
     */
    private void uploadData() {
        uploadPartResult();
        uploadWrongData();
    }

    /**
     * 刷新学习结果
     */
    private void updateView() {
        // RatingUtils.getStudyEvaluate turns the rate into an index into the study_result_evaluate
        // array.
        String[] evaluates = getResources().getStringArray(R.array.study_result_evaluate);
        int correctRate = part.getRightRate();
        tvEvaluate.setText(evaluates[RatingUtils.getStudyEvaluate(correctRate)]);
        ratingBar.setRating(getRating(correctRate));
        int[] logoResIds = {R.drawable.img_endpage_logo_1, R.drawable.img_endpage_logo_2,
                R.drawable.img_endpage_logo_3, R.drawable.img_endpage_logo_4,
                R.drawable.img_endpage_logo_5};
        // getRating must return 1 to 5 to index the five logos; for example, a rating of 3 shows
        // img_endpage_logo_3.
        imgLogo.setImageResource(logoResIds[getRating(correctRate)-1]);
        // With no next part, the continue button shows the finish text and onClick leaves the
        // screen instead of opening a part.
        if (nextPart != null) {
            tvContinue.setText(getString(R.string.continue_learn));
        } else {
            tvContinue.setText(getString(R.string.study_system_kid_finish_improvement));
        }
    }

    /**
     * The rule is chosen from currentCourse when it exists, otherwise from the courseType extra.
     */
    private int getRating(int correctRate) {
        //课程类型为5、7时使用单独的评级规则
        int courseType = currentCourse != null ? currentCourse.getCourseType() : this.courseType;
        // Course types 5 and 7 use the PST rating rule and all others the general rule; in both
        // cases the rate is clamped first.
        if(courseType == 5 || courseType == 7) {
            return RatingUtils.getPSTRating(validRightRate(correctRate));
        }else {
            return RatingUtils.getRating(validRightRate(correctRate));
        }
    }

    /**
     * @param rate
     * @return 返回有效的正确率
     */
    private int validRightRate(int rate) {
        // Any value outside 0 to 100, such as -1 or 101, becomes 0 rather than the nearest bound.
        if (rate < 0 || rate > 100) rate = 0;
        return rate;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void getNextPart();

    /**
     * 上传小节学习结果
     */
    private void uploadPartResult() {
        // When the network check fails, no request is made and the payload goes straight to local
        // storage.
        if (!NetUtil.isNetworkOk(this)) {
            savePartResult();
            return;
        }
        ApiManager.uploadPartResult(
            user.getDeviceid(),
            user.getUserId(),
            user.getVerify(),
            StringUtil.wrapString(courseCode),
            StringUtil.wrapString(partCode),
            wordCount,
            StringUtil.wrapString(seconds),
            StringUtil.wrapString(finishInfo),
            StringUtil.wrapString(records),
            correctRate,
            new HttpCallback<PartResultWrapper>() {
                @Override
                public void onSuccess(PartResultWrapper wrapper) {
                    // The callback can arrive after the screen has begun closing, so in that case
                    // it touches neither views nor coins.
                    if (isFinishing()) return;
                    if (wrapper.getData() != null) {
                        PartResultBean resultBean = wrapper.getData();
                        updateUserCoin(resultBean.getLearnCoins());
                    }
                }

                @Override
                public void onFailure() {
                    // A failed upload stores the same payload locally, just as the offline path
                    // does.
                    savePartResult();
                }
            });
    }

    /**
     * 更新用户桃币
     */
    private void updateUserCoin(int coins) {
        // Adds the earned coins to the user, saves the user, shows the new total and posts
        // UpdatePeachEvent so subscribers can refresh.
        user.setCoins(user.getCoins() + coins);
        user.save();
        tvCoins.setText(String.valueOf(user.getCoins()));
        EventBus.getDefault().post(new UpdatePeachEvent());
    }

    /**
     * 发送小节失败存到本地
     */
    private void savePartResult() {
        UploadFailedRecordService.savePartResult(
                user.getUserId(),
                courseCode,
                partCode,
                wordCount,
                seconds,
                finishInfo,
                records,
                correctRate
        );
    }

    /**
     * 上传错题信息
     */
    public void uploadWrongData() {
        // The wrong-answer upload runs only when the intent supplied a wrongUuid, and both
        // callbacks ignore the outcome.
        if (TextUtils.isEmpty(wrongUuid)) return;
        ApiManager.uploadWrongContent(
                user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                wrongUuid,
                levelUuid,
                chapterUuid,
                partCode,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success t) {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // A click within 500 ms of the previous one is ignored, so one tap cannot open two
        // screens.
        if(ClickCheckUtils.isFastClick(500)) return;
        switch(v.getId()){
            case R.id.img_close:
                onBackPressed();
                AppTrackUtils.uploadPageAction(this, AppTrackConstants.ExitStudyForStudyResult);
                break;
            case R.id.tv_learn_again:
                studyAgain();
                AppTrackUtils.uploadPageAction(this, AppTrackConstants.StudyAgainForStudyResult);
                break;
            case R.id.ll_study_data:
                showStatisticsFragment();
                AppTrackUtils.uploadPageAction(this, AppTrackConstants.ClickStudyDataForStudyResult);
                break;
            case R.id.tv_continue:
                String value = "";
                if (nextPart != null) {
                    studyNext();
                    value = AppTrackConstants.ContinueStudyForStudyResult;
                } else {
                    studyFinished();
                    value = AppTrackConstants.FinishStudyForStudyResult;
                }
                AppTrackUtils.uploadPageAction(this, value);
                break;
        }
    }

    private void studyAgain() {
        // Downloaded content is reset and opened directly, passing the replay flag and learnCount.
        // Otherwise, when online, the part goes through PartLoadingActivity; when offline, a toast
        // is shown and this screen stays open.
        if (PartService.isDownload(part)) {
            PartService.resetPartStudyState(part);//恢复初始状态
            LearnActivity.newInstance(BaseStudyResultActivity.this, courseCode, chapterCode, part.getPartCode(),updateProgress,true,learnCount);
            finish();
            overridePendingTransition(R.anim.activity_totop, 0);
        } else if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showNetworkFailed(this);
        } else {
            PartLoadingActivity.newInstance(BaseStudyResultActivity.this, courseCode, chapterCode, part.getPartCode(), updateProgress);
            finish();
            overridePendingTransition(R.anim.activity_totop, 0);
        }
    }

    private void studyNext() {
        //通知开始学习下一小节
        CourseStudyManager.getInstance().notifyStudyNextPart(nextPart.getPartCode());
        enterStudy(nextPart);
    }

    //退出学习、完成学习
    private void studyFinished() {
        onBackPressed();
    }

    /**
     * Same three-way branch as studyAgain but without the replay flag or learn count; the
     * parameter shadows the part field.
     */
    private void enterStudy(Part part) {
        if (PartService.isDownload(part)) {
            PartService.resetPartStudyState(part);//恢复初始状态
            LearnActivity.newInstance(BaseStudyResultActivity.this, courseCode, chapterCode, part.getPartCode(),updateProgress);
            finish();
            overridePendingTransition(R.anim.activity_totop, 0);
        } else if (!NetUtil.isNetworkOk(mContext)) {
            CustomToast.showNetworkFailed(this);
        } else {
            PartLoadingActivity.newInstance(BaseStudyResultActivity.this, courseCode, chapterCode, part.getPartCode(), updateProgress);
            finish();
            overridePendingTransition(R.anim.activity_totop, 0);
        }
    }

    private void showStatisticsFragment() {
        StudyStatisticsFragment fragment = StudyStatisticsFragment.newInstance(result,
                courseCode,
                iatResults,
                part.getRightRate());
        fragment.setSupportCancelFromBack(true);
        fragment.setSupportCancelFormOutside(true);
        fragment.show(getSupportFragmentManager(), "StudyStatisticsFragment");
    }

    @Override
    public void onBackPressed() {
        // The exit tracking event is sent after the default back handling.
        super.onBackPressed();
        uploadTrack();
        overridePendingTransition(0,R.anim.activity_tobottom);
    }

    private void uploadTrack() {
        HashMap<String,String> params=new HashMap<>();
        params.put("part_exit_type","结束页退出");
        // The label records whether this was a repeat study, which holds when learnCount is above
        // 1.
        params.put("part_type",learnCount > 1?"复刷":"第一次学");
        params.put("part_num",String.valueOf(learnCount));
        AppTrackUtils.uploadPageAction(this,AppTrackConstants.PART_EXIT,params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Pending handler messages are removed so none run after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
