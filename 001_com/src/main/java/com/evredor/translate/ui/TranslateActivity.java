/*
 * Hosts the text translation screen: the layout's `flRoot` container receives a
 * `TranslateFragment`, and the title bar gets a localized title and a back button that finishes
 * the activity.
 */
package com.evredor.translate.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityTranslateBinding;
import com.evredor.translate.ui.fragment.TranslateFragment;
import com.evredor.utils.StatusBarUtil;

public class TranslateActivity extends BaseActivity implements View.OnClickListener {


    ActivityTranslateBinding binding;

    public static void newInstance(Activity activity) {
        activity.startActivity(new Intent(activity, TranslateActivity.class));

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doInit() {
        binding = ActivityTranslateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    private void initData() {
        FragmentManager fm;
        FragmentTransaction transaction;
        fm = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager already holds the fragment, so this
        // check prevents a second copy from stacking in the container.
        if (fm.findFragmentById(binding.flRoot.getId()) != null) {
            return;
        }
        transaction = fm.beginTransaction();
        transaction.add(binding.flRoot.getId(), TranslateFragment.newInstance());
        // Commits even if the state was already saved, in which case the add may be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the status bar to a transparent color whenever the screen is paused.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.transparent));
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.translation));
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void doDestroy() {

    }
}
