/*
 * Rest page shown during a mock exam. It is opened for a result with request code 1000, and every
 * way out, whether the continue button, back press or countdown, goes through setResult. That
 * method returns RESULT_OK so ExamActivity moves to the next form. A CountDownTimer started in
 * doInit writes the remaining seconds into tvCountDown each second, with the number coloured blue,
 * and ends the pause on its own near the end. The notch margin is added to the title bar once
 * attached.
 */
package com.evredor.exam.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.notchtools.NotchTools;
import com.evredor.utils.notchtools.core.NotchProperty;
import com.umeng.analytics.MobclickAgent;

/**
 * 模考暂停页
 */
public class ExamPauseActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvCountDown;
    private TextView tvContinue;
    private View llTitle;
    private User user;

    /**
     * 121秒倒计时，结束时自动继续
     */
    private CountDownTimer countDownTimer = new CountDownTimer(121 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The cast applies to millisUntilFinished before the division, and integer division
            // truncates. For example, 120990 ms remaining gives 120, and 1500 ms gives 1.
            int countDownValue = (int) millisUntilFinished / 1000;
            String xprogressString = String.format(getResources().getString(R.string.countdown_xx_s),
                    String.valueOf(countDownValue));
            // The timer runs from doInit after initView, so tvCountDown is already found when
            // ticks arrive.
            tvCountDown.setText(getSpannableString(xprogressString, String.valueOf(countDownValue)));

            // The page returns on the tick that shows 1, roughly one to two seconds before the
            // timer ends, which is why onFinish has nothing to do.
            if (countDownValue == 1) {
                setResult();
            }
        }

        @Override
        public void onFinish() {

        }
    };

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ExamPauseActivity.class);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_exam_pause);
        initData();
        initView();
        getDatas();
        countDownTimer.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setFullScreenParams();
    }

    protected void setFullScreenParams() {
        NotchTools.getFullScreenTools().fullScreenUseStatus(this, (NotchProperty notchProperty) -> {
            int marginTop = notchProperty.getMarginTop();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
            layoutParams1.topMargin += marginTop;
            llTitle.setLayoutParams(layoutParams1);
        });
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(ExamPauseActivity.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(ExamPauseActivity.this);
    }

    private void initView() {
        llTitle = findViewById(R.id.rl_title);
        tvCountDown = findViewById(R.id.tv_count_down);
        tvContinue = findViewById(R.id.tv_continue);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_continue:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                setResult();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the page; it also reports RESULT_OK, so leaving the pause
        // always resumes the exam.
        setResult();
    }

    /**
     * All three exit paths end here. Because the result is set before finish, the caller receives
     * RESULT_OK, and the slide animation replaces the default transition.
     */
    private void setResult() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    /**
     * Colours the last occurrence of xprogress in target. For example, with target "wait 120s" and
     * xprogress "120", lastIndexOf gives 5, so characters 5 to 8 are blue.
     */
    private SpannableStringBuilder getSpannableString(String target, String xprogress) {
        SpannableString spannableString = new SpannableString(target);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        //颜色样式
        if (!target.contains(xprogress)) {
            return spannableStringBuilder;
        }
        int start = target.lastIndexOf(xprogress);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_007aff));
        spannableStringBuilder.setSpan(blueSpan, start, start + xprogress.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    private void getDatas() {

    }

    @Override
    protected boolean isSlideBack() {
        return false;
    }
}
