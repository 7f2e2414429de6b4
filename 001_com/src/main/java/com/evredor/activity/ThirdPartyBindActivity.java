/*
 * Binds a third-party social login to a phone number. The user enters a phone number and requests
 * an SMS code, which starts a 60-second resend countdown, then submits the code. The server checks
 * the code and then reports whether an account already uses the phone. That answer, combined with
 * the isNewUser flag from the launching intent, selects one of four paths: register with mode 1,
 * register with mode 3 against the phone's account, bind with mode 2 to the current social user,
 * or offer an account merge. A successful registration goes through syncUserInfo and LoginHelper,
 * and the login result then picks either course selection or the study page. The device id loaded
 * in initData is sent with the verification, phone-check and registration requests.
 */
package com.evredor.activity;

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

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.mine.ThirdPartyMergeActivity;
import com.evredor.bean.login.AccountInfoBean;
import com.evredor.bean.login.CheckUserStateBean;
import com.evredor.bean.login.CheckUserStateWrapper;
import com.evredor.bean.login.SnsRegResultBean;
import com.evredor.bean.login.SnsRegResultWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.GuideStateBean;
import com.evredor.login.ui.activity.SelectCourseActivity;
import com.evredor.talklive.bean.SyncUserResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.PhoneEditText;
import com.evredor.view.dialog.BindPhoneDialog;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.ThirdPartyLoginHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThirdPartyBindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the launching intent. Together with the server's isIsNew answer it picks the branch
     * in checkPhoneExist, and it is passed on to syncUserInfo and LoginHelper.updateUser.
     */
    private boolean isNewUser;
    /**
     * Social account details from the intent. Its platForm, uid, name, avatar and gender feed each
     * userSnsRegister request, and it is handed to the merge screen.
     */
    private ThirdPartyLoginHelper.UserInfo userInfo;
    /**
     * Only the four-argument newInstance supplies this. The mode-2 bind and the merge screen read
     * it.
     */
    private AccountInfoBean snsUser;

    private ImageView imgBack;
    private PhoneEditText etPhone;
    private EditText etVerify;
    private TextView tvSend;
    private TextView tvComplete;

    /**
     * Stays null when no UsersDevice row exists. sendVerify and checkPhone pass it unchanged,
     * while checkPhoneVerify wraps it with StringUtil.wrapString first.
     */
    private String deviceId;
    private ThreadPoolExecutor executor;

    private AlertDialog mergeDialog;
    private BindPhoneDialog bindPhoneDialog;

    /**
     * Seconds left before another code may be requested. It is reset to 60 each time a send
     * succeeds and counted down by handler.
     */
    private int verifyTime = 60;
    /**
     * Message 0 drives the countdown. Each delivery lowers verifyTime by one, shows it and reposts
     * itself one second later. Starting from 60, the label reads 59 after the first tick. The tick
     * that finds 0 re-enables the button with the Regain label, about 61 seconds after the send.
     * doDestroy removes pending messages so the chain ends with the screen.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(verifyTime > 0){
                    verifyTime --;
                    tvSend.setText(String.format(getResources().getString(R.string.verify_time), "" + verifyTime));
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setText(getResources().getString(R.string.Regain));
                    tvSend.setTextColor(ContextCompat.getColor(ThirdPartyBindActivity.this, R.color.color_007aff));
                }
            }
        }
    };

    public LoginHelper loginHelper;

    /**
     * Given to LoginHelper in doInit. On success it passes the logged-in user to checkGuideState.
     * On failure it only hides the progress dialog that checkVerify opened.
     */
    private LoginHelper.LoginHelperCallBack mLoginCallBack = new LoginHelper.LoginHelperCallBack() {
        @Override
        public void onSuccess(User user, boolean platBind) {
            closeProgressDialog();
            checkGuideState(user);
        }

        @Override
        public void onFailure() {
            closeProgressDialog();
        }
    };

    /**
     * Starts the screen without a snsUser extra. The overload below also passes the existing
     * social account that the old-user paths read.
     */
    public static void newInstance(Context context, boolean isNewUser, ThirdPartyLoginHelper.UserInfo userInfo) {
        Intent intent = new Intent(context, ThirdPartyBindActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("userInfo", userInfo);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, boolean isNewUser, ThirdPartyLoginHelper.UserInfo userInfo, AccountInfoBean userInfoBean) {
        Intent intent = new Intent(context, ThirdPartyBindActivity.class);
        intent.putExtra("isNewUser", isNewUser);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("snsUser", userInfoBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData runs before initView and before the LoginHelper is built, so deviceId and the
        // intent extras are ready before any click can use them. The bind-phone prompt opens last,
        // over the finished layout.
        setContentView(R.layout.activity_third_party_bind);
        initData();
        initView();
        loginHelper = new LoginHelper(this, mLoginCallBack);
        showBindPhoneDialog();
    }

    private void showBindPhoneDialog() {
        // The dialog's callback only dismisses it; the form underneath collects the input.
        bindPhoneDialog = new BindPhoneDialog(this).builder().onCallBack(view -> {
            bindPhoneDialog.dismissDialog();
        });
        bindPhoneDialog.show();
    }

    private void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            // A missing extra defaults to false, which sends checkPhoneExist down the old-user
            // branches.
            isNewUser = intent.getBooleanExtra("isNewUser", false);
            userInfo = intent.getParcelableExtra("userInfo");
            snsUser = intent.getParcelableExtra("snsUser");
        }

        // Reuses the application-wide executor instead of creating one for this screen.
        executor = KuyuApplication.application.executor;
        // Load the stored device id, blocking until the task has finished
        Callable<Object> callable = Executors.callable(new Runnable() {
            @Override
            public void run() {
                // Only the first stored device row is used.
                List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
                if (devices != null && !devices.isEmpty()) {
                    UsersDevice device = devices.get(0);
                    deviceId = device.getDevice();
                }
            }
        });
        ExecutorService executorService = executor;
        List<Callable<Object>> callableList = new ArrayList<>(1);
        callableList.add(callable);
        try {
            // An interrupt ends the wait early and is only logged, so deviceId may not be set yet.
            executorService.invokeAll(callableList);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        etPhone = (PhoneEditText) findViewById(R.id.et_phone);
        etVerify = (EditText) findViewById(R.id.et_verify);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The complete button stays disabled until both the getPhoneText value and the
                // trimmed code are non-empty. Both watchers run the same check, so editing either
                // field can enable or disable it.
                boolean buttonUnable = TextUtils.isEmpty(etPhone.getPhoneText()) || TextUtils.isEmpty(etVerify.getText().toString().trim());
                LoginHelper.updateButtonState(buttonUnable, ThirdPartyBindActivity.this, tvComplete);
                // Eleven characters is treated as a full number: focus moves to the code field as
                // soon as typing reaches that length.
                if(etPhone.hasFocus() && etPhone.getPhoneText().length() == 11){
                    etPhone.clearFocus();
                    etVerify.requestFocus();
                }

                // The send label turns blue only at exactly 11 characters. This is purely visual,
                // because sendVerify validates the number again with RegularUtils.
                if (!TextUtils.isEmpty(etPhone.getPhoneText()) && etPhone.getPhoneText().length() == 11)
                    tvSend.setTextColor(ContextCompat.getColor(ThirdPartyBindActivity.this, R.color.color_007aff));
                else
                    tvSend.setTextColor(ContextCompat.getColor(ThirdPartyBindActivity.this, R.color.color_66000000));
            }
        });

        etVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean buttonUnable = TextUtils.isEmpty(etPhone.getPhoneText()) || TextUtils.isEmpty(etVerify.getText().toString().trim());
                LoginHelper.updateButtonState(buttonUnable, ThirdPartyBindActivity.this, tvComplete);
            }
        });

        // tvComplete is looked up after the watchers are attached. They read it only when text
        // changes, and by then it is assigned.
        tvComplete = (TextView) findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);
        tvComplete.setTypeface(KuyuApplication.mediumTypeface);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng analytics session tracking is paired with onResume below.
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
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Taps that ClickCheckUtils judges too quick, using a 500 ms window, send nothing,
                // which keeps one press from requesting two codes.
                if (!ClickCheckUtils.isFastClick(500)) {
                    sendVerify();
                }
                break;
            case R.id.tv_complete:
                // With no network only the error dialog appears and the verification chain does
                // not start.
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                } else {
                    checkVerify();
                }
                break;
        }
    }

    /**
     * Checks the number locally, then asks the server to send a code with type "4". The countdown
     * and disabled state start only after the server accepts, so a failed request leaves the send
     * button usable.
     */
    private void sendVerify(){
        String phone = etPhone.getPhoneText();
        if (TextUtils.isEmpty(phone)) {
            showCrouton(R.string.phone_empty_prompt);
            return;
        }
        if (!RegularUtils.isPhone(phone)) {
            showCrouton(R.string.illegal_telephone);
            return;
        }
        ApiManager.sendPhoneVerify(deviceId, StringUtil.wrapString(phone), "4", new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success data) {
                // Ignores a response that arrives after the screen has begun finishing, so no
                // views or handler messages are touched then.
                if (!isFinishing()) {
                    verifyTime = 60;
                    tvSend.setEnabled(false);
                    tvSend.setText(String.format(getResources().getString(R.string.verify_time), "" + verifyTime));
                    handler.sendEmptyMessageDelayed(0, 1000);
                    tvSend.setTextColor(ContextCompat.getColor(ThirdPartyBindActivity.this, R.color.color_66000000));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Starts the submit chain. After the local checks pass, the progress dialog stays open across
     * several requests. Each failure callback closes it, and success moves on to checkPhoneExist.
     */
    private void checkVerify() {//检验验证码
        String phone = etPhone.getPhoneText();
        String verifyCode = etVerify.getText().toString().trim();
        if (!RegularUtils.isPhone(phone)) {
            showCrouton(R.string.input_right_phonenumber);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showCrouton(R.string.verify_empty_prompt);
            return;
        }
        // Opened once here and closed by whichever later step ends the chain, whether a failure, a
        // merge prompt, a sync result or the login callback.
        showProgressDialog();
        ApiManager.checkPhoneVerify(StringUtil.wrapString(deviceId), StringUtil.wrapString(phone), StringUtil.wrapString(verifyCode), new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success data) {
                if (!isFinishing()) {
                    checkPhoneExist();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    //1.检测手机账户是否存在 isNew：true-不存在 false-存在
    private void checkPhoneExist() {
        // The phone and code are read again from the fields instead of being passed in, so the
        // values checked now are what the fields hold after the verify request returns.
        String phone = etPhone.getPhoneText();
        String verifyCode = etVerify.getText().toString().trim();
        if (!RegularUtils.isPhone(phone)) {
            showCrouton(R.string.illegal_telephone);
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            showCrouton(R.string.verify_empty_prompt);
            return;
        }
        // isIsNew true means no account has this phone. A new social user with a free phone
        // registers; with a taken phone it registers against that account. An old user with a free
        // phone binds it; with a taken phone it is offered a merge.
        ApiManager.checkPhone(deviceId, phone, new HttpCallback<CheckUserStateWrapper>() {
            @Override
            public void onSuccess(CheckUserStateWrapper data) {
                if (!isFinishing()) {
                    CheckUserStateBean checkUserStateBean = data.getData();
                    if (checkUserStateBean != null) {
                        if (isNewUser) {  //新用户
                            if (checkUserStateBean.isIsNew()) {
                                registerNewUser(phone);
                            } else {
                                registerUserBindPhone(checkUserStateBean, phone);
                            }
                        } else { //老用户
                            if (checkUserStateBean.isIsNew()) {
                                loginUserBindPhone(phone);
                            } else {
                                showMergeDialog(checkUserStateBean.getUserInfo());
                            }
                        }
                    } else {
                        // A null payload ends the chain with only the progress dialog closed and
                        // no message shown.
                        closeProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    //1、a-手机号不存在+新用户  注册新账户并绑定三方账号
    private void registerNewUser(String phone) {
        String platformStr = "";
        // Maps the login platform to the server's short code. Any value other than "wechat" or
        // "weibo" is sent as "qq". The same mapping appears in the other two register methods.
        if (userInfo.platForm.equals("wechat")) {
            platformStr = "wx";
        } else if (userInfo.platForm.equals("weibo")) {
            platformStr = "wb";
        } else {
            platformStr = "qq";
        }
        // Mode 1 leaves both id arguments empty. The returned verify token and user id go on to
        // syncUserInfo.
        ApiManager.userSnsRegister(deviceId, 1, "", "", phone, platformStr,
                userInfo.uid, userInfo.name, userInfo.avatar, userInfo.gender, new HttpCallback<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper data) {
                        if (!isFinishing() && data.getData() != null) {
                            SnsRegResultBean snsRegResultBean = data.getData();
                            syncUserInfo(deviceId, snsRegResultBean.getVerify(), snsRegResultBean.getUser_id(), isNewUser);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    //1、b-手机号存在+新用户  绑定手机号
    private void registerUserBindPhone(CheckUserStateBean checkUserStateBean, String phone) {
        AccountInfoBean accountInfoBean = checkUserStateBean.getUserInfo();
        // Without the phone account's details there is nothing to register against, so the chain
        // stops here.
        if (accountInfoBean == null) {
            closeProgressDialog();
            return;
        }
        String platformStr = "";
        if (userInfo.platForm.equals("wechat")) {
            platformStr = "wx";
        } else if (userInfo.platForm.equals("weibo")) {
            platformStr = "wb";
        } else {
            platformStr = "qq";
        }
        // Mode 3 puts the phone account's user id in the fourth argument and leaves the third
        // empty.
        ApiManager.userSnsRegister(deviceId, 3, "", accountInfoBean.getUser_id(), phone, platformStr,
                userInfo.uid, userInfo.name, userInfo.avatar, userInfo.gender, new HttpCallback<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper data) {
                        if (!isFinishing() && data.getData() != null) {
                            SnsRegResultBean snsRegResultBean = data.getData();
                            syncUserInfo(deviceId, snsRegResultBean.getVerify(), snsRegResultBean.getUser_id(), isNewUser);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    //2、手机号不存在+老用户 手机号绑定三方账户
    private void loginUserBindPhone(String phone) {
        String platformStr = "";
        if (userInfo.platForm.equals("wechat")) {
            platformStr = "wx";
        } else if (userInfo.platForm.equals("weibo")) {
            platformStr = "wb";
        } else {
            platformStr = "qq";
        }
        // Mode 2 is the mirror of mode 3: the current social user's id goes in the third argument
        // and the fourth stays empty.
        ApiManager.userSnsRegister(deviceId, 2, snsUser.getUser_id(), "", phone, platformStr,
                userInfo.uid, userInfo.name, userInfo.avatar, userInfo.gender, new HttpCallback<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper data) {
                        if (!isFinishing() && data.getData() != null) {
                            SnsRegResultBean snsRegResultBean = data.getData();
                            syncUserInfo(deviceId, snsRegResultBean.getVerify(), snsRegResultBean.getUser_id(), isNewUser);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            closeProgressDialog();
                        }
                    }
                });
    }

    //3、手机号存在+老用户 账户合并
    private void showMergeDialog(AccountInfoBean accountInfoBean) {
        // The progress dialog closes first because the flow now waits for the user's choice.
        closeProgressDialog();
        mergeDialog = new AlertDialog(this).builder().setTitle(getString(R.string.account_merge_dialog_title), 17,
                getResources().getColor(R.color.black), true)
                .setMsg(getString(R.string.account_merge_dialog_content), 13, getResources().getColor(R.color.black))
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), view -> {
                    if (mergeDialog.isShowing()) {
                        mergeDialog.dismissDialog();
                    }
                })
                .setPositiveButton(getString(R.string.to_deal), view -> {
                    // Accepting hands the social info, the current social user and the phone's
                    // account to ThirdPartyMergeActivity, then closes this screen. Cancelling only
                    // dismisses the dialog, so another number can be tried.
                    ThirdPartyMergeActivity.newInstance(this,userInfo,snsUser,accountInfoBean);
                    finish();
                });
        mergeDialog.show();
    }

    private void showCrouton(int stringId) {
        CustomToast.showBlackToast(getString(stringId));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Runs after finish so the exit uses the fade-in and slide-to-bottom animations.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_tobottom);
    }

    @Override
    public void genLogJson() {
        // This page logs no specific fields; the parameters are built from an empty map.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The final server step. The deviceId parameter shadows the field, and every caller here
     * passes the field's value. Only a result of exactly 1 counts as success. In that case a local
     * User is obtained from LoginEngine using verify, userId and deviceId, its id is recorded as
     * the last login through DeviceEngine, and loginHelper.updateUser continues the login. Null
     * data or any other value closes the progress dialog and shows the upgrade-failure notice.
     */
    public void syncUserInfo(String deviceId, final String verify, final String userId, boolean isNewUser) {
        ApiManager.syncUserInfo(userId, new HttpCallback<SyncUserResult>() {
            @Override
            public void onSuccess(SyncUserResult data) {
                if (isFinishing()) return;
                if (data.getData() == null) {
                    closeProgressDialog();
                    showUpgradeFailDialog();
                    return;
                }
                // getData was checked for null just above, so unboxing it to int cannot throw.
                int result = data.getData();
                if (result == 1) {
                    // The local user and last-login record are written before updateUser runs, in
                    // this order.
                    User user = new LoginEngine().UserExist(verify, userId, deviceId);
                    DeviceEngine deviceEngine = new DeviceEngine();
                    deviceEngine.setLastLog(user.getUserId());
                    loginHelper.updateUser(deviceId, verify, userId, isNewUser);
                } else {
                    closeProgressDialog();
                    showUpgradeFailDialog();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                }
            }
        });
    }

    private void showUpgradeFailDialog() {
        // The positive button adds no action of its own, and the user stays on this screen.
        new AlertContentDialog(this).builder()
                .setMsg(getResources().getString(R.string.upgrade_fail_tip)).setPositiveButton(view -> {
        }).show();
    }

    /**
     * Runs after a successful login. Only a returned guide state that has not been guided yet
     * opens course selection. A null state, a completed guide or a failed request all fall back to
     * the study page with the user's last official course.
     */
    private void checkGuideState(User user) {
        ApiManager.getGuideState(user.getUserId(), new HttpCallback<GuideStateBean>() {
            @Override
            public void onSuccess(GuideStateBean stateBean) {
                if (!isFinishing()) {
                    GuideStateBean guideStateBean = stateBean.getData();
                    if (guideStateBean != null && !guideStateBean.hasGuided()) {
                        SelectCourseActivity.newInstance(ThirdPartyBindActivity.this);
                    } else {
                        intentToStudyPage(user.getLastOfficialCourse());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    intentToStudyPage(user.getLastOfficialCourse());
                }
            }
        });
    }

    private void intentToStudyPage(String lastOfficialCourse) {
        Intent intent = new Intent(this, StudyActivity.class);
        // isSubscribeCourse is true whenever the user has any non-empty last official course.
        intent.putExtra("isSubscribeCourse", !TextUtils.isEmpty(lastOfficialCourse));
        intent.putExtra("isShowAd", false);
        intent.putExtra("jump_url", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Closes the bind screen so that going back from the study page does not return to this
        // form.
        finish();
    }
}
