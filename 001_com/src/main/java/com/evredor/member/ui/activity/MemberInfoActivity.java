/*
 * Purchase screen that hosts a NonmemberFragment and gets payment handling from
 * BaseBuyMemberInfoActivity. After a successful purchase, showMember tells the same fragment to
 * refresh its member state in place, and the screen stays open.
 */
package com.evredor.member.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentTransaction;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.member.ui.view.BecomeMemberDialog;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 会员购买页面，展示会员购买项/特权
 */
public class MemberInfoActivity extends BaseBuyMemberInfoActivity {

    private NonmemberFragment fragment;

    /**
     * Starts the screen with no extras.
     */
    public static void newInstance(Activity activity){
        Intent intent = new Intent(activity, MemberInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_member);
        initData();
        initFragment();
    }

    private void initData(){
        // Sets the user that the base class's order and account requests dereference.
        user = KuyuApplication.getUser_2();
    }

    public void initFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment = NonmemberFragment.newInstance();
        // commitAllowingStateLoss commits even after state has been saved, at the cost of the
        // transaction possibly not being restored.
        transaction.add(R.id.content_frame, fragment).show(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showMember() {
        // The commit runs asynchronously, so the fragment may not be attached yet. The isAdded
        // guard skips the refresh in that case.
        if (fragment != null && fragment.isAdded()) {
            fragment.updateMemberState();
        }
    }

    private void showBecomeMemberDialog() {
        BecomeMemberDialog dialog = new BecomeMemberDialog(this);
        dialog.show();
    }

    @Override
    public void onPayResult(PayResultEvent result) {
        // Only reacts when this class is the last resumed buy screen, because every registered
        // instance receives the event.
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
        // Umeng page tracking; each onResume call is matched by the onPause call below.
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
