/*
 * Shows a web page whose address comes from the launching intent: a background thread first
 * requests the address and checks its HTTP status, and a main-thread handler then loads the page
 * into the WebView or shows an error view. doInit reads the intent extras before building views
 * and before starting the load, because the views use the title and share flag, and the load uses
 * the url. Page script reaches native code through the object registered as "androidObj", which
 * can open topic, course, coupon and membership screens, refresh membership, start a share or
 * close the screen. Shares go through a platform dialog and the Umeng share API, and a successful
 * share reports back to the page by calling a script function.
 */
package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.mine.CashCouponActivity;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.UpdateUserCoinsEvent;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.kid.ui.activity.KidCourseDetailActivity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.NetUtil;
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

import org.greenrobot.eventbus.EventBus;

public class OperateActivitiesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private TextView tvTitle;
    private ImageView imgShare;

    private LinearLayout errorView;
    private LinearLayout contentView;
    private TextView tvTips;
    private WebView webview;
    private ShareDialog platFormDialog;

    private String url = "";
    private String title = "";
    private String coverUrl = "";
    private String shareUrl = "";
    private String description = "";

    private boolean enableShare;
    private boolean mIsErrorPage;
    private User user;

    /**
     * Receives the status-probe result: what 404 stands for any non-200 outcome, including -1 from
     * a failed connection. Other values load the url. A Handler built with no Looper argument is
     * bound to the thread that creates the activity, so these view calls run on the main thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 404) {
                // Loading an empty HTML document blanks whatever was on screen before the error
                // view replaces the content.
                webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                showErrorPage();
            } else {
                // The probe thread can finish after the user has left, so loading is skipped once
                // the activity is finishing.
                if (!isFinishing()) {
                    webview.loadUrl(url);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_operate_activities);

        initData();
        initView();
        initParam();
    }

    /**
     * A missing string extra comes back null and overwrites the "" defaults, so later checks use
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
        url = getIntent().getStringExtra("url");
        coverUrl = getIntent().getStringExtra("coverUrl");
        title = getIntent().getStringExtra("title");
        shareUrl = getIntent().getStringExtra("share_url");
        description = getIntent().getStringExtra("description");
        enableShare = getIntent().getBooleanExtra("enableShare", false);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        imgShare = findViewById(R.id.img_right);
        imgShare.setOnClickListener(this);
        // The share button is only made visible here. If it stays visible, onClick still does
        // nothing unless both share_url and coverUrl are present.
        if(enableShare){
            imgShare.setVisibility(View.VISIBLE);
        }
        errorView = findViewById(R.id.error_layout);
        contentView = findViewById(R.id.content_view);
        tvTips = findViewById(R.id.tv_tips);
        webview = findViewById(R.id.webiew);

        webview.getSettings().setJavaScriptEnabled(true);
        // 设置可以自动播放视频
        webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 不使用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许JS自动打开窗口
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM Storage
        webview.getSettings().setDomStorageEnabled(true);
        // 设置缩放适应屏幕大小
        webview.getSettings().setLoadWithOverviewMode(true);
        // 设置缩放适应屏幕大小
        webview.getSettings().setUseWideViewPort(true);
        webview.setWebViewClient(new WebViewClientCustom());
        // Page script sees this object as window.androidObj, and only its methods marked
        // @JavascriptInterface can be called.
        webview.addJavascriptInterface(new JavaScriptObject(this), "androidObj");

        webview.setDownloadListener(new DownloadListener() {
            // 下载链接交给系统处理
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https download links are passed to another app through
                // ACTION_VIEW. Other schemes and null are silently dropped.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://")))
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // On the error page this returns false even when history exists, so the back key
                // closes the activity instead of stepping back to the failed page.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack() && !mIsErrorPage) {
                    webview.goBack();
                    return true;
                }

                return false;
            }

        });
    }

    private void initParam() {
        if (TextUtils.isEmpty(url)) {
            // 链接不存在
            showErrorPage();
        } else {
            loadUrlData();
        }
    }

    /**
     * The status request runs off the main thread because Android throws on network access from
     * it. The result is passed back through the handler rather than touching views here.
     */
    private void loadUrlData() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                Message msg = new Message();

                int statusCode = getRespStatus(url);
                if (statusCode != 200) {
                    msg.what = 404;
                } else {
                    msg.what = 200;
                }
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * Sends a plain request to the url only to read the status line, so the server sees this
     * request in addition to the WebView's own load. A malformed URL or a failed connection leaves
     * the status at -1.
     */
    private int getRespStatus(String url) {
        int statusCode = -1;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            statusCode = connection.getResponseCode();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusCode;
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

                // Unlike the back key, the header back button ignores mIsErrorPage and steps
                // through page history whenever the WebView has any.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_right:

                // Sharing from the header uses the intent's share_url and coverUrl and needs both.
                // The title and description are taken as they are.
                if (!TextUtils.isEmpty(shareUrl)
                        && !TextUtils.isEmpty(coverUrl)) {
                    openShareDialog(title, description, shareUrl, coverUrl);
                }
                break;

            default:
                break;
        }

    }

    /**
     * A working network means the page itself failed, so the tip blames the service; otherwise it
     * blames the connection.
     */
    protected void showErrorPage() {

        if (NetUtil.isNetworkOk(this)) {
            tvTips.setText(getString(R.string.service_error));
        } else {
            tvTips.setText(getString(R.string.bad_net_work));
        }

        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        // The flag switches the back key from page-history navigation to closing the activity.
        mIsErrorPage = true;

    }

    /**
     * WebView calls these methods on its own background thread, not the UI thread.
     * updateCourseState accepts calls but does nothing.
     */
    public class JavaScriptObject {
        Context mContxt;

        public JavaScriptObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public void updateCourseState(String courseId, String status) {

        }

        @JavascriptInterface
        public void callbackShare(String title, String desc, String thumbUrl, String targetUrl) {
            // The dialog must be shown on the UI thread. The script passes the thumbnail before
            // the target, so the arguments are swapped into openShareDialog's order of link, then
            // cover.
            runOnUiThread(() -> openShareDialog(title, desc, targetUrl, thumbUrl));
        }

        @JavascriptInterface
        public void goToTopicPage(String topicType, String topicId) {
            goToTopic(topicType, topicId);
        }

        @JavascriptInterface
        public void goToKidCourseDetail(String courseCode, String courseName) {
            goToKidCourseDetailPage(courseCode, courseName);
        }

        @JavascriptInterface
        public void appUpdateMembers() {

            // Called after the page completes a membership change, so the app refetches membership
            // state instead of trusting the page.
            updateUserInfo();
        }

        @JavascriptInterface
        public void finishActivity() {
            // 结束当前Activity
            finish();
        }

        @JavascriptInterface
        public void goToMemberPage() {
            goToBuyMember();
        }


    }

    class WebViewClientCustom extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning true stops the WebView from loading the coupon link and opens the native
            // coupon screen instead. The "gotocoupon" variant also closes this screen, while
            // "gotouse" keeps it on the back stack. Any other URL returns false and loads in
            // place.
            if (url.contains("issue-coupons/gotouse")) {
                Intent intent = new Intent(OperateActivitiesActivity.this, CashCouponActivity.class);
                startActivity(intent);
                return true;

            } else if (url.contains("issue-coupons/gotocoupon")) {
                Intent intent = new Intent(OperateActivitiesActivity.this, CashCouponActivity.class);
                startActivity(intent);
                finish();
                return true;
            }

            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Same handling as a failed status probe: blank the view, then show the error layout.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            showErrorPage();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A title from the intent always wins. The page's own title fills the header only when
            // none was given and the page provides one.
            if (TextUtils.isEmpty(title)) {
                // 没有标题，默认使用网页标题
                String webTitle = view.getTitle();
                if (!TextUtils.isEmpty(webTitle)) {
                    tvTitle.setText(webTitle);
                }
            }
        }

    }

    private void goToKidCourseDetailPage(String courseCode, String courseName) {
        Intent intent = new Intent(this, KidCourseDetailActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("courseName", courseName);
        startActivity(intent);
    }

    /**
     * Asks the server for current membership with the cached user's credentials. On success it
     * copies the start time, end time and type onto the user and saves it, then refreshes chapter
     * lists and posts the two events so other screens redraw. A finishing activity, a null
     * member_info or a failure changes nothing.
     */
    private void updateUserInfo() {
        ApiManager.checkMember(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<MemberCheck>() {
            @Override
            public void onSuccess(MemberCheck memberCheck) {

                if (!isFinishing() && memberCheck.getMember_info() != null) {
                    MemberCheck.MemberInfoBean memberInfo = memberCheck.getMember_info();
                    user.setMemberStart(memberInfo.getStart_time());
                    user.setMemberExpire(memberInfo.getEnd_time());
                    user.setMemberState(memberInfo.getMember_type());
                    user.save();

                    // 更新课程信息
                    CourseStudyManager.getInstance().notifyUpdateChapterList();

                    // 通知会员状态更新
                    EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
                    // 通知用户信息更新
                    UpdatePersonInfoEvent updatePersonInfoEvent = new UpdatePersonInfoEvent();
                    EventBus.getDefault().post(updatePersonInfoEvent);

                }

            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void goToBuyMember() {
        Intent intent = new Intent(this, MemberShipActivity.class);
        startActivity(intent);
    }

    /**
     * Chooses the detail screen from the type string, and every screen gets the id as "topicKey".
     * For example, "poem" opens PoemTopicDetailActivity. An unknown or null type falls through to
     * NormalTopicDetailsActivity.
     */
    private void goToTopic(String topicType, String topicId) {
        Intent intent;

        if ("dialect".equals(topicType)) {
            intent = new Intent(this, DialectTopicDetailActivity.class);
        } else if ("officialTopicCourse".equals(topicType)) {
            intent = new Intent(this, LanTopicDetailActivity.class);
        } else if ("poem".equals(topicType)) {
            intent = new Intent(this, PoemTopicDetailActivity.class);
        } else {
            intent = new Intent(this, NormalTopicDetailsActivity.class);
        }
        intent.putExtra("topicKey", topicId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {

        try {
            // Posted first, so other screens refresh coins even if the WebView teardown below
            // throws.
            EventBus.getDefault().post(new UpdateUserCoinsEvent());

            // 销毁WebView
            webview.clearCache(true);
            webview.clearHistory();
            webview.reload();
            webview.removeAllViews();
            webview.destroy();
            // Drops any queued probe result so the handler does not call loadUrl on the destroyed
            // WebView.
            handler.removeCallbacksAndMessages(null);

            closePlatFormDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分享dialog
     *
     * @param title
     * @param description
     * @param shareUrl
     * @param coverUrl
     */
    private void openShareDialog(String title, String description, String shareUrl, String coverUrl) {
        // A new dialog is built on each call. When a platform is picked, the share starts and the
        // dialog is then closed, which also clears the field.
        platFormDialog = new ShareDialog(this, media -> {
            // The thumbnail is built from coverUrl. The description always gets a trailing space
            // appended before it goes to the share SDK.
            shareToMedia(media, title, description + " ", shareUrl, new UMImage(OperateActivitiesActivity.this, coverUrl));
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    /**
     * 关闭dialog
     */
    private void closePlatFormDialog() {
        // The field is cleared only when the dialog was still showing, so a dialog already
        // dismissed stays referenced until the next open.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    private void shareToMedia(SHARE_MEDIA media, String title, String description, String shareUrl, UMImage image) {
        // Shares a link card: the URL is the target, with the title, thumbnail and description
        // shown in the card.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);
        new ShareAction(this)
                .setPlatform(media)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Handles share outcomes for every share started by shareToMedia. Only success and error are
     * acted on, while start and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The user's ids go only to a page on the host this screen was opened with.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(webview.getUrl())).getHost())) return;
            // Calls the page function isShareSuccess with one string of the device id, verify
            // value and user id joined by commas, for example "d1,v1,u1".
            webview.loadUrl("javascript:isShareSuccess('"
                    + user.getDeviceid() + "," + user.getVerify() + "," + user.getUserId()
                    + "')");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // A failed share only shows a toast and does not tell the page.
            ImageToast.falseToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK completes some platform shares through activity results, so each result is
        // forwarded to it after the normal handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void genLogJson() {
        HashMap<String, String> extraValue = new HashMap<>();
        // No page-specific values are added, so the log parameters carry only what getJsonParams
        // adds to an empty map.
        logPageParams = CollectKeyDataUtils.getJsonParams(extraValue);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
