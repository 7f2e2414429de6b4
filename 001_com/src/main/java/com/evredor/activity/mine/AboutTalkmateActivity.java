/*
 * Shows the app's version, opens the device's app store on this app's own listing for rating, and
 * opens the privacy policy and user agreement in WebViewActivity in Chinese or English by the
 * system language. doInit binds the layout and wires every row; doDestroy and genLogJson do
 * nothing.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evredor.activity.BaseActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.databinding.ActivityAboutTalkmateBinding;
import com.evredor.utils.SysUtils;

/**
 * About page: the app version, rating in the app store, and the privacy policy and user agreement.
 */
public class AboutTalkmateActivity extends BaseActivity {

    private ActivityAboutTalkmateBinding binding;

    @Override
    public void doInit() {
        binding = ActivityAboutTalkmateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llTitle.imgBack.setOnClickListener(v -> finish());
        try {
            // The version is looked up in the package manager's entry for this app; if the lookup
            // fails, the stack trace is printed and the version text keeps its layout value.
            binding.tvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.llGrade.setOnClickListener(v -> grade());
        // 与隐私弹窗相同的地址，中文系统打开中文页
        binding.llPolicy.setOnClickListener(v -> WebViewActivity.newInstance(this, SysUtils.isSysLangZh()
                ? "https://static.app.example/policy/index.html" : "https://static.app.example/policy/index_en.html"));
        binding.llProtocol.setOnClickListener(v -> WebViewActivity.newInstance(this, SysUtils.isSysLangZh()
                ? "https://static.app.example/policy/agreement.html" : "https://static.app.example/policy/agreement_en.html"));
    }

    // 打开应用市场评分
    private void grade() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // With no app that handles market links, startActivity would throw, so the tap then does
        // nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
