/*
 * Hosts a single MateRootFragment in flRoot, opened at the tab index the caller passes (0 when
 * absent), under a transparent status bar with dark text. It also reports resume and pause to the
 * analytics agent.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityDiscoveryBinding;
import com.evredor.mate.fragment.MateRootFragment;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class DiscoveryActivity extends BaseActivity {
    private ActivityDiscoveryBinding binding;
    private int defaultIndex;

    /**
     * The index travels under "defaultIndex" and is read back in initData.
     */
    public static void newInstance(Activity activity, int defaultIndex) {
        Intent intent = new Intent(activity, DiscoveryActivity.class);
        intent.putExtra("defaultIndex", defaultIndex);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityDiscoveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run first so that the fragment is created with the caller's index.
        initData();
        initPage();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);//透明,并且键盘显示隐藏时，状态栏不变色
        StatusBarUtil.darkMode(this);//黑色
    }

    private void initData() {
        Intent intent = getIntent();
        if (null != intent) defaultIndex = intent.getIntExtra("defaultIndex", 0);
    }

    private void initPage() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(binding.flRoot.getId(), MateRootFragment.newInstance(defaultIndex));
        // Allowing state loss lets the commit go through even if the activity state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported in pairs so the analytics agent can time the session.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }
}
