/*
 * Shows the headline tab page, whose address arrives in the "url" intent extra, in a
 * JavaScript-enabled WebView. A background thread first probes the address with an HTTP request,
 * and a main-thread handler then loads the page or blanks it and shows the error layout. Every
 * link followed inside the page is intercepted and opened in HeadLineDetailActivity, so this
 * screen itself stays on its starting page. Page script can close the screen or request a share
 * through the androidObj bridge, and sharing goes through the Umeng share SDK with results
 * reported in umShareListener.
 */
package com.evredor.activity.Discovery;

import android.content.Context;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 头条页(TAB)，页面内的链接在详情页中打开
 */
public class HeadLineTabActivity extends BaseActivity{

    private User user;
    private WebView webview;
    private LinearLayout errorView;
    /**
     * Kept so closePlatFormDialog can dismiss the dialog once a platform has been chosen.
     */
    private ShareDialog platFormDialog;
    private LinearLayout contentView;
    private TextView tvTips;

    //url
    private String url;
    /**
     * Set by showErrorPage and never reset here, which disables back navigation through WebView
     * history after any error.
     */
    private boolean mIsErrorPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_head_line_web);
        // initView must precede initParam, since the error path uses tvTips and the layouts that
        // initView finds.
        initData();
        initView();
        initParam();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // Null when the extra is missing; initParam treats that like an empty address.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void setStatusBar() {
        // Tints the status bar with the login text color; unlike the detail screen, no dark icon
        // mode is set.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.login_text_color));
    }

    private void initView() {
        errorView = findViewById(R.id.error_layout);
        contentView = findViewById(R.id.content_view);
        tvTips = findViewById(R.id.tv_tips);
        //webview
        webview = (WebView) findViewById(R.id.webiew);
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webview.getSettings().setDomStorageEnabled(true);//开启本地DOM存储
        webview.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Allows page media to play without a user gesture.
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClientCustom());

        // 添加下载监听
        webview.setDownloadListener(new MyWebViewDownLoadListener());

        // Back key-down goes back in WebView history only when history exists and no error page is
        // shown; returning false otherwise leaves back to the activity.
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (webview.canGoBack() && !mIsErrorPage) {
                            webview.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Page script reaches the JavaScriptObject methods through the global name androidObj.
        webview.addJavascriptInterface(new JavaScriptObject(HeadLineTabActivity.this), "androidObj");
    }

    private void initParam(){
        // An absent or empty address skips the probe and goes straight to the error page.
        if (TextUtils.isEmpty(url)){
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    private void loadUrlData(){
        // The status probe runs on its own thread because network calls are not allowed on the
        // main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                int statusCode = getRespStatus(url);
                // Any status other than 200, including -1 when connecting failed, is reported as
                // message code 404.
                if (statusCode != 200) {
                    message.what = 404;
                } else {
                    message.what = 200;
                }
                // Hands the result to the main-thread handler, the only place the WebView is
                // touched.
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Yields the HTTP response code, or -1 if building the URL or connecting throws.
     */
    private int getRespStatus(String urlStr){
        HttpURLConnection conn = null;
        int statusCode = -1;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            statusCode = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
    }

    /**
     * Built during activity construction with no looper given, so messages are handled on the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == 404) {
                    // Blanks the WebView first so no earlier content shows behind the error
                    // layout.
                    webview.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                            null);
                    showErrorPage();

                } else {
                    // Skips loading when the activity is already finishing, since the probe result
                    // may arrive late.
                    if (!HeadLineTabActivity.this.isFinishing()) {
                        webview.loadUrl(url);
                    }
                }

            }
        }
    };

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

    protected void showErrorPage() {
        // Chooses the service-error tip when the network is up and the bad-network tip when it is
        // down, then hides the content and shows the error layout.
        if (NetUtil.isNetworkOk(this)) {
            tvTips.setText(getString(R.string.service_error));
        } else {
            tvTips.setText(getString(R.string.bad_net_work));
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        mIsErrorPage = true;
    }

    private void openShareDialog(final String title, final String desc, final String url,final String imageUrl){
        // The callback receives the chosen platform code; the image address becomes the link
        // thumbnail, a space is appended to the description, and the dialog is closed after
        // sharing starts.
        platFormDialog = new ShareDialog(this, code -> {
            shareToMedia(code,title,desc+" ",url,new UMImage(HeadLineTabActivity.this,imageUrl));
            closePlatFormDialog();

        });
        platFormDialog.show();
    }

    private void closePlatFormDialog() {
        // Guarded so a second call, or a call with no dialog, does nothing.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * Packs title, thumbnail and description into a link card and shares it to the single chosen
     * platform.
     */
    private void shareToMedia(SHARE_MEDIA share_media , String title, String desc,String url,UMImage imageUrl){
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(imageUrl);
        web.setDescription(desc);

        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Shares to the two WeChat platform names show no success toast; all other platforms
            // do.
            if("wxsession".equals(platform.getName()) || "wxtimeline".equals(platform.getName())) {

            } else {
                ImageToast.rightToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ImageToast.falseToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so flows that finish through an activity
        // result reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 下载文件
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads with http or https addresses open in an external viewer; null or other
            // schemes are dropped.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * 页面内跳转的链接交给详情页打开
     */
    class WebViewClientCustom extends WebViewClient{

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Same error path as a failed probe: blank the page, then show the error layout.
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

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every in-page navigation opens a new HeadLineDetailActivity with the target address;
            // returning true stops this WebView from loading it, so the tab keeps its page.
            Intent intent = new Intent(HeadLineTabActivity.this, HeadLineDetailActivity.class);
            intent.putExtra("url", url);
            HeadLineTabActivity.this.startActivity(intent);
            return true;
        }
    }

    public class JavaScriptObject {
        /**
         * Stored but unused; the bridge methods call the outer activity directly.
         */
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void finishActivity(){
            HeadLineTabActivity.this.finish();
        }

        @JavascriptInterface
        public void callbackShare(final String title, final String desc, String image, final String url){
            // Bridge methods run on a WebView background thread, so the dialog is opened on the UI
            // thread; script passes the image third, and openShareDialog takes the link third.
            HeadLineTabActivity.this.runOnUiThread(() -> openShareDialog(title,desc,url,image));
        }
    }

    @Override
    public void genLogJson() {
        Map<String, String> map = new HashMap<>();
        // Logs the page with an empty parameter map.
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Clears cache and history and removes pending probe messages when the activity is
            // torn down.
            webview.clearCache(true);
            webview.clearHistory();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
