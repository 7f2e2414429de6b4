/*
 * Shows a web page whose URL and title come from intent extras, with an enroll bar beneath it.
 * initParam shows the error view for an empty URL; otherwise loadUrlData checks the URL's HTTP
 * status on a background thread and passes the result to a main-thread Handler, which loads the
 * page or shows the error view. After each page finishes, the enroll bar is shown if canApply is
 * set. Tapping enroll routes by the user's authentication state to the application form or to
 * identity qualification. A successful-application event hides the bar and sets enrolled, which is
 * returned as the activity result on back.
 */
package com.evredor.activity.Developer;

import android.app.Activity;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.mine.IdentityQualificationActivity;
import com.evredor.bean.event.UpdateApplyStatusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.ProgressWebView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroduceWebActivity extends BaseActivity implements View.OnClickListener {
    private User user;
    private ImageView imgBack;
    private String url;
    private String title;
    private String courseCode = "";

    private TextView tvTitle;
    private ProgressWebView webview;
    private LinearLayout mErrorView;
    private LinearLayout contentView;
    private LinearLayout enrollView;
    private TextView tvTips;
    private TextView tvEnroll;
    private boolean canApply;

    /**
     * Set by the application event and returned to the caller in backBeforePage.
     */
    private boolean enrolled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_introduce_web);
        initData();
        initView();
        // Runs after initView because both of its branches use the views looked up there.
        initParam();
        EventBus.getDefault().register(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            courseCode = getIntent().getStringExtra("course_code");
            // canApply defaults to true when the extra is absent. These extras are read only when
            // the intent carries a bundle at all.
            canApply = getIntent().getBooleanExtra("can_apply", true);
        }
        // A null or empty title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
    }

    private void initView() {
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        webview = (ProgressWebView) findViewById(R.id.webiew);
        mErrorView = (LinearLayout) findViewById(R.id.error_layout);
        contentView = (LinearLayout) findViewById(R.id.content_view);
        enrollView = (LinearLayout) findViewById(R.id.ll_enroll);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvEnroll = (TextView) findViewById(R.id.tv_enroll);
        tvEnroll.setOnClickListener(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClientCustom());

        //解决从UI交互附属到文件浏览器进行下载的问题
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                if (url != null && url.startsWith("http://")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                }
            }
        });

        //设置webview 从WebView返回到上一个页面，而不是整个WebView退出
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    // Back moves through the page history. Once the error page has been shown, it
                    // returns false so the activity's own back handling runs instead.
                    if (webview.canGoBack() && !mIsErrorPage) {
                        webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                backBeforePage();
                break;
            case R.id.tv_enroll:
                if (!ClickCheckUtils.isFastClick(500))
                    goToApplyPage();
                break;
            default:
                break;
        }
    }

    private void goToApplyPage() {
        // Authentication states 0 and 1 both open the application form; any other value opens
        // identity qualification with isFormDialect set.
        if (user.getAuthenState() == 0) {
            Intent intent = new Intent(IntroduceWebActivity.this, EnrollDetailActivity.class);
            intent.putExtra("course_code", courseCode);
            startActivity(intent);
        } else if (user.getAuthenState() == 1) {
            Intent intent = new Intent(IntroduceWebActivity.this, EnrollDetailActivity.class);
            intent.putExtra("course_code", courseCode);
            startActivity(intent);
        } else {
            Intent intent = new Intent(IntroduceWebActivity.this, IdentityQualificationActivity.class);
            intent.putExtra("isFormDialect", true);
            intent.putExtra("course_code", courseCode);
            startActivity(intent);
        }
    }

    private void initParam() {
        if (TextUtils.isEmpty(url)) {
            setEmptyView();
        } else {
            loadUrlData();
        }
    }

    private void setEmptyView() {
        contentView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    class WebViewClientCustom extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this view; any other scheme is blocked by returning
            // true.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Blanks the view before showing the error layout so the failed page's content is not
            // left visible.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            showErrorPage();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every page load, so the bar visibility follows canApply on each
            // navigation.
            enrollView.setVisibility(canApply ? View.VISIBLE : View.GONE);
        }
    }

    protected void showErrorPage() {
        // The tip text depends on whether the network is reachable: a service error when it is, a
        // network error when it is not.
        if (NetUtil.isNetworkOk(this)) {
            tvTips.setText(getString(R.string.service_error));
        } else {
            tvTips.setText(getString(R.string.bad_net_work));
        }
        contentView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        // Marks the error state so the key listener stops in-page back navigation.
        mIsErrorPage = true;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 404 works as a marker for any status other than 200, including -1 from a failed
            // probe.
            if (msg.what == 404) {
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showErrorPage();
            } else {
                // Skips loading when the activity is already finishing by the time the probe
                // returns.
                if (!isFinishing())
                    webview.loadUrl(url);
            }
        }
    };

    //报名成功后隐藏报名入口
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateApplyStatusEvent event) {
        if (event.isUpdate()) {
            enrolled = true;
            enrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Clears cache and history and unregisters from EventBus; any exception is only logged.
        try {
            webview.clearCache(true);
            webview.clearHistory();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void genLogJson() {

    }

    private boolean mIsErrorPage;

    private int getRespStatus(String address) {
        // Stays -1 if opening the connection or reading the status throws, for example on an
        // unreachable host.
        int stateCode = -1;
        try {
            URL url = new URL(address);
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            stateCode = urlConnection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stateCode;
    }

    @Override
    public void onBackPressed() {
        backBeforePage();
    }

    /**
     * Always reports RESULT_OK; the caller reads the enrolled extra to learn whether an
     * application succeeded.
     */
    private void backBeforePage() {
        Intent intent = new Intent();
        intent.putExtra("enrolled", enrolled);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadUrlData() {
        // The status check needs network I/O, which Android does not allow on the main thread, so
        // it runs on its own thread and reports back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                // For example, a 500 response or an unreachable host (-1) both give what=404, so
                // the error page is shown.
                if (getRespStatus(url) != 200) {
                    msg.what = 404;
                } else {
                    msg.what = 200;
                }
                handler.sendMessage(msg);
            }
        }).start();
    }
}
