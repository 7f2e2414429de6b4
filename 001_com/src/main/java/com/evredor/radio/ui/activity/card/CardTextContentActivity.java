/*
 * Shows a reading card as a web page under a collapsing header that carries the card's title,
 * cover image and play count, and lets the user share the card once the server has returned a
 * share link. doInit runs its steps in a fixed order: it reads the cached user, copies the launch
 * extras, binds the views and the WebView, fills them, and then asks the server for the share
 * address. The share icon appears only while the app bar is fully collapsed. Tapping it opens a
 * platform picker, and a successful share sends a coin-reward action built from the platform and
 * the card ids.
 */
package com.evredor.radio.ui.activity.card;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Card.ShareAddress;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.ShareGetCoin;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.pulltorefreshrecyclerview.AppBarStateChangeListener;
import com.evredor.view.share.ShareDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * 精读内容 - 老卡片样式
 */
public class CardTextContentActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Extra keys written by newInstance and read back by getIntentData; both sides must use these
     * same constants or the screen opens with null values.
     */
    public static final String KEY_COURSE_CODE = "courseCode";
    public static final String KEY_CARD_ID = "cardId";
    public static final String KEY_CARD_URL = "cardUrl";
    public static final String KEY_CARD_TITLE = "cardTitle";
    public static final String KEY_CARD_COVER = "cardCover";
    public static final String KEY_CARD_DESCRIPTION = "cardDescription";
    public static final String KEY_CARD_PLAY_COUNT = "cardPlayCount";

    private CollapsingToolbarLayout collapsingToolbar;
    private Toolbar toolbar;
    private NestedScrollView nsView;
    private AppBarLayout appBarLayout;
    private TextView tvPlayCount;
    private ImageView imgCover;
    private View imgBack;
    private ImageView imgRight;
    private WebView webView;

    private ShareDialog platFormDialog;

    private String courseCode;
    private String cardId;
    /**
     * Stays empty until getShareAddress succeeds, and shareProcess ignores taps while it is empty,
     * so sharing is off until the server answers.
     */
    private String cardShareAddress = "";
    private String title = "";
    private String cover = "";
    private String description = "";

    private String webUrl = "";
    private int playCount;
    private User user;

    /**
     * Packs every card field into extras and starts the screen from the given context;
     * getIntentData falls back to a play count of 0 if that extra is missing.
     */
    public static void newInstance(Context context,
                                   String courseCode,
                                   String cardId,
                                   String cardUrl,
                                   String cardTitle,
                                   String cardCover,
                                   String cardDescription,
                                   int playCount) {
        Intent intent = new Intent(context, CardTextContentActivity.class);
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_CARD_URL, cardUrl);
        intent.putExtra(KEY_CARD_TITLE, cardTitle);
        intent.putExtra(KEY_CARD_COVER, cardCover);
        intent.putExtra(KEY_CARD_DESCRIPTION, cardDescription);
        intent.putExtra(KEY_CARD_PLAY_COUNT, playCount);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // Order matters here: the user must be loaded before getShareAddress reads its ids, the
        // extras must be read before updateView shows them, and initView creates the WebView that
        // updateView loads into.
        setContentView(R.layout.activity_card_text_content);

        initData();
        getIntentData();
        initView();
        updateView();
        getShareAddress();
    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.color_f3f4f8));
        StatusBarUtil.darkMode(this);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        courseCode = intent.getStringExtra(KEY_COURSE_CODE);
        cardId = intent.getStringExtra(KEY_CARD_ID);
        webUrl = intent.getStringExtra(KEY_CARD_URL);
        title = intent.getStringExtra(KEY_CARD_TITLE);
        cover = intent.getStringExtra(KEY_CARD_COVER);
        description = intent.getStringExtra(KEY_CARD_DESCRIPTION);
        playCount = intent.getIntExtra(KEY_CARD_PLAY_COUNT, 0);
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        // A single space keeps the collapsing title blank until updateView sets the real title.
        collapsingToolbar.setTitle(" ");

        nsView = findViewById(R.id.ns_view);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgRight = findViewById(R.id.img_share);
        imgRight.setOnClickListener(this);

        appBarLayout = findViewById(R.id.appbar);

        tvPlayCount = findViewById(R.id.tv_play_count);
        imgCover = findViewById(R.id.img_cover);
        // The share icon is shown only in the fully collapsed state; the expanded state and any
        // other state hide it, so sharing is reached by scrolling the header away.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state == State.COLLAPSED) {
                    //标题消失
                    imgRight.setVisibility(View.VISIBLE);
                } else {
                    imgRight.setVisibility(View.GONE);
                }
            }
        });

        setWebview();
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void updateView() {
        collapsingToolbar.setTitleEnabled(true);
        collapsingToolbar.setTitle(title);

        // The play count is passed as text into the xx_play_count format string; for example, a
        // count of 12 is inserted as "12".
        tvPlayCount.setText(String.format(getString(R.string.xx_play_count), String.valueOf(playCount)));
        // The same drawable is used as the placeholder and as the error image, so a missing or
        // failing cover shows the default card background.
        ImageLoader.show(this, cover, R.drawable.card_default_bg, R.drawable.card_default_bg, imgCover, false);
        // A null or empty URL leaves the WebView blank instead of loading anything.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    private void setWebview() {
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            // Every link the page follows is loaded inside this same WebView; returning true tells
            // the WebView the app handled the navigation, so no external browser is opened.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes loading, the outer scroll view jumps back to the top,
                // so each new page starts at its top.
                nsView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });
        //设置缓存模式
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Dismisses the share picker if it is still showing, so it is not left attached to a
        // finishing activity.
        closePlatFormDialog();
    }

    private void closePlatFormDialog() {
        // The reference is cleared only when the dialog was showing; a created but hidden dialog
        // keeps its reference until openShareDialog replaces it.
        if (platFormDialog != null && platFormDialog.isShowing()) {
            platFormDialog.dismiss();
            platFormDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                shareProcess();
                break;
        }
    }

    private void shareProcess() {
        // Taps made before the share address has arrived, or after that request failed, do
        // nothing.
        if (!TextUtils.isEmpty(cardShareAddress)) {
            openShareDialog();
        }
    }

    private void openShareDialog() {
        // Picking a platform shares the card with its title, description, share address and cover
        // thumbnail, then closes the picker; the picker closes right after the share starts, not
        // when the share completes.
        platFormDialog = new ShareDialog(this, platform -> {

            // 分享
            shareToMedia(platform,
                    title,
                    description + " ",
                    cardShareAddress,
                    new UMImage(CardTextContentActivity.this, cover));

            // 关闭
            closePlatFormDialog();
        });
        platFormDialog.show();
    }

    /**
     * 分享到平台
     */
    private void shareToMedia(SHARE_MEDIA share, String title, String desc, String url, UMImage image) {
        // Builds a web-link share whose target is the card's share address, then starts it on the
        // chosen platform, with umShareListener receiving the outcome.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(desc);
        new ShareAction(this).setPlatform(share)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();
    }


    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The reward action is the platform code from getType, then "#card#", then the course
            // code and the card id joined with no separator; for example, QQ with course "C1" and
            // card "7" gives "qq#card#C17".
            shareCoin(getType(share_media.name()) + "#card#" + courseCode + cardId);
            // The success toast is skipped when the platform name is wxsession or wxtimeline; for
            // every other platform it shows after the reward request is sent.
            if (!"wxsession".equals(share_media.getName()) && !"wxtimeline".equals(share_media.getName())) {
                CustomToast.showBlackToast(getString(R.string.share_success));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the UMeng share API, so shares that return through
        // another app can report back to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void shareCoin(String action) {
        // Both the response and a failure are ignored, so the reward is sent without waiting for a
        // result; user must be non-null here, because its device id, verify value and user id are
        // read.
        ApiManager.shareGetCoins(user.getDeviceid(), user.getVerify(), user.getUserId(), action, new HttpCallback<ShareGetCoin>() {
            @Override
            public void onSuccess(ShareGetCoin shareGetCoin) {
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Maps the SHARE_MEDIA enum name to the code used in the reward action. An unlisted platform
     * returns an empty string, so the action then starts with "#card#". QZONE keeps its upper-case
     * name.
     */
    private String getType(String type) {
        String sharePlatform = "";
        switch (type) {
            case "QQ":
                sharePlatform = "qq";
                break;
            case "WEIXIN":
                sharePlatform = "weixin1";
                break;
            case "SINA":
                sharePlatform = "sina";
                break;
            case "WEIXIN_CIRCLE":
                sharePlatform = "weixin2";
                break;
            case "QZONE":
                sharePlatform = "QZONE";
                break;
        }

        return sharePlatform;
    }

    private void getShareAddress() {
        ApiManager.getCourseCardShareAddress(user.getDeviceid(), user.getVerify(), user.getUserId(), courseCode, cardId, new HttpCallback<ShareAddress>() {
            @Override
            public void onSuccess(ShareAddress shareAddress) {
                // Stores whatever address comes back; a null or empty address leaves shareProcess
                // still ignoring taps, and on failure the address stays empty.
                String address = shareAddress.getAddress();
                cardShareAddress = address;
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
