/*
 * Handles the SMS-code step of a password reset for the phone number passed in the "telephone"
 * extra. Creating the screen asks the server to send a code. On success it shows where the code
 * went, disables the resend button and starts a one-second countdown driven by handler messages.
 * The entered code is checked against the server with the stored device id. When the check passes,
 * the screen opens ResetPasswordActivity with the phone number and code.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.R;
import com.evredor.Rest.Model.User.ArrayResult;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.LoginHelper;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 *
 * 短信验证
 */
public class TelephoneVerifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Purpose value sent with resetVerify so the server issues a password-reset code.
     */
    public static final String TYPE = "reset_password";
    private ImageView imgBack;
    private TextView tvTelephone;
    private EditText etVerify;
    private TextView btnGet;
    private TextView tvSure;

    private String deviceID;
    /**
     * Countdown in seconds; it is reset to 60 before each resend so the label starts at 60 again.
     */
    private int verifyTime = 60;
    private String telephone;
    private String pwdInput;
    /**
     * Last state returned by LoginHelper.updateDoneButton, passed back to it on each text change.
     */
    private boolean isCreateRed = false;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each message lowers the count and posts the next one a second later; from 60
                    // the label shows 59 down to 0, and the message after 0 re-enables the button.
                    if (verifyTime > 0) {
                        verifyTime--;
                        btnGet.setText(String.format(getResources().getString(R.string.verify_time), verifyTime + ""));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // The button stays disabled during the countdown, so a resend is only
                        // possible after it ends.
                        btnGet.setEnabled(true);
                        btnGet.setTextColor(getResources().getColor(R.color.login_text_color));
                        btnGet.setText(getResources().getString(R.string.Regain));
                    }

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_verify);
        initData();
        initView();
        // A code is requested as soon as the screen opens, so the user does not have to press the
        // button first.
        sendVerify();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Opens the keyboard for the code field on each resume; any exception is ignored.
        try{
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etVerify, 0);
        }catch(Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData() {
        telephone = getIntent().getStringExtra("telephone");
        // Only the first stored UsersDevice record supplies the device id; when none exists,
        // deviceID stays null and checkVerify sends no request.
        List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
        if (devices != null && devices.size() > 0) {
            UsersDevice device = devices.get(0);
            deviceID = device.getDevice();
        }
    }

    public void initView() {

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTelephone = (TextView) findViewById(R.id.tv_telepone);
        etVerify = (EditText) findViewById(R.id.et_verify);
        etVerify.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, giving the helper whether the trimmed text is empty, so
                // the next button's look follows the input.
                isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etVerify.getText()
                        .toString().trim()), TelephoneVerifyActivity.this, tvSure, isCreateRed);

            }
        });
        btnGet = (TextView) findViewById(R.id.btn_get);
        tvSure = (TextView) findViewById(R.id.tv_create);
        tvSure.setText(R.string.next);
        // The next button starts half transparent (alpha 128 of 255) while the field is empty.
        tvSure.getBackground().setAlpha(128);
        tvSure.setOnClickListener(this);
        btnGet.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                hideKeyboard();
                // Hides the keyboard first so it does not stay open while the slide-out animation
                // plays.
                onBackPressed();
                break;
            case R.id.tv_create:
                checkInput();
                break;
            case R.id.btn_get:
                // Restarts the countdown at 60 before the new request; the handler messages then
                // count down again.
                verifyTime = 60;
                sendVerify();
                break;
            default:
                break;
        }
    }

    private void hideKeyboard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void showCrouton(int res) {
        // Cancels any crouton still showing so alerts do not queue up behind each other.
        Crouton.cancelAllCroutons();
        Crouton.makeText(this, res, Style.ALERT).show();
    }

    private void checkInput() {
        pwdInput = etVerify.getText().toString().trim();
        // An empty or all-space entry shows an alert and sends no request.
        if(TextUtils.isEmpty(pwdInput)){
            showCrouton(R.string.input_verify);
            return;
        } else {
            showProgressDialog();
            checkVerify();
        }
    }

    /**
     * 校验验证码
     */
    private void checkVerify(){
        // The progress dialog opened in checkInput is closed on every path: success, failure and a
        // missing device id.
        if (null != deviceID) {
            RestClient.getApiService().checkVerify(deviceID, telephone,pwdInput, new retrofit.Callback<ArrayResult>() {
                @Override
                public void success(ArrayResult result, Response response) {
                    boolean success = result.isSuccess();
                    if (success) {
                        Intent intent = new Intent(TelephoneVerifyActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("telephone",telephone);
                        intent.putExtra("code",pwdInput);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_left_in,R.anim.slide_left_out);
                    } else {
                        // A failed check keeps the user on this screen with an error alert so the
                        // code can be typed again.
                        showCrouton(R.string.error_user_200012);
                    }
                    closeProgressDialog();
                }

                @Override
                public void failure(RetrofitError error) {
                    closeProgressDialog();
                }
            });
        } else {
            closeProgressDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so handleMessage does not update views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void sendVerify() {
        // The countdown and the disabled button start only when the server reports success; on
        // failure the button stays enabled for another try.
        RestClient.getApiService().resetVerify(deviceID, telephone, TYPE ,new retrofit.Callback<GeneralResult>() {
            @Override
            public void success(GeneralResult result, Response response) {
                boolean success = result.isSuccess();
                if (success) {
                    tvTelephone.setText(String.format(getString(R.string.verify_send_to),
                            telephone));
                    btnGet.setEnabled(false);
                    btnGet.setText(String.format(getResources().getString(R.string.verify_time), verifyTime + ""));
                    btnGet.setTextColor(getResources().getColor(R.color.login_phone_gray));
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                closeProgressDialog();
            }

            @Override
            public void failure(RetrofitError error) {
                closeProgressDialog();
            }
        });
    }
}
