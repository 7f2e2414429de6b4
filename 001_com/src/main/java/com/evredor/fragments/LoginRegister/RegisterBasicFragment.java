/*
 * Email registration screen: the create button looks enabled only when both fields are non-blank
 * and the agreement box is checked. A tap on it checks the network and validates the input
 * locally, then asks the server whether the email is taken. If the email is free, the data goes to
 * RegisterActivity.submit. Social icons are handled by ThirdPartyLoginHelper with the base class
 * callbacks, and one icon switches the activity to phone registration. The fragment must be hosted
 * by RegisterActivity and built through newInstance, because onAttach casts the context and
 * onCreate reads the arguments.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.RegisterActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.Password;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.CustomTextView;
import com.evredor.view.ImageToast;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.wxapi.ThirdPartyLoginHelper;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterBasicFragment extends RegisterBaseFragment implements View.OnClickListener, TextWatcher {

    private KuyuApplication app;
    private ThreadPoolExecutor executor;
    /**
     * Set in onAttach and used by every click handler and network callback.
     */
    private RegisterActivity activity;

    private int index;

    private String email;
    private String pwd;

    private View imgPassword;
    private View imgEmailClear;

    private EditText etEmail;
    private EditText etPwd;
    private TextView tvCreate;
    private CheckBox cbAgreement;
    private TextView tvAgreement;

    private boolean isEmailLegal = false;

    /**
     * Written to KuyuApplication.curPageName each time the view is created.
     */
    public static final String PAGE_NAME = "R13";

    private String getUsername = "";
    private String getPhoto;

    /**
     * These keep their empty defaults, and getPhoto stays null, within this class; all four are
     * still forwarded to setBasicInfo.
     */
    private String getUserId = "";
    private String getUserVerify = "";
    private String getGender = "";

    /**
     * The previous button appearance is passed into LoginHelper.updateDoneButton and replaced with
     * the value it returns.
     */
    private boolean isCreateRed = false;

    /**
     * onCreate reads these arguments unconditionally, so a fragment built without newInstance
     * fails there with a NullPointerException.
     */
    public static RegisterBasicFragment newInstance(int index, String lanCode) {
        RegisterBasicFragment fragment = new RegisterBasicFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("lanCode", lanCode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a RegisterActivity throws ClassCastException here.
        activity = (RegisterActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        index = getArguments().getInt("index");
        // Defaults to an empty string when absent; snsLogin and uploadKeyRegOpen read it.
        lanCode = getArguments().getString("lanCode", "");

        // The device table is read off the main thread, so android_id keeps its empty default
        // until the thread finishes; only the first stored record is used.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<UsersDevice> softconf = UsersDevice.listAll(UsersDevice.class);
                if (softconf != null && softconf.size() > 0) {
                    RegisterBasicFragment.this.android_id = softconf.get(0).getDevice();
                }
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_register_email, null);

        // The helpers must exist before initView, which registers mTPLoginHelper as the click
        // listener of the social icons.
        mTPLoginHelper = new ThirdPartyLoginHelper(activity, activity.mShareAPI, mTPLCallBack);
        mLoginHelper = new LoginHelper(activity, mLoginCallBack);

        initData();
        initView(view);

        // A REG-OPEN key-data record is posted every time the view is created, not once per
        // fragment.
        uploadKeyRegOpen();
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog left open by checkInput, for example after a successful email check, so
        // it does not outlive the fragment.
        if (!(null == activity || activity.isFinishing())) {
            activity.closeProgressDialog();
        }
    }

    public void initView(View view) {

        ImageView fatWeixin = (ImageView)view.findViewById(R.id.img_wechat);
        // The helper object itself is the click listener for all three social icons.
        fatWeixin.setOnClickListener(mTPLoginHelper);
        ImageView fatEmail = (ImageView)view.findViewById(R.id.img_email);
        fatEmail.setOnClickListener(this);
        // This icon shows the phone image, and its click switches the activity to phone
        // registration.
        fatEmail.setImageResource(R.drawable.img_register_phone);
        ImageView fatqq = (ImageView)view.findViewById(R.id.img_qq);
        fatqq.setOnClickListener(mTPLoginHelper);
        ImageView fatWeibo = (ImageView) view.findViewById(R.id.img_sina);
        fatWeibo.setOnClickListener(mTPLoginHelper);

        cbAgreement = (CheckBox) view.findViewById(R.id.cb_agreement);
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The create button counts as disabled when either trimmed field is empty or the
                // box is unchecked; the same rule is applied in afterTextChanged.
                isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etEmail.getText().toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString().trim()) || !isChecked, getContext(), tvCreate, isCreateRed);
            }
        });
        tvAgreement = (TextView) view.findViewById(R.id.tv_agreement);
        // The link movement method is needed for taps on the ClickableSpan to register; focus and
        // long-press are turned off on this text.
        tvAgreement.setMovementMethod(CustomTextView.LocalLinkMovementMethod.getInstance());
        tvAgreement.setFocusable(false);
        tvAgreement.setLongClickable(false);
        tvAgreement.setText(addClickablePart(), TextView.BufferType.SPANNABLE);

        View back = view.findViewById(R.id.img_back);
        back.setOnClickListener(this);

        TextView textView = (TextView) view.findViewById(R.id.tv_lable);
        textView.setText(R.string.register_email);

        etEmail = (EditText) view.findViewById(R.id.et_email);
        etPwd = (EditText) view.findViewById(R.id.et_pwd);
        etPwd.setTypeface(Typeface.DEFAULT);
        etPwd.setTransformationMethod(new PasswordTransformationMethod());

        tvCreate = (TextView) view.findViewById(R.id.tv_create);
        tvCreate.setOnClickListener(this);
        // The button starts unclickable and at half alpha (128 of 255) until updateDoneButton
        // restyles it.
        tvCreate.setClickable(false);
        tvCreate.setText(getString(R.string.register));
        tvCreate.getBackground().setAlpha(128);

        imgEmailClear = view.findViewById(R.id.img_email_clear);
        imgPassword = view.findViewById(R.id.img_password);
        imgEmailClear.setOnClickListener(this);
        imgPassword.setOnClickListener(this);

        // One watcher serves both fields; afterTextChanged re-evaluates both no matter which one
        // changed.
        etEmail.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
    }

    public void initData() {
        app = KuyuApplication.application;
        executor = app.executor;
    }

    private SpannableStringBuilder addClickablePart() {
        String string = getString(R.string.register_tips);
        SpannableString spanStr = new SpannableString(string);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        String serviceString = getString(R.string.register_terms);
        // The link is added only when the terms text appears inside the tips text, and it covers
        // the last occurrence; for tips "Agree to Terms" and terms "Terms" the span runs from 9 to
        // 14.
        if (serviceString.length() <= string.length() && string.contains(serviceString)) {
            int lastIndex = string.lastIndexOf(serviceString);

            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Tapping the terms changes the checkbox hint colour and opens the activity's
                    // PRIVATE_URL in a viewer app.
                    cbAgreement.setHintTextColor(getResources().getColor(R.color.navigation_bar));
                    openBrowserWithURL(RegisterActivity.PRIVATE_URL);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in a light grey without an underline.
                    ds.setColor(Color.parseColor("#cccccc"));
                    ds.setUnderlineText(false);
                }
            }, lastIndex, lastIndex + serviceString.length(), 0);
        }
        return ssb;
    }

    private void openBrowserWithURL(String url) {
        // An empty or null URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent bIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(bIntent);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the host activity is missing or finishing.
        if (activity == null || activity.isFinishing())
            return;
        switch (view.getId()) {

            case R.id.img_back:
                activity.hideKeyBoatd();
                activity.onBackPressed();
                break;
            case R.id.img_email:
                activity.hideKeyBoatd();
                activity.setChioceItem(100); // 手机注册
                break;
            case R.id.img_password:
                etPwd.setText("");
                break;
            case R.id.img_email_clear:
                etEmail.setText("");
                break;
            case R.id.tv_create:
                // Connectivity is checked before validation, so an offline tap shows the network
                // dialog and validates nothing.
                if (!NetUtil.isNetworkOk(getActivity())) {
                    activity.showNetErrorDialog();
                    return;
                }
                checkInput();
                break;
        }
    }

    private void showCrouton(int res) {
        // Pending croutons are cancelled first, so only the latest alert is visible.
        Crouton.cancelAllCroutons();
        if (!(null == getActivity() || getActivity().isFinishing())) {
            Crouton.makeText(getActivity(), res, Style.ALERT).show();
        }
    }

    private void checkInput() {
        String emailInput = etEmail.getText().toString().trim();
        String pwdInput = etPwd.getText().toString().trim();

        // 邮箱
        if (TextUtils.isEmpty(emailInput)) {
            showCrouton(R.string.email_illegal);
        } else if (!RegularUtils.isEmail(emailInput)) {
            showCrouton(R.string.illegal_email);
        }
        // 密码
        else if (TextUtils.isEmpty(pwdInput)) {
            showCrouton(R.string.input_pwd);
        } else if (pwdInput.length() < 6) {
            showCrouton(R.string.Passwaord_format);
        }
        // 规范密码
        else if(!Password.checkPassword(pwdInput)) {
            showCrouton(R.string.Passwaord_format);
        }
        // 验证成功
        else {
            // The activity gets the trimmed values before the server check, so they are ready when
            // submit runs; the progress dialog stays up until a callback decides otherwise.
            email = emailInput;
            pwd = pwdInput;
            if (!(null == activity || activity.isFinishing())) {
                activity.setBasicInfo(email, pwd, getUserId, getUserVerify, getGender, getPhoto);
                activity.showProgressDialog();
                checkEmailAvailable();
            }
        }
    }

    private void checkEmailAvailable() {
        RestClient.getApiService().checkEmail(
                android_id,
                email,
                new Callback<GeneralResult>() {

                    @Override
                    public void success(GeneralResult result, Response response) {
                        if (activity == null || activity.isFinishing())
                            return;

                        // A null result shows a failure toast; a result with isSuccess false
                        // closes the dialog without any message.
                        if (result != null) {
                            boolean success = result.isSuccess();
                            if (success) {
                                int exist = result.getExists();
                                // An exists count of 0 means the address is free; any other value
                                // reports it as already registered.
                                if (exist == 0) {
                                    isEmailLegal = true;//邮箱可用
                                    if (isEmailLegal) {
                                        activity.hideKeyBoatd();
                                        // The return skips closeProgressDialog, so the dialog
                                        // stays visible while the activity submits.
                                        activity.submit();
                                        return;
                                    }
                                } else {
                                    showCrouton(R.string.email_has_registed);
                                }
                            }
                        } else {
                            ImageToast.falseToast(activity
                                    .getString(R.string.fail_request));
                        }
                        activity.closeProgressDialog();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (activity == null || activity.isFinishing())
                            return;
                        // Network or HTTP errors close the dialog and show a generic failure
                        // toast.
                        activity.closeProgressDialog();
                        ImageToast.falseToast(activity
                                .getString(R.string.fail_request));
                    }
                }
        );
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each clear icon is visible only while its field contains text, including whitespace.
        imgEmailClear.setVisibility(etEmail.getText().length() > 0 ? View.VISIBLE : View.GONE);
        imgPassword.setVisibility(etPwd.getText().length() > 0 ? View.VISIBLE : View.GONE);

        isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etEmail.getText().toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString().trim()) || !cbAgreement.isChecked(), getContext(), tvCreate, isCreateRed);
    }

    /**
     * Builds the REG-OPEN record as the basic parameters, then "&email&", then the language code
     * or "null", then "&", then the IMEI or "null"; with lanCode "en" and no IMEI it ends
     * "&email&en&null". The record is posted right away.
     */
    private void uploadKeyRegOpen() {
        // datas
        final String type = "email";
        String basicParms = CollectKeyDataUtils.getBasicParams("REG-OPEN");

        StringBuilder sb = new StringBuilder(basicParms);
        sb.append("&").append(type).append("&");
        if (!TextUtils.isEmpty(lanCode)) {
            sb.append(lanCode).append("&");
        } else {
            sb.append("null").append("&");
        }
        // An unavailable or empty IMEI is written as the literal text "null".
        String imei = SysUtils.getIMEI(KuyuApplication.application);
        if (!TextUtils.isEmpty(imei)) {
            sb.append(imei);
        } else {
            sb.append("null");
        }
        String datas = sb.toString();

        // post
        FailKeyData.postKeyDataNow(datas);
    }
}
