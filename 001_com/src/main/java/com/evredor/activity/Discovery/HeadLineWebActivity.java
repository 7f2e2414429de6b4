/*
 * Shows a web page whose address comes in the "url" intent extra, but first checks the page's HTTP
 * status on a worker thread. doInit reads the extra and configures the WebView. With no address it
 * shows the error layout; otherwise loadUrlData posts 200 or 404 to handler, which either loads
 * the page on the main thread or blanks the view and calls showErrorPage. Links followed inside
 * the page open in a new HeadLineTabActivity instead of navigating here, http/https downloads go
 * to an ACTION_VIEW intent, and page script can close the activity through the androidObj bridge.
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

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class HeadLineWebActivity extends BaseActivity {

    /* views */
    private WebView webview;
    private LinearLayout errorView;
    private LinearLayout contentView;
    private TextView tvTips;
    /**
     * Set by showErrorPage and never cleared in this class; while true, the key listener lets the
     * back key fall through to the activity instead of stepping back in WebView history.
     */
    private boolean mIsErrorPage;

    /* datas */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initParam must run last because it reads url from initData and may write to tvTips and
        // the layouts found in initView.
        setContentView(R.layout.activity_head_line_web);

        initData();
        initView();
        initParam();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent (this, getResources().getColor(R.color.login_text_color));
    }

    private void initData() {
        // Null when the extra is absent; initParam treats null and an empty string the same way.
        url = getIntent().getStringExtra("url");
    }

    private void initView() {
        errorView = (LinearLayout)findViewById(R.id.error_layout);
        contentView = (LinearLayout)findViewById(R.id.content_view);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        webview = (WebView) findViewById(R.id.webiew);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webview.getSettings().setUseWideViewPort(true);

        // With this client installed, navigations started inside the page go through
        // WebViewClientCustom rather than loading in place.
        webview.setWebViewClient(new WebViewClientCustom());
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only absolute http or https addresses are handed to ACTION_VIEW; a null url or
                // any other scheme is ignored without feedback.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is examined. Returning true consumes the back key so the
                // activity stays open; returning false, on the error page or with no history, lets
                // normal back handling finish the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
                        if(!mIsErrorPage){
                            webview.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // Exposes JavaScriptObject to page script under the name androidObj; only its
        // @JavascriptInterface methods are callable from script.
        webview.addJavascriptInterface(new JavaScriptObject(this), "androidObj");
    }

    private void initParam() {
        // TextUtils.isEmpty covers both null and "", so a missing extra goes straight to the error
        // layout without any network call.
        if (TextUtils.isEmpty(url)) {
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    private void loadUrlData() {
        // The status check runs on its own thread because HttpURLConnection blocks. The result
        // returns through handler, so the WebView is only touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message() ;
                int code = getRespStatus(url);
                // Any code other than exactly 200 is reported as 404, including a redirect such as
                // 301 and the -1 that getRespStatus returns on an exception.
                if(code != 200)
                    message.what = 404 ;
                else
                    message.what = 200 ;
                handler.sendMessage(message) ;
            }
        }).start();
    }

    private int getRespStatus(String path) {
        // Stays -1 when parsing, opening or reading the status throws; for example, a malformed
        // address fails in new URL and returns -1.
        int code = -1;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request and reads the status line; the WebView makes its
            // own separate request later through loadUrl.
            code = conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Built with the no-argument constructor during activity construction, so it uses the main
     * looper and handleMessage runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if(message.what == 404){
                // Loading an empty document clears whatever the WebView showed before the error
                // layout replaces the content.
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showErrorPage();
            }else{
                // The worker thread may report after the user has left, so the page is not loaded
                // into a finishing activity.
                if (!isFinishing())
                    webview.loadUrl(url);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The tip text separates two cases using NetUtil.isNetworkOk: a working network shows the
     * service-error text, and no connectivity shows the bad-network text.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        try {
            // Besides clearing cache and history, this drops pending handler messages so a late
            // status result cannot reach handleMessage after teardown; any exception is only
            // printed.
            webview.clearCache(true);
            webview.clearHistory();
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //自定义webviewclient类
    class WebViewClientCustom extends WebViewClient {

        /**
         * Every address the page navigates to opens in a new HeadLineTabActivity under the same
         * "url" extra; returning true keeps this WebView on its current page.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intent intent = new Intent(HeadLineWebActivity.this, HeadLineTabActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }

        /**
         * This older onReceivedError signature blanks the view and shows the error layout, which
         * also sets mIsErrorPage.
         */
        public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            showErrorPage();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
        }
    }

    //注入js函数监听
    public class JavaScriptObject {

        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void finishActivity() {
            HeadLineWebActivity.this.finish();
        }
    }

    @Override
    public void genLogJson() {
        // This page logs no parameters of its own, so an empty map is serialized.
        HashMap<String, Object> datas = new HashMap<String, Object>();
        logPageParams = CollectKeyDataUtils.getJsonParams(datas);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
