/*
 * Shows the result preview after the pre-test and then launches the main grade exam. It receives
 * the course code, the level code and the main exam bean list through its intent, keeps them
 * unchanged, and passes them to GradeExamActivity when start is tapped. Once the window is
 * attached, the title bar is pushed below any display cutout; close just finishes.
 */
package com.evredor.exam.activity.grade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 水平考试结果页预览
 */
public class GradeExamPreviewResultActivity extends BaseActivity implements View.OnClickListener {

    private View llTitle;
    private ImageView imgClose;
    private TextView tvStart;

    private String courseCode;
    private String levelCode;
    private List<GradeContentBean> data;

    /**
     * The bean list travels as a Serializable extra; the keys written here must match the ones
     * initData reads.
     */
    public static void newInstance(Context context, String courseCode,
                                   List<GradeContentBean> data, String levelCode) {
        Intent intent = new Intent(context, GradeExamPreviewResultActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("levelCode", levelCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_exam_preview_result);

        initData();
        initView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    protected void setFullScreenParams() {
        // Adds the notch height reported by NotchTools to the title bar's current top margin, so
        // the title clears a display cutout.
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
        Intent getData = getIntent();
        // The fields stay null if there is no intent; the unchecked cast expects the extra to hold
        // the GradeContentBean list written by newInstance.
        if (getData != null) {
            courseCode = getData.getStringExtra("courseCode");
            data = (List<GradeContentBean>) getData.getSerializableExtra("data");
            levelCode = getData.getStringExtra("levelCode");
        }
    }

    private void initView() {
        // The title view is kept in a field because setFullScreenParams adjusts its top margin.
        llTitle = findViewById(R.id.rl_title);

        imgClose = (ImageView) findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        tvStart = (TextView) findViewById(R.id.tv_start);
        tvStart.setOnClickListener(this);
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
                // Start accepts one tap per 500 ms, logs the action with the course code, and
                // opens the main exam with the received list. It then finishes, so back from the
                // exam does not return here.
                if (!ClickCheckUtils.isFastClick(500)) {
                    // 水平考试 前测结果进行水平考试
                    ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-PRE-TEST-OVER-START-NORMAL-TEST");

                    GradeExamActivity.newInstance(this, courseCode, data, levelCode);
                    finish();
                }
                break;
        }
    }

    @Override
    public void genLogJson() {

    }
}
