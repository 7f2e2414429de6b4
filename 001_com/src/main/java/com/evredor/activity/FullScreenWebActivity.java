package com.evredor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.bean.MemberCheck;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.course.utils.CourseStudyManager;
import com.evredor.databinding.ActivityFullScreenWebBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.share.NewShareDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts a full-screen AgentWeb page and gives its scripts a small "android" bridge for sharing,
 * refreshing membership, closing and rotating the screen.
 */
public class FullScreenWebActivity extends BaseActivity {
    private static final String TAG = "WebView";
    private AgentWeb agentWeb;
    private User user;
    private String url;

    private ActivityFullScreenWebBinding binding;

    /**
     * initData reads the address back under the same "url" key, so the two keys must stay in step.
     */
    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, FullScreenWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Only adds logging; everything else is left to the AgentWeb client through the super call.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // the query carries the user's credentials, so only the part before it is logged
            int query = url == null ? -1 : url.indexOf('?');
            Log.i(TAG, "loaded:" + (query < 0 ? url : url.substring(0, query)));
        }
    };

    @Override
    public void doInit() {
        // The binding must exist first because initView attaches the web view to its root, and
        // initData must run before initView because go(url) loads the address with its added
        // parameters.
        binding = ActivityFullScreenWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setDarkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        url = getIntent().getStringExtra("url");
        initUrl();
    }

    /**
     * Uses "&" when the address already has a "?", otherwise "?". For example, "page" with no user
     * becomes "page?time_stamp=<ms>", while "page?a=1" becomes "page?a=1&time_stamp=<ms>". The
     * timestamp is added in both branches.
     */
    private void initUrl() {
        if (user == null) {
            url += (url.contains("?") ? "&" : "?") + "time_stamp=" + System.currentTimeMillis();
        } else {
            // "zh" is sent as "cn"; any other language code is passed through unchanged.
            String lang = SysUtils.getLang().equals("zh") ? "cn" : SysUtils.getLang();
            url += (url.contains("?") ? "&" : "?") + "device_id=" + user.getDeviceid() +
                    "&verify=" + user.getVerify() + "&user_id=" + user.getUserId()
                    + "&phone=" + user.getPhonenumber() + "&lang=" + lang + "&time_stamp=" + System.currentTimeMillis();
        }
    }

    private void initView() {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        initCustomSettings();
    }

    private void initCustomSettings() {
        // Page scripts reach the bridge as window.android, and only its @JavascriptInterface
        // methods are callable.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
        WebView mWebView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // The page sees the default user agent followed by " Talkmate".
        webSettings.setUserAgentString(ua + " Talkmate");
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        // Lets page media start playing without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    public class AndroidInterface {
        private Context context;

        public AndroidInterface(Context context){
            this.context = context;
        }

        @JavascriptInterface
        public void callbackShare(String title, String content, String link, String imgUrl) {
            // Bridge calls arrive off the UI thread, so the dialog is posted to it. The link and
            // image arguments swap positions here to match openShareDialog's parameter order.
            runOnUiThread(() -> openShareDialog(title, content, imgUrl, link));
        }

        @JavascriptInterface
        public void updateUser(){
            // Only starts the asynchronous membership request and returns at once; the page gets
            // no result back.
            updateUserInfo();
        }

        @JavascriptInterface
        public void finishActivity(){
            // Called straight from the bridge thread, unlike callbackShare, which posts its work
            // to the UI thread.
            finish();
        }

        /**
         * 获取当前设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo(){
            // Device model and OS release joined by "/", for example "<model>/13".
            return Build.MODEL + "/" + Build.VERSION.RELEASE;
        }

        /**
         * 请求竖屏
         */
        @JavascriptInterface
        public void requestPortrait(){
            // Locks the activity to portrait until the page calls requestLandscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        /**
         * 请求横屏
         */
        @JavascriptInterface
        public void requestLandscape(){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        // The web view is resumed before analytics and the base class.
        agentWeb.getWebLifeCycle().onResume();
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pauses the web view first, then analytics, then the base class, mirroring onResume.
        agentWeb.getWebLifeCycle().onPause();
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    public void doDestroy() {
        // Destroys the web view, empties its parent layout so the view is detached, and clears
        // agentWeb so that onKeyDown falls back to the default handling.
        agentWeb.getWebLifeCycle().onDestroy();
        ViewGroup group = agentWeb.getWebCreator().getWebParentLayout();
        if (group != null) group.removeAllViews();
        agentWeb = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes keys it handles, such as back while the page has history; otherwise
        // the activity handles the key, and back closes it.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isSlideBack() {
        // Swipe-back is off, so the page is left by the back key or the finishActivity bridge
        // call.
        return false;
    }

    private void openShareDialog(String title, String content, String imgUrl, String link) {
        new NewShareDialog(this, title, content, link, imgUrl).show();
    }

    /**
     * update user info
     */
    private void updateUserInfo() {
        // Does nothing when no user was logged in when the activity started.
        if (user == null) return;
        ApiManager.checkMember(user.getUserId(), new HttpCallback<MemberCheck>() {
            @Override
            public void onSuccess(MemberCheck check) {
                // Copies the membership fields into the cached user and saves them. Only after
                // that are the course list refresh and the two events fired, so listeners read the
                // updated values. A failed request leaves the user unchanged.
                if (check.getData() != null && null != user) {
                    MemberCheck data = check.getData();
                    user.setForever(data.isForever());
                    user.setMemberStart(data.getStartTime());
                    user.setMemberState(data.getMemberType());
                    user.setMemberExpire(data.getEndTime());
                    user.setMemberExpireDays(data.getAvailableDays());
                    user.setMemberAvailableSeconds(data.getAvailableSeconds());
                    user.save();

                    //触发课程更新课程
                    CourseStudyManager.getInstance().notifyUpdateChapterList();

                    //触发更新会员状态
                    EventBus.getDefault().post(new UpdateMemberStateChangedEvent());
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void genLogJson() {
    }
}
