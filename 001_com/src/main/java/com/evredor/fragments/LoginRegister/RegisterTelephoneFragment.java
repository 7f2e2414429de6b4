/*
 * Runs the phone-number step of registration. The user enters a number and taps the get button;
 * checkTelInput validates it, checkTelephone asks the server whether it is free, and sendVerify
 * requests a code and starts a one-second countdown on the handler. The create button runs
 * checkInput, which stores the password in the activity, then checkVerify, which stores the code
 * and calls activity.submit(). The telephone, verify and pwd fields carry the input between these
 * callbacks. The device id is loaded on a background thread in onCreate, and both server steps
 * that need it only close the progress dialog while it is still null.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.ArrayResult;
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
import com.evredor.view.uilalertview.AlertDialog;
import com.evredor.wxapi.ThirdPartyLoginHelper;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One onClick switch and one afterTextChanged serve every view this fragment registers itself on,
 * so a new clickable or watched view needs a matching case or check here.
 */
public class RegisterTelephoneFragment extends RegisterBaseFragment implements View.OnClickListener, TextWatcher {

    /**
     * Written into KuyuApplication.curPageName each time the view is created.
     */
    public static final String PAGE_NAME = "R14";
    private KuyuApplication app;

    /**
     * These are passed unchanged to activity.setBasicInfo in checkInput; getPhoto has no
     * initializer, so it goes through as null.
     */
    private String getUsername = "", getUserId = "", getPhoto, getUserVerify = "", getGender = "";

    private boolean isEmailLegal = false;
    /**
     * Holds the value updateDoneButton returns and is fed back on the next call, so the helper
     * sees the button's previous state.
     */
    private boolean isCreateRed = false;

    private static final String TYPE = "register";
    /**
     * telephone is assigned only after a number passes validation, and the request methods read it
     * afterwards rather than rereading the EditText.
     */
    private String telephone, verify, pwd;

    private int index;

    private EditText etPhone;
    private EditText etPwd, etVerify;
    private TextView tvCreate;
    private View imgPhone, imgPassword;
    private ImageView imgBack;
    private TextView btnGet;
    private TextView tvLable;

    private TextView tvOther;
    private View otherLoginView;

    private TextView tvAgreement;
    private TextView tvRight;
    private CheckBox cbAgreement;

    private RegisterActivity activity;
    /**
     * Seconds left before the code can be requested again; the handler counts it down and puts it
     * back to 60 when it runs out.
     */
    private int verifyTime = 60;
    private AnimationSet textAnim, imgAnim;

    private AlertDialog chinaPhoneDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RegisterActivity, or this cast throws ClassCastException.
        activity = (RegisterActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment is built through newInstance;
        // constructing it directly would fail here.
        index = getArguments().getInt("index");
        lanCode = getArguments().getString("lanCode", "");
        // The device lookup runs off the main thread, so android_id stays null until it finishes,
        // or for good if the table has no rows. sendVerify and checkVerify then just close the
        // progress dialog.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<UsersDevice> devices = UsersDevice.listAll(UsersDevice.class);
                if (devices != null && devices.size() > 0) {
                    android_id = devices.get(0).getDevice();
                }
            }
        }.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_telephone, null);
        // The helpers must exist before initView, because initView sets mTPLoginHelper as the
        // click listener on the WeChat, QQ and Sina icons.
        mTPLoginHelper = new ThirdPartyLoginHelper(activity, ((RegisterActivity) getActivity()).mShareAPI, mTPLCallBack);
        mLoginHelper = new LoginHelper(getActivity(), mLoginCallBack);
        initData();
        initView(view);
        uploadKeyRegOpen();
        initAnim();
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    public static RegisterTelephoneFragment newInstance(int index, String lanCode) {
        RegisterTelephoneFragment fragment = new RegisterTelephoneFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("lanCode", lanCode);
        fragment.setArguments(args);
        return fragment;
    }

    public void initView(View container) {
        tvOther = (TextView) container.findViewById(R.id.tv_other_login);
        tvOther.setOnClickListener(this);
        otherLoginView = container.findViewById(R.id.ll_other);

        ImageView fatWeixin = (ImageView) container.findViewById(R.id.img_wechat);
        fatWeixin.setOnClickListener(mTPLoginHelper);
        ImageView fatEmail = (ImageView) container.findViewById(R.id.img_email);
        fatEmail.setOnClickListener(this);
        ImageView fatqq = (ImageView) container.findViewById(R.id.img_qq);
        fatqq.setOnClickListener(mTPLoginHelper);
        ImageView fatWeibo = (ImageView) container.findViewById(R.id.img_sina);
        fatWeibo.setOnClickListener(mTPLoginHelper);

        tvRight = (TextView) container.findViewById(R.id.tv_right);
        // getSpannableString colours the first match, so for "2/2" with "2", indexOf returns 0 and
        // only the character at 0..1 is coloured.
        tvRight.setText(getSpannableString("2/2", "2"));

        cbAgreement = (CheckBox) container.findViewById(R.id.cb_agreement);

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener gets the new checked state, so it passes isChecked instead of
                // calling cbAgreement.isChecked(); any empty field or an unchecked box keeps the
                // create button off.
                isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString().trim()) || TextUtils.isEmpty(etVerify.getText().toString().trim()) || !isChecked,
                        getContext(), tvCreate, isCreateRed);
            }
        });
        tvAgreement = (TextView)container.findViewById(R.id.tv_agreement);
        // This movement method lets the ClickableSpan from addClickablePart receive taps, and
        // turning off focus and long click stops the text from taking selection gestures.
        tvAgreement.setMovementMethod(CustomTextView.LocalLinkMovementMethod.getInstance());
        tvAgreement.setFocusable(false);
        tvAgreement.setLongClickable(false);
        tvAgreement.setText(addClickablePart(), TextView.BufferType.SPANNABLE);

        btnGet = (TextView) container.findViewById(R.id.btn_get);
        btnGet.setOnClickListener(this);
        imgBack = (ImageView) container.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvLable = (TextView) container.findViewById(R.id.tv_lable);
        etPhone = (EditText) container.findViewById(R.id.et_phone);
        etPwd = (EditText) container.findViewById(R.id.et_pwd);
        etPwd.setTypeface(Typeface.DEFAULT);
        etPwd.setTransformationMethod(new PasswordTransformationMethod());
        etVerify = (EditText) container.findViewById(R.id.et_verify);
        etVerify.addTextChangedListener(this);
        tvCreate = (TextView) container.findViewById(R.id.tv_create);
        tvCreate.setOnClickListener(this);
        // The button starts at half opacity (128 of 255) and not clickable until the text watcher
        // or the checkbox listener turns it on.
        tvCreate.getBackground().setAlpha(128);
        tvCreate.setClickable(false);

        imgPhone = container.findViewById(R.id.img_phone);
        imgPassword = container.findViewById(R.id.img_password);
        imgPhone.setOnClickListener(this);
        imgPassword.setOnClickListener(this);

        etPhone.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
    }

    private SpannableStringBuilder addClickablePart() {
        String string = getString(R.string.register_tips);
        SpannableString spanStr = new SpannableString(string);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        String serviceString = getString(R.string.register_terms);
        // The span is added only when the terms text appears inside the tips text. lastIndexOf
        // picks its last occurrence: with 40-character tips ending in a 10-character terms text,
        // the span covers 30 to 40.
        if (serviceString.length() <= string.length() && string.contains(serviceString)) {
            int lastIndex = string.lastIndexOf(serviceString);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Tapping the terms changes the checkbox hint colour and opens
                    // RegisterActivity.PRIVATE_URL.
                    cbAgreement.setHintTextColor(getResources().getColor(R.color.navigation_bar));
                    openBrowserWithURL(RegisterActivity.PRIVATE_URL);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Drawn grey and without the default link underline.
                    ds.setColor(Color.parseColor("#cccccc"));
                    ds.setUnderlineText(false);
                }
            }, lastIndex, lastIndex + serviceString.length(), 0);
        }
        return ssb;
    }

    private void openBrowserWithURL(String url) {
        // A null or empty URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            Intent bIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(bIntent);
        }
    }

    private void sendVerify(){
        if(android_id!=null){
            // The progress dialog opened in checkTelInput is closed in every branch here: success,
            // failure and the missing-device-id branch. Only a result that reports success starts
            // the countdown.
            RestClient.getApiService().sendVerify(android_id, telephone, TYPE, new Callback<GeneralResult>() {
                @Override
                public void success(GeneralResult result, Response response) {
                    activity.closeProgressDialog();
                    if(result!=null){
                        boolean success = result.isSuccess();
                        if(success){
                            // getActivity() is null once the fragment is detached, which can
                            // happen before the callback arrives, so the button is updated only
                            // while attached.
                            if(getActivity()!=null){
                                btnGet.setEnabled(false);
                                // The button first shows 60; the handler's first tick, one second
                                // later, shows 59.
                                btnGet.setText(String.format(activity.getResources().getString(R.string.verify_time), "" + verifyTime));
                                btnGet.setTextColor(getActivity().getResources().getColor(R.color.login_phone_gray));
                                handler.sendEmptyMessageDelayed(0, 1000);
                            }
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    activity.closeProgressDialog();
                    // The failure toast is shown only while the activity is alive and the fragment
                    // added, and any exception from showing it is swallowed.
                    try {
                        if(activity!=null && !activity.isFinishing() && isAdded()){
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }catch (Exception e){

                    }
                }
            });
        }else{
            activity.closeProgressDialog();
        }
    }

    public void initData() {
        app = KuyuApplication.application;
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored once the activity is finishing.
        if (activity!=null && !activity.isFinishing()) {
            switch (view.getId()) {
                case R.id.img_back:
                    activity.hideKeyBoatd();
                    activity.onBackPressed();
                    break;
                case R.id.img_email:
                    activity.hideKeyBoatd();
                    // Passes 99 to setChioceItem after hiding the keyboard.
                    activity.setChioceItem(99);
                    break;
                case R.id.btn_get:
                    checkTelInput();
                    break;
                case R.id.tv_create:
                    // Without a network only the activity's error dialog is shown, and no
                    // validation runs.
                    if(!NetUtil.isNetworkOk(getActivity())){
                        activity.showNetErrorDialog();
                    }else{
                        checkInput();
                    }
                    break;
                case R.id.img_phone:
                    etPhone.setText("");
                    break;
                case R.id.img_password:
                    etPwd.setText("");
                    break;
                case R.id.tv_other_login:
                    // textAnim hides tvOther when it ends. 100 ms after it starts, the icon row
                    // becomes visible and slides in with imgAnim.
                    tvOther.startAnimation(textAnim);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            otherLoginView.setVisibility(View.VISIBLE);
                            otherLoginView.startAnimation(imgAnim);
                        }
                    }, 100);
                    break;
            }
        }
    }

    private void showCrouton(int res){
        // Earlier croutons are cancelled first so that alerts replace each other instead of
        // queueing.
        Crouton.cancelAllCroutons();
        if(getActivity()!=null && !getActivity().isFinishing()){
            Crouton.makeText(getActivity(), res, Style.ALERT).show();
        }
    }

    /**
     * The number is checked for emptiness first, then format. Only a valid number is stored, and
     * the progress dialog is shown before checkTelephone, which chains into sendVerify.
     */
    private void checkTelInput() {
        String telephoneInput = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(telephoneInput)) {
            showCrouton(R.string.phone_empty_prompt);
        }else if (!RegularUtils.isPhone(telephoneInput)) {
            showCrouton(R.string.illegal_telephone);
        } else {
            telephone = telephoneInput;
            activity.showProgressDialog();
            checkTelephone();
        }
    }

    /**
     * Checks run in order and the first failure shows its crouton and stops: phone empty, phone
     * format, password empty, code empty, password shorter than 6, then Password.checkPassword.
     * For example, "abc12" passes the empty check and fails on length 5.
     */
    private void checkInput() {
        String telephoneInput = etPhone.getText().toString().trim();
        String pwdInput = etPwd.getText().toString().trim();
        verify = etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(telephoneInput)) {
            showCrouton(R.string.phone_empty_prompt);
        }else if (!RegularUtils.isPhone(telephoneInput)) {
            showCrouton(R.string.illegal_telephone);
        } else if (TextUtils.isEmpty(pwdInput)) {
            showCrouton(R.string.input_verify);
        } else if(TextUtils.isEmpty(verify)) {
            showCrouton(R.string.input_pwd);
        } else if(pwdInput.length()<6) {
            showCrouton(R.string.Passwaord_format);
        } else if (!Password.checkPassword(pwdInput)) {
            showCrouton(R.string.Passwaord_format);
        }else {
            telephone = telephoneInput;
            pwd = pwdInput;
            // The password is handed to the activity here, and the number goes in with an empty
            // code; checkVerify supplies the real code once the server accepts it.
            activity.setBasicInfo("", pwd, getUserId, getUserVerify, getGender, getPhoto);
            activity.setTelephone(telephoneInput, "");
            activity.showProgressDialog();
            checkVerify();
        }

    }

    private void checkTelephone() {
        // A successful result with getExists() equal to 0 leads to sendVerify, which closes the
        // dialog. Any other exists value, a failed result or a null result closes the dialog and
        // shows a message.
        RestClient.getApiService().checkTelephone(android_id, telephone, new Callback<GeneralResult>() {
            @Override
            public void success(GeneralResult result, Response response) {
                if (activity!=null && !activity.isFinishing()) {
                    if (result!=null) {
                        boolean success = result.isSuccess();
                        if (success) {
                            int exist = result.getExists();
                            if (exist == 0) {
                                isEmailLegal = true;
                                if (isEmailLegal) {
                                   sendVerify();
                                }

                            } else {
                                activity.closeProgressDialog();
                                showCrouton(R.string.phone_number_registered);
                            }
                        }else{
                            activity.closeProgressDialog();
                            ImageToast.falseToast(getString(R.string.fail_request));
                        }
                    }else{
                        activity.closeProgressDialog();
                        ImageToast.falseToast(getString(R.string.fail_request));
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The activity is checked so that nothing is closed or toasted after it has
                // finished.
                if(activity!=null && !activity.isFinishing()){
                    activity.closeProgressDialog();
                    ImageToast.falseToast(getString(R.string.fail_request));
                }
            }
        });
    }

    private void checkVerify() {
        if(android_id!=null){
            activity.showProgressDialog();
            // On success the entered code is stored with the number. On failure a crouton is
            // shown. In both cases the activity's submit and hide-keyboard methods run next.
            RestClient.getApiService().checkVerify(android_id, telephone, verify, new Callback<ArrayResult>() {
                @Override
                public void success(ArrayResult result, Response response) {
                    if (result!=null && activity != null) {
                        boolean success = result.isSuccess();
                        if (success) {
                            activity.setTelephone(telephone, verify);
                        }else {
                            showCrouton(R.string.error_user_200012);
                        }
                        activity.submit();
                        activity.hideKeyBoatd();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A network failure only closes the dialog, and only while the host activity
                    // is alive.
                    if(getActivity()!=null && !getActivity().isFinishing()){
                        activity.closeProgressDialog();
                    }
                }
            });
        }else{
            activity.closeProgressDialog();
        }
    }

    /**
     * Created on the main thread with no looper argument, so it handles messages on the main
     * looper and may touch the views. Each message 0 lowers verifyTime and posts the next one a
     * second later. From 1 it shows 0 and posts again; at 0 the next tick resets it to 60 and
     * re-enables the button with the Regain text, so one cycle lasts about 61 seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (verifyTime > 0) {
                        verifyTime--;
                        btnGet.setText(String.format(activity.getResources().getString(R.string.verify_time), "" + verifyTime));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // reset so the next request starts a full countdown again
                        verifyTime = 60;
                        // The reset to 60 happens even if the fragment is detached; only the
                        // button update needs getActivity().
                        if (getActivity() != null) {
                            btnGet.setEnabled(true);
                            btnGet.setText(activity.getResources().getString(R.string.Regain));
                            btnGet.setTextColor(getActivity().getResources().getColor(R.color.login_text_color));
                        }
                    }
                    break;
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
        // Each clear icon shows only while its field has text, so an empty field cannot be
        // cleared.
        imgPhone.setVisibility(etPhone.getText().length() > 0 ? View.VISIBLE : View.GONE);
        imgPassword.setVisibility(etPwd.getText().length() > 0 ? View.VISIBLE : View.GONE);
        // All three fields are trimmed, so text made only of spaces still counts as empty and
        // keeps the create button off, as does an unchecked agreement.
        isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString().trim()) || TextUtils.isEmpty(etVerify.getText().toString().trim()) || !cbAgreement.isChecked(),
                getContext(), tvCreate, isCreateRed);
    }

    //上报数据 注册开始
    private void uploadKeyRegOpen(){
        // Builds basicParams&phone&<lanCode>&<IMEI>, writing the word null for any empty part, and
        // posts it at once. For example, lanCode "en" with no IMEI gives "...&phone&en&null".
        String basicParams = CollectKeyDataUtils.getBasicParams("REG-OPEN");
        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&").append("phone").append("&");
        if(!TextUtils.isEmpty(lanCode))
            stringBuilder.append(lanCode).append("&");
        else
            stringBuilder.append("null").append("&");

        String imei = SysUtils.getIMEI(KuyuApplication.application);

        if(!TextUtils.isEmpty(imei))
            stringBuilder.append(imei);
        else
            stringBuilder.append("null");
        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }
    private SpannableStringBuilder getSpannableString(String source, String fish){
        SpannableString spanStr = new SpannableString(source);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        if (source.contains(fish)) {
            // Uses indexOf, so the first match is coloured; addClickablePart uses lastIndexOf
            // instead.
            int lastIndex = source.indexOf(fish);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#34a0e1")), lastIndex, lastIndex + fish.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    private void initAnim() {
        // AnimationSet(true) shares one interpolator and the 300 ms duration between its members.
        // The text moves up 40 px while fading out.
        textAnim = new AnimationSet(true);
        TranslateAnimation tran = new TranslateAnimation(0, 0, 0, -40);
        final AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.00f);
        textAnim.setDuration(300);
        textAnim.addAnimation(tran);
        textAnim.addAnimation(alpha);
        textAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting GONE at the end keeps the text from coming back once the animation
                // stops, because it does not fill after.
                tvOther.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgAnim = new AnimationSet(true);
        // The mirror of textAnim: the icon row starts 40 px lower and fully transparent, then
        // rises and fades in over 300 ms.
        TranslateAnimation tran1 = new TranslateAnimation(0, 0, 40, 0);
        final AlphaAnimation alpha1 = new AlphaAnimation(0.0f, 1.0f);
        imgAnim.setDuration(300);
        imgAnim.addAnimation(tran1);
        imgAnim.addAnimation(alpha1);
    }
}
