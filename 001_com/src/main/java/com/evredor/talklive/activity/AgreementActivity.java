/*
 * Shows the agreement screen for applying to be an anchor: a web view with the agreement page, a
 * two-colour link line and back and next buttons. doInit inflates the binding, then initView sets
 * texts and listeners and finally calls initWebView to load the page. onClick either closes the
 * screen, opens the same agreement in WebViewActivity, or moves to RealyNameAuthenticationActivity
 * and finishes.
 */
package com.evredor.talklive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.databinding.ActivityAgreementBinding;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {
    ActivityAgreementBinding binding;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void newIntence(FragmentActivity activity) {
        Intent intent = new Intent(activity, AgreementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    public void initView() {
        binding.title.tvTitle.setText(getString(R.string.apply_to_be_an_anchor));
        SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.check_and_agree_agreement));
        // Colours the first 16 characters of check_and_agree_agreement black and the rest in the
        // second colour, so that string must have at least 16 characters for setSpan to accept
        // these bounds.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#4C66C8")), 16, style.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvRule.setText(style);
        binding.title.imgBack.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvRule.setOnClickListener(this);
        initWebView();
    }

    private void initWebView() {
        binding.web.getSettings().setJavaScriptEnabled(true);// webView与js交互
        binding.web.getSettings().setMediaPlaybackRequiresUserGesture(false); //启动时H5自动播放
        binding.web.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        binding.web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.web.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        binding.web.getSettings().setLoadWithOverviewMode(true);
        binding.web.getSettings().setUseWideViewPort(true);  //将图片调整到适合webview的大小
        // Downloads the page starts are handed to an outside viewer with ACTION_VIEW, but only for
        // http and https URLs; null or any other scheme is ignored.
        binding.web.setDownloadListener((s, s1, s2, s3, l) -> {
            if ((s != null) && (s.startsWith("http://") || s.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
            }
        });
        binding.web.loadUrl("https://static.example/agreement/index.html");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next:
                // Finishing after starting the next step takes this screen off the back stack.
                RealyNameAuthenticationActivity.newIntence(this);
                finish();
                break;
            case R.id.tv_rule:
                WebViewActivity.newInstanceBanner(this, "https://static.example/agreement/index.html", getString(R.string.talk_agreement));
                break;
        }
    }
}
