/*
 * Screen that follows sending a password-recovery email: it highlights a word in the "sent"
 * message and lets the user request the email again or go back. doInit sets the layout first, then
 * initData copies the "email" intent extra, then initView wires the views. The resend tap calls
 * checkEmail only when that email is non-empty. checkEmail shows a progress dialog around the REST
 * call, and on success an alert leads back out through onBackPressed, which plays the slide-right
 * exit animation.
 */
package com.evredor.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class EmailVerifyCompleteActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvSent;
    private TextView tvResend;
    /**
     * Starts as "" but initData replaces it with the intent extra, which may be null; onClick's
     * TextUtils.isEmpty check covers both cases.
     */
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Must run before initView, because findViewById only finds views after the layout is
        // inflated.
        setContentView(R.layout.activity_email_verify_complete);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
    }

    private void initData() {
        email = getIntent().getStringExtra("email");
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSent = (TextView) findViewById(R.id.tv_sent);
        tvSent.setText(getSpannableString(getString(R.string.verify_sent), getString(R.string.sent)));
        tvResend = (TextView) findViewById(R.id.tv_resend);
        tvResend.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the closing screen uses the slide-right animations instead
        // of the default transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 重新发送找回密码邮件
     */
    private void checkEmail() {
        showProgressDialog();
        // The ANDROID_ID secure setting is sent as the device id together with the stored email
        // and the language code from SysUtils.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String localLangCode = SysUtils.getLanCode();
        RestClient.getApiService().retrieve_password_by_mail(deviceId, email, localLangCode, new retrofit.Callback<Object>() {

            @Override
            public void success(Object o, Response response) {
                closeProgressDialog();
                // On success the alert's only button calls onBackPressed, so confirming the
                // message also closes this screen.
                new AlertDialog(EmailVerifyCompleteActivity.this).builder().
                        setMsg(getString(R.string.Email_sent_check)).
                        setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }).show();
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure only removes the progress dialog and shows no message, so the user
                // stays here and can tap resend again.
                closeProgressDialog();
            }
        });
    }

    /**
     * Colours only the last occurrence of key inside str, and returns the text uncoloured when key
     * is absent. For example, with str "Verification email sent" and key "sent", lastIndexOf gives
     * 19, so characters 19 to 23 get the login text colour.
     */
    private SpannableStringBuilder getSpannableString(String str, String key) {
        SpannableString spannableString = new SpannableString(str);
        SpannableStringBuilder style = new SpannableStringBuilder(spannableString);
        int start;
        if (!str.contains(key)) {
            return style;
        }
        start = str.lastIndexOf(key);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_text_color)),
                start, start + key.length(), 33);
        return style;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_resend:
                // Skips the request when no email was passed in, because the call needs an address
                // to send to.
                if (!TextUtils.isEmpty(email)) {
                    checkEmail();
                }
                break;
        }
    }

    @Override
    public void genLogJson() {
        // No page-specific values are collected, so the log parameters are built from an empty
        // map.
        Map<String, String> tmpMaps = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(tmpMaps);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
