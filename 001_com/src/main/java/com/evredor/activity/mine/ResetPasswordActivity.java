/*
 * Lets a user who already has a phone number and a verification code, both passed in the Intent,
 * set a new password, then signs them in and opens the study screen. doInit inflates the layout,
 * reads the extras and starts a background read of the stored device id, then wires the two
 * password fields and the two buttons. Tapping the create button runs checkInput, and only input
 * that passes every check shows a progress dialog and calls resetPassword. A successful reset
 * hands the returned login to LoginEngine and DeviceEngine and then chains into updateUser. Only
 * updateUser's success clears the task and starts StudyActivity; a failure of either request just
 * closes the dialog.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.DeviceEngine;
import com.evredor.DB.Engine.user.LoginEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.Login;
import com.evredor.Rest.Model.User.UserInformations;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.utils.CoinsUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.LoginHelper;
import com.evredor.utils.Password;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private EditText et_password;
    private EditText et_password_again;
    private TextView tvCreate;
    private ImageView img_back;
    /**
     * Raw text of the first field, set in checkInput; it goes to the server encrypted but is
     * passed unencrypted to LoginEngine and DeviceEngine.
     */
    private String password;
    private String rePassword;
    private String telephone;
    private String code;
    private String new_pwd;
    /**
     * Device id of the first stored UsersDevice row, written by the thread started in initData; it
     * stays null when that table has no rows.
     */
    private String android_id;
    /**
     * Set in resetPassword's success callback and read again in updateUser's callback, so it
     * carries the signed-in user between the two requests.
     */
    private User user;

    /**
     * Last state returned by LoginHelper.updateDoneButton, fed back on the next text change so the
     * helper knows the button's current state.
     */
    private boolean isCreateRed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.fragment_reset_password);
        initData();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);// 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置状态栏
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        telephone = getIntent().getStringExtra("telephone");
        code = getIntent().getStringExtra("code");

        // The database read runs off the main thread, and resetPassword later reads the android_id
        // field that this thread writes.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<UsersDevice> usersDevicelist = UsersDevice.listAll(UsersDevice.class);
                if (usersDevicelist != null && usersDevicelist.size() > 0) {
                    android_id = usersDevicelist.get(0).getDevice();
                }
            }
        }.start();
    }

    /**
     * 初始化View
     *
     * @see #doInit()
     */
    public void initView() {

        et_password = (EditText) findViewById(R.id.et_password);
        et_password_again = (EditText) findViewById(R.id.et_password_again);

        et_password.addTextChangedListener(this);
        et_password_again.addTextChangedListener(this);

        tvCreate = (TextView) findViewById(R.id.tv_create);
        img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
    }

    /**
     * 重置密码
     */
    private void resetPassword(){
        // The same encrypted string is sent as both the new password and its confirmation, because
        // checkInput has already required the two fields to match.
        String pwd = Password.encrypt(password);
        RestClient.getApiService().resetPassword(android_id, telephone, code, pwd,pwd,new Callback<Login>() {
            @Override
            public void success(Login login, Response response) {

                LoginEngine loginEngine = new LoginEngine();
                // 方法要求：通过一个最新Token 和用户Id ，判断该用户是否存在
                user = loginEngine.UserExist(login, "", password, android_id);
                DeviceEngine deviceEngine = new DeviceEngine();
                // 方法要求：设置手机号，密码和Id ,表该用户为上一次登录的用户
                deviceEngine.setLastLog(telephone, password, user.getUserId());
                //最后，拿着用户的Token和Id去获取用户信息
                updateUser(user.getVerify(), user.getUserId(), android_id);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Only the dialog is closed, with no message, and the user can tap the create
                // button again.
                closeProgressDialog();

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        Crouton.cancelAllCroutons();
        closeProgressDialog();
    }

    private void updateUser(String verify, String userId, String deviceId) {
        RestClient.getApiService().get_user_info(deviceId, verify, userId,
                new Callback<UserInformations>() {
                    @Override
                    public void success(UserInformations usersInfo,
                                        Response response) {
                        LoginEngine loginEngine = new LoginEngine();

                        if (user != null) {
                            KuyuApplication.setUser(user);
                        }
                        CoinsUtils.syncCoins(user);

                        closeProgressDialog();
                        Intent intent = new Intent(mContext, StudyActivity.class);
                        // The email of the signed-in user is handed on to StudyActivity as an
                        // extra.
                        intent.putExtra("email", user.getEmail());
                        // CLEAR_TASK is paired with NEW_TASK so the existing back stack is
                        // cleared before the study screen starts.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError arg0) {
                        closeProgressDialog();

                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_create:
                checkInput();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition runs after finish, so the slide animations apply to this
        // screen closing.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    /**
     * 校验输入参数
     *
     * @see #doInit()
     */
    private void checkInput() {
        password = et_password.getText().toString();
        rePassword = et_password_again.getText().toString();

        // The checks run in order and only the first one that fails shows a message. For example,
        // "abc" typed in both fields passes the empty check, then fails the length check (3 < 6),
        // so password_illegal is shown and neither checkPassword nor the match check runs. Unlike
        // afterTextChanged, this check does not trim.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(rePassword)) {
            showCrouton(R.string.input_pwd);
        } else if (password.length() < 6) {
            showCrouton(R.string.password_illegal);
        }else if (!Password.checkPassword(password)) {
            showCrouton(R.string.Passwaord_format);
        }else if (!password.equals(rePassword)) {
            showCrouton(R.string.error_user_200013);
        } else {
            showProgressDialog();
            resetPassword();
        }
    }

    /**
     * 显示弹框提示
     *
     * @param resID 字符串资源ID
     * @see #checkInput()
     */
    private void showCrouton(int resID) {
        // Existing alerts are cancelled first so only the latest message stays on screen.
        Crouton.cancelAllCroutons();
        Crouton.makeText(this, resID, Style.ALERT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Each field is trimmed before the check, so a field holding only spaces counts as empty
        // here. The button then stays in its not-ready state even though checkInput would treat
        // the same text as non-empty.
        boolean isEmpty = TextUtils.isEmpty(et_password.getText().toString().trim()) || TextUtils.isEmpty(et_password_again.getText().toString().trim());
        isCreateRed = LoginHelper.updateDoneButton(isEmpty, this, tvCreate, isCreateRed);
    }

    /**
     * 生成页面统计参数
     */
    @Override
    public void genLogJson() {
        // An empty map is passed, so this page's statistics carry no extra parameters.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
