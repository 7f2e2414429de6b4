/*
 * Shows a web page whose address arrives as the "url" intent extra inside a ProgressWebView, and
 * swaps in an error layout when there is no address or the page fails. doInit sets the layout,
 * then reads the extra, then configures the web view, then starts loading. Loading first probes
 * the address with an HTTP request on a background thread. It then posts the outcome to a
 * main-thread Handler, which either loads the page or shows the error layout. mIsErrorPage, set by
 * showErrorPage, stops the back key from walking web history once the error layout is showing.
 */
package com.evredor.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.ProgressWebView;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class MessageLinkActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private ProgressWebView webview;
    private LinearLayout errorView;
    /**
     * Starts empty, but initData replaces it with the intent extra, which can be null; initParam
     * treats null and empty alike through TextUtils.isEmpty.
     */
    private String url = "";
    private TextView tvTips;
    /**
     * Set by showErrorPage and not cleared anywhere here, so after an error the back key falls
     * through to the activity instead of going back in web history.
     */
    private boolean mIsErrorPage;
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_message_link);
        // initParam must run last: it reads url from initData and touches the views that initView
        // looks up.
        initData();
        initView();
        initParam();
    }


    private void initData() {
        user = KuyuApplication.getUser_2();
        url = getIntent().getStringExtra("url");
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        errorView = findViewById(R.id.error_layout);
        tvTips = findViewById(R.id.tv_tips);

        webview = findViewById(R.id.webiew);

        //设置支持JS
        webview.getSettings().setJavaScriptEnabled(true);
        //适应html5的一些新特性
        webview.getSettings().setDomStorageEnabled(true);
        //不使用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //使用自定义WebViewClient，拦截处理url
        webview.setWebViewClient(new WebViewClientCustom());
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // 解决部分手机webview不能自适应页面
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);

        // 点击下载
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to another app through ACTION_VIEW, but only for http and
                // https addresses; other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a press is handled; the key-up returns false and
                // passes on.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Check if the key event was the Back button and if there's history
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack() && !mIsErrorPage) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void initParam() {
        if (TextUtils.isEmpty(url)) {
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    private void loadUrlData() {


        // The probe runs on its own thread because HttpURLConnection does network I/O, which
        // Android forbids on the main thread; the result comes back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                int status = getRespStatus(url);
                // Any code other than 200 is mapped to 404, including -1 from getRespStatus when
                // the request throws; for example, 500 or an unreachable host both lead to the
                // error page.
                if (status != 200) {
                    msg.what = 404;
                } else {
                    msg.what = 200;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Built on the main thread with the no-argument constructor, so it uses the main looper and
     * handleMessage may touch views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 404) {
                // Blanks the web view before hiding it so no earlier content stays behind the
                // error layout.
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showErrorPage();
            } else {
                // Skips the load if the user has already left while the probe was running.
                if (!isFinishing())
                    webview.loadUrl(url);
            }
        }
    };


    /**
     * getResponseCode blocks until the response headers arrive; a malformed URL or connection
     * failure leaves the result at -1.
     */
    private int getRespStatus(String url) {
        int status = -1;
        try {
            URL urll = new URL(url);
            HttpURLConnection con = (HttpURLConnection) urll
                    .openConnection();
            status = con.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            webview.clearCache(true);
            webview.clearHistory();

            // Drops any pending status message so handleMessage does not touch the web view after
            // teardown.
            handler.removeCallbacksAndMessages(null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    class WebViewClientCustom extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Http and https links load in this same web view; any other scheme is swallowed by
            // returning true, so it is neither loaded nor opened elsewhere.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return false;
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Replaces the web view's own error page with an empty document, as the handler does
            // for a 404, before showing the error layout.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            showErrorPage();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    }

    protected void showErrorPage() {
        // With a working network the failure is reported as a service error, otherwise as a
        // network problem.
        if (NetUtil.isNetworkOk(this))
            tvTips.setText(getString(R.string.service_error));
        else
            tvTips.setText(getString(R.string.bad_net_work));

        webview.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        mIsErrorPage = true;
    }

}
