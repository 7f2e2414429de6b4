/*
 * Lets the user merge a third-party login account with the account of the same phone number. The
 * caller passes both accounts through newInstance. doInit shows them side by side and selects the
 * phone account first. select keeps keepPhoneUser and both check boxes in step. merge sends the
 * choice to the server and, on success, opens MergeCompleteActivity with both accounts and the
 * choice, then closes this page.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.login.AccountInfoBean;
import com.evredor.databinding.ActivityThirdPartyMergeBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.toast.CustomToast;
import com.evredor.wxapi.ThirdPartyLoginHelper;

/**
 * Merging a third-party account with the existing account of the same phone number: shows both
 * accounts, the user ticks the one to keep, and the merge result page follows.
 */
public class ThirdPartyMergeActivity extends BaseActivity {

    private ActivityThirdPartyMergeBinding binding;
    private AccountInfoBean snsUser;
    private AccountInfoBean phoneUser;
    /**
     * Starts true to match the select(true) call in doInit; merge reads it to pick the account
     * that is kept.
     */
    private boolean keepPhoneUser = true;

    /**
     * AccountInfoBean extras are read back with getSerializableExtra, so they travel through the
     * Intent serialized.
     */
    public static void newInstance(Context context, ThirdPartyLoginHelper.UserInfo userInfo,
                                   AccountInfoBean snsUser, AccountInfoBean phoneUser) {
        Intent intent = new Intent(context, ThirdPartyMergeActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("snsUser", snsUser);
        intent.putExtra("phoneUser", phoneUser);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityThirdPartyMergeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives null here. showAccount then leaves that row empty, and merge
        // returns without a request.
        snsUser = (AccountInfoBean) getIntent().getSerializableExtra("snsUser");
        phoneUser = (AccountInfoBean) getIntent().getSerializableExtra("phoneUser");
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(getString(R.string.account_merge_dialog_title));
        binding.tvMergeTip.setText(getString(R.string.third_party_merge_tip));
        showAccount(phoneUser, binding.imgCurrentAvatar, binding.tvCurrentName, binding.tvCurrentDetail);
        showAccount(snsUser, binding.imgOtherAvatar, binding.tvOtherName, binding.tvOtherDetail);
        // The two check boxes act like radio buttons: each click goes through select, which sets
        // both boxes.
        binding.cbCurrent.setOnClickListener(v -> select(true));
        binding.cbOther.setOnClickListener(v -> select(false));
        select(true);
        binding.tvComplete.setOnClickListener(v -> {
            if (!ClickCheckUtils.isFastClick(500)) merge();
        });
    }

    /**
     * Fills one account row with avatar, nickname and a formatted id line; does nothing for a null
     * account.
     */
    private void showAccount(AccountInfoBean account, ImageView avatar, TextView name,
                             TextView detail) {
        if (account == null) return;
        ImageLoader.show(this, account.getPhoto(), avatar, false);
        name.setText(account.getNickname());
        detail.setText(String.format(getString(R.string.talkmate_id_xx), account.getTalkmate_id()));
    }

    // 两个账号只能保留一个
    private void select(boolean phone) {
        keepPhoneUser = phone;
        binding.cbCurrent.setChecked(phone);
        binding.cbOther.setChecked(!phone);
        // Only the chosen row gets a "keep" label with that account's nickname; the other row's
        // label is set to an empty string.
        AccountInfoBean kept = phone ? phoneUser : snsUser;
        binding.tvCurrentState.setText(phone && kept != null
                ? String.format(getString(R.string.merge_keep_phone_xx), kept.getNickname()) : "");
        binding.tvOtherState.setText(!phone && kept != null
                ? String.format(getString(R.string.merge_keep_sns_xx), kept.getNickname()) : "");
    }

    private void merge() {
        // Both accounts are needed, because the request uses the phone account's id and the result
        // page shows both.
        if (snsUser == null || phoneUser == null) return;
        User user = KuyuApplication.getUser_2();
        AccountInfoBean kept = keepPhoneUser ? phoneUser : snsUser;
        showProgressDialog();
        // Sends the logged-in user's credentials, the phone account's id, the current phone number
        // and the id of the account to keep.
        ApiManager.userAccountMerge(user.getDeviceid(), user.getVerify(), user.getUserId(), phoneUser.getUser_id(),
                user.getPhonenumber(), kept.getUser_id(), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        // The progress dialog is closed only while the page is still alive; after
                        // a finish nothing else runs.
                        if (isFinishing()) return;
                        closeProgressDialog();
                        MergeCompleteActivity.newInstance(ThirdPartyMergeActivity.this, snsUser, phoneUser, true,
                                keepPhoneUser);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        closeProgressDialog();
                        // On failure the page stays open with the same choice, so the user can try
                        // again.
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
                });
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
