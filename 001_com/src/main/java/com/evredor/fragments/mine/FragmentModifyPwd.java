/*
 * Password-change screen: it builds three masked password fields, loads the stored UsersDevice
 * record, checks the typed values against that record and a set of format rules, then sends the
 * change through ApiManager. On success it updates the local record on the application's shared
 * executor, uploads an action log and closes the host activity. The device field is filled by init
 * during onCreateView, and checkInput reads it, so the load must finish before the confirm button
 * is used. EventBus is registered in onCreateView and unregistered in onDestroy.
 */
package com.evredor.fragments.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.ChangePwdEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.Mapping.user.UsersDevice;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.Password;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：修改密码
 */
public class FragmentModifyPwd extends BaseFragment implements View.OnClickListener {

    public static final String PAGE_NAME = "M24";
    private KuyuApplication app;
    private User user;
    private ImageView imgBack;
    private TextView tvSure;
    private EditText etOld;
    private EditText etNew;
    private EditText etConfirm;
    private UsersDevice device;
    /**
     * Shared pool taken from the application in initData; init and the post-success update both
     * run on it.
     */
    private ThreadPoolExecutor executor;
    private String newPwd;

    public static FragmentModifyPwd newInstance() {
        FragmentModifyPwd fragment = new FragmentModifyPwd();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_password, null);
        // initData must run before init, because init submits its query to the executor that
        // initData assigns.
        initData();
        initView(view);
        init();
        //注册EventBus
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView(View view) {
        etOld = (EditText) view.findViewById(R.id.et_old_pwd);
        etOld.setTypeface(Typeface.DEFAULT);
        // Each field gets the default typeface plus a password transformation, so input is masked
        // but shown in the regular font.
        etOld.setTransformationMethod(new PasswordTransformationMethod());
        etNew = (EditText) view.findViewById(R.id.et_new_pwd);
        etNew.setTypeface(Typeface.DEFAULT);
        etNew.setTransformationMethod(new PasswordTransformationMethod());
        etConfirm = (EditText) view.findViewById(R.id.et_confirm);
        etConfirm.setTypeface(Typeface.DEFAULT);
        etConfirm.setTransformationMethod(new PasswordTransformationMethod());
        imgBack = (ImageView) view.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen logs another page view.
        uploadPageVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so a failure here is only printed and does not break fragment
        // teardown.
        try {
            //取消EventBus注册
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {

    }

    private void initData() {
        app = KuyuApplication.application;
        // This user supplies the device id, verify value, user id and current password sent with
        // the change request.
        user = KuyuApplication.getUser_2();
        executor = app.executor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_sure:
                checkInput();
                break;
        }
    }

    /**
     * 输入框校验
     */
    private void checkInput() {
        // Inputs are trimmed, so " abc123 " is checked and sent as "abc123".
        String oldPwd = etOld.getText().toString().trim();
        String newPassword = etNew.getText().toString().trim();
        String confirmPassword = etConfirm.getText().toString().trim();
        if(TextUtils.isEmpty(oldPwd)){
            Crouton.makeText(getLifecycleActivity(), R.string.password_empty_prompt, Style.ALERT).show(); // 请输入原密码
            return;
        }
        // The old password is checked only against the locally stored last password, with no
        // server call; checks run in order and the first failure shows one alert and stops.
        if (!oldPwd.equals(device.getLastpassword())) {
            Crouton.makeText(getLifecycleActivity(), R.string.before_password_error, Style.ALERT).show(); // 密码错误
            return;
        }
        if(TextUtils.isEmpty(newPassword)) {
            Crouton.makeText(getLifecycleActivity(), R.string.input_new_pwd, Style.ALERT).show(); // 请输入新密码
            return;
        }
        // Length is counted after trimming, so "abc12" (5 characters) is rejected here before the
        // format check.
        if(newPassword.length() < 6) {
            Crouton.makeText(getLifecycleActivity(), R.string.new_password_format, Style.ALERT).show(); // 密码长度不能少于6位
            return;
        }
        if(!Password.checkPassword(newPassword)) {
            Crouton.makeText(getLifecycleActivity(), R.string.Passwaord_format, Style.ALERT).show(); // 密码格式不正确
            return;
        }
        // A new password equal to the stored one is rejected even when it passes the format rules.
        if(newPassword.equals(device.getLastpassword())) {
            Crouton.makeText(getLifecycleActivity(), R.string.input_the_same_pwd, Style.ALERT).show(); // 新老密码相同
            return;
        }
        if(TextUtils.isEmpty(confirmPassword)) {
            Crouton.makeText(getLifecycleActivity(), R.string.input_new_again, Style.ALERT).show(); // 请重新输入一次新密码
            return;
        }
        if(confirmPassword.length() < 6) {
            Crouton.makeText(getLifecycleActivity(), R.string.password_illegal, Style.ALERT).show(); // 密码长度不能少于6位
            return;
        }
        if(!Password.checkPassword(confirmPassword)) {
            Crouton.makeText(getLifecycleActivity(), R.string.Passwaord_format, Style.ALERT).show(); // 密码格式不正确
            return;
        }
        // Both fields have already passed the same length and format checks, so this only tests
        // that they match exactly.
        if(!newPassword.equals(confirmPassword)) {
            Crouton.makeText(getLifecycleActivity(), R.string.error_user_200013, Style.ALERT).show(); // 两次密码不相同
            return;
        }
        newPwd = confirmPassword;
        changePwdRequest(confirmPassword);
    }

    /**
     * 改密请求接口
     */
    private void changePwdRequest(final String newPwd) {
        // The current password sent is the one held on the user object, not the text typed into
        // the old-password field.
        ApiManager.changePwd(user.getDeviceid(), user.getVerify(), user.getUserId(), user.getPassword(),
                newPwd, new HttpCallback<Value>() {

                    @Override
                    public void onSuccess(Value value) {
                        // The local update runs on the executor and is not awaited; logging and
                        // finishing happen right away on the callback thread.
                        executor.execute(() -> new ChangePwdEngine().changePwd(user, newPwd));
                        uploadActionUserChangePwd();
                        // The activity is null-checked because the fragment may have been detached
                        // before the response arrived.
                        if(getLifecycleActivity() != null){
                            getLifecycleActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }

    private void init() {
        // The Runnable is wrapped as a Callable so that invokeAll can be used to wait for it.
        Callable<Object> callable = Executors.callable(new Runnable() {
            @Override
            public void run() {
                List<UsersDevice> list = UsersDevice.listAll(UsersDevice.class);
                // Only the first stored UsersDevice row is used as the source of the last
                // password.
                device = list.get(0);
            }
        });
        ExecutorService service = executor;
        List<Callable<Object>> list = new ArrayList<>(1);
        list.add(callable);
        try {
            // invokeAll blocks the calling thread, here the UI thread inside onCreateView, until
            // the query task has finished.
            service.invokeAll(list);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传页面展示log
     */
    private void uploadPageVisible() {
        // The log parameters are built from an empty map, so only what getJsonParams adds itself
        // is sent.
        String jsonParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
        uploadPageVisible(getClass().getSimpleName(), jsonParams);
    }

    /**
     * 上传修改密码log
     */
    private void uploadActionUserChangePwd() {
        String jsonParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
        // Sent only from the success callback, under the action tag "USER-CHPWD".
        CollectKeyDataUtils.uploadActionLog(jsonParams, "USER-CHPWD");
    }

}
