/*
 * Shows the phone, password and linked-account state of the application's current user and opens
 * the pages that change them. updateView reads that user again each time it runs. It runs on start
 * and on every UpdatePersonInfoEvent, so a number changed in ChangePhoneActivity shows here. The
 * EventBus registration in doInit is paired with the unregister in doDestroy. Account deletion
 * goes through a confirm dialog; on success it clears the local session and restarts the app.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityAccountSafetyBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.ui.activity.SplashActivity;
import com.evredor.profile.view.UnsubscribeDialog;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.UserUtils;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account and security: the bound phone number (changed after verifying it), the password reset
 * the linked WeChat, QQ and Weibo accounts, and deleting the account.
 */
public class AccountSafetyActivity extends BaseActivity {

    private ActivityAccountSafetyBinding binding;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, AccountSafetyActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityAccountSafetyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        binding.imgBack.setOnClickListener(v -> finish());
        binding.llPhone.setOnClickListener(v -> {
            // Without a bound number, the phone row does nothing.
            if (KuyuApplication.getUser_2().isHas_phonenumber()) {
                PhoneNumberVerifyActivity.newInstance(this);
            }
        });
        // updateView hides this row when no number is bound, so it can only be tapped while the
        // user has a number to pass as "telephone".
        binding.llPassword.setOnClickListener(v -> startActivity(new Intent(this, TelephoneVerifyActivity.class)
                .putExtra("telephone", KuyuApplication.getUser_2().getPhonenumber())));
        // Deletion runs only from the dialog's onComplete.
        binding.llAccountUnsubscribe.setOnClickListener(v -> new UnsubscribeDialog(this).onComplete(view -> unsubscribe()).show());
        updateView();
    }

    /**
     * Deletes the account, then signs out as the settings' sign-out does: local user gone, music
     * stopped, the app started again from the splash. A refused deletion keeps the user signed in.
     */
    private void unsubscribe() {
        User user = KuyuApplication.getUser_2();
        showProgressDialog();
        // ApiManager hands its three values on in this order as device_id, verify and user_id.
        ApiManager.unsubscribeAccount(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success success) {
                closeProgressDialog();
                IMLogout();
                // Clears the stored clipboard text and member time, so the next account does not
                // start with them.
                PreferenceUtil.commitString("lastCopyClipContent", "");
                PreferenceUtil.commitLong("lastFinishMemberTime", -1);
                KuyuApplication.setCanCheckClip(false);
                // Local user data is reset only after the server confirmed the deletion; a failed
                // request leaves it in place.
                UserUtils.resetUserInfo();
                stopService(new Intent(mContext, PlayMusicService.class));
                Intent intentRestart = new Intent(getApplicationContext(), SplashActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every open activity, this one
                // included, so back cannot return to the deleted account's pages.
                intentRestart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentRestart);
            }

            @Override
            public void onFailure() {
                closeProgressDialog();
                CustomToast.showBlackToast(getString(R.string.Failed_v2));
            }
        });
    }

    private void updateView() {
        User user = KuyuApplication.getUser_2();
        // The number is blank when none is bound.
        binding.tvPhoneSet.setText(user.isHas_phonenumber() ? user.getPhonenumber() : "");
        binding.llPassword.setVisibility(user.isHas_phonenumber() ? View.VISIBLE : View.GONE);
        // Each linked-account icon is enabled only when that account is bound.
        binding.imgWechat.setEnabled(user.isHasBindWX());
        binding.imgQq.setEnabled(user.isHasBindQQ());
        binding.imgWeibo.setEnabled(user.isHasBindWB());
        // Without a bound account or a non-empty name, the QQ label keeps its layout text.
        if (user.isHasBindQQ() && !TextUtils.isEmpty(user.getQqName())) {
            binding.tvQqSet.setText(user.getQqName());
        }
    }

    // 手机号修改后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        updateView();
    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
    }
}
