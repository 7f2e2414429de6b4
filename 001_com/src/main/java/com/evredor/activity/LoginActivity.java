/*
 * Runs the login screen: it reads the locally stored device record, uses it to prefill a
 * phone-code login page and a password login page, and swaps between the two pages in one
 * container. Third-party sign-in starts in ThirdPartyLoginHelper, which reports to mTPLCallBack;
 * that callback asks the server about the account and either opens the binding screen or logs in
 * through the server. The login result goes through loginHelper to mLoginCallBack, which opens
 * StudyActivity. doInit must read the device record before it builds the fragments, because the
 * fragments and every server call use the stored account, password and deviceId.
 */
package com.evredor.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.login.AccountInfoBean;
import com.evredor.bean.login.CheckUserStateBean;
import com.evredor.bean.login.CheckUserStateWrapper;
import com.evredor.bean.login.SnsRegResultBean;
import com.evredor.bean.login.SnsRegResultWrapper;
import com.evredor.fragments.LoginRegister.PasswordLoginFragment;
import com.evredor.fragments.LoginRegister.PhoneLoginFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.wxapi.ThirdPartyLoginHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts as an empty instance rather than null, so initFragment can read it even when no
     * stored record exists; initData replaces it with the first stored record if there is one.
     */
    private UsersDevice device = new UsersDevice();
    private FragmentManager fragmentManager;
    /**
     * Reused for each page swap; initFragment and changeChoiceItem each begin a new transaction
     * and store it here before committing.
     */
    private FragmentTransaction transaction;
    private int currentFragmentIndex = 0; // 0-验证码登陆，1-密码登陆
    private PhoneLoginFragment phoneLoginFragment;
    private PasswordLoginFragment passwordLoginFragment;
    private TextView tvChange;
    private ImageView imgBack;
    /**
     * Stays empty until initData finds a stored device; while it is empty, OnDataPrepared returns
     * without contacting the server.
     */
    public String deviceId = "";
    public ThirdPartyLoginHelper thirdPartyLoginHelper = null;
    private ThreadPoolExecutor executor;
    public LoginHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_login);
        mShareAPI = UMShareAPI.get(this);
        // mTPLCallBack and mLoginCallBack are field initializers, so they already exist when
        // doInit runs and are non-null when passed here.
        thirdPartyLoginHelper = new ThirdPartyLoginHelper(this, mShareAPI,
                mTPLCallBack);
        loginHelper = new LoginHelper(this, mLoginCallBack);
        // Order matters: initData fills device and deviceId, initFragment reads them to prefill
        // the pages, and initView then wires the header views that changeChoiceItem updates.
        initData();
        initFragment();
        initView();
        initUMengShareConfig();
        // Pans the window instead of resizing it when the keyboard opens, so the fragment layout
        // keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Receives the login result from loginHelper; both outcomes close the progress dialog, and
     * success also leaves this screen for the study page.
     */
    private LoginHelper.LoginHelperCallBack mLoginCallBack = new LoginHelper.LoginHelperCallBack() {
        @Override
        public void onSuccess(User userEng, boolean isNeedJump) {
            closeProgressDialog();
            intentToStudyPage(userEng.getLastOfficialCourse());
        }

        @Override
        public void onFailure() {
            closeProgressDialog();
        }
    };

    private void initData() {
        mContext = this;
        executor = KuyuApplication.application.executor;
        // 同步读取本地设备记录
        Callable<Object> callable = Executors.callable(() -> {
            List<UsersDevice> deviceList = UsersDevice.listAll(UsersDevice.class);
            if (!deviceList.isEmpty()) {
                device = deviceList.get(0);

                deviceId = device.getDevice();
            }
        });
        try {
            executor.invokeAll(Collections.singletonList(callable));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvChange = findViewById(R.id.tv_change);
        tvChange.setOnClickListener(this);
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // The phone-code page is shown first, matching currentFragmentIndex 0; both fragments are
        // created once here and reused on every swap.
        transaction = fragmentManager.beginTransaction();
        String account = "";
        String pwd = "";
        if (device != null) {
            account = device.getLastemail();
            pwd = device.getLastpassword();
        }
        phoneLoginFragment = PhoneLoginFragment.newInstance(account);
        passwordLoginFragment = PasswordLoginFragment.newInstance(account, pwd);
        transaction.replace(R.id.content_frame, phoneLoginFragment);
        transaction.commit();
    }

    /**
     * Toggles between the two pages: going from 0 to 1 slides the password page in from the left,
     * hides the switch link and shows a back arrow; going back reverses the animation and restores
     * the close icon. commitAllowingStateLoss lets the swap still go through if it runs after the
     * activity state has been saved.
     */
    public void changeChoiceItem() {
        try {
            transaction = fragmentManager.beginTransaction();
            if (currentFragmentIndex == 0) {
                transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
                transaction.replace(R.id.content_frame, passwordLoginFragment);
                transaction.commitAllowingStateLoss();
                currentFragmentIndex = 1;
                tvChange.setVisibility(View.GONE);
                imgBack.setImageResource(R.drawable.icon_back_with_padding);
            } else {
                transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
                transaction.replace(R.id.content_frame, phoneLoginFragment);
                transaction.commitAllowingStateLoss();
                currentFragmentIndex = 0;
                tvChange.setVisibility(View.VISIBLE);
                imgBack.setImageResource(R.drawable.icon_close_with_padding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化U盟相关设置
     */
    private void initUMengShareConfig() {
        UMShareConfig config = new UMShareConfig();
        // Asks the share SDK to authorize each time user info is requested on a third-party
        // sign-in.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops every pending message and callback on the handler so none runs after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // On the password page, back returns to the phone-code page instead of closing; only the
        // phone-code page closes the screen.
        if (currentFragmentIndex == 1) {
            changeChoiceItem();
        } else {
            finish();
        }
    }

    // 新用户跳转第三方绑定手机页面
    private void goToThirdPartyPage(ThirdPartyLoginHelper.UserInfo userInfo) {
        // The flag true marks a third-party account the server has never seen; the overload below
        // passes false plus the existing server account.
        ThirdPartyBindActivity.newInstance(this, true, userInfo);
    }

    // 跳转第三方绑定手机页面
    private void goToThirdPartyPage(ThirdPartyLoginHelper.UserInfo userInfo, AccountInfoBean snsUser) {
        ThirdPartyBindActivity.newInstance(this, false, userInfo, snsUser);
    }

    /**
     * 第三方登录
     */
    private void thirdPartyLogin(ThirdPartyLoginHelper.UserInfo userInfo, final String platForm) {
        // Used only for returning users who already have a phone number. On success the account is
        // stored locally through LoginEngine, marked as the device's last login, and then handed
        // to loginHelper, which holds mLoginCallBack from doInit; the isFinishing checks stop work
        // once the screen is closing.
        ApiManager.userSnsLogin(deviceId, platForm, userInfo.uid, userInfo.name, userInfo.avatar,
                userInfo.gender, new HttpCallback<SnsRegResultWrapper>() {
                    @Override
                    public void onSuccess(SnsRegResultWrapper snsRegResultWrapper) {
                        if (!isFinishing()) {
                            SnsRegResultBean snsBean = snsRegResultWrapper.getData();
                            if (snsBean == null) {
                                return;
                            }
                            // 登录后的信息存入数据库
                            LoginEngine loginEngin = new LoginEngine();
                            User userEng =
                                    loginEngin.UserExist(snsBean.getVerify(), snsBean.getUser_id(), deviceId);

                            DeviceEngine deviceEng = new DeviceEngine();
                            deviceEng.setLastLog(userEng.getUserId());

                            LoginHelper mLoginHelper = loginHelper;
                            mLoginHelper
                                    .updateUser(deviceId, userEng.getVerify(), userEng.getUserId(), false);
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

    /**
     * 第三方登录回调
     */
    ThirdPartyLoginHelper.ThirdPartyLoginCallBack mTPLCallBack = new ThirdPartyLoginHelper.ThirdPartyLoginCallBack() {
        // Maps the helper's platform name to the server code: "wechat" becomes "wx", "weibo"
        // becomes "wb", and any other value is sent as "qq". The server check then picks one of
        // three paths: a new user goes to binding with only the third-party data, an old user
        // without a phone goes to binding with the stored account, and an old user with a phone
        // logs in directly.
        @Override
        public void OnDataPrepared(final ThirdPartyLoginHelper.UserInfo userInfo) {
            if (TextUtils.isEmpty(deviceId)) {
                return;
            }
            String platForm = "qq";
            if (userInfo.platForm.equals("wechat")) {
                platForm = "wx";
            } else if (userInfo.platForm.equals("weibo")) {
                platForm = "wb";
            }
            final String thirdPartyPlatForm = platForm;
            ApiManager.checkSns(deviceId, userInfo.uid, platForm,
                    new HttpCallback<CheckUserStateWrapper>() {
                        @Override
                        public void onSuccess(CheckUserStateWrapper userStateWrapper) {
                            if (!isFinishing()) {
                                if (userStateWrapper.getData() != null) {
                                    CheckUserStateBean checkBean = userStateWrapper.getData();
                                    if (checkBean.isIsNew()) { // 新用户，第三方登录没有记录
                                        closeProgressDialog();
                                        goToThirdPartyPage(userInfo);
                                    } else { // 老用户
                                        if (!checkBean.isHasPhone()) { // 没有手机号，登录只有第三方信息的老用户
                                            closeProgressDialog();
                                            AccountInfoBean snsUser = checkBean.getSnsUser();
                                            // If the server returns no stored account here, the
                                            // dialog is closed and nothing else happens.
                                            if (snsUser != null) {
                                                goToThirdPartyPage(userInfo, snsUser);
                                            }
                                        } else { // 有手机号，正常登录，更新第三方信息
                                            thirdPartyLogin(userInfo, thirdPartyPlatForm);
                                        }
                                    }
                                }
                            }
                        }

                        // A failed check closes the progress dialog.
                        @Override
                        public void onFailure() {
                            if (!isFinishing()) {
                                closeProgressDialog();
                            }
                        }
                    });
        }

        // The helper reports a failed or cancelled third-party step here; the dialog is closed
        // unless the screen is already finishing.
        @Override
        public void OnFailure() {
            if (!isFinishing()) {
                closeProgressDialog();
            }
        }
    };

    public void showCrouton(int resId) {
        CustomToast.showBlackToast(getString(resId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Passes the result back to the share SDK so a third-party authorization that returns
            // through an activity result can finish; any exception it throws is caught here.
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    private UMShareAPI mShareAPI = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_change:
                // isFastClick(500) drops rapid repeat taps, so two swaps do not start one after
                // another.
                if (!ClickCheckUtils.isFastClick(500)) {
                    changeChoiceItem();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity while a view has focus hides the keyboard, and the
        // return value of that call replaces the default handling; without focus the event goes to
        // super.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 登录成功后跳转
     */
    private void intentToStudyPage(String lastCourse) {
        Intent intent = new Intent(this, StudyActivity.class);
        // isSubscribeCourse is true only when the user has a last course; for example "" gives
        // false and any non-empty id gives true.
        intent.putExtra("isSubscribeCourse", !TextUtils.isEmpty(lastCourse));
        intent.putExtra("isShowAd", false);
        intent.putExtra("jump_url", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish removes the login screen so back from the study page does not return here.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 设置 用户协议 隐私政策 跳转
     */
    public SpannableStringBuilder getSpannableString(String text, String text1, String text2) {
        SpannableString spannableString = new SpannableString(text);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannableString);
        // Links are added only when both phrases occur in text; otherwise the text comes back
        // unstyled. lastIndexOf marks the last occurrence of each phrase. Example: text "Agree to
        // Terms and Privacy" with text1 "Terms" and text2 "Privacy" gives spans 9 to 14 and 19 to
        // 26, end exclusive.
        if (text.contains(text1) && text.contains(text2)) {
            int start = text.lastIndexOf(text1);
            // 设置点击事件
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Each link first checks the network; offline it shows a toast instead of
                    // opening the page, and online it picks the Chinese or English page from the
                    // system language.
                    if (NetUtil.isNetworkOk(LoginActivity.this)) {
                        String url;
                        if (SysUtils.isSysLangZh()) {
                            url = "https://mobile-static.studyapp.example/policy/agreement.html";
                        } else {
                            url = "https://mobile-static.studyapp.example/policy/agreement_en.html";
                        }
                        goToUrlPage(url);
                    } else {
                        CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置颜色
                    ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_185fc3));
                    // 设置下划线
                    ds.setUnderlineText(false);
                }
            }, start, start+text1.length(), 0);

            int start1 = text.lastIndexOf(text2);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (NetUtil.isNetworkOk(LoginActivity.this)) {
                        String url;
                        if (SysUtils.isSysLangZh()) {
                            url = "http://mobile-static.studyapp.example/policy/index.html";
                        } else {
                            url = "http://mobile-static.studyapp.example/policy/index_en.html";
                        }
                        goToUrlPage(url);
                    } else {
                        CustomToast.showBlackToast(getResources().getString(R.string.network_connection_failed));
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_185fc3));
                    ds.setUnderlineText(false);
                }
            }, start1, start1+text2.length(), 0);
        }

        return ssb;
    }

    /**
     * 用系统浏览器打开链接
     */
    private void goToUrlPage(String url) {
        // Opens the page with an ACTION_VIEW intent, so an app outside this one, such as a
        // browser, shows it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
