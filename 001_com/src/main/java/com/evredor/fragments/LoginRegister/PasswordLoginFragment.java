/*
 * Password login screen that works only inside LoginActivity, since onAttach casts the context to
 * it. newInstance stores a phone and password in the arguments, onCreate reads them, and initView
 * prefills the fields and focuses one of them. A login tap checks the network, then checkInput
 * validates the fields and the privacy checkbox before calling ApiManager.passwordLogin. Success
 * is handed to activity.syncUserInfo. The checkbox also switches taps between a prompt area and
 * the third-party login icons. The fragment shares the activity's deviceId, thirdPartyLoginHelper,
 * croutons and progress dialog.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.ForgetPassActivity;
import com.evredor.bean.login.LoginResult;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.Password;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.CustomLinkMovementMethod;
import com.evredor.view.PhoneEditText;
import com.evredor.view.toast.CustomToast;

import java.util.HashMap;

/**
 * 密码登录页面
 */

public class PasswordLoginFragment extends LazyLoadBaseFragment implements View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onAttach by casting the context, so attaching to any other host throws
     * ClassCastException.
     */
    private LoginActivity activity;
    private PhoneEditText etPhone;
    private EditText etPassword;
    private TextView tvForgetPassword;
    private TextView tvLogin;
    private CheckBox cbPrivacy;
    private TextView tvAgreement;
    private ImageView imgWechat, imgWeibo, imgQQ;
    private View llThirdLogin;

    /**
     * Becomes true only after onCreateView has built the views, so onFragmentVisible skips page
     * logging before then.
     */
    private boolean isPrepared;
    /**
     * Prefill values from the arguments; either stays null when the fragment was created without
     * arguments.
     */
    private String phoneNumber;
    private String password;


    /**
     * The keys phoneNumber and password must match the ones onCreate reads back.
     */
    public static PasswordLoginFragment newInstance(String phone, String password) {
        PasswordLoginFragment fragment = new PasswordLoginFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", phone);
        args.putString("password",password);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LoginActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            phoneNumber = args.getString("phoneNumber");
            password = args.getString("password");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_login, container, false);
        initView(view);

        // Set after initView, so the visibility callback only runs once every view field is
        // assigned.
        isPrepared = true;

        return view;
    }

    /**
     * 初始化view
     */
    private void initView(View v) {
        etPhone = (PhoneEditText) v.findViewById(R.id.et_phone);
        etPhone.setTypeface(KuyuApplication.mediumTypeface);

        etPassword = (EditText) v.findViewById(R.id.et_password);
        etPassword.setTypeface(KuyuApplication.mediumTypeface);

        tvForgetPassword = (TextView) v.findViewById(R.id.tv_forget_pwd);
        tvForgetPassword.setTypeface(KuyuApplication.mediumTypeface);

        tvLogin = (TextView) v.findViewById(R.id.tv_login);
        tvLogin.setTypeface(KuyuApplication.mediumTypeface);

        cbPrivacy = (CheckBox) v.findViewById(R.id.cb_check);

        tvAgreement = (TextView) v.findViewById(R.id.tv_agreement);
        tvAgreement.setTypeface(KuyuApplication.mediumTypeface);
        tvAgreement.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvAgreement.setFocusable(false);
        tvAgreement.setLongClickable(false);
        // The agreement text comes from the activity's getSpannableString built from three
        // strings. CustomLinkMovementMethod handles taps on its spans, and focus and long press
        // are turned off on the view.
        tvAgreement.setText(activity.getSpannableString(getResources().getString(R.string.register_service_tips),
                getResources().getString(R.string.user_service_protocol),
                getResources().getString(R.string.user_privacy_policy)), TextView.BufferType.SPANNABLE);

        tvLogin.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

        cbPrivacy.setOnCheckedChangeListener(this);

        // This area stays clickable while the privacy box is unchecked, so taps there reach
        // onClick and show the agree-first prompt.
        llThirdLogin = v.findViewById(R.id.llThirdLogin);
        llThirdLogin.setOnClickListener(this);

        imgWechat = (ImageView) v.findViewById(R.id.img_wechat);
        imgWeibo = (ImageView) v.findViewById(R.id.img_sina);
        imgQQ = (ImageView) v.findViewById(R.id.img_qq);
        imgWechat.setOnClickListener(activity.thirdPartyLoginHelper);
        // setOnClickListener makes a view clickable, so setClickable(false) must follow it to keep
        // the icons inactive until the privacy box is checked.
        imgWechat.setClickable(false);
        imgWeibo.setOnClickListener(activity.thirdPartyLoginHelper);
        imgWeibo.setClickable(false);
        imgQQ.setOnClickListener(activity.thirdPartyLoginHelper);
        imgQQ.setClickable(false);

        // With a prefilled phone the keyboard opens on the password field; otherwise on the phone
        // field. The 500 ms postDelayed lets the request run once the view is attached.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // This setText also fires afterTextChanged, which can move focus to the password field
            // when the phone field has focus and holds 11 digits.
            etPhone.setText(phoneNumber);
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInputFromWindow(etPassword);
                }
            }, 500);
        } else {//手机号为空时，手机框获取焦点，为有效号码，跳转密码框
            etPhone.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInputFromWindow(etPhone);
                }
            }, 500);
        }

        if (!TextUtils.isEmpty(password)) {
            etPassword.setText(password);
            // Puts the cursor after the prefilled password.
            etPassword.setSelection(password.length());
        }

    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        if (!isPrepared) {
            return;
        }

        String jsonLog = genJsonLog();
        uploadPageVisible(getClass().getSimpleName(), jsonLog);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login://登录
                // The network is checked before any field validation, so an offline tap only shows
                // the connection-failed toast.
                if (!NetUtil.isNetworkOk(activity)) {
                    CustomToast.showBlackToast(activity.getResources()
                            .getString(R.string.network_connection_failed));
                    return;
                }
                checkInput();
                break;
            case R.id.tv_forget_pwd:// 忘记密码
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                if (!NetUtil.isNetworkOk(activity)) {
                    CustomToast.showBlackToast(activity.getResources()
                            .getString(R.string.network_connection_failed));
                    return;
                }

                String phone = etPhone.getPhoneText();
                if (!RegularUtils.isPhone(phone)) {
                    activity.showCrouton(R.string.input_right_phonenumber);
                    return;
                }

                etPassword.setText("");
                // Opens the reset screen with the activity's deviceId and the phone that just
                // passed RegularUtils.isPhone.
                ForgetPassActivity.newInstance(activity, activity.deviceId, phone);
                activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;
            case R.id.llThirdLogin://第三方登录
                // Reached only while the privacy box is unchecked, because onCheckedChanged makes
                // this area unclickable once the box is checked.
                activity.showCrouton(R.string.agree_agreement_first);
                break;
        }
    }

    /**
     * 联合登录按钮互斥
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Exactly one side is active at a time. Checked gives clickable icons and an inactive
        // prompt area; unchecked gives the reverse.
        llThirdLogin.setClickable(!isChecked);
        imgWechat.setClickable(isChecked);
        imgWeibo.setClickable(isChecked);
        imgQQ.setClickable(isChecked);
    }

    /**
     * The checks run in order and each failure shows one crouton and returns. For example, a valid
     * phone with a blank password stops at input_pwd before the password rule or the checkbox is
     * checked.
     */
    private void checkInput() {
        final String identity = etPhone.getPhoneText();
        // Trimmed, so a password of only spaces counts as empty.
        final String password = etPassword.getText().toString().trim();

        if (!RegularUtils.isPhone(identity)) {
            activity.showCrouton(R.string.input_right_phonenumber);
            return;
        }

        if (password.length() <= 0) {
            activity.showCrouton(R.string.input_pwd);
            return;
        }

        if (!Password.checkPassword(String.valueOf(password))) {
            activity.showCrouton(R.string.errors_password_empty_short);
            return;
        }

        if (!cbPrivacy.isChecked()) {
            activity.showCrouton(R.string.agree_agreement_first);
            return;
        }

        // An empty deviceId ends the attempt silently, with no message and no dialog.
        if (TextUtils.isEmpty(activity.deviceId)) {
            return;
        }
        // Shown before the request; the callbacks below or syncUserInfo close it.
        activity.showProgressDialog();

        ApiManager.passwordLogin(StringUtil.wrapString(activity.deviceId), StringUtil.wrapString(identity),
                StringUtil.wrapString(password), new HttpCallback<LoginResultBean>() {
                    @Override
                    public void onSuccess(LoginResultBean response) {
                        // When the activity is finishing, the callback returns without touching
                        // the activity, so the dialog is not closed here.
                        if (activity.isFinishing()) {
                            return;
                        }

                        // On success with a null result the progress dialog is closed here; closing it
                        // is left to syncUserInfo on the non-null path.
                        if (response.getResult() != null) {
                            LoginResult result = response.getResult();
                            activity.syncUserInfo(identity, password, result.getVerify(), result.getUser_id(), false);
                        } else {
                            activity.closeProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity.isFinishing()) {
                            return;
                        }

                        // On failure only the dialog is closed; no message is shown from this
                        // callback.
                        activity.closeProgressDialog();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The focus check on the phone field stops edits in the password field, which shares this
        // watcher, from moving focus. An 11-character phone text moves the user on to the password
        // field.
        if (etPhone.hasFocus() && etPhone.getPhoneText().length() == 11) {
            etPhone.clearFocus();
            etPassword.requestFocus();
        }
    }

    @Override
    public String genJsonLog() {
        // The map is empty, so the logged page data is the JSON form of an empty map.
        HashMap<String, Object> map = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(map);
    }
}
