/*
 * Shows the entry screen for the grade exam and hands the user on to the loading screen. On setup
 * it reads the course and level codes from the launching intent and deletes the cached exam
 * directory, so each attempt starts without files left over from an earlier one. Tapping close
 * just finishes. Tapping start logs an analytics action, opens GradeExamPreviewLoadingActivity
 * with the same two codes, and finishes; repeat taps within 500 ms are ignored.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.common.AppConfiguration;
import com.evredor.databinding.ActivityGradeExamGuideBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.FileUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 水平考试引导页
 */
public class GradeExamGuideActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGradeExamGuideBinding binding;

    private String courseCode;
    private String levelCode;

    /**
     * Starts this screen; the extra keys written here must match the ones initData reads back.
     */
    public static void newInstance(Context context, String courseCode,
                                   String levelCode) {
        Intent intent = new Intent(context, GradeExamGuideActivity.class);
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
        // The binding is inflated and set as content before initView, which attaches listeners to
        // its close and start views.
        binding = ActivityGradeExamGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    /**
     * Called on attach to window; the callback adds the notch height reported by NotchTools to the
     * title bar's current top margin, so the title sits below a display cutout.
     */
    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int notchHeight = notchProperty.getMarginTop();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlTitle.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + notchHeight;
            binding.rlTitle.setLayoutParams(layoutParams);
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
        courseCode = getIntent().getStringExtra("courseCode");
        levelCode = getIntent().getStringExtra("levelCode");

        // Deleting here, before the loading screen downloads anything, keeps exam resources from a
        // previous attempt out of the next one.
        clearResource();
    }

    private void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_start:
                // isFastClick(500) filters repeat taps within 500 ms, so a double tap cannot open
                // two loading screens.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // 开始点击水平考试开始考试按钮
                    ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-GUIDE-START-TEST");

                    GradeExamPreviewLoadingActivity.newInstance(this, courseCode, levelCode);
                    // Finishing takes the guide off the back stack, so back from the loading
                    // screen does not return here.
                    finish();
                }
                break;
        }
    }

    /**
     * Any exception from the delete is printed and ignored, so the screen still opens when the
     * directory is missing.
     */
    private void clearResource() {
        try {
            FileUtils.delete(new File(AppConfiguration.cacheDir + File.separator + "exam"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {

    }
}
