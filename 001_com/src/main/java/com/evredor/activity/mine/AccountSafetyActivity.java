package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.databinding.ActivityAccountSafetyBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Account and security: the bound phone number (changed after verifying it), the password reset
 * and the linked WeChat, QQ and Weibo accounts.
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
            if (KuyuApplication.getUser_2().isHas_phonenumber()) {
                PhoneNumberVerifyActivity.newInstance(this);
            }
        });
        binding.llPassword.setOnClickListener(v -> startActivity(new Intent(this, TelephoneVerifyActivity.class)));
        updateView();
    }

    private void updateView() {
        User user = KuyuApplication.getUser_2();
        binding.tvPhoneSet.setText(user.isHas_phonenumber() ? user.getPhonenumber() : "");
        binding.llPassword.setVisibility(user.isHas_phonenumber() ? View.VISIBLE : View.GONE);
        binding.imgWechat.setEnabled(user.isHasBindWX());
        binding.imgQq.setEnabled(user.isHasBindQQ());
        binding.imgWeibo.setEnabled(user.isHasBindWB());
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
