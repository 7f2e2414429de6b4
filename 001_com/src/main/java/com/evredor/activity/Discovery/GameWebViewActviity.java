/*
 * Shows the web page named by the launching intent's "url" extra in a WebView, but only after a
 * background thread has checked that the address answers HTTP 200. The worker posts a Message
 * whose what is 404 or 200 to handler on the main thread, which either blanks the WebView and
 * shows the error layout or calls loadUrl. mIsErrorPage is set by showErrorPage and read by the
 * back-key listener, and isOnPause links onPause to onResume so webview.onResume runs only after a
 * pause. doDestroy tears down the WebView and drops queued messages, and handleMessage's null
 * check covers a message that arrives after teardown.
 */
package com.evredor.activity.Discovery;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
import com.umeng.analytics.MobclickAgent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class GameWebViewActviity extends BaseActivity {

    private LinearLayout contentView;
    private TextView tvTips;
    private LinearLayout errorView;
    private String url;

    private WebView webview; //webview的实例
    /**
     * Only showErrorPage writes this, setting it true, and nothing here resets it. Once it is set,
     * the back key skips WebView history and falls through to the activity's default handling.
     */
    private boolean mIsErrorPage; //是否错误页面
    /**
     * Set in onPause when a WebView exists and cleared in onResume and doDestroy, so the first
     * onResume after creation does not call webview.onResume.
     */
    private boolean isOnPause;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_head_line_web);

        // The order matters: initParam reads url, which initData sets, and may touch views that
        // initView binds.
        initData();
        initView();
        initParam();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // This is null when the extra is absent; initParam treats null and "" alike through
        // TextUtils.isEmpty.
        url = getIntent().getStringExtra("url");
    }

    /**
     * 初始化View
     */
    private void initView() {
        errorView = (LinearLayout) findViewById(R.id.error_layout);
        contentView = (LinearLayout) findViewById(R.id.content_view);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        webview = findViewById(R.id.webiew);
        webview.getSettings().setJavaScriptEnabled(true); //设置支持JavaScript
        //不从缓存加载
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClientCustom());
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

                if (s != null && (s.startsWith("http://") || s.startsWith("https://"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                }
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is acted on, so a single press, which also sends ACTION_UP,
                // steps back just one history entry.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (i == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
                        //网页回退功能
                        // 如果是错误页面就执行默认返回动作
                        if (mIsErrorPage)
                            return false;
                        // 执行回退动作
                        webview.goBack();
                        return true;
                    }
                }
                // Returning false for other keys, for key-up, or when there is no history lets the
                // activity handle the event, for example closing on back.
                return false;
            }
        });
        
    }

    private void initParam() {
        // 如果原始地址为空,则直接显示错误页面
        if (TextUtils.isEmpty(url)){
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    private void loadUrlData() {
        // 使用子线程请求网络判断网页是否可用，通过Handler通信
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any status other than 200 maps to 404. For example, 500 or the -1 that
                // getRespStatus returns on failure both lead to the error page.
                Message msg = new Message();
                if (getRespStatus(url) != 200) { // 返回值不是200时，通知主线程显示错误页面
                    msg.what = 404;
                } else {
                    msg.what = 200;
                }
                // handler was built with the no-argument constructor during field initialisation
                // on the main thread, so handleMessage runs there even though this send comes from
                // the worker.
                handler.sendMessage(msg);
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // webview is null after doDestroy, so a result that arrives late is dropped here.
            if (webview == null) {
                return;
            }
            if (msg.what == 404) {
                // 404时webiew显示空的页面
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showErrorPage();
            } else {
                // Only the success branch checks isFinishing, so the page is not loaded into a
                // closing activity.
                if (isFinishing()) {
                    return;
                }
                // 没错误的话才去手动加载网页
                webview.loadUrl(url);
            }
        }
    };

    /**
     * 获取状态码，出错时返回-1
     */
    private int getRespStatus(String urlString) {
        // Stays -1 when the URL is malformed, the connection fails, or any other exception is
        // thrown. The caller treats that like any non-200 code.
        int responseCode = -1;
        try {
            URL url = new URL(urlString);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            // getResponseCode sends the request, a GET by default, and reads the status line.
            responseCode = con.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (isOnPause) {
                if (webview != null) {
                    webview.onResume();
                }
                isOnPause = false;
            }
            // This call sits inside the try, so any exception here is logged instead of ending the
            // activity.
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (webview != null) {
                webview.onPause();
                isOnPause = true;
            }
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示错误页面
     */
    protected void showErrorPage() {
        // The wording depends on connectivity: with a working network the fault is shown as a
        // service error, otherwise as a bad network.
        if (NetUtil.isNetworkOk(this)) {
            tvTips.setText(getString(R.string.service_error));
        } else {
            tvTips.setText(getString(R.string.bad_net_work));
        }
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // 如果页面是错误则改变状态值
        mIsErrorPage = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // 移除WebView
        if (webview != null) {
            // The WebView is cleared and destroyed before the field is nulled, so later handler
            // messages and lifecycle calls skip it.
            webview.clearCache(true);
            webview.clearHistory();
            webview.setVisibility(View.GONE);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        isOnPause = false;
        // 删除消息队列处理的任务
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {
        // An empty map means the page log carries no page-specific keys.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    class WebViewClientCustom extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load each clicked link itself instead of handing it
            // to another app.
            return false; //返回false
        }

        //页面开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //当错误发生的时候，显示错误页面
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载空白页面
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // This also sets mIsErrorPage, so after a failed load the back key no longer walks
            // WebView history.
            showErrorPage();
        }

        //完成加载
        @Override
        public void onPageFinished(WebView view, String url) {

        }
    }
}
