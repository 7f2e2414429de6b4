/*
 * Edits the signed-in user's nickname. The box is prefilled from the stored user with the cursor
 * placed after the name. Confirming shows a progress dialog and sends the trimmed name to the
 * server. The success callback returns early if the activity is gone; otherwise it dismisses the
 * dialog and shows a toast. It then hands the rest to the application's shared thread pool. On
 * that pool thread the local user is renamed, the RongIM user cache is refreshed, reward coins are
 * added, and the result is stored on KuyuApplication. That thread then logs a USER-UPDATE action,
 * posts refresh events and closes the activity. A failure dismisses the dialog and shows a failure
 * toast.
 */
package com.evredor.fragments.mine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePeachEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentNickName extends AbstractBaseFragment implements View.OnClickListener{

    public static final String PAGE_NAME = "M29";

    private TextView tvCancel;
    private TextView tvSure;
    private EditText etNickName;

    private String nickName;
    private User user;
    private KuyuApplication app;
    /**
     * The application's shared pool, taken in initData; the success callback runs the local update
     * on it.
     */
    private ThreadPoolExecutor executor;

    public static FragmentNickName newInstance(){
        FragmentNickName fragment = new FragmentNickName();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_nickname, null);
        // initData has to come first, because initView reads user to prefill the box.
        initData();
        initView(contentView);
        EventBus.getDefault().register(this);
        return contentView;
    }

    @Override
    protected void initView(View contentView) {
        etNickName = (EditText) contentView.findViewById(R.id.et_nickname);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        try {
            String nickname = user.getUsername();
            if (!TextUtils.isEmpty(nickname)){
                etNickName.setText(nickname);
                // The cursor goes to the trimmed length, which is never larger than the full text.
                // Example: "Ann  " (length 5) trims to 3, so the cursor lands before the two
                // trailing spaces.
                etNickName.setSelection(nickname.trim().length());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        app = KuyuApplication.application;
        user = app.getUser_2();
        executor = app.executor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_sure:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        String nickname = etNickName.getText().toString().trim();
        // A name made only of spaces trims to empty and gets the input_nickname alert with no
        // request sent.
        if (!TextUtils.isEmpty(nickname)){
            this.nickName = nickname;
            setUsername(nickname);
        }else {
            Crouton.makeText(getLifecycleActivity(), R.string.input_nickname, Style.ALERT).show();
        }
    }

    private void setUsername(final String nickname) {
        // The dialog stays up until a callback dismisses it, and a callback only does so while the
        // activity is alive.
        showProgressDialog();

        // The new nickname goes in the username slot, after the device id, verify value and user
        // id; the seven remaining slots are null.
        ApiManager.updateUserInfo(user.getDeviceid(), user.getVerify(),
                user.getUserId(), nickname,
                null, null, null,
                null, null, null,
                null, new HttpCallback<Value>() {
                    @Override
                    public void onSuccess(Value value) {
                        // If the activity is gone or finishing, this returns before anything else:
                        // no dismiss, no toast, and none of the local updates below.
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
                            return;
                        }

                        dismissProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.operate_success));

                        // Everything from here runs on a pool thread, not on the thread that
                        // delivered the callback. That includes the database change, the chat
                        // cache refresh, the event posts and finish.
                        executor.execute(() -> {
                            com.evredor.DB.Engine.user.EditUserEngine editUserEngine = new EditUserEngine();
                            // The engine returns the renamed user, and later steps read that
                            // returned object rather than the old one.
                            user = editUserEngine.ChangeUsername(user, nickname);

                            // The chat SDK's cached profile is refreshed with the user id, the new
                            // name and the photo Uri, but only when RongIM.getInstance returns an
                            // instance.
                            if (null != RongIM.getInstance()) {
                                RongIM.getInstance().refreshUserInfoCache(
                                        new UserInfo(user.getUserId(), user.getUsername(), Uri.parse(user.getPhoto())));
                            }

                            int coins = value.getPerfected_coins();
                            // Only a positive coin count from the response is added; zero or a
                            // negative count leaves the balance as it is.
                            if (coins > 0){
                                user = editUserEngine.changeCoins(user, coins);
                            }

                            // KuyuApplication.setUser is only called with a non-null result;
                            // otherwise the application keeps its previous user.
                            if (null != user){
                                KuyuApplication.setUser(user);
                            }

                            uploadActionUserUpdate();

                            EventBus.getDefault().post(new UpdatePersonInfoEvent());
                            EventBus.getDefault().post(new UpdatePeachEvent());
                            if (getLifecycleActivity() != null) {
                                getLifecycleActivity().finish();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        // Same early return as onSuccess: if the activity is gone or finishing,
                        // the failure is not shown.
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
                            return;
                        }
                        dismissProgressDialog();
                        CustomToast.showBlackToast(getString(R.string.fail_request));
                    }
                });
    }

    private void uploadActionUserUpdate() {
        // Logs the update with parameters built from an empty map, tagged "USER-UPDATE".
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(new HashMap<>()), "USER-UPDATE");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }

}
