/*
 * Displays one web page, whose address arrives in the "url" intent extra, inside a
 * JavaScript-enabled WebView, with share support. Before loading, a background thread probes the
 * address with an HTTP request and posts the outcome to a main-thread handler. The handler then
 * either loads the page or blanks the WebView and shows the error layout. Load errors reported by
 * the WebView take the same error path, and once mIsErrorPage is set the back key stops navigating
 * WebView history. Page script can call finishActivity and callbackShare through the androidObj
 * bridge; callbackShare opens a dialog that shares a web link through the Umeng share SDK.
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

public class HeadLineDetailActivity extends BaseActivity{

    private User user;
    private WebView webview;
    private LinearLayout errorView;
    /**
     * Held so closePlatFormDialog can dismiss the dialog after a platform is picked.
     */
    private ShareDialog platFormDialog;
    private LinearLayout contentView;
    private TextView tvTips;

    //url
    private String url;
    /**
     * Set only by showErrorPage and never cleared here, so after an error the back key no longer
     * walks WebView history for the rest of the activity.
     */
    private boolean mIsErrorPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_head_line_web);
        // initView must run before initParam, because the error path writes to tvTips and toggles
        // the layouts that initView looks up.
        initData();
        initView();
        initParam();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // May be null when the extra is absent; initParam sends that case straight to the error
        // page.
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void setStatusBar() {
        // White status bar with dark icons so they stay readable on it.
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.darkMode(this);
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
        webview.getSettings().setUseWideViewPort(true);
        // Lets page media start playing without a tap.
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.setWebViewClient(new WebViewClientCustom());

        // 添加下载监听
        webview.setDownloadListener(new MyWebViewDownLoadListener());

        // On back key-down, steps back in WebView history when there is history and no error page,
        // consuming the key; otherwise it returns false, so the activity handles back normally.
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
        // Exposes the @JavascriptInterface methods of JavaScriptObject to page script as the
        // global androidObj.
        webview.addJavascriptInterface(new JavaScriptObject(HeadLineDetailActivity.this), "androidObj");
    }

    private void initParam(){
        // A null or empty address shows the error page without any network request.
        if (TextUtils.isEmpty(url)) {
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    private void loadUrlData(){
        // The probe runs off the main thread because Android forbids network access on it.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Message message = new Message();
                int statusCode = getRespStatus(url);
                // Every status other than 200, such as 500 or the -1 from a failed connection,
                // maps to message code 404.
                if (statusCode != 200) {
                    message.what = 404;
                } else {
                    message.what = 200;
                }
                // The handler runs on the main thread, so the WebView is touched only there.
                handler.sendMessage(message);

            }
        }).start();
    }

    /**
     * Returns the HTTP status, or -1 when parsing the address or connecting throws.
     */
    private int getRespStatus(String urlStr) {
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
     * Created with the no-argument constructor during activity construction, so it is bound to the
     * main looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.what == 404) {
                    // Blank content replaces whatever the WebView showed before the error layout
                    // appears.
                    webview.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                            null);
                    showErrorPage();
                } else {
                    // The probe can finish after the user has left, so loading is skipped once the
                    // activity is finishing.
                    if (!HeadLineDetailActivity.this.isFinishing()) {
                        webview.loadUrl(url);
                    }
                }

            }
        }
    };

    @Override
    public void genLogJson() {
        Map<String, String> map = new HashMap<>();
        // An empty map gives page log parameters with no extra keys.
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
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

    /**
     * The tip reads as a service error when the network is up and as a bad-network notice when it
     * is down; the content is then swapped for the error layout.
     */
    protected void showErrorPage() {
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
        // The dialog callback receives the chosen platform; the image address is wrapped as the
        // link thumbnail, a space is appended to the description, and the dialog closes once
        // sharing starts.
        platFormDialog = new ShareDialog(this, platform -> {
            shareToMedia(platform,title,desc+" ",url,new UMImage(HeadLineDetailActivity.this,imageUrl));
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    private void closePlatFormDialog() {
        // The null and isShowing guard makes repeated calls harmless; clearing the field drops the
        // dismissed dialog.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    /**
     * Builds a link card with title, thumbnail and description and shares it to the one chosen
     * platform, reporting results to umShareListener.
     */
    private void shareToMedia(SHARE_MEDIA share_media , String title, String desc,String url,UMImage imageUrl){
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(imageUrl);
        web.setDescription(desc);

        new ShareAction(this).setPlatform(share_media).setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The two WeChat platform names get no success toast; every other platform shows one.
            if ("wxsession".equals(platform.getName()) || "wxtimeline".equals(platform.getName())) {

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
        // Forwards activity results to the share SDK so share flows that return through an
        // activity result can finish and reach umShareListener.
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
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {

            // Only http and https downloads are handed to an external viewer through ACTION_VIEW;
            // null or other schemes are ignored.
            if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                return;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * 加载出错时显示错误页
     */
    class WebViewClientCustom extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Blanks the failed page before showing the error layout, as the probe's failure path
            // does.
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
            // Returning false lets the WebView load every navigation in place, in this activity.
            return false;
        }
    }

    public class JavaScriptObject {
        /**
         * Stored but unused; both bridge methods act on the outer activity directly.
         */
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void finishActivity(){
            HeadLineDetailActivity.this.finish();
        }

        @JavascriptInterface
        public void callbackShare(final String title, final String desc, String image, final String url){
            // Bridge calls arrive on a WebView background thread, so the dialog is built on the UI
            // thread; note that script passes the image third while openShareDialog takes the link
            // third.
            HeadLineDetailActivity.this.runOnUiThread(() -> openShareDialog(title,desc,url,image));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Clears cached content and history, then drops any pending probe message so it is not
            // handled after destroy.
            webview.clearCache(true);
            webview.clearHistory();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
