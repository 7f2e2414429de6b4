/*
 * Logs a user in with a phone number and an SMS verification code. Tapping send validates the
 * number and requests a code through ApiManager; on success a 60-second countdown runs on
 * CountdownHandler, with each message rescheduling the next. Tapping login checks the number, the
 * code and the privacy checkbox. It then verifies the code, and only if that succeeds does it call
 * fastLogin, whose result goes to the host LoginActivity's syncUserInfo. The activity reference
 * set in onAttach is used by initView and every request, so it must be set before the view is
 * built.
 */
package com.evredor.fragments.LoginRegister;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.evredor.Rest.Model.Success;
import com.evredor.bean.login.LoginResult;
import com.evredor.bean.login.LoginResultBean;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.LoginActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.StringUtil;
import com.evredor.view.CustomLinkMovementMethod;
import com.evredor.view.PhoneEditText;
import com.evredor.view.toast.CustomToast;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class PhoneLoginFragment extends LazyLoadBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PhoneEditText etPhone;
    private EditText etVerify;
    private TextView tvSendVerify;
    private CheckBox cbPrivacy;
    private TextView tvAgreement;
    private TextView tvLogin;
    private View llThirdLogin;
    private ImageView imgWechat;
    private ImageView imgWeibo;
    private ImageView imgQQ;

    /**
     * Seconds left before a new code can be requested. Each successful send resets it to 60, each
     * countdown message lowers it by one, and it is also shown as the button label.
     */
    private int verifyTime = 60;
    private String phoneNumber;
    /**
     * Set once the view has been inflated, so onFragmentVisible does not log a page view before
     * the layout exists.
     */
    private boolean isPrepared;
    /**
     * Cast from the attaching context, so this fragment can only be hosted by a LoginActivity. It
     * supplies the device id, resources, dialogs and the third-party login listener.
     */
    private LoginActivity activity;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. It also carries the delayed keyboard posts from initView.
     */
    private CountdownHandler countdownHandler = new CountdownHandler(this);

    /**
     * Holds the fragment weakly so that pending delayed messages do not keep a destroyed fragment
     * alive.
     */
    public static class CountdownHandler extends Handler {

        private final WeakReference<PhoneLoginFragment> reference;

        public CountdownHandler(PhoneLoginFragment fragment) {
            reference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            PhoneLoginFragment fragment = reference.get();
            // Only message 0 drives the countdown; once the fragment is gone or detached, the
            // chain stops because no further message is posted.
            if (msg.what != 0 || fragment == null || !fragment.isAdded()) {
                return;
            }

            // Example: after a send the label shows 60; the first tick shows 59, and so on down to
            // 0. The next tick, arriving with 0, restores the Regain label and makes the button
            // usable again.
            if (fragment.verifyTime > 0) {
                fragment.verifyTime--;
                fragment.tvSendVerify.setText(String.format(fragment.activity.getResources().getString(R.string.verify_time), "" + fragment.verifyTime));
                fragment.countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                fragment.tvSendVerify.setEnabled(true);
                fragment.tvSendVerify.setText(fragment.activity.getResources().getString(R.string.Regain));
                fragment.tvSendVerify.setClickable(true);
            }
        }
    };

    /**
     * The number is stored in the arguments bundle under "phoneNumber" and read back in onCreate,
     * so it survives the fragment being recreated.
     */
    public static PhoneLoginFragment newInstance(String phoneNumber) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        fragment.setArguments(bundle);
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString("phoneNumber");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        initView(view);
        // Marked only after initView has assigned every view field.
        isPrepared = true;
        return view;
    }

    private void initView(View view) {
        etPhone = (PhoneEditText) view.findViewById(R.id.et_phone);
        etPhone.setTypeface(KuyuApplication.mediumTypeface);
        etVerify = (EditText) view.findViewById(R.id.et_verify);
        etVerify.setTypeface(KuyuApplication.mediumTypeface);
        tvSendVerify = (TextView) view.findViewById(R.id.tv_send);
        tvSendVerify.setTypeface(KuyuApplication.mediumTypeface);
        cbPrivacy = (CheckBox) view.findViewById(R.id.cb_check);
        cbPrivacy.setOnCheckedChangeListener(this);
        tvAgreement = (TextView) view.findViewById(R.id.tv_agreement);
        tvAgreement.setTypeface(KuyuApplication.mediumTypeface);
        tvAgreement.setMovementMethod(CustomLinkMovementMethod.getInstance());
        tvAgreement.setFocusable(false);
        tvAgreement.setLongClickable(false);
        tvAgreement.setText(activity.getSpannableString(getResources().getString(R.string.register_service_tips),
                getResources().getString(R.string.user_service_protocol), getResources().getString(R.string.user_privacy_policy)),
                TextView.BufferType.SPANNABLE);

        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        tvLogin.setTypeface(KuyuApplication.mediumTypeface);
        llThirdLogin = view.findViewById(R.id.llThirdLogin);
        llThirdLogin.setOnClickListener(this);
        imgWechat = (ImageView) view.findViewById(R.id.img_wechat);
        imgWeibo = (ImageView) view.findViewById(R.id.img_sina);
        imgQQ = (ImageView) view.findViewById(R.id.img_qq);
        // Third-party login stays disabled until the privacy agreement is checked
        imgWechat.setOnClickListener(activity.thirdPartyLoginHelper);
        imgWechat.setClickable(false);
        imgWeibo.setOnClickListener(activity.thirdPartyLoginHelper);
        imgWeibo.setClickable(false);
        imgQQ.setOnClickListener(activity.thirdPartyLoginHelper);
        imgQQ.setClickable(false);

        tvSendVerify.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the number reaches 11 characters while the phone field has focus, focus
                // moves to the code field.
                if (etPhone.hasFocus() && etPhone.getPhoneText().length() == 11) {
                    etPhone.clearFocus();
                    etVerify.requestFocus();
                }
                // Sending is allowed only at exactly 11 characters; for example, 10 or 12
                // characters leave the send button unclickable.
                tvSendVerify.setClickable(!TextUtils.isEmpty(etPhone.getPhoneText()) && (etPhone.getPhoneText().length() == 11));
            }
        });

        // A prefilled number enables sending at once and puts the keyboard on the code field. The
        // 500 ms delay gives the window time to attach before the soft input is requested.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhone.setText(phoneNumber);
            tvSendVerify.setClickable(true);
            countdownHandler.postDelayed(() -> showSoftInputFromWindow(etVerify), 500);
        } else {
            countdownHandler.postDelayed(() -> showSoftInputFromWindow(etPhone), 500);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!isPrepared) {
            return;
        }
        // The page is reported under this class's simple name, together with the JSON from
        // genJsonLog.
        String page = PhoneLoginFragment.this.getClass().getSimpleName();
        String json = genJsonLog();
        uploadPageVisible(page, json);
    }

    @Override
    public void onClick(View v) {
        // Taps closer together than 500 ms are dropped, and no action starts without a network
        // connection. This applies to all three clickable targets.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        if (!NetUtil.isNetworkOk(activity)) {
            CustomToast.showBlackToast(activity.getResources().getString(R.string.network_connection_failed));
            return;
        }

        switch (v.getId()) {
            case R.id.tv_send:
                SendVerify();
                break;

            case R.id.tv_login:
                checkVerify();
                break;

            // The overlay is clickable only while the privacy box is unchecked, so tapping it just
            // prompts the user to agree first.
            case R.id.llThirdLogin:
                activity.showCrouton(R.string.agree_agreement_first);
                break;
        }
    }

    private void SendVerify() {
        final String phoneNumber = etPhone.getPhoneText();
        // The number is checked again with RegularUtils, because the 11-character rule that
        // enables the button is only a length check.
        if (!RegularUtils.isPhone(phoneNumber)) {
            activity.showCrouton(R.string.illegal_telephone);
            return;
        }

        // Without a device id, no request is sent and no message is shown.
        if (!TextUtils.isEmpty(activity.deviceId)) {
            ApiManager.sendPhoneVerify(StringUtil.wrapString(activity.deviceId), StringUtil.wrapString(phoneNumber), "4", new HttpCallback<Success>() {
                @Override
                public void onSuccess(Success success) {
                    // The callback may arrive after the activity has finished or the fragment has
                    // been removed, so UI work happens only while both are still live.
                    if (!(activity == null || activity.isFinishing()) && isAdded()) {
                        verifyTime = 60;
                        tvSendVerify.setEnabled(false);
                        tvSendVerify.setText(String.format(activity.getResources().getString(R.string.verify_time), "" + verifyTime));
                        tvSendVerify.setClickable(false);
                        // Starts the one-per-second chain handled by CountdownHandler.
                        countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    /**
     * 验证验证码
     */
    private void checkVerify() {
        final String phoneNumber = etPhone.getPhoneText();
        final String verify = etVerify.getText().toString().trim();
        // The checks run in order (phone, then code, then privacy consent), and only the first
        // failing one shows its message.
        if (!RegularUtils.isPhone(phoneNumber)) {
            activity.showCrouton(R.string.input_right_phonenumber);
            return;
        }

        if (TextUtils.isEmpty(verify)) {
            activity.showCrouton(R.string.verify_empty_prompt);
            return;
        }

        if (!cbPrivacy.isChecked()) {
            activity.showCrouton(R.string.agree_agreement_first);
            return;
        }

        if (!TextUtils.isEmpty(activity.deviceId)) {
            // The dialog opens before the request. A failure here closes it, but on success it
            // stays open through the fastLogin call in phoneLogin.
            activity.showProgressDialog();
            ApiManager.checkPhoneVerify(StringUtil.wrapString(activity.deviceId), StringUtil.wrapString(phoneNumber), StringUtil.wrapString(verify), new HttpCallback<Success>() {
                @Override
                public void onSuccess(Success success) {
                    if (!(activity == null || activity.isFinishing()) && isAdded()) {
                        // Login proceeds only after the server accepts the code, reusing the same
                        // number and code.
                        phoneLogin(phoneNumber, verify);
                    }
                }

                @Override
                public void onFailure() {
                    if (!(activity == null || activity.isFinishing()) && isAdded()) {
                        activity.closeProgressDialog();
                    }
                }
            });
        }
    }

    /**
     * Sends the validated number and code to fastLogin. On a non-null result it passes the number,
     * an empty string, the returned verify value, the user id and the new-user flag to
     * syncUserInfo. On failure it closes the dialog that checkVerify opened.
     */
    private void phoneLogin(final String phoneNumber, final String verify) {
        ApiManager.fastLogin(StringUtil.wrapString(activity.deviceId), StringUtil.wrapString(phoneNumber),
                StringUtil.wrapString(verify), new HttpCallback<LoginResultBean>() {
                    @Override
                    public void onSuccess(LoginResultBean result) {
                        if (!(activity == null || activity.isFinishing()) && isAdded()) {
                            // A null result only closes the progress dialog.
                            if (result.getResult() != null) {
                                LoginResult loginResult = result.getResult();
                                activity.syncUserInfo(phoneNumber, "", loginResult.getVerify(), loginResult.getUser_id(),
                                        loginResult.isNewUser());
                            } else {
                                activity.closeProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!(activity == null || activity.isFinishing()) && isAdded()) {
                            activity.closeProgressDialog();
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The overlay and the three icons take clicks in turn: when the box is checked the icons
        // reach the third-party login listener, and when unchecked the overlay catches taps
        // instead.
        llThirdLogin.setClickable(!isChecked);
        imgWechat.setClickable(isChecked);
        imgWeibo.setClickable(isChecked);
        imgQQ.setClickable(isChecked);
    }

    @Override
    public String genJsonLog() {
        // The map is empty, so the page-visible log sends only what
        // CollectKeyDataUtils.getJsonParams builds from an empty map.
        HashMap<String, Object> map = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(map);
    }
}
