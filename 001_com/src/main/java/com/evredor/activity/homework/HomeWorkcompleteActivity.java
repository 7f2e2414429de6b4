/*
 * Shows a confirmation screen after homework is sent. onCreate reads the course name from the
 * launching intent and puts it into the sent-message string, and a tap on the back area closes the
 * screen. Pause and resume are passed to MobclickAgent for analytics.
 */
package com.evredor.activity.homework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 提交作业成功页面
 */
public class HomeWorkcompleteActivity extends Activity implements View.OnClickListener {

    private LinearLayout llBack;
    private TextView tvComplete;
    private String course = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_workcomplete);
        // This replaces the empty-string default. If the intent has no "courseName" extra, course
        // becomes null.
        course = getIntent().getStringExtra("courseName");
        initview();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //初始化
    private void initview() {
        llBack = (LinearLayout) findViewById(R.id.ll_homework_back);
        llBack.setOnClickListener(this);
        tvComplete = (TextView) findViewById(R.id.tv_homework_complete);
        // The course name fills the placeholder of R.string.xx_homework_sent, so course must be
        // read before initview runs, which is the order onCreate uses.
        tvComplete.setText(String.format(getResources().getString(R.string.xx_homework_sent),course));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_homework_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
