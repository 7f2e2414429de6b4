/*
 * Shows the wallet page, with a coin balance and a voucher count fetched from
 * ApiManager.getWalletInfo, plus links to the coin and voucher pages. doInit runs initView, then
 * initData, then getData. getData needs the user set by initData, and its callback writes into the
 * views bound by initView. On a successful response the coin count is also written back to the
 * User and saved.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.WalletInfoBean;
import com.evredor.bean.WalletInfoWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.member.ui.activity.VoucherActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set from KuyuApplication.getUser_2() in initData. It supplies the device id, user id and
     * verify value for the wallet request and receives the fetched coin count.
     */
    private User user;

    private ImageView imgBack;

    private TextView tvTitle;

    private LinearLayout llCoins;
    private TextView tvCoins;
    private LinearLayout llVouchers;
    private TextView tvVouchers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_my_account);
        initView();
        initData();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);  // 黑色字体
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
    }

    private void initView(){
        imgBack = findViewById(R.id.img_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_wallet));

        llCoins = findViewById(R.id.ll_coins);
        tvCoins = findViewById(R.id.tv_coins_num);
        llVouchers = findViewById(R.id.ll_vouchers);
        tvVouchers = findViewById(R.id.tv_vouchers);

        imgBack.setOnClickListener(this);
        llCoins.setOnClickListener(this);
        llVouchers.setOnClickListener(this);
    }

    private void getData(){
        // The callback fills the views on success and shows a failure toast otherwise.
        ApiManager.getWalletInfo(user.getDeviceid(), user.getUserId(), user.getVerify(),
                new HttpCallback<WalletInfoWrapper>() {
                    @Override
                    public void onSuccess(WalletInfoWrapper object) {
                        WalletInfoBean data = object.getData();
                        // A response without data leaves both counters at their layout values and
                        // does not touch the stored User.
                        if (data == null)
                            return;

                        updateView(data);
                    }

                    @Override
                    public void onFailure() {
                        // Skips the toast once the activity is finishing.
                        if (!isFinishing())
                            CustomToast.showBlackToast(getString(R.string.fail_request));
                    }
                });
    }

    private void updateView(WalletInfoBean data){
        // The "###,###" pattern adds grouping separators, so 1234567 coins is shown as "1,234,567"
        // under an English locale. The voucher count is shown as a plain number.
        DecimalFormat decimalFormat=new DecimalFormat("###,###");
        tvCoins.setText(decimalFormat.format(data.getCoins()));
        tvVouchers.setText(String.valueOf(data.getVouchersNum()));

        // Writes the fetched coin count onto the User and saves it, so the stored value matches
        // what the page displays.
        user.setCoins(data.getCoins());
        user.save();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        // The fast-click guard runs before the id check, so it also throttles the back button.
        if (ClickCheckUtils.isFastClick(500))
            return;

        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.ll_coins) {
            intentToCoinsPage();
            // The tracking event is sent after the coin page has been started. The voucher branch
            // follows the same order.
            AppTrackUtils.uploadPageAction(this, "Wallet_Wallet__Coin");
        } else if (id == R.id.ll_vouchers) {
            intentToVouchersPage();
            AppTrackUtils.uploadPageAction(this, "Wallet_Wallet__Coupons");
        }
    }

    private void intentToCoinsPage() {
        startActivity(new Intent(this, CoinAccountActivity.class));
    }

    private void intentToVouchersPage() {
        startActivity(new Intent(this, VoucherActivity.class));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }
}
