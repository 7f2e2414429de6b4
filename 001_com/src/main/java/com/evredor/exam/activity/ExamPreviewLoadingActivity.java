/*
 * Fetches the graded test content for a course, splits it into a pre-test list and a main-test
 * list, turns their relative audio and image paths into full URLs, and hands the resulting file
 * list to ResourceLoadingService for download. doInit reads the user and course code and then
 * calls getDatas. On the first valid response, updateView parses both parts, builds the file list
 * and starts the service. Each DownloadedOneFileResEvent received through EventBus advances the
 * progress button, and once every file is counted the start button opens PreExamActivity and the
 * skip text opens ExamActivity. Leaving with back stops the service and deletes the cached exam
 * directory.
 */
package com.evredor.exam.activity;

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
import com.evredor.course.model.test.GradeTestContentData;
import com.evredor.course.model.test.GradeTestContentWrapper;
import com.evredor.course.model.test.TestContentCatalog;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.exam.model.RadarValueBean;
import com.evredor.exam.model.RawRadarInfo;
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

public class ExamPreviewLoadingActivity extends BaseActivity implements View.OnClickListener {

    private View llTitle;
    private ImageView imgClose;
    private TextView tvSkip;
    private ProgressButton pbStart;

    /**
     * Data
     */
    private String courseCode;
    private User user;
    private String urlHost;
    /**
     * After a successful load this holds exactly two sorted catalogs; index 0 is parsed into
     * preDatas and index 1 into datas.
     */
    private List<TestContentCatalog> parts = new ArrayList<>();
    private List<GradeContentBean> preDatas = new ArrayList<>();
    private List<GradeContentBean> datas = new ArrayList<>();
    /**
     * Set true only when a response with a non-empty asset host and exactly two parts arrives; it
     * makes later responses be ignored, and it makes clicks show a wait message instead of
     * fetching again.
     */
    private boolean isGetContent = false;
    /**
     * True once every listed file has been counted, or at once when there was nothing to download;
     * both buttons move on to the next screen only then.
     */
    private boolean isDownloaded = false;
    /**
     * Tells onBackPressed whether there is a download service to stop.
     */
    private boolean serviceStarted;
    /**
     * Filled by downloadFiles with the preDatas entries first, then the datas entries.
     */
    private List<GradeContentBean> contents = new ArrayList<>(); //需要下载资源的内容列表
    private List<DownloadResFile> files = new ArrayList<>(); //需要下载的文件列表
    /**
     * Number of files handed to the service, used as the divisor of the progress percentage.
     */
    private int fileSize = 0;
    private int progress;
    private int currentFileSize = 0; //当前下载完成的文件数量


    /**
     * Only the course code is passed; all content is fetched after the screen opens.
     */
    public static void newInstance(Context from, String courseCode) {

        Intent intent = new Intent(from, ExamPreviewLoadingActivity.class);
        intent.putExtra("courseCode", courseCode);
        from.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void doInit() {

        // The layout must be set before initView looks up its views, and initData must run before
        // getDatas, which reads user and courseCode.
        setContentView(R.layout.activity_exam_preview_loading);

        initData();
        initView();
        getDatas();

        // Registration lets onEventMainThread receive per-file download events; doDestroy removes
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * 设置适应全面屏的params
     *
     */
    protected void setFullScreenParams() {
        // The notch height is added to the title bar's current top margin so the title sits below
        // the status area.
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int marginTop = notchProperty.getMarginTop();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            params.topMargin += marginTop;
            llTitle.setLayoutParams(params);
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
    }

    private void initView() {

        llTitle = findViewById(R.id.rl_title);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvSkip = (TextView) findViewById(R.id.tv_skip);
        tvSkip.setOnClickListener(this);
        pbStart = (ProgressButton) findViewById(R.id.pb_start);
        pbStart.setOnClickListener(this);
        pbStart.setText(String.format(getResources().getString(R.string.loading_xx), "0%"));
    }

    /**
     * 获取考试内容数据
     *
     */
    private void getDatas() {

        // Sends the user's device id, user id and verify token with the course code; a button
        // click calls this again after 500 ms when no content has been accepted yet.
        ApiManager.getGradeTestContent(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode,
                new HttpCallback<GradeTestContentWrapper>() {

            @Override
            public void onSuccess(GradeTestContentWrapper wrapper) {
                // A finishing screen or an empty payload is ignored without closing the progress
                // dialog.
                if (isFinishing() || wrapper.getData() == null) {
                    return;
                }
                closeProgressDialog();
                // A response arriving after content was already accepted is dropped, so
                // updateView, which appends, runs at most once.
                if (isGetContent) {
                    return;
                }
                GradeTestContentData dt = wrapper.getData();
                String courseAssets = dt.getCourseAssets();
                List<TestContentCatalog> parts = dt.getContent();
                // Only a response with an asset host and exactly two parts is used; otherwise
                // isGetContent stays false and the next click fetches again.
                if (!TextUtils.isEmpty(courseAssets)
                        && CommonUtils.isListValid(parts)
                        && parts.size() == 2) {
                    // Sorting uses the catalogs' natural order, which decides that index 0 is
                    // treated as the pre-test part and index 1 as the main test.
                    Collections.sort(parts);
                    ExamPreviewLoadingActivity.this.parts.clear();
                    ExamPreviewLoadingActivity.this.parts.addAll(parts);
                    ExamPreviewLoadingActivity.this.urlHost = courseAssets;
                    isGetContent = true;
                    updateView();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                closeProgressDialog();
                // Clearing the flag lets a later button click retry the request.
                isGetContent = false;
            }
        });
    }

    private void updateView() {
        // preDatas and datas are appended to, not replaced; getDatas calls this only for the first
        // successful load, so entries and files are not duplicated.
        preDatas.addAll(processContent(parts.get(0)));
        datas.addAll(processContent(parts.get(1)));

        // downloadFiles must run first because it fills files, whose size decides whether the
        // service is started.
        downloadFiles();
        startDownloadService();
    }

    /**
     * 解析数据
     *
     */
    private List<GradeContentBean> processContent(TestContentCatalog part) {

        List<GradeContentBean> result = new ArrayList<>();
        List<TestContentCatalog> sections = part.getSubCatalogs();
        if (CommonUtils.isListValid(sections)) {
            Collections.sort(sections);
            for (TestContentCatalog subCatalog : sections) {
                List<GradeContentBean> subContents = subCatalog.getContents();
                if (CommonUtils.isListValid(subContents)) {
                    Collections.sort(subContents);
                    List<GradeContentBean> contents = new ArrayList<>();
                    for (GradeContentBean bean : subContents) {
                        if (bean != null
                                && !TextUtils.isEmpty(bean.getContentType())) {
                            contents.add(bean);
                        }
                    }

                    if (CommonUtils.isListValid(contents)) {
                        List<GradeContentBean> otherList = new ArrayList<>();
                        List<GradeContentBean> listenList = new ArrayList<>();
                        List<GradeContentBean> questList = new ArrayList<>();
                        List<RawRadarInfo> info;
                        for (GradeContentBean bean : contents) {
                            info = bean.getRadar();
                            RadarValueBean valueBean = new RadarValueBean();
                            // Each radar pair is copied into the field that matches its key; keys
                            // other than the five listed are ignored.
                            for (RawRadarInfo rawRadarInfo : info) {
                                if (rawRadarInfo != null) {
                                    String key = rawRadarInfo.getKey();
                                    switch (key) {
                                        case "Grammer":
                                            valueBean.setGrammer(rawRadarInfo.getVal());
                                            break;
                                        case "Listening":
                                            valueBean.setListening(rawRadarInfo.getVal());
                                            break;
                                        case "Reading":
                                            valueBean.setReading(rawRadarInfo.getVal());
                                            break;
                                        case "Speaking":
                                            valueBean.setSpeaking(rawRadarInfo.getVal());
                                            break;
                                        case "Vocabulary":
                                            valueBean.setVocabulary(rawRadarInfo.getVal());
                                            break;
                                    }
                                }
                            }

                            bean.setRadarInfo(valueBean);


                            // Entries are grouped by content type: listening passages, questions,
                            // and everything else.
                            if ("listenAnswerQuestion".equals(bean.getContentType())) {
                                listenList.add(bean);
                            } else if ("question".equals(bean.getContentType())) {
                                questList.add(bean);
                            } else {
                                otherList.add(bean);
                            }
                        }

                        // When a sub-catalog has both a listening passage and questions, only the
                        // questions are kept, all relabelled as listenAnswerQuestion. Example: one
                        // passage with three questions yields three entries, and only the first
                        // carries the passage text and audio. Otherwise only the other-type
                        // entries are kept, so a sub-catalog with just passages or just questions
                        // adds nothing.
                        if (CommonUtils.isListValid(listenList)
                                && CommonUtils.isListValid(questList)) {
                            GradeContentBean listenBean = listenList.get(0);
                            int size = questList.size();
                            GradeContentBean bean;
                            for (int i = 0; i < size; i++) {
                                bean = questList.get(i);
                                // Only the first passage in listenList is used, and only the first
                                // question receives its text, audio and audio time.
                                if (i == 0) {
                                    bean.setText(listenBean.getText());
                                    bean.setTextAudio(listenBean.getTextAudio());
                                    bean.setTextAudioTime(listenBean.getTextAudioTime());
                                }
                                bean.setContentType("listenAnswerQuestion");
                                result.add(bean);
                            }
                        } else {
                            result.addAll(otherList);
                        }
                    }
                }
            }
        }
        return result;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedOneFileResEvent event) {
        currentFileSize++;
        // Integer percentage of files counted so far; for example, 3 of 8 gives 300 / 8 = 37. The
        // next line caps it at 100 in case more events arrive than files were sent.
        progress = currentFileSize * 100 / fileSize;
        progress = progress <= 100 ? progress : 100;
        pbStart.setText(String.format(getResources().getString(R.string.loading_xx), progress + "%"));
        pbStart.setProgress(progress);
        // When the count reaches the total, the button label switches from the percentage to the
        // start text.
        if (currentFileSize == fileSize) { //文件全部下载完成
            isDownloaded = true;
            pbStart.setText(getResources().getString(R.string.start_preview));
            pbStart.setClickable(true);
        }
    }


    private void startDownloadService() {
        // With no files the service is not started and fileSize stays 0, so the content is
        // marked as downloaded at once.
        if (CommonUtils.isListValid(files)) {
            fileSize = files.size();
            Intent ir = new Intent(this, ResourceLoadingService.class);
            // onEventMainThread counts each DownloadedOneFileResEvent as one of these files.
            ir.putExtra("files", (Serializable) files);
            startService(ir);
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
        // Pending delayed refetches are dropped and the subscription is removed, so no queued
        // callback or download event reaches the destroyed screen.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {

        // Skip leads to the main test only, and the start button leads to the pre-test; both
        // ignore taps within 500 ms of the previous one and need a working network.
        switch (v.getId()) {
            case R.id.img_close:
                if (ClickCheckUtils.isFastClick(500))
                    return;
                onBackPressed();
                break;
            case R.id.tv_skip:
                if (ClickCheckUtils.isFastClick(500))
                    return;

                if (!NetUtil.isNetworkOk(this)){
                    CustomToast.showBlackToast(getResources().
                            getString(R.string.network_connection_failed));
                    return;
                }

                if (isDownloaded) {
                    goToExamActivity();
                } else {
                    // While files are still downloading, a wait message is shown; if no content
                    // was accepted yet, a dialog is shown and the request is retried after 500 ms.
                    if (isGetContent) {
                        CustomToast.showBlackToast(getResources().
                                getString(R.string.downloading_wait));
                    } else {
                        showProgressDialog();
                        handler.postDelayed(() -> getDatas(), 500);
                    }
                }
                break;
            case R.id.pb_start:
                if (ClickCheckUtils.isFastClick(500))
                    return;

                if (!NetUtil.isNetworkOk(this)){
                    CustomToast.showBlackToast(getResources().
                            getString(R.string.network_connection_failed));
                    return;
                }

                if (isDownloaded) {
                    // The pre-test screen receives both lists, so it can go on to the main test
                    // afterwards.
                    goToPreExamActivity();
                } else {
                    if (isGetContent) {
                        CustomToast.showBlackToast(getResources().
                                getString(R.string.downloading_wait));
                    } else {
                        showProgressDialog();
                        handler.postDelayed(() -> getDatas(), 500);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The service is stopped only if it was started, and the cached exam folder is deleted
        // before leaving.
        if (serviceStarted) {
            stopDownloadService();
        }

        clearResource();
        super.onBackPressed();
    }

    private void goToExamActivity() {
        // Finishing here does not go through onBackPressed, so the downloaded cache is kept.
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-LOADING-START-NORMAL-TEST");
        ExamActivity.newInstance(this, courseCode, datas);
        finish();
    }


    private void goToPreExamActivity() {
        ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-LOADING-START-PRE-TEST");
        PreExamActivity.newInstance(this, courseCode, preDatas, datas);
        finish();
    }

    /**
     * 添加一条content
     *
     */
    private void processContent(GradeContentBean bean) {
        if (bean != null) {
            contents.add(bean);
        }
    }

    /**
     * 收集内容并生成待下载文件列表
     *
     * @see #genDownloadFiles()
     */
    private void downloadFiles() {
        for (GradeContentBean bean : preDatas) {
            processContent(bean);
        }

        for (GradeContentBean bean : datas) {
            processContent(bean);
        }

        genDownloadFiles();
    }

    /**
     *
     * 生成待下载文件列表
     *
     */
    private void genDownloadFiles() {

        DownloadResFile file;
        for (GradeContentBean bean : contents) {
            String audioPath = bean.getSentenceAudio();
            if (!TextUtils.isEmpty(audioPath)) {
                bean.setSentenceAudio(urlHost + audioPath);
                file = new DownloadResFile();
                file.setPath(bean.getSentenceAudio());
                file.setType("sound");
                files.add(file);
            }

            audioPath = bean.getTextAudio();
            if (!TextUtils.isEmpty(audioPath)) {
                bean.setTextAudio(urlHost + audioPath);
                file = new DownloadResFile();
                file.setPath(bean.getTextAudio());
                file.setType("sound");
                files.add(file);
            }

            List<String> imgChoices = bean.getImgChoices();
            if (CommonUtils.isListValid(imgChoices)) {
                // A new list of full URLs replaces the bean's choices rather than editing the old
                // list.
                List<String> newList  = new ArrayList<>();
                String url;
                for (String choice : imgChoices) {
                    url = urlHost + choice;
                    newList.add(url);
                }
                bean.setImgChoices(newList);

                for (String img : newList) {
                    file = new DownloadResFile();
                    file.setPath(img);
                    file.setType("img");
                    files.add(file);
                }
            }
        }
    }


    private void stopDownloadService() {
        Intent ir = new Intent(this, ResourceLoadingService.class);
        stopService(ir);
    }


    /**
     * 提前退出清空缓存
     *
     */
    private void clearResource() {
        // Deletes the whole exam directory under the app cache; any exception is only printed, so
        // going back still proceeds.
        try {
            String path = AppConfiguration.cacheDir + File.separator
                    + "exam";
            File exists = new File(path);

            FileUtils.delete(exists);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
