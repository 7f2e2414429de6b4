/*
 * Shows the screen reached after the pre-test and offers to start the main test. The course code
 * and main-test content list arrive through the intent. The start button logs the choice and opens
 * ExamActivity with that list, while the close button just finishes.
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
import com.evredor.exam.model.GradeContentBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class ExamPreviewResultActivity extends BaseActivity implements View.OnClickListener {

    private View llTitle;
    private ImageView imgClose;
    private TextView tvStart;

    /**
     * Data
     */
    private String courseCode;
    /**
     * Main-test content received from the caller and forwarded unchanged to ExamActivity.
     */
    private List<GradeContentBean> datas;

    /**
     * The list is cast to Serializable for the extra, so a list type that does not implement it
     * fails here with a ClassCastException.
     */
    public static void newInstance(Context from, String courseCode, List<GradeContentBean> datas) {

        Intent intent = new Intent(from, ExamPreviewResultActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("datas", (Serializable) datas);
        from.startActivity(intent);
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

    /**
     * 设置适应全面屏的params
     *
     */
    protected void setFullScreenParams() {
        // Same notch handling as the loading screen: the status-area height is added to the title
        // bar's top margin.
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

        Intent intent = getIntent();
        // Without an intent both fields stay null, and a null list is then forwarded to
        // ExamActivity.
        if (intent != null) {
            courseCode = intent.getStringExtra("courseCode");
            datas = (List<GradeContentBean>) intent.getSerializableExtra("datas");
        }
    }

    private void initView() {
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
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Close finishes at once, with no fast-click check and no logging.
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_start:
                // Repeated taps within 500 ms are ignored so ExamActivity is not opened twice.
                if (ClickCheckUtils.isFastClick(500))
                    return;
                ActionUploadMethodUtils.actionWithCourseCode(courseCode, "GRADE-PRE-TEST-OVER-START-NORMAL-TEST");
                ExamActivity.newInstance(this, courseCode, datas);
                // Finishing removes this screen, so going back from the exam does not return here.
                finish();
                break;
        }
    }

}
