/*
 * Fetches the two-part grade exam content, turns its media paths into full URLs, downloads them
 * through ResourceLoadingService, and then lets the user start either the pre-test or the main
 * exam. getData's success callback sorts the two parts and calls updateView. updateView builds
 * preDatas from part one and datas from part two, collects the download list from both, and starts
 * the service. Each DownloadedOneFileResEvent posted on EventBus advances the progress button
 * until all listed files have arrived. The flags isGetContent and isDownloaded decide what a tap
 * does, and leaving by back or close stops the service and deletes the cached exam directory.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.DownloadedOneFileResEvent;
import com.evredor.common.AppConfiguration;
import com.evredor.course.model.test.TestContentCatalog;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.exam.model.RadarValueBean;
import com.evredor.exam.model.RawRadarInfo;
import com.evredor.exam.model.grade.GradeContentData;
import com.evredor.exam.service.ResourceLoadingService;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.evredor.view.ProgressButton;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水平考试预览准备页面（loading）
 */
public class GradeExamPreviewLoadingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgClose;
    private View llTitle;
    private ProgressButton pbStart;
    private TextView tvSkip;

    private String courseCode;
    private String levelCode;
    private User user;

    /**
     * The two top-level catalogs from the server, after sorting; index 0 feeds preDatas for the
     * pre-test and index 1 feeds datas for the main exam.
     */
    private List<TestContentCatalog> parts = new ArrayList<>();
    private List<GradeContentBean> preDatas = new ArrayList<>();
    private List<GradeContentBean> datas = new ArrayList<>();

    /**
     * Asset base taken from courseAssets; genDownloadFiles prepends it to each relative media
     * path.
     */
    private String urlHost;

    private int progress;
    /**
     * Set once valid two-part content is accepted. It stops a second success from appending to the
     * lists again, and makes the click handlers show a wait toast instead of refetching.
     */
    private boolean isGetContent = false;
    /**
     * True once every listed file is reported downloaded, or at once when there is nothing to
     * download; only then can either exam be opened.
     */
    private boolean isDownloaded = false;
    /**
     * Records whether startService was called, so onBackPressed stops the service only when it was
     * started.
     */
    private boolean serviceStarted;

    /**
     * Flat list of every non-null bean, preDatas first and then datas, used as the input to
     * genDownloadFiles.
     */
    private List<GradeContentBean> contents = new ArrayList<>();
    private List<DownloadResFile> files = new ArrayList<>();
    /**
     * fileSize is set to the number of entries in files when the service starts; currentFileSize
     * counts completion events against it.
     */
    private int fileSize = 0;
    private int currentFileSize = 0;

    public static void newInstance(Context context, String courseCode,
                                   String levelCode) {
        Intent intent = new Intent(context, GradeExamPreviewLoadingActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("levelCode", levelCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView looks up its views. getData is asynchronous and
        // returns through its callback, and registering with EventBus lets onEventMainThread
        // receive each per-file download event until doDestroy unregisters.
        setContentView(R.layout.activity_exam_preview_loading);

        initData();
        initView();
        getData();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int notchHeight = notchProperty.getMarginTop();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + notchHeight;
            llTitle.setLayoutParams(layoutParams);
        });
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

    private void initData() {
        user = KuyuApplication.getUser_2();
        courseCode = getIntent().getStringExtra("courseCode");
        levelCode = getIntent().getStringExtra("levelCode");
    }

    private void initView() {
        llTitle = findViewById(R.id.rl_title);

        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        tvSkip = (TextView) findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);

        pbStart = (ProgressButton) findViewById(R.id.pb_start);
        pbStart.setOnClickListener(this);

        // The label shows 0% through the loading_xx format string until the first download event
        // arrives.
        pbStart.setText(String.format(getResources().getString(R.string.loading_xx), "0%"));
    }

    private void getData() {
        // Requests grade content for this user, course and level; a result that arrives after the
        // activity has started finishing is dropped.
        ApiManager.getGradeContent(user.getUserId(), courseCode, levelCode, new HttpCallback<GradeContentData>() {
            @Override
            public void onSuccess(GradeContentData response) {
                if (isFinishing()) {
                    return;
                }
                GradeContentData gradeContentData = response.getData();
                // A null payload returns without touching any state, so isGetContent stays false
                // and a later start or skip tap refetches.
                if (gradeContentData == null) {
                    return;
                }
                closeProgressDialog();

                String courseAssets = gradeContentData.getCourseAssets();
                List<TestContentCatalog> content = gradeContentData.getContent();

                // Content is accepted only when the asset base is non-empty, the list has exactly
                // two parts, and nothing was accepted before. Any other response leaves
                // isGetContent false, so the next tap retries.
                if (!TextUtils.isEmpty(courseAssets)
                        && CommonUtils.isListValid(content)) {
                    // 有数据而且两部分
                    if (content.size() == 2 && !isGetContent) {
                        // Sorting uses TestContentCatalog's natural order, which decides which
                        // part ends up at index 0 as the pre-test.
                        Collections.sort(content);

                        parts.clear();
                        parts.addAll(content);
                        urlHost = courseAssets;
                        isGetContent = true;

                        updateView();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }

                closeProgressDialog();

                isGetContent = false;
            }
        });
    }

    /**
     * 更新页面
     */
    private void updateView() {
        // 前测
        preDatas.addAll(processContent(parts.get(0)));
        // 水平考试
        datas.addAll(processContent(parts.get(1)));
        // 下载文件
        downloadFiles();
        // 启动服务下载资源
        startDownloadService();
    }

    /**
     * Flattens one part into an ordered bean list. Sub-catalogs and their contents are sorted,
     * beans without a content type are skipped, and each bean gets its radar values. Each
     * sub-catalog then contributes either merged listen-and-answer questions or its other beans.
     * Example: a sub-catalog with one listenAnswerQuestion and three question beans yields three
     * beans typed listenAnswerQuestion, the first carrying the shared text and audio. A
     * sub-catalog with two beans of another type yields those two unchanged.
     */
    private List<GradeContentBean> processContent(TestContentCatalog content) {
        // This local list shadows the field of the same name; updateView decides which field
        // receives the result.
        List<GradeContentBean> datas = new ArrayList<>();

        List<TestContentCatalog> subCatalogs = content.getSubCatalogs();
        if (CommonUtils.isListValid(subCatalogs)) {
            Collections.sort(subCatalogs);
            for (TestContentCatalog catalog : subCatalogs) {

                List<GradeContentBean> beans = catalog.getContents();
                if (!CommonUtils.isListValid(beans)) {
                    continue;
                }
                Collections.sort(beans);

                List<GradeContentBean> temps = new ArrayList<>();
                for (GradeContentBean bean : beans) {
                    // Beans without a content type are dropped here because the grouping below
                    // switches on it.
                    if (bean != null && !TextUtils.isEmpty(bean.getContentType())) {
                        temps.add(bean);
                    }
                }

                if (!CommonUtils.isListValid(temps)) {
                    continue;
                }

                // 按题型分组：listenAnswerQuestion、question 和其他
                List<GradeContentBean> otherList = new ArrayList<>();
                List<GradeContentBean> listenAnswerQuestionList = new ArrayList<>();
                List<GradeContentBean> questionList = new ArrayList<>();
                for (GradeContentBean bean : temps) {
                    // 填充雷达图数据
                    List<RawRadarInfo> raws = bean.getRadar();
                    // Radar entries are matched by exact key; null entries are skipped, and keys
                    // other than the five listed are ignored, leaving those fields unset.
                    RadarValueBean radarValueBean = new RadarValueBean();
                    for (RawRadarInfo raw : raws) {
                        if (raw != null) {
                            switch (raw.getKey()) {
                                case "Grammer":
                                    radarValueBean.setGrammer(raw.getVal());
                                    break;
                                case "Listening":
                                    radarValueBean.setListening(raw.getVal());
                                    break;
                                case "Reading":
                                    radarValueBean.setReading(raw.getVal());
                                    break;
                                case "Speaking":
                                    radarValueBean.setSpeaking(raw.getVal());
                                    break;
                                case "Vocabulary":
                                    radarValueBean.setVocabulary(raw.getVal());
                                    break;
                            }
                        }
                    }
                    bean.setRadarInfo(radarValueBean);

                    // Beans are sorted into three buckets by content type, keeping their sorted
                    // order inside each bucket.
                    if ("listenAnswerQuestion".equals(bean.getContentType())) {
                        listenAnswerQuestionList.add(bean);
                    } else if ("question".equals(bean.getContentType())) {
                        questionList.add(bean);
                    } else {
                        otherList.add(bean);
                    }
                }

                // listenAnswerQuestion 和 question 数据都有才处理
                if (CommonUtils.isListValid(listenAnswerQuestionList)
                        && CommonUtils.isListValid(questionList)) {
                    // 取第一个 listenAnswerQuestion 数据
                    GradeContentBean listenAnswerQuestionData = listenAnswerQuestionList.get(0);
                    // When both groups exist, only the question beans are emitted. The first
                    // listenAnswerQuestion lends its text, audio and audio time to question 0, and
                    // every question is retyped listenAnswerQuestion. All other beans from this
                    // sub-catalog, including the listenAnswerQuestion ones, are left out.
                    int questionSize = questionList.size();
                    // question 有N道题
                    for(int i = 0; i < questionSize; i++){
                        GradeContentBean question = questionList.get(i);
                        if (i == 0) {
                            question.setText(listenAnswerQuestionData.getText());
                            question.setTextAudio(listenAnswerQuestionData.getTextAudio());
                            question.setTextAudioTime(listenAnswerQuestionData.getTextAudioTime());
                        }

                        question.setContentType("listenAnswerQuestion");
                        datas.add(question);
                    }
                } else {
                    // Otherwise only the other-type beans are kept, so a sub-catalog holding only
                    // listenAnswerQuestion beans or only question beans contributes nothing.
                    datas.addAll(otherList);
                }
            }
        }

        return datas;
    }

    /**
     * 一个资源文件下载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedOneFileResEvent event) {
        // Each event counts as one finished file, whichever file it reports.
        currentFileSize++;
        // Integer percentage: with fileSize 3, successive events give 33, 66 and then 100. The
        // clamp caps the value at 100 if more events arrive than files were listed.
        progress = currentFileSize * 100/fileSize;
        progress = progress <= 100 ? progress : 100;
        pbStart.setText(String.format(getResources().getString(R.string.loading_xx), progress + "%"));
        pbStart.setProgress(progress);

        // 下载完成，更新UI
        if(currentFileSize == fileSize){
            isDownloaded = true;
            pbStart.setText(getResources().getString(R.string.start_preview));
            pbStart.setClickable(true);
        }
    }

    /**
     * 调用资源下载服务
     */
    private void startDownloadService() {
        // With no media files, fileSize stays 0 and no event ever arrives, so isDownloaded is set
        // here directly.
        if (CommonUtils.isListValid(files)) {
            // The whole list, duplicate paths included, is serialized into the intent, and its
            // size is the progress total.
            fileSize = files.size();

            // 调用资源下载服务
            Intent intent = new Intent(this, ResourceLoadingService.class);
            intent.putExtra("files", (Serializable) files);
            startService(intent);

            serviceStarted = true;
        } else {
            isDownloaded = true;
            pbStart.setProgress(100);
            pbStart.setText(getResources().getString(R.string.start_preview));
            pbStart.setClickable(true);
        }
    }

    @Override
    public void doDestroy() {
        // Clears any delayed getData queued by a retry tap so it cannot run after destroy, then
        // unregisters the EventBus subscriber registered in doInit.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                // Close goes through onBackPressed, so it gets the same service stop and cache
                // cleanup.
                if (!ClickCheckUtils.isFastClick(500)) {
                    onBackPressed();
                }
                break;
            case R.id.pb_start:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // Start needs a network connection. With files downloaded it opens the
                    // pre-test; with content fetched but files still pending it asks the user to
                    // wait. With no accepted content it shows the progress dialog and retries
                    // getData after 500 ms.
                    if (!NetUtil.isNetworkOk(this)) {
                        CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                        return;
                    }

                    if (isDownloaded) {
                        goToPreExamActivity();
                    } else if (isGetContent) {
                        CustomToast.showBlackToast(getResources().getString(R.string.downloading_wait));
                    } else {
                        showProgressDialog();
                        handler.postDelayed(() -> {
                            getData();
                        }, 500);
                    }
                }
                break;
            case R.id.tv_skip:
                // Skip runs the same checks as start but opens the main exam directly with datas,
                // bypassing the pre-test.
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!NetUtil.isNetworkOk(this)) {
                        CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                        return;
                    }

                    if (isDownloaded) {
                        goToExamActivity();
                    } else if (isGetContent) {
                        CustomToast.showBlackToast(getResources().getString(R.string.downloading_wait));
                    } else {
                        showProgressDialog();
                        handler.postDelayed(() -> {
                            getData();
                        }, 500);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // 停止服务下载资源
        if (serviceStarted) {
            // The service is stopped only if it was started, and the cached exam directory is
            // deleted on every exit through this path.
            stopDownloadService();
        }
        clearResource();
        super.onBackPressed();
    }

    /**
     * 普通考试
     */
    private void goToExamActivity() {
        // 跳过
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-LOADING-START-NORMAL-TEST");

        // Only datas is passed, so the main exam opens without the pre-test content; finishing
        // removes this screen from the back stack.
        GradeExamActivity.newInstance(this, courseCode, datas, levelCode);
        finish();
    }

    /**
     * 前测
     */
    private void goToPreExamActivity() {
        // 水平考试开始前测
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-LOADING-START-PRE-TEST");

        // Both lists are passed, so the pre-test screen receives the main exam content along with
        // its own.
        GradePreExamActivity.newInstance(this, courseCode, preDatas, datas, levelCode);
        finish();
    }

    /**
     * Overload of processContent that only collects non-null beans into contents; null beans are
     * ignored.
     */
    private void processContent(GradeContentBean bean) {
        if (bean == null) {
            return;
        } else {
            contents.add(bean);
        }
    }

    /**
     * 下载资源
     */
    private void downloadFiles() {
        // preDatas are collected before datas, so pre-test media come first in files.
        for (GradeContentBean bean : preDatas) {
            processContent(bean);
        }

        for (GradeContentBean bean : datas) {
            processContent(bean);
        }

        genDownloadFiles();
    }

    private void genDownloadFiles() {
        // Rewrites each bean's media paths in place by prepending urlHost, so the bean lists later
        // passed to the exam screens carry full URLs. It adds one DownloadResFile per path: sound
        // for sentence and text audio, img for each image choice. Example: a bean with sentence
        // audio, text audio and two image choices adds four entries.
        for (GradeContentBean item : contents) {
            String sentenceAudio = item.getSentenceAudio();
            if (!TextUtils.isEmpty(sentenceAudio)) {
                String audioUrl = urlHost + sentenceAudio;
                item.setSentenceAudio(audioUrl);

                DownloadResFile file = new DownloadResFile();
                file.setPath(item.getSentenceAudio());
                file.setType("sound");
                files.add(file);
            }

            String textAudioUrl = item.getTextAudio();
            if (!TextUtils.isEmpty(textAudioUrl)) {
                String audioUrl = urlHost + textAudioUrl;
                item.setTextAudio(audioUrl);

                DownloadResFile file = new DownloadResFile();
                file.setPath(item.getTextAudio());
                file.setType("sound");
                files.add(file);
            }

            List<String> imgChoices = item.getImgChoices();
            if (CommonUtils.isListValid(imgChoices)) {
                List<String> newImgChoices = new ArrayList<>();
                for (String imgChoice : imgChoices) {
                    String imgUrl = urlHost + imgChoice;
                    newImgChoices.add(imgUrl);
                }

                item.setImgChoices(newImgChoices);

                for (String imgUrl : newImgChoices) {
                    DownloadResFile file = new DownloadResFile();
                    file.setPath(imgUrl);
                    file.setType("img");
                    files.add(file);
                }
            }
        }
    }

    /**
     * 停止服务
     */
    private void stopDownloadService() {
        stopService(new Intent(this, ResourceLoadingService.class));
    }

    private void clearResource() {
        try {
            // The same cleanup as the guide screen: cache/exam is deleted, and any exception is
            // printed and ignored.
            FileUtils.delete(new File(AppConfiguration.cacheDir + File.separator + "exam"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {

    }
}
