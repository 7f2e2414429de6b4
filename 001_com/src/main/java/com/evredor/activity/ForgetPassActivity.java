/*
 * Sends a verification code to the phone number passed in, lets the user enter that code and a new
 * password, and resets the password on the server. newInstance stores deviceId and phoneNumber as
 * extras, and doInit reads them, builds the views and sends the first code at once. A successful
 * send starts a one-second countdown on the handler, which blocks resending until verifyTime
 * reaches zero. Tapping complete runs checkVerify, then resetPassword and then the reset request,
 * all under one progress dialog that each exit path closes. On success the stored user is updated,
 * an UpdatePersonInfoEvent is posted and the screen finishes.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.Password;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Android 忘记密码发送验证码界面
 */
public class ForgetPassActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * UI组件
     */
    private ImageView imgBack;  //返回
    /**
     * Both fields are watched by this activity, so any edit in either re-evaluates whether the
     * complete button is enabled.
     */
    private EditText etVerify, etPassword;
    private TextView tvPhoneTip, tvSendVerify, tvComplete;

    /**
     * 变量
     */
    private String phoneNumber = ""; //手机号码
    /**
     * Seconds left before a new code may be requested; each successful send sets it back to 60 and
     * each handler tick lowers it by one.
     */
    private int verifyTime = 60;  //计时
    /**
     * Stays null if the extra was not passed, in which case sendVerify sends nothing.
     */
    private String deviceId ;

    /**
     * Starts this screen; the two extras are read back in initData under the same keys.
     */
    public static void newInstance(Context context, String deviceId, String phoneNumber) {
        Intent intent = new Intent(context, ForgetPassActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView, because the tip text needs phoneNumber, and before
        // sendVerify, which needs deviceId.
        setContentView(R.layout.activity_forget_password);

        //初始化数据
        initData();
        initView();
        // The first code is requested as soon as the screen opens, without a tap on the send
        // button.
        sendVerify();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        deviceId = getIntent().getStringExtra("deviceId");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking, paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        //电话提示
        tvPhoneTip = (TextView) findViewById(R.id.tv_phone_tip);
        // Inserts the number into the resource string, then colors that number black inside the
        // formatted text.
        tvPhoneTip.setText(getSpannableString(String.format(getResources().getString(R.string.input_receive_xx), phoneNumber), phoneNumber));

        etVerify = (EditText) findViewById(R.id.et_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvSendVerify = (TextView) findViewById(R.id.tv_send);
        tvSendVerify.setOnClickListener(this);
        etVerify.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        tvComplete = findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
        tvComplete.setTypeface(KuyuApplication.mediumTypeface);
        // Posted to the handler so that focus is requested after the current setup has returned.
        handler.post(() -> etVerify.requestFocus());
    }

    /**
     * 发送验证码
     */
    private void sendVerify() {
        // With an empty deviceId no request is made, so the countdown never starts and the send
        // button stays enabled.
        if (!TextUtils.isEmpty(deviceId)) {
            ApiManager.sendPhoneVerify(deviceId, StringUtil.wrapString(phoneNumber), "4", new HttpCallback<Success>() {
                @Override
                public void onSuccess(Success data) {
                    // The response may arrive after the screen has closed, so views are touched
                    // only while it is still open.
                    if (isFinishing()) return;
                    verifyTime = 60;
                    tvSendVerify.setEnabled(false);
                    // The button first shows 60; the ticks then show 59 down to 0, and one more
                    // tick re-enables it, about 61 seconds in all.
                    tvSendVerify.setText(String.format(getResources().getString(R.string.verify_time), "" + verifyTime));
                    handler.sendEmptyMessageDelayed(0, 1000);
                    tvSendVerify.setTextColor(ContextCompat.getColor(ForgetPassActivity.this, R.color.color_66000000));
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    /**
     * 创建封装的spannable
     *
     * @param text   文字
     * @param target 高亮的目标内容
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder getSpannableString(String text, String target) {

        SpannableString spannableString = new SpannableString(text);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        // Only the first occurrence of target is colored; if target is not found, the text is
        // returned without any span.
        if (text.contains(target)) {
            int start = text.indexOf(target);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black)),
                    start, start + target.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_send) {
            // sendVerify runs only when ClickCheckUtils.isFastClick(500) returns false for this
            // tap.
            if (!ClickCheckUtils.isFastClick(500)) {
                sendVerify();
            }
        } else if (id == R.id.tv_complete) {
            if (!ClickCheckUtils.isFastClick(500)) {
                checkVerify();
            }
        }
    }

    /**
     * Despite its name, shows the string resource as a black toast.
     */
    public void showCrouton(int errorString) {
        CustomToast.showBlackToast(getString(errorString));
    }

    /**
     * 校验验证码
     */
    private void checkVerify() {
        String verify = etVerify.getText().toString().trim();
        // The number is checked here, before any request; a failed check stops the flow and no
        // dialog is shown.
        if (!RegularUtils.isPhone(phoneNumber)) {
            showCrouton(R.string.input_right_phonenumber);
            return;
        }

        if (TextUtils.isEmpty(verify)) {
            showCrouton(R.string.verify_empty_prompt);
            return;
        }
        // The dialog stays open through both the code check and the password reset; every later
        // return path closes it.
        showProgressDialog();
        ApiManager.checkPhoneVerify(StringUtil.wrapString(deviceId), StringUtil.wrapString(phoneNumber), StringUtil.wrapString(verify), new HttpCallback<Success>() {

            @Override
            public void onSuccess(Success data) {
                if (isFinishing()) return;
                // The password fields are checked only after the server accepts the code.
                resetPassword();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();
            }

        });
    }

    /**
     * 完成重置密码
     */
    @SuppressWarnings("deprecation")
    private void resetPassword() {

        // Both fields are read again because the user may have edited them while the code check
        // was running.
        String verify = etVerify.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(verify)) {
            closeProgressDialog();
            showCrouton(R.string.verify_empty_prompt);
            return;
        }

        // An empty password gets its own message before the strength rule in
        // Password.checkPassword is applied.
        if (password.length() <= 0) {
            closeProgressDialog();
            showCrouton(R.string.input_pwd);
            return;
        }

        if (!Password.checkPassword(password)) {
            closeProgressDialog();
            showCrouton(R.string.errors_password_empty_short);
            return;
        }

        ApiManager.passwordReset(deviceId , StringUtil.wrapString(phoneNumber), StringUtil.wrapString(verify), StringUtil.wrapString(password), new HttpCallback<Success>() {

            @SuppressWarnings("deprecation")
            @Override
            public void onSuccess(Success success) {
                if (isFinishing()) return;
                // Local data is updated only when a user object exists; without one the screen
                // still closes, and no success toast is shown.
                User user = KuyuApplication.getUser_2();
                if (user != null) {
                    DeviceEngine dbHelper = new DeviceEngine();
                    // Saves the phone number and the new password as the last login for this user
                    // id.
                    dbHelper.setLastLog(phoneNumber, password, user.getUserId());
                    user.setHasPwd(true);
                    user.save();
                    KuyuApplication.setUser(user);
                    // Tells other screens that the person info has changed.
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                    showCrouton(R.string.set_success);
                }

                // Runs whether or not a user was found, so a successful reset always closes the
                // dialog and the screen.
                closeProgressDialog();
                finish();

            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                closeProgressDialog();

            }
        });
    }


    @Override
    public void onBackPressed() {
        finish();
        // Applies the slide-right animation to the finish that was just called.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Removing every pending handler message stops the countdown from touching views after the
        // screen is destroyed.
        Crouton.cancelAllCroutons();
        closeProgressDialog();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Built while the activity is being created, so it uses that thread's looper; message 0 is one
     * countdown tick.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                // Each tick lowers the count and schedules the next one; the tick that finds zero
                // re-enables the button and schedules nothing.
                if (verifyTime > 0) {
                    verifyTime--;
                    tvSendVerify.setText(String.format(getResources().getString(R.string.verify_time), "" + verifyTime));
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // Views are changed only while the screen is still open.
                    if (!isFinishing()) {
                        tvSendVerify.setEnabled(true);
                        tvSendVerify.setText(getResources().getString(R.string.Regain));
                        tvSendVerify.setTextColor(ContextCompat.getColor(ForgetPassActivity.this, R.color.color_007aff));
                    }
                }
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Complete is disabled while the trimmed password has fewer than 6 characters or the code
        // is empty; for example, "abc12" keeps it disabled.
        boolean isDisable = etPassword.getText().toString().trim().length() < 6 || TextUtils.isEmpty(etVerify.getText().toString().trim());
        LoginHelper.updateButtonState(isDisable, this, tvComplete);
    }

    @Override
    public void genLogJson() {
        // Page log parameters are built from an empty map, so no page-specific keys are added.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
