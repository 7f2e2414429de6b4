/*
 * Runs the verification-code step of phone registration, shown inside RegisterActivity. onAttach
 * reads the phone number from the activity, so it must run before onCreateView. onCreateView loads
 * the device ID, builds the views, asks the server to send a code and posts a key-data record. A
 * Handler message 0 then ticks once a second to count down before the code can be re-requested.
 * Typing enables the create button; tapping it checks the network and the input, then sends device
 * ID, phone and code to the server and passes the result back to the activity.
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
import android.view.inputmethod.InputMethodManager;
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
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.ImageToast;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterTelephoneVerify extends AbstractBaseFragment implements  View.OnClickListener, TextWatcher {
    /**
     * Sent as the type argument of the send-code request.
     */
    private static final String TYPE = "register";

    private ImageView imgBack;
    private TextView tvTelephone;
    private EditText etVerify;
    private TextView btnGet;
    private TextView tvCreate;

    private RegisterActivity activity;
    private KuyuApplication app;
    private String deviceID;

    private String pwdInput;
    private String telephone;
    /**
     * Seconds left before a new code can be requested. The btn_get click resets it to 60, and the
     * handler counts it down.
     */
    private int verifyTime = 60;

    /**
     * The bundle value from newInstance is not read; onCreate assigns 101, and that value goes to
     * activity.backward when the close icon is tapped.
     */
    private int index;
    private String getUsername = "";

    /**
     * Button state handed to LoginHelper.updateDoneButton and replaced by what it returns, so each
     * text change builds on the previous state.
     */
    private boolean isCreateRed = false;

    /**
     * Stores the index in the arguments bundle under the key "index".
     */
    public static RegisterTelephoneVerify newInstance(int index) {
        RegisterTelephoneVerify fragment = new RegisterTelephoneVerify();
        Bundle arg = new Bundle();
        arg.putInt("index", index);
        fragment.setArguments(arg);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a RegisterActivity, or this cast throws ClassCastException.
        activity = (RegisterActivity) context;

        // Read once at attach time; later changes on the activity are not seen by this fragment.
        telephone = activity.getTelephone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        index = 101;

        Map<String, String> params = new HashMap<String, String> ();
        params.put("username", getUsername);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_verify, null);

        // initData must run before sendVerify because sendVerify does nothing while deviceID is
        // null.
        initData();
        initView(view);

        // A code request is sent each time the view is created, with no user tap needed.
        sendVerify();

        uploadKeyRegCode();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // 设置触发虚拟键盘
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs 400 ms after resume to focus the code field and open the keyboard; any
                    // exception, such as a detached fragment, is swallowed.
                    etVerify.performClick();
                    etVerify.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etVerify,0);
                } catch (Exception e) {
                }
            }
        }, 400);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the pending countdown tick so the handler never touches btnGet after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        handler.removeMessages(0);
    }

    private void hideInput() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Throws if no view has focus; the catch silently ignores that case.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    @Override
    public void initView(View container) {
        imgBack = (ImageView) container.findViewById(R.id.img_back);
        imgBack.setImageResource(R.drawable.close_red);
        imgBack.setOnClickListener(this);

        tvTelephone = (TextView) container.findViewById(R.id.tv_telepone);
        etVerify = (EditText) container.findViewById(R.id.et_verify);
        etVerify.addTextChangedListener(this);

        btnGet = (TextView) container.findViewById(R.id.btn_get);
        tvCreate = (TextView) container.findViewById(R.id.tv_create);

        tvCreate.setOnClickListener(this);
        // The create button starts unclickable at alpha 128 of 255 (half transparent) until
        // afterTextChanged enables it.
        tvCreate.setClickable(false);
        tvCreate.getBackground().setAlpha(128);
        btnGet.setOnClickListener(this);
    }

    @Override
    public void initData() {
        app = KuyuApplication.application;
        executor = app.executor;

        // Takes the device from the first stored UsersDevice row; if the table is empty, deviceID
        // stays null and both server calls are skipped.
        List<UsersDevice> usersDevices = UsersDevice.listAll(UsersDevice.class);
        if (usersDevices != null && usersDevices.size() > 0){
            deviceID = usersDevices.get(0).getDevice();
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks once the host is finishing or was never attached.
        if (activity ==null || activity.isFinishing()) {
            return ;
        }

        switch (v.getId()) {
            case R.id.img_back:
                activity.hideKeyBoatd();
                activity.backward(index);
                break;
            case R.id.tv_create:
                // The network check comes before the input check, so an offline user sees the
                // network dialog even with an empty field.
                if (!NetUtil.isNetworkOk(getActivity())) {
                    showNetErrorDialog();
                    return;
                }

                checkInput();
                break;
            case R.id.btn_get:
                // Resets the counter before the request; the countdown itself only starts when
                // sendVerify succeeds.
                verifyTime = 60;

                sendVerify();
                break;
        }
    }

    /**
     * Tied to the looper of the thread that constructs the fragment; only message 0, the countdown
     * tick, is handled.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Starting from 60, each tick lowers the counter and reschedules. Ticks show
                    // 59 down to 0; the tick after 0 re-enables the button with the Regain text,
                    // about 61 seconds after the send.
                    if (verifyTime > 0) {
                        verifyTime--;
                        btnGet.setText(String.format(activity.getResources().getString(R.string.verify_time), "" + verifyTime));
                        this.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        if (getActivity() != null) {
                            btnGet.setEnabled(true);
                            btnGet.setText( activity.getResources().getString(R.string.Regain));
                            btnGet.setTextColor(getActivity().getResources().getColor(R.color.register_verify_red));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 用字符串资源显示提示 Crouton
     */
    private void showCrouton(int id) {
        Crouton.cancelAllCroutons();//把之前的提示去掉，再显示新的。
        if(getActivity() != null) Crouton.makeText(getActivity(), id, Style.ALERT).show();
    }

    private void checkInput() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty.
        pwdInput = etVerify.getText().toString().trim();

        if (TextUtils.isEmpty(pwdInput)) {
            showCrouton(R.string.input_verify);
            return;
        }

        checkVerify();
    }

    private void checkVerify() {
        // With no device ID, nothing is sent and no progress dialog appears.
        if (deviceID != null) {
            activity.showProgressDialog();
            RestClient.getApiService().checkVerify(deviceID, telephone, pwdInput,
                new retrofit.Callback<ArrayResult>() {
                    @Override
                    public void success(ArrayResult pw, Response response) {
                        // Only a successful check hands phone and code to the activity; a failed
                        // one shows the error crouton. In both cases activity.submit() is called
                        // and the keyboard is hidden.
                        if (pw != null && activity!=null) {
                            boolean success = pw.isSuccess();
                            if(success){
                                activity.setTelephone(telephone, pwdInput);
                            } else {
                                showCrouton(R.string.error_user_200012);
                            }

                            activity.submit();
                            hideInput();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On a network error, only the progress dialog is closed.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            activity.closeProgressDialog();
                        }
                    }
                }
            );
        }
    }

    private void sendVerify() {
        if (deviceID != null ) {
            RestClient.getApiService().sendVerify(deviceID, telephone, TYPE, new retrofit.Callback<GeneralResult>() {
                @Override
                public void success(GeneralResult rst, Response response) {
                    // A null body is ignored, so the button stays as it was.
                    if (rst == null)return;

                    boolean success = rst.isSuccess();
                    // On success, shows the target number, disables btnGet, shows the current
                    // count and schedules the first tick.
                    if(success && getActivity()!=null) {
                        tvTelephone.setText(String.format(activity.getString(R.string.verify_send_to), telephone));

                        btnGet.setEnabled(false);
                        btnGet.setText( String.format(activity.getResources().getString(R.string.verify_time), "" + verifyTime));
                        btnGet.setTextColor(getActivity().getResources().getColor(R.color.login_phone_gray));

                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    try {
                        // The failure toast is shown only while the fragment is still attached to
                        // a live activity.
                        if (activity == null || activity.isFinishing() || !isAdded()) {
                            return;
                        }
                        ImageToast.falseToast(getString(R.string.fail_request));
                    } catch (Exception e) {
                        return;
                    }
                }
            });

        }
    }


    @Override
    public void onYesClickError() {
        super.onYesClickError();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Passes whether the trimmed input is empty, so the button state follows every edit.
        isCreateRed = LoginHelper.updateDoneButton(TextUtils.isEmpty(etVerify.getText().toString().trim()),
                getContext(), tvCreate, isCreateRed);
    }

    private void uploadKeyRegCode() {
        // Builds the basic params for "REG-CODE", then "&" and the IMEI, or the literal "null"
        // when none is available, and posts it at once.
        String kuyuLog = CollectKeyDataUtils.getBasicParams("REG-CODE");
        StringBuilder stringBuilder = new StringBuilder(kuyuLog);

        stringBuilder.append("&");
        String imei = SysUtils.getIMEI(KuyuApplication.application);
        if (!TextUtils.isEmpty(imei)){
            stringBuilder.append(imei);
        }else {
            stringBuilder.append("null");
        }

        String datas = stringBuilder.toString();
        FailKeyData.postKeyDataNow(datas);
    }
}
