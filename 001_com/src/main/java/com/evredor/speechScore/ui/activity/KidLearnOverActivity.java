/*
 * Shows the result screen at the end of a kid word or drawing lesson and records that lesson's
 * outcome. doInit first reads the Intent extras and the user's stored part and current-course
 * rows, builds the JSON fields and the average speech score, and uploads them. When the network is
 * down or the upload fails, it saves them through UploadFailedRecordService instead. Views,
 * ribbons and share data are set up next, so updateView can use the user, score and contentType
 * fields. Share title and content arrive asynchronously into fields that openShareDialog reads
 * later. EventBus is registered in doInit and unregistered in doDestroy.
 */
package com.evredor.speechScore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Engine.user.CurrentCourseEngine;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.CurrentCourse;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.UploadFailedRecordService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.course.RecordShareInfo;
import com.evredor.bean.course.ShareInfoBean;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.course.model.CheckableForm;
import com.evredor.course.model.LearnTimeModel;
import com.evredor.course.model.PartResultWrapper;
import com.evredor.course.model.StudyResultBean;
import com.evredor.course.utils.GsonUtils;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ifly.model.IatResult;
import com.evredor.kid.ui.activity.KidDrawActivity;
import com.evredor.kid.ui.activity.KidWordActivity;
import com.evredor.speechScore.ui.dialog.KidTipsDialog;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.EventBus.FinishCurrentPageEvent;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RateCalcUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.view.fallingView.FallObject;
import com.evredor.view.fallingView.FallingView;
import com.evredor.view.share.ShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Kid学习结束页面
 */
public class KidLearnOverActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by newInstance and read back by getIntentData, so a key changed on
     * one side must change on the other.
     */
    public static final String KEY_STUDY_RESULT = "studyResult";
    public static final String KEY_WORD_COUNT = "wordCount";
    public static final String KEY_IAT_RESULT = "iatResults";
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_PART_CODE = "partCode";
    public static final String KEY_CHAPTER_CODE = "chapterCode";
    public static final String KEY_SHARE_COVER = "shareCover";
    public static final String KEY_SCORE = "score";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String KEY_UPDATE_PROGRESS = "updateProgress";

    /**
     * initRibbonView indexes this array from 0 to 4, so its loop bound must stay equal to the
     * array length.
     */
    private static final int[] ribbonIcons = new int[]{R.drawable.img_ribbon_1, R.drawable.img_ribbon_2, R.drawable.img_ribbon_3, R.drawable.img_ribbon_4, R.drawable.img_ribbon_5};

    private StudyResultBean result;
    private String courseCode;
    private String partCode;
    private String chapterCode;
    private int wordCount;
    private List<IatResult> iatResults;
    private int score;
    /**
     * getStringExtra returns null when the extra is absent, so this empty default does not survive
     * a launch that omits the share cover.
     */
    private String shareCover = "";
    /**
     * Copied from the stored part's right rate in initCorrectRate and sent unchanged with the part
     * result.
     */
    private int correctRate;
    /**
     * Holds the JSON of a LearnTimeModel built in initLearnTime, not a plain number of seconds.
     */
    private String seconds; //学习时长
    /**
     * JSON list of CheckableForm entries rebuilt from the part's stored form result.
     */
    private String records; //练习结果（完成状态）
    /**
     * Gson JSON of the whole StudyResultBean, uploaded or saved as the finish information.
     */
    private String finishInfo;
    private User user;
    private CurrentCourse currentCourse;
    private Part part;
    private String contentType;
    /**
     * Defaults to true when the extra is missing, and is passed on unchanged to the lesson
     * activity opened by read again.
     */
    private boolean updateProgress;

    /**
     * title and content stay empty until getShareData succeeds, so a share opened before the
     * response arrives uses empty text.
     */
    private String title = "";
    private String content = "";
    /**
     * Set only when the course exists locally in initShareData; otherwise the share link stays
     * empty.
     */
    private String shareUrl = "";

    private ImageView imgBack;
    private TextView tvReadAgain;
    private TextView tvEvaluation;
    private TextView tvShare;
    private TextView tvGradeDetail;
    private View llGradeGuide;
    private TextView tvScoreDesc;
    private ImageView imgThumb;
    private TextView tvScore;

    /**
     * Kept so closePlatFormDialog can dismiss the share dialog after a media is picked or when the
     * page is destroyed.
     */
    private ShareDialog platFormDialog;

    private View needOffsetView;

    private FallingView fallingView;

    //region Init

    public static void newInstance(Context context, StudyResultBean resultBean, int wordCount, List<IatResult> iatResults, String courseCode, String partCode, String chapterCode, String shareCover, String contentType, boolean updateProgress) {
        // The cast requires the passed List implementation to be Serializable, or putExtra fails
        // at runtime with a ClassCastException.
        Intent intent = new Intent(context, KidLearnOverActivity.class);
        intent.putExtra(KEY_STUDY_RESULT, resultBean);
        intent.putExtra(KEY_WORD_COUNT, wordCount);
        intent.putExtra(KEY_IAT_RESULT, (Serializable) iatResults);
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        intent.putExtra(KEY_PART_CODE, partCode);
        intent.putExtra(KEY_CHAPTER_CODE, chapterCode);
        intent.putExtra(KEY_SHARE_COVER, shareCover);
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        intent.putExtra(KEY_UPDATE_PROGRESS, updateProgress);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        // The order matters: initData fills user, score and contentType before updateView reads
        // them, and initView must run before initRibbonView uses fallingView.
        setContentView(R.layout.activity_mini_learn_over);
        initData();
        initView();
        initRibbonView();
        initShareData();
        updateView();
        // Registered last and released in doDestroy, so both event handlers only fire while the
        // views already exist.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // user must be non-null here, since every query and upload below is keyed by its user id.
        user = KuyuApplication.getUser_2();
        getIntentData();
        // initFormResult and initCorrectRate read from part directly, so a part row must exist for
        // this user, course and part code.
        part = PartEngine.queryPart(user.getUserId(), courseCode, partCode);
        currentCourse = CurrentCourseEngine.queryCurrentCourse(user.getUserId(), courseCode);

        // Runs after part and currentCourse are loaded, and before uploadPartResult, which sends
        // the seconds, records and correctRate it computes.
        initStudyResult();
        getScore();
        uploadPartResult();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        result = (StudyResultBean) intent.getSerializableExtra(KEY_STUDY_RESULT);
        wordCount = intent.getIntExtra(KEY_WORD_COUNT, 0);
        iatResults = (List<IatResult>) intent.getSerializableExtra(KEY_IAT_RESULT);
        courseCode = intent.getStringExtra(KEY_COURSE_CODE);
        partCode = intent.getStringExtra(KEY_PART_CODE);
        chapterCode = intent.getStringExtra(KEY_CHAPTER_CODE);
        shareCover = intent.getStringExtra(KEY_SHARE_COVER);
        contentType = intent.getStringExtra(KEY_CONTENT_TYPE);
        updateProgress = intent.getBooleanExtra(KEY_UPDATE_PROGRESS, true);

        // Serialized once here, so later changes to result are not reflected in the uploaded
        // finish information.
        finishInfo = GsonUtils.toJson(result);
    }

    private void initStudyResult() {
        initLearnTime();
        initFormResult();
        initCorrectRate();
    }

    private void initLearnTime() {
        LearnTimeModel model = new LearnTimeModel();
        // With no current-course row, the time record falls back to today's date and zero seconds.
        if (currentCourse != null) {
            model.setDate(currentCourse.getDate());
            model.setSecond(currentCourse.getLearnTime());
        } else {
            model.setDate(DateUtils.getToday());
            model.setSecond(0);
        }
        seconds = GsonUtils.toJson(model);
    }

    private void initFormResult() {
        // Reads the part's stored form map and turns each key and value into a CheckableForm; a
        // missing or invalid map yields an empty list.
        String existStr = part.getFormResult();
        List<CheckableForm> checkableForms = new ArrayList<>();
        HashMap<String, Integer> checkMap = GsonUtils.getCheckableMap(existStr);
        if (CommonUtils.isMapValid(checkMap)) {
            // The entries come from a HashMap, so the list order follows hash iteration, not the
            // stored order.
            for (Map.Entry<String, Integer> entry : checkMap.entrySet()) {
                checkableForms.add(new CheckableForm(entry.getKey(), entry.getValue()));
            }
        }
        String json = GsonUtils.listToJson(checkableForms);
        records = json;
    }

    private void initCorrectRate() {
        int result = part.getRightRate();
        correctRate = result;
    }

    private void getScore() {
        // Integer average of the speech scores: 80, 75 and 91 sum to 246, and 246 / 3 gives 82
        // after truncation. With a null or empty list, score keeps its default of 0.
        if (CommonUtils.isListValid(iatResults)) {
            int sum = 0;
            for (IatResult iatResult : iatResults) {
                sum = sum + iatResult.getScore();
            }
            score = sum / iatResults.size();
        }
    }

    protected void initView() {
        // Lookups need the layout from setContentView in doInit; img_close, tv_read_again,
        // tv_share, tv_detail and ll_grade_guide all route to onClick.
        imgBack = (ImageView) findViewById(R.id.img_close);
        imgBack.setOnClickListener(this);

        tvReadAgain = (TextView) findViewById(R.id.tv_read_again);
        tvReadAgain.setOnClickListener(this);

        tvEvaluation = (TextView) findViewById(R.id.tv_evaluation);

        tvShare = (TextView) findViewById(R.id.tv_share);
        tvShare.setOnClickListener(this);

        tvGradeDetail = (TextView) findViewById(R.id.tv_detail);
        tvGradeDetail.setOnClickListener(this);

        llGradeGuide = findViewById(R.id.ll_grade_guide);
        llGradeGuide.setOnClickListener(this);

        tvScoreDesc = (TextView) findViewById(R.id.tv_score_desc);
        imgThumb = (ImageView) findViewById(R.id.img_thumb);
        tvScore = (TextView) findViewById(R.id.tv_score);

        fallingView = findViewById(R.id.fall_view);
    }

    protected void initRibbonView() {
        // Builds one FallObject for each ribbon drawable, sized at 35 by 17 dp converted to pixels
        // for this screen.
        for (int i = 0; i < 5; i++) {
            FallObject obj = new FallObject.Builder(getResources().getDrawable(ribbonIcons[i]))
                    .setSpeed(8, true)
                    .setSize(DensityUtils.dip2px(this, 35), DensityUtils.dip2px(this, 17), false)
                    .setWind(5, true, true)
                    .build();

            fallingView.addFallObject(obj, 6);
        }
    }

    protected void updateView() {
        // contentType must be non-null; "draw" selects the picture-book share label and any other
        // value selects the core-word label.
        if (contentType.equals("draw")) {
            tvShare.setText(getString(R.string.share_my_picture_book));
        } else {
            tvShare.setText(getString(R.string.share_my_core_word));
        }
        // Non-members always get the unlock guide and the generic report text; members see the
        // numeric score only when speech results exist and the average is at least 70.
        if (user.isMemberValid()) {
            llGradeGuide.setVisibility(View.GONE);
            tvGradeDetail.setVisibility(View.VISIBLE);
            if (CommonUtils.isListValid(iatResults) && score >= 70) {
                tvEvaluation.setText(getString(R.string.very_good));
                // The percentage comes from RateCalcUtil for the averaged score, and is formatted
                // into the string resource with a trailing percent sign.
                tvScoreDesc.setText(String.format(getString(R.string.more_than_xx_people), RateCalcUtil.getScoreRate(score) + "%"));
                imgThumb.setVisibility(View.GONE);
                tvScore.setVisibility(View.VISIBLE);
                // The unit string is appended to the score, and getSizeSpannableString renders
                // that unit at a fixed size.
                tvScore.setText(getSizeSpannableString(score + getResources().getString(R.string.fen), getResources().getString(R.string.fen)));
            } else {
                tvEvaluation.setText(getString(R.string.show_your_report));
                tvScoreDesc.setText(getResources().getString(R.string.share_my_voice));
                imgThumb.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.GONE);
            }
        } else {
            llGradeGuide.setVisibility(View.VISIBLE);
            tvGradeDetail.setVisibility(View.GONE);
            tvEvaluation.setText(getString(R.string.show_your_report));
            tvScoreDesc.setText(getResources().getString(R.string.share_my_voice));
            imgThumb.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.GONE);
        }
    }

    //endregion

    //region StatusBar

    @Override
    protected void setStatusBar() {
        // Passes the offset view to StatusBarUtil so the layout is adjusted under the translucent
        // status bar.
        needOffsetView = findViewById(R.id.ll_offset);
        StatusBarUtil.setTranslucentForImageView(this, needOffsetView);
    }

    //endregion

    //region LifeCycle

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session calls are paired between onResume and onPause for this activity.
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
        // Balances the register in doInit, then dismisses any share dialog that is still showing
        // before the window goes away.
        EventBus.getDefault().unregister(this);
        closePlatFormDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //endregion

    //region Click

    @Override
    public void onClick(View v) {
        // Returns early when ClickCheckUtils flags the tap as a fast repeat, using 500 as its
        // interval, so double taps do not open two pages.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_read_again:  //再读一次
                // Relaunches the lesson activity that matches contentType with the same codes and
                // progress flag, then finishes so back does not return to this result page.
                if (contentType.equals("draw")) {
                    KidDrawActivity.newInstance(this, courseCode, chapterCode, partCode, updateProgress);
                } else {
                    KidWordActivity.newInstance(this, courseCode, chapterCode, partCode, updateProgress);
                }
                finish();
                break;
            case R.id.ll_grade_guide:  //成绩解锁入口
                EvaluationGuideActivity.newInstance(this, "Kid学习结束页面");
                break;
            case R.id.tv_detail:  //评分详情
                // The detail report needs speech results; without them, the no-record tip dialog
                // is shown instead.
                if (CommonUtils.isListValid(iatResults)) {
                    KidIatReportActivity.newInstance(this, iatResults, courseCode, chapterCode, score, partCode, contentType);
                } else {   //无练习记录
                    showNoRecordDialog();
                }
                break;
            case R.id.tv_share:    //分享
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                }
                // Sharing is allowed only when the result records at least one kid speaking
                // attempt; otherwise the no-record tip is shown.
                if (result.getKidTeachSpeakNum() > 0) {
                    openShareDialog();
                } else {
                    showNoRecordDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showNoRecordDialog() {
        // builder() returns the configured dialog, and the title is set on that returned instance
        // before show.
        KidTipsDialog kidTipsDialog = new KidTipsDialog(this).builder();
        kidTipsDialog.setTitle(getString(R.string.kid_no_record_tips));
        kidTipsDialog.show();
    }

    //endregion

    //region EventBus

    /**
     * 更新会员状态变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMemberStateChangedEvent event) {
        // Checks the user object captured in initData when the membership-changed event arrives.
        if (user.isMemberValid()) {
            llGradeGuide.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 结束当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishCurrentPageEvent event) {
        // Passing zero for both animations after finish makes the page close without a transition.
        finish();
        overridePendingTransition(0, 0);
    }

    //endregion

    //region anim

    private SpannableStringBuilder getSizeSpannableString(String strTarget, String strTitle) {
        // Sizes the last occurrence of strTitle at 28 dp. For example, "82pts" with "pts" gives
        // start 2 and a span over 2 to 5. If strTitle is absent, the text is returned with no
        // span.
        SpannableString spannableString = new SpannableString(strTarget);
        SpannableStringBuilder style = new SpannableStringBuilder(spannableString);
        if (strTarget.contains(strTitle)) {
            int start = strTarget.lastIndexOf(strTitle);
            style.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this, 28)), start, (start + strTitle.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }
    //endregion

    //region Share

    protected void initShareData() {
        // The link carries the user id, part code and the current millisecond time, so each visit
        // builds a distinct URL.
        if (CourseEngine.queryCourse(user.getUserId(), courseCode) != null) {
            shareUrl = "https://share.example/operate/activities/html/miniRecordShare2/index.html?" +
                    "user_id=" + user.getUserId() + "&partCode=" + partCode + "&timeStamp=" + System.currentTimeMillis();
        }

        getShareData();
    }

    private void getShareData() {
        // Runs asynchronously; a failure is ignored and leaves title and content empty.
        ApiManager.getRecordShareInfo(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, new HttpCallback<RecordShareInfo>() {
            @Override
            public void onSuccess(RecordShareInfo result) {
                // Skips the update when the page is already finishing or the response has no share
                // info.
                if (isFinishing() || result.getShareInfo() == null) {
                    return;
                }
                ShareInfoBean shareInfo = result.getShareInfo();
                title = shareInfo.getTitle();
                content = shareInfo.getContent();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 打开分享弹框
     */
    public void openShareDialog() {
        // The callback receives the chosen media, shares the web link with the cover image,
        // reports the channel to analytics, and closes the dialog.
        platFormDialog = new ShareDialog(this, (shareMedia) -> {
            shareToMedia(shareMedia, title, content + " ", shareUrl, new UMImage(this, shareCover));
            ActionUploadMethodUtils.actionSharedWithChannel(shareMedia.getName(), "KID-LEARN-OVER-SHARED-CHANNEL");
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    protected void shareToMedia(SHARE_MEDIA shareMedia, String title, String content, String url, UMImage image) {
        // Wraps the link as a web share whose title, thumbnail and description appear on the
        // target platform.
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setThumb(image);
        umWeb.setDescription(content);
        new ShareAction(this)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .withMedia(umWeb)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish the share flow and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The success toast is suppressed for the "wxsession" and "wxtimeline" media names,
            // while errors always show the failure toast.
            if (!"wxsession".equals(share_media.getName()) && !"wxtimeline".equals(share_media.getName())) {
                CustomToast.showBlackToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    protected void closePlatFormDialog() {
        // The reference is cleared only when the dialog was showing; a hidden dialog keeps its
        // reference.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    //endregion

    //region Upload

    private void savePartResult() {
        // Hands UploadFailedRecordService the same fields the network upload sends, so an offline
        // or failed attempt is stored.
        UploadFailedRecordService.savePartResult(user.getUserId(), courseCode, partCode, wordCount, seconds, finishInfo, records, correctRate);
    }

    public static String encodeUrl(String s) {
        // Uri.encode leaves the characters in this string unescaped and percent-encodes everything
        // else outside its default safe set.
        String needEscape = "-![.:/,%?&=]";
        return Uri.encode(s, needEscape);
    }

    private void uploadPartResult() {
        // When offline, the result is saved locally straight away; when online, a failed upload
        // triggers the same local save and a successful one needs no further action.
        if (!NetUtil.isNetworkOk(this)) {
            savePartResult();
            return;
        }
        ApiManager.uploadPartResult(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(courseCode), StringUtil.wrapString(partCode), wordCount, StringUtil.wrapString(seconds), StringUtil.wrapString(finishInfo), StringUtil.wrapString(records), correctRate, new HttpCallback<PartResultWrapper>() {
            @Override
            public void onSuccess(PartResultWrapper partResult) {

            }

            @Override
            public void onFailure() {
                savePartResult();
            }
        });
    }

    //endregion

    @Override
    public void genLogJson() {

    }
}
