/*
 * Entry page for a mock exam. On open, it reads the course code and deletes the cached exam folder
 * under the app cache dir. A close button finishes the page, and the start button logs an
 * analytics action and opens ExamPreviewLoadingActivity with the same course code. A full-screen
 * helper shifts the title bar down by the notch margin once the window is attached, so llTitle
 * must already be found by initView before that callback runs.
 */
package com.evredor.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 模考开始页面
 */
public class ExamGuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Comes from the launching intent and is passed on to analytics and the loading page; it is
     * null if the extra was missing.
     */
    private String courseCode;

    private TextView tvStartExam;
    private View llTitle;
    private ImageView imgClose;

    public static void newInstance(Context context, String code) {
        Intent intent = new Intent(context, ExamGuideActivity.class);
        intent.putExtra("courseCode", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_exam_guide);
        // initData runs before initView, so the cache is cleared before any view is shown.
        initData();
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * The margin is added to the existing topMargin, so each call shifts the title further down.
     * This relies on onAttachedToWindow running once per attach.
     */
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int marginTop = notchProperty.getMarginTop();
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
            layoutParams1.topMargin += marginTop;
            llTitle.setLayoutParams(layoutParams1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(ExamGuideActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ExamGuideActivity.this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData() {
        courseCode = getIntent().getStringExtra("courseCode");
        clearResource();
    }

    private void initView() {
        llTitle = findViewById(R.id.rl_title);
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvStartExam = findViewById(R.id.tv_start);
        tvStartExam.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_start:
                // Taps within 500 ms of the previous one are ignored, so a double tap cannot open
                // two loading pages.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-GUIDE-START-TEST");
                // The guide is not finished here, so pressing back from the loading flow returns
                // to this page.
                ExamPreviewLoadingActivity.newInstance(ExamGuideActivity.this, courseCode);
                break;

        }
    }

    /**
     * 清除之前下载的模考文件
     */
    private void clearResource() {
        // Any failure while deleting is printed and swallowed, so the guide still opens even when
        // the folder cannot be removed.
        try {
            // The path is the app cache directory plus "exam". FileUtils.delete receives it
            // whether or not the folder exists.
            File zipFile = new File(AppConfiguration.cacheDir + File.separator + "exam");
            FileUtils.delete(zipFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
