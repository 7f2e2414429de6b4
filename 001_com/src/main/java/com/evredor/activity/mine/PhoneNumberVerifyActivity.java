/*
 * Checks the logged-in user's current phone number by SMS code and then opens ChangePhoneActivity.
 * doInit loads the user and number, wires the views and requests a code at once. After each
 * successful send, a 60-second countdown runs on the handler: each message with what 0 lowers
 * verifyTime by one and schedules the next, until the send button is enabled again. The complete
 * button sends the typed code to checkPhoneVerify; on success this page is replaced by
 * ChangePhoneActivity. doDestroy removes pending handler messages so the countdown stops.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 旧手机号码验证页面
 */
public class PhoneNumberVerifyActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ImageView imgBack;
    private TextView tvPhone, tvSend, tvComplete;
    private EditText etVerify;

    private User user;
    private String phoneNumber;

    /**
     * Seconds left before a new code can be requested. It is reset to 60 on each successful send
     * and lowered by one on each handler tick; at 0 the send button is enabled again.
     */
    private int verifyTime = 60;

    /**
     * 页面入口
     *
     * @param context 上下文
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, PhoneNumberVerifyActivity.class);
        context.startActivity(intent);
    }

    /***************************************************************************
     *
     * System init
     *
     ***************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_phonenumber_verify);
        initData();
        initView();
        // A code is requested as soon as the page is built, without the fast-click and network
        // checks that the send button applies.
        sendVerify();
    }

    private void initData() {
        // A logged-in user is assumed here, because the returned object is used directly for the
        // phone number, device id and request arguments.
        user = KuyuApplication.getUser_2();
        phoneNumber = user.getPhonenumber();
    }

    private void initView() {
        //返回
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        //手机号
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPhone.setText(phoneNumber);
        //验证码
        etVerify = (EditText) findViewById(R.id.et_verify);
        // The activity is its own TextWatcher, so each edit reaches afterTextChanged, which
        // updates the complete button.
        etVerify.addTextChangedListener(this);
        //发送验证码
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        //完成
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
        tvComplete.setTypeface(KuyuApplication.mediumTypeface);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops queued countdown ticks so the handler no longer updates tvSend after the page is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /***************************************************************************
     *
     * Click event
     *
     ***************************************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                onBackPressed();
                break;
            case R.id.tv_send:
                // Taps that come within 500 ms of the previous one are ignored, so the same
                // request is not sent twice.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                    return;
                }
                sendVerify();
                break;
            case R.id.tv_complete:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                if (!NetUtil.isNetworkOk(this)) {
                    CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                    return;
                }
                checkVerify();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendVerify() {
        // The phone number is wrapped with StringUtil.wrapString here, while the device id is
        // passed as it is; checkVerify does the reverse.
        ApiManager.sendPhoneVerify(user.getDeviceid(), StringUtil.wrapString(phoneNumber),
                "4", //更换手机号
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success response) {
                        // The response can arrive after the page has started finishing, so the UI
                        // update is skipped then.
                        if (isFinishing()) {
                            return;
                        }
                        verifyTime = 60;
                        tvSend.setText(String.format(getResources().getString(R.string.verify_time), verifyTime + ""));
                        // Starts the countdown. Trace: 60 is shown, each later tick shows 59, 58 …
                        // 0, and the tick after that, with verifyTime at 0, enables the button,
                        // about 61 seconds after the send.
                        handler.sendEmptyMessageDelayed(0, 1000);
                        tvSend.setTextColor(ContextCompat.getColor(PhoneNumberVerifyActivity.this, R.color.color_66000000));
                        // The button stays disabled while the countdown runs. A failed send never
                        // reaches this line, so the button stays usable.
                        tvSend.setEnabled(false);
                    }

                    // A failed send shows no message and starts no countdown.
                    @Override
                    public void onFailure() {
                    }
                });
    }

    /**
     * 验证验证码
     */
    private void checkVerify() {
        // Input is trimmed, so a code made only of spaces counts as empty and is rejected before
        // any request.
        String phoneCode = etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(phoneCode)) {
            showCrouton(R.string.input_verify);
            return;
        }
        // Both callbacks close this dialog, unless the activity is already finishing.
        showProgressDialog();
        ApiManager.checkPhoneVerify(StringUtil.wrapString(user.getDeviceid()), phoneNumber, phoneCode,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success response) {
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                        // Go to change phone number page
                        ChangePhoneActivity.newInstance(PhoneNumberVerifyActivity.this);
                        // This page is finished after ChangePhoneActivity starts, so going back
                        // from there does not return to the code check.
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) {
                            return;
                        }
                        closeProgressDialog();
                    }
                });
    }

    private void showCrouton(int resId) {
        CustomToast.showBlackToast(getString(resId));
    }

    /**
     * Each message with what 0 is one tick of the resend countdown. Ticks are only sent by the
     * send success callback and by the handler itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // While time remains, a tick lowers the count, shows it and schedules the next
                // tick one second later. At 0 it stops scheduling.
                if (verifyTime > 0) {
                    verifyTime--;
                    tvSend.setText(String.format(getResources().getString(R.string.verify_time), verifyTime + ""));
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    // Re-enables sending, switches the label to the regain text and restores the
                    // active color.
                    tvSend.setEnabled(true);
                    tvSend.setText(getResources().getString(R.string.Regain));
                    tvSend.setTextColor(ContextCompat.getColor(PhoneNumberVerifyActivity.this, R.color.color_007aff));
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the custom fade and slide-to-bottom animation to the exit.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_tobottom);
    }

    /***************************************************************************
     *
     * Utils
     *
     ***************************************************************************/
    @Override
    public void genLogJson() {
        HashMap<String, Object> params = new HashMap<>();
        // The page log has no parameters, so an empty map is serialized.
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag is true while the trimmed input is empty and false once it has text.
        // LoginHelper.updateButtonState decides how that flag changes the complete button.
        boolean btnEnabled = true;
        if (!TextUtils.isEmpty(etVerify.getText().toString().trim())) {
            btnEnabled = false;
        }
        LoginHelper.updateButtonState(btnEnabled, this, tvComplete);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
