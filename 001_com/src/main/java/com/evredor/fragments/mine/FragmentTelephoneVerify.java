/*
 * A screen for confirming a telephone number with a verification code. The number comes from the
 * host ProfileDetailContainerActivity in onAttach. Building the view requests a code straight
 * away, and each successful request starts a one-second Handler countdown that finally reveals the
 * retry link. Submitting the typed code calls bindPhone. On success, the stored user's telephone
 * is updated, UpdatePersonInfoEvent is posted and the host activity finishes. onAttach must run
 * before onCreateView, because initView reads mActivity and telephone.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Engine.user.EditUserEngine;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.activity.mine.ProfileDetailContainerActivity;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentTelephoneVerify extends BaseFragment implements View.OnClickListener {

    /**
     * Snapshot of the application's user taken in initData; it supplies the device id, verify
     * token and user id for both requests, and is replaced by the result of changeTelephone after
     * a successful bind.
     */
    private User user;
    private ImageView img_back;
    private TextView tv_bind_email;
    private ProfileDetailContainerActivity mActivity;
    private EditText et_verify;
    /**
     * Copied from the host activity in onAttach; used for the displayed label, every code request
     * and the bind call.
     */
    private String telephone;
    private TextView tv_retry_verify;
    private TextView tv_telephone;
    private TextView tv_verify_tips;
    private TextView tv_telephone_tips;
    /**
     * Trimmed code typed by the user; checkInput sets it before checkVerify sends it.
     */
    private String pwdInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ProfileDetailContainerActivity, or this cast throws
        // ClassCastException.
        mActivity = (ProfileDetailContainerActivity) context;
        telephone = mActivity.getTelephone();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_telephone_verify, null);
        // initData must come first, because initView calls sendVerify, which reads
        // user.getDeviceid().
        initData();
        initView(view);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        et_verify = view.findViewById(R.id.et_verify);
        tv_bind_email = view.findViewById(R.id.tv_bind_email);
        tv_bind_email.setOnClickListener(this);
        img_back = view.findViewById(R.id.img_back);
        tv_verify_tips = view.findViewById(R.id.tv_verify_tips);
        tv_telephone_tips = view.findViewById(R.id.tv_telephone_tips);
        tv_retry_verify = view.findViewById(R.id.tv_retry_verify);
        tv_telephone = view.findViewById(R.id.tv_telephone);
        tv_retry_verify.setOnClickListener(this);
        img_back.setOnClickListener(this);
        tv_telephone.setText(mActivity.getResources().getString(R.string.telephone_pre) + " " + telephone);
        // A code is requested as soon as the views exist; the countdown only starts if that
        // request succeeds.
        sendVerify();
        et_verify.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bind_email:
                checkInput();
                break;
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.tv_retry_verify:
                sendVerify();
                break;
            default:
                break;
        }
    }

    private void checkInput() {
        pwdInput = et_verify.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces is rejected here as well.
        if (TextUtils.isEmpty(pwdInput)) {
            showCrouton(R.string.input_verify);
            return;
        }
        checkVerify();
    }

    private void showCrouton(int id) {
        // Clears any visible alert so only the latest message shows; nothing new is shown once
        // getLifecycleActivity returns null.
        Crouton.cancelAllCroutons();
        if (getLifecycleActivity() == null) {
            return;
        }
        Crouton.makeText(mActivity, id, Style.ALERT).show();
    }

    private void checkVerify() {
        String deviceId = user.getDeviceid();
        String verfiy = user.getVerify();
        String userid = user.getUserId();
        // Sends the user's device id, verify token and user id together with the target number and
        // the typed code.
        ApiManager.bindPhone(deviceId, verfiy, userid, telephone, pwdInput, new HttpCallback<GeneralResult>() {
            @Override
            public void onSuccess(GeneralResult generalResult) {
                EditUserEngine engine = new EditUserEngine();
                user = engine.changeTelephone(user, telephone);
                if (user != null) {
                    // Only a non-null result from changeTelephone is stored back into the
                    // application.
                    KuyuApplication.setUser(user);
                }
                EventBus.getDefault().post(new UpdatePersonInfoEvent());
                if (getLifecycleActivity() != null) {
                    mActivity.finish();
                }
            }

            @Override
            public void onFailure() {
                // Any bind failure shows the same prompt as an empty code.
                showCrouton(R.string.input_verify);
            }
        });
    }

    private void sendVerify() {
        ApiManager.sendVerify(user.getDeviceid(), telephone,
                "bind_phonenumber", 4, new HttpCallback<GeneralResult>() {
                    @Override
                    public void onSuccess(GeneralResult generalResult) {
                        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                            return;
                        }
                        // Countdown trace: the label shows 60; each tick one second later lowers
                        // it, so it reads 0 after 60 ticks, and the 61st tick hides it and shows
                        // the retry link.
                        verifyTime = 60;
                        tv_telephone_tips.setVisibility(View.VISIBLE);
                        // The retry link stays hidden while counting, so a new code can only be
                        // requested after the countdown ends.
                        tv_retry_verify.setVisibility(View.GONE);
                        tv_verify_tips.setVisibility(View.VISIBLE);
                        tv_verify_tips.setText(verifyTime + " " + mActivity.getResources().getString(R.string.verify_time_xx));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    @Override
                    public void onFailure() {

                    }
                });
    }

    private int verifyTime;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment, and its handleMessage can update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Each tick reschedules itself only while verifyTime is positive; at 0 the
                    // chain stops and the tips give way to the retry link.
                    if (verifyTime > 0) {
                        verifyTime--;
                        tv_verify_tips.setVisibility(View.VISIBLE);
                        tv_verify_tips.setText(verifyTime + " " + mActivity.getResources().getString(R.string.verify_time_xx));
                        handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        tv_verify_tips.setVisibility(View.INVISIBLE);
                        tv_retry_verify.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none touch the views after destruction.
        handler.removeCallbacksAndMessages(null);
        Crouton.cancelAllCroutons();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {

    }

}
