/*
 * Purchase screen that shows a NonmemberFragment and takes payment handling from
 * BaseBuyMemberInfoActivity. Unlike MemberInfoActivity, it closes itself once the purchase
 * succeeds and the account has been refreshed. A caller can attach NonmemberInfoData, which
 * initData reads back from the launch Intent.
 */
package com.evredor.member.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.member.model.NonmemberInfoData;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 会员买购页
 */
public class RenewMemberActivity extends BaseBuyMemberInfoActivity {

    private FragmentManager fragmentManager;

    private NonmemberInfoData nonmemberInfoData;//购买会员需要传递的信息

    public static void newInstance(Activity activity){
        Intent intent = new Intent(activity, RenewMemberActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The extra key "nonmemberInfoData" must match the one read in initData.
     */
    public static void newInstance(Activity activity, NonmemberInfoData nonmemberInfoData){
        Intent intent = new Intent(activity, RenewMemberActivity.class);
        intent.putExtra("nonmemberInfoData", nonmemberInfoData);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_renew_member);

        initData();
        initFragment();
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        fragmentManager = getSupportFragmentManager();

        // Stays null when the screen was started through the overload that takes no data.
        nonmemberInfoData = (NonmemberInfoData) getIntent().getSerializableExtra("nonmemberInfoData");
    }

    public void initFragment(){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        NonmemberFragment fragment = NonmemberFragment.newInstance();
        // replace removes any fragment already in content_frame before adding the new one.
        transaction.replace(R.id.content_frame, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showMember() {
        // Called by the base class after a successful purchase refresh, so the screen closes
        // instead of updating the fragment.
        finish();
    }

    @Override
    public void onPayResult(PayResultEvent result) {
        // Same foreground check as MemberInfoActivity: only the last resumed buy screen shows the
        // tip.
        if (BaseBuyMemberInfoActivity.activityName.equals(this.getClass().getName())) {
            showTipMsg(result.getResultType());
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {
    }

}
