/*
 * Shows a loading screen for one course part while its content is fetched from the server, turned
 * into slides and forms, and written to the local database, then opens LearnActivity. doInit reads
 * the extras, loads the user, course and part rows, binds the views and sends the request. A
 * successful response goes to processPartData, which builds a structure model matching the course
 * type. PersistTask then replaces the stored content on the shared executor. updateUI returns to
 * the main thread and either enters learning after a one-second delay or shows the retry button.
 * The APNG animation runs between onResume and onPause and stops on failure.
 */
package com.evredor.course.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.evredor.DB.Engine.course.CourseEngine;
import com.evredor.DB.Engine.course.PartEngine;
import com.evredor.DB.Mapping.course.Course;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.PartService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.LearnActivity;
import com.evredor.course.content.model.content.AbstractPartStructureModel;
import com.evredor.course.content.model.content.MePassPartStructureModel;
import com.evredor.course.content.model.content.PartStructureModel;
import com.evredor.course.model.CourseContentData;
import com.evredor.course.model.CourseContentWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * 小节加载Activity
 */
public class PartLoadingActivity extends BaseActivity implements View.OnClickListener {

    private String chapterCode;   //章节code
    private String partCode;  //小节code
    private String courseCode;  //课程code
    /**
     * Defaults to true when the launching intent has no updateProgress extra; it is passed on
     * unchanged to LearnActivity.
     */
    private boolean updateProgress;

    private LinearLayout llRoot;
    private TextView tvTip;
    private TextView tvRefresh;
    private ImageView imgLoading;
    private APNGDrawable apngDrawable;

    private User user;
    private Course course;  //当前课程
    private String lanCode; //课程语言
    private Part part;  //当前学习的小节
    private String urlHost;  //域名
    /**
     * Built again for each successful response and cleared by reset after a failure, so a retry
     * never reuses a half-processed model.
     */
    private AbstractPartStructureModel partStructureModel;
    /**
     * Filled in initData from the application-wide pool; PersistTask runs on it so database work
     * stays off the main thread.
     */
    private ThreadPoolExecutor executor = null;

    /**
     * This overload sends no updateProgress, so getIntentData falls back to true. The context is
     * cast to Activity for the transition, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void newInstance(Context context,
                                   String courseCode,
                                   String chapterCode,
                                   String partCode) {
        Intent intent = new Intent(context, PartLoadingActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_totop, 0);
    }

    /**
     * Same as the other overload, but updateProgress is passed explicitly and reaches
     * LearnActivity unchanged.
     */
    public static void newInstance(Context context,
                                   String courseCode,
                                   String chapterCode,
                                   String partCode,
                                   boolean updateProgress) {
        Intent intent = new Intent(context, PartLoadingActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("chapterCode", chapterCode);
        intent.putExtra("partCode", partCode);
        intent.putExtra("updateProgress", updateProgress);
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.activity_totop, 0);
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
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The animation is restarted on every resume and stopped in onPause, so it does not run
        // while the screen is hidden.
        startLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The order matters: the layout must be set before initView finds views, initData must fill
     * user, course, part and lanCode before the request is built, and updateTipView needs tvTip
     * from initView.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_part_loading);
        initData();
        initView();
        updateTipView();
        getPartContent();
    }

    @Override
    public void doDestroy() {
        //释放动画
        if (apngDrawable != null) {
            apngDrawable.reset();
            apngDrawable = null;
        }

        // Clears the delayed enterLearning posted by startLearning, so a destroyed screen cannot
        // still launch LearnActivity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Back presses are ignored, so the user cannot leave while content is being fetched or saved.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void genLogJson() {
    }

    private void initView() {
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        imgLoading = (ImageView) findViewById(R.id.lottie_anim_view);

        // 使用streamLoader，获取assets
        AssetStreamLoader streamLoader = new AssetStreamLoader(PartLoadingActivity.this,
                "apng/part_loading.png");
        // The drawable is only attached here; onResume starts it.
        apngDrawable = new APNGDrawable(streamLoader);
        imgLoading.setImageDrawable(apngDrawable);

        tvTip = (TextView) findViewById(R.id.tv_loading_tip);
        tvTip.setTypeface(KuyuApplication.mediumTypeface);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        tvRefresh.setTypeface(KuyuApplication.mediumTypeface);
        tvRefresh.setOnClickListener(this);
    }

    private void initData() {
        getIntentData();
        user = KuyuApplication.getUser_2();
        // Requires local course and part rows for these codes. lanCode and urlHost come from them
        // and feed the request and the structure model.
        course = CourseEngine.queryCourse(user.getUserId(), courseCode);
        lanCode = course.getLan_code();

        part = PartEngine.queryPart(user.getUserId(), courseCode, partCode);
        urlHost = part.getUrlHost();
        executor = KuyuApplication.application.executor;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        chapterCode = intent.getStringExtra("chapterCode");
        partCode = intent.getStringExtra("partCode");
        updateProgress = intent.getBooleanExtra("updateProgress", true);
    }

    private void updateTipView() {
        tvTip.setText(R.string.loading_dot);
    }

    private void startLoading() {
        if (apngDrawable != null && !apngDrawable.isRunning()) {
            apngDrawable.start();
        }
    }

    private void stopLoading() {
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within 500 ms of the previous one are dropped, so a double tap on refresh cannot
        // send two requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        if (v.getId() == R.id.tv_refresh) {
            retry();
        }
    }

    /**
     * Undoes what failedPartLoading showed (stopped animation, retry tip, visible refresh button)
     * and then requests again.
     */
    private void retry() {
        startLoading();
        updateTipView();
        tvRefresh.setVisibility(View.INVISIBLE);
        getPartContent();
    }

    private void startDownloadService() {
        // Only calls PartService.setPartResDownloaded for the current part.
        PartService.setPartResDownloaded(part);
    }

    private void startLearning() {
        startDownloadService();
        // Waits one second before switching screens; doDestroy removes this pending runnable if
        // the activity goes away first.
        handler.postDelayed(() -> enterLearning(), 1000);
    }

    private void finishedPartLoading() {
        startLearning();
    }

    /**
     * Can be reached from the network callback or from updateUI; both run it on the main thread
     * because it touches views.
     */
    public void failedPartLoading() {
        stopLoading();
        tvTip.setText(R.string.tip_retry);
        tvRefresh.setVisibility(View.VISIBLE);
        reset();
    }

    private void reset() {
        partStructureModel = null;
    }

    private void enterLearning() {
        // The delayed runnable can fire after the activity has started finishing, so it must not
        // open LearnActivity twice.
        if (isFinishing()) {
            return;
        }

        stopLoading();
        // The part's study state is reset before the learning screen opens, so LearnActivity
        // starts from a fresh state.
        PartService.resetPartStudyState(part);

        LearnActivity.newInstance(this, courseCode, chapterCode, partCode, updateProgress);
        finish();
        overridePendingTransition(R.anim.activity_totop, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * For every other course type an empty string is sent; for example, type 8 with part code "A1"
     * sends "A1".
     */
    private String getId() {
        // Course type 8 requests the content by part code
        if (course.getCourseType() == 8) {
            return part.getPartCode();
        }
        return "";
    }

    private void getPartContent() {
        // The part uuid is passed through StringUtil.wrapString. Both callbacks check isFinishing,
        // so a response that arrives after the screen has closed does not touch its views. A
        // response with null data counts as a failure.
        ApiManager.getChapterContent(user.getDeviceid(), user.getUserId(),
                user.getVerify(), StringUtil.wrapString(part.getUuid()),
                -1, lanCode, courseCode, getId(),
                new HttpCallback<CourseContentWrapper>() {
            @Override
            public void onSuccess(CourseContentWrapper wrapper) {
                if (!isFinishing()) {
                    if (wrapper.getData() != null) {
                        processPartData(wrapper.getData());
                    } else {
                        failedPartLoading();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    failedPartLoading();
                }
            }
        });
    }

    /**
     * Uses the same type-8 test as getId, so the request form and the model that parses its reply
     * always match.
     */
    private void createPartStructure() {
        if (course.getCourseType() == 8) {
            partStructureModel = new MePassPartStructureModel(user, courseCode, urlHost);
        } else {
            partStructureModel = new PartStructureModel(user, courseCode, urlHost);
        }
    }

    /**
     * A missing or invalid catalog list fails before any model is built. The part and catalogs
     * must be set before processPartStructure runs, and isSuccess is checked before anything is
     * written.
     */
    private void processPartData(CourseContentData data) {
        if (!CommonUtils.isListValid(data.getCatalogs())) {
            failedPartLoading();
            return;
        }

        createPartStructure();
        partStructureModel.setPart(part);
        partStructureModel.setSlideCatalogs(data.getCatalogs());
        partStructureModel.processPartStructure();
        if (!partStructureModel.isSuccess()) {
            failedPartLoading();
            return;
        }

        persist();
    }

    /**
     * Skipped while finishing, so no database write starts for a closed screen.
     */
    public void persist() {
        if (!isFinishing()) {
            executor.execute(new PersistTask());
        }
    }

    private class PersistTask implements Runnable {

        @Override
        public void run() {
            // Old content is deleted first; if that fails nothing is written. After deletion the
            // part is flagged as needing loading for content and resources, and only a successful
            // storePartContent marks it downloaded, so a failed save leaves it flagged for a later
            // load.
            if (!PartService.deletePartContent(user.getUserId(), courseCode, part)) {
                updateUI(false);
            } else {
                PartService.setPartNeedLoading(part);
                PartService.setPartResNeedLoading(part);
                boolean saveSuc = storePartContent();

                updateUI(saveSuc);
            }
        }
    }

    /**
     * Slides, forms, form size and the downloaded flag are written in one transaction.
     * endTransaction in finally commits only when setTransactionSuccessful was reached; any
     * exception is printed and gives false.
     */
    private boolean storePartContent() {
        SQLiteDatabase db = KuyuApplication.database.getDB();
        try {
            db.beginTransaction();

            Slide.saveInTx(partStructureModel.getSlides());
            Form.saveInTx(partStructureModel.getForms());
            PartService.setPartFormSize(part, partStructureModel.getFormSize());
            PartService.setPartDownloaded(part);

            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        return false;
    }

    private void updateUI(boolean success) {
        // PersistTask calls this from an executor thread, so the UI change is posted to the main
        // thread.
        runOnUiThread(() -> {
            if (success) {
                finishedPartLoading();
            } else {
                failedPartLoading();
            }
        });
    }
}
