/*
 * Keeps the current user in a field. sendVerify requests a code for the typed number, and
 * changePhone submits that code once it is entered. A sent code starts a 60-second countdown that
 * countDown drives through handler, one step per second; doDestroy clears handler so no tick
 * outlives the page. A successful change is written to the stored user and announced with
 * UpdatePersonInfoEvent.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityChangePhoneBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of changing the phone number, after the old number was verified: sends a code to the
 * new number and rebinds the account to it.
 */
public class ChangePhoneActivity extends BaseActivity {

    private ActivityChangePhoneBinding binding;
    private User user;
    /**
     * Seconds left before another code can be requested; set to 60 after each sent code.
     */
    private int verifyTime;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityChangePhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = KuyuApplication.getUser_2();
        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.tvSend.setOnClickListener(v -> {
            // Fast repeat taps and a missing network are rejected before any request is made.
            if (!ClickCheckUtils.isFastClick(500) && checkNetwork()) sendVerify();
        });
        binding.tvComplete.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500) && checkNetwork()) changePhone();
        });
    }

    private boolean checkNetwork() {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_connection_failed));
            return false;
        }
        return true;
    }

    private void sendVerify() {
        // An empty number from the phone input stops here, before any request.
        String phone = binding.etPhone.getPhoneText();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showBlackToast(getString(R.string.phone_empty_prompt));
            return;
        }
        ApiManager.sendPhoneVerify(user.getDeviceid(), phone, "4", new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success success) {
                if (isFinishing()) return;
                // The countdown starts only after the server confirmed the send; a failed send
                // leaves the button enabled for another try.
                verifyTime = 60;
                binding.tvSend.setEnabled(false);
                binding.tvSend.setTextColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.color_66000000));
                // Trace: the first call shows 60 and leaves 59, the sixtieth shows 1 and leaves 0,
                // and the sixty-first, a minute after sending, enables the button again.
                countDown();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    // 每秒刷新倒计时，结束后可重新发送
    private void countDown() {
        // Stops the chain once the page is closing.
        if (isFinishing()) return;
        if (verifyTime > 0) {
            binding.tvSend.setText(String.format(getString(R.string.verify_time), verifyTime + ""));
            verifyTime--;
            handler.postDelayed(this::countDown, 1000);
        } else {
            binding.tvSend.setEnabled(true);
            binding.tvSend.setText(getString(R.string.retry_verify));
        }
    }

    private void changePhone() {
        String phone = binding.etPhone.getPhoneText();
        String code = binding.etVerify.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showBlackToast(getString(R.string.phone_empty_prompt));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            CustomToast.showBlackToast(getString(R.string.input_verify));
            return;
        }
        showProgressDialog();
        // Sends the old number along with the new one and the code.
        ApiManager.changePhoneNumber(user.getDeviceid(), user.getUserId(), user.getVerify(), code, phone,
                user.getPhonenumber(), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (isFinishing()) return;
                        closeProgressDialog();
                        // Updates the same User object read in doInit, saves it and sets it as the
                        // app's user, so pages reading KuyuApplication.getUser_2 see the new
                        // number.
                        user.setPhonenumber(phone);
                        user.setHas_phonenumber(true);
                        user.save();
                        KuyuApplication.setUser(user);
                        // AccountSafetyActivity refreshes its phone row on this event.
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());
                        CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        closeProgressDialog();
                        // On failure the inputs stay, so the user can correct the code and retry.
                        CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
                    }
                });
    }

    @Override
    public void doDestroy() {
        // Removes the pending countDown tick, so it does not run after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
    }
}
