/*
 * Shows a certificate topic page: a header with banner, title, subscriber count and description
 * above two paged feed tabs (hot and newest) inside a ScrollableLayout that collapses the header.
 * doInit reads the topic key and user, builds the views, then requests the topic detail and the
 * enrollment state in parallel; each callback fills its own part of the page. The join button
 * opens enrollment or video upload depending on hasEnrolled, but only once the enrollment state
 * has been fetched. The activity registers with FeedManager and UpdateCertEnrollManager, whose
 * callbacks change flags, tabs or the coin animation, and unregisters in doDestroy.
 */
package com.evredor.certificate.topic.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.lantopic.LanTopicBaseActivity;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.certificate.topic.model.CertEnrollState;
import com.evredor.certificate.topic.model.CertEnrollStateWrapper;
import com.evredor.certificate.topic.ui.dialog.GotCertificateDialog;
import com.evredor.certificate.topic.utils.UpdateCertEnrollManager;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.olympic.OlympicTopicFeedsFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.scrollableLayout.ScrollableLayout;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 证书详情页
 */
public class CertTopicDetailActivity extends LanTopicBaseActivity implements View.OnClickListener,
        FeedManager.Observer, UpdateCertEnrollManager.Observer {
    private View llHeader;
    private RelativeLayout title;
    private ImageView imgBack;
    private TextView tvTitle;
    private GifImageView imgRewrad;
    private ImageView imgCover;
    private TextView tvTopicName;
    private TextView tvSubscribeNum;
    private TextView tvDescription;
    private TabLayout tab;
    private ScrollableLayout scrollablelayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    private TextView tvJoin; //参与证书
    /**
     * Executor shared from the application object; coinsSound runs MediaPlayer creation on it
     * instead of the UI thread.
     */
    public ThreadPoolExecutor executor;

    /**
     * Index 0 is the hot feed and index 1 the newest feed; the adapter, the page listener and
     * addNewFeed all index into this list, so its order must match titles.
     */
    private List<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * Filled by initTitles before the tabs are built; the adapter returns these as page titles by
     * position.
     */
    private String[] titles = new String[2];
    private OlympicTopicFeedsFragment hotFeeds;
    private OlympicTopicFeedsFragment latestFeeds;

    private User user;
    /**
     * Replaced in initData by the "topicKey" intent extra, which getStringExtra returns as null if
     * absent; every request and both feed fragments use it.
     */
    private String topicKey = "";
    /**
     * Set only when the topic detail arrives, so join can pass an empty title if tapped before
     * that.
     */
    private String topicTitle = "";

    /**
     * True only after a successful enrollment-state response; until then a join tap refetches
     * instead of navigating.
     */
    private boolean obtainedEnrollState; //是否获得了报名状态
    private boolean hasEnrolled;  //是否报过名
    /**
     * Set by updateGotCertificate, possibly while this page is in the background, and consumed
     * once in onResume.
     */
    private boolean showCertificateAnim;//是否显示动画

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initData must run before initView and the requests, because initFragment needs topicKey and
     * both requests need user.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_olympic_topic_detail);
        initData();
        initView();
        getData();
        getOlympicEnrollState(false);
    }

    /**
     * Caches llHeader here because the scroll listener later uses it to restore the translucent
     * status bar over the header image.
     */
    @Override
    protected void setStatusBar() {
        llHeader = findViewById(R.id.rl_header_pic);
        StatusBarUtil.setTranslucentForImageView(this, 0, llHeader);
    }

    private void initData() {
        FeedManager.getInstance().addObserver(this);
        UpdateCertEnrollManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        topicKey = getIntent().getStringExtra("topicKey");
    }

    private void initView() {
        initTitles();
        imgRewrad = findViewById(R.id.img_coins_reward);
        tab = findViewById(R.id.tab);
        scrollablelayout = findViewById(R.id.scrollablelayout);
        viewPager = findViewById(R.id.viewpager);

        title = findViewById(R.id.title);
        // The status bar is translucent over the header, so the title bar is pushed down by the
        // status bar height to sit below it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        title.setLayoutParams(layoutParams);

        tvTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCover = findViewById(R.id.img_cover);
        tvTopicName = findViewById(R.id.tv_name);
        tvSubscribeNum = findViewById(R.id.tv_subscribe_num);
        tvDescription = findViewById(R.id.tv_detail);
        tvJoin = findViewById(R.id.tv_join);
        tvJoin.setOnClickListener(this);

        // These two hand-added tabs are replaced when initFragment calls setupWithViewPager, which
        // repopulates the TabLayout from the adapter's page titles.
        initTabLayout();
        initFragment();
        initOnClickScroll();
    }

    private void initTitles() {
        titles[0] = getString(R.string.Hot_tab);
        titles[1] = getString(R.string.New_tab);
    }

    private void initOnClickScroll() {
        // Runs on every scroll: once currentY reaches maxY the header is fully collapsed and the
        // title bar turns opaque white with a dark back icon, visible title and dark status bar;
        // below that it returns to the transparent look.
        scrollablelayout.setOnScrollListener((currentY, maxY) -> {
            if (currentY >= maxY) {
                title.setBackgroundColor(0xFFFFFFFF);
                imgBack.setImageResource(R.drawable.back);
                tvTitle.setVisibility(View.VISIBLE);
                StatusBarUtil.setColorNoTranslucent(CertTopicDetailActivity.this, 0xFFFFFFFF);
                StatusBarUtil.darkMode(CertTopicDetailActivity.this);
            } else {
                title.setBackgroundColor(0x00000000);
                imgBack.setImageResource(R.drawable.white_back);
                tvTitle.setVisibility(View.INVISIBLE);
                StatusBarUtil.setTranslucentForImageView(CertTopicDetailActivity.this, 0, llHeader);
            }
        });
    }

    private void initFragment() {
        hotFeeds = OlympicTopicFeedsFragment.newInstance(topicKey, "hot");
        latestFeeds = OlympicTopicFeedsFragment.newInstance(topicKey, "newest");
        fragmentList.add(hotFeeds);
        fragmentList.add(latestFeeds);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Points ScrollableLayout at the visible fragment so
                                                  // header collapse and inner list scrolling stay in
                                                  // step with the selected tab.
                                                  scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }
        );
        viewPager.setAdapter(viewPagerAdapter);//给ViewPager设置适配器
        tab.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        setPage(0);
        // Sets the first page's container directly so header scrolling works before any
        // page-change callback fires.
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));

    }

    private void initTabLayout() {
        tab.addTab(tab.newTab().setText(titles[0]));
        tab.addTab(tab.newTab().setText(titles[1]));
    }

    private void getData() {

        // The callbacks check isFinishing so no view is touched after the page has been closed.
        ApiManager.getTopicDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, new HttpCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean topicDetailBean) {
                if (isFinishing()) {
                    return;
                }
                updateView(topicDetailBean);
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * Returns without changes when the response has no detail. The name is shown wrapped in '#',
     * e.g. "Dialect" becomes "#Dialect#", and pub_num is turned into a string for the format.
     */
    private void updateView(TopicDetailBean topicDetailBean) {
        TopicDetailBean.DetailBean detailBean = topicDetailBean.getDetail();
        if (detailBean == null) {
            return;
        }

        ImageLoader.show(this, detailBean.getBanner_img_url(), R.drawable.img_chapter_bg,R.drawable.img_chapter_bg, imgCover, false);
        topicTitle = detailBean.getTopic_title();
        tvTopicName.setText("#" + detailBean.getTopic_title() + "#");
        tvTitle.setText(detailBean.getTopic_title());
        tvSubscribeNum.setText(String.format(getString(R.string.feed_topic_subscribe_num), detailBean.getPub_num() + ""));
        tvDescription.setText(detailBean.getDescription());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The flag is cleared after posting so the certificate dialog appears once per
        // got-certificate event.
        if (showCertificateAnim) {
            showCertificateAnimDialog();
            showCertificateAnim = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Stops any playing video when the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters from both singleton managers so they stop calling into this activity, and drops
     * pending handler posts such as the delayed certificate dialog.
     */
    @Override
    public void doDestroy() {
        FeedManager.getInstance().removeObserver(this);
        UpdateCertEnrollManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
    }

    public void setPage(int i) {
        viewPager.setCurrentItem(i);
    }

    @Override
    public void onClick(View v) {

        // Taps repeated within the 500 window given to ClickCheckUtils are ignored, which prevents
        // double navigation.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.tv_join:
                // When the state is not known yet, the tap only refetches it with a progress
                // dialog; updateEnrollState does not call join, so the user must tap again after
                // it succeeds.
                if (obtainedEnrollState) {
                    join();
                } else {
                    getOlympicEnrollState(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到报名界面或者上传视频界面
     */
    private void join() {
        // Chooses the destination from hasEnrolled, which is set either by the state fetch or by
        // updateEnrolled.
        if (hasEnrolled) { //上传视频
            Intent intent = new Intent(this, PubCertVideoActivity.class);
            intent.putExtra("topicKey", topicKey);
            intent.putExtra("topicTitle", topicTitle);
            this.startActivity(intent);
        } else {//跳转到报名界面
            CertEnrollActivity.newInstance(this, topicKey, topicTitle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI, which needs it to finish share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Marks the user as enrolled and switches the button text, but leaves obtainedEnrollState
     * unchanged, so if the first fetch failed a tap still refetches.
     */
    @Override
    public void updateEnrolled() {
        hasEnrolled = true;
        tvJoin.setText(getResources().getString(R.string.join_dialect));
    }

    /**
     * Only sets the flag; the dialog is shown from onResume when the user comes back to this page.
     */
    @Override
    public void updateGotCertificate() {
        showCertificateAnim = true;
    }

    private void showCertificateAnimDialog() {
        // Posted on the base class handler, whose pending posts doDestroy removes, so the dialog
        // is not shown after destruction.
        handler.postDelayed(() -> {//延迟0.5秒后执行
            GotCertificateDialog dialog = new GotCertificateDialog(CertTopicDetailActivity.this);
            dialog.show();
        }, 500);
    }

    /**
     * Shows the GIF overlay and plays the coin sound; the animation listener hides the overlay
     * when the GIF completes a loop. A GIF that cannot be decoded throws IOException, which is
     * ignored.
     */
    @Override
    public void startCoinAnim() {
        try {
            imgRewrad.setVisibility(View.VISIBLE);
            coinsSound();
            final GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.img_coins_reward);
            gifFromResource.addAnimationListener(loopNumber -> imgRewrad.setVisibility(View.GONE));
            imgRewrad.setImageDrawable(gifFromResource);
        } catch (IOException e) {
        }
    }

    public void coinsSound() {
        // MediaPlayer.create returns null when the player cannot be built; otherwise the player is
        // released in its own completion listener after one play.
        executor.execute(() -> {
            try {
                MediaPlayer mp = MediaPlayer.create(CertTopicDetailActivity.this, R.raw.coin_rewards);
                if (mp != null) {
                    mp.start();
                    mp.setOnCompletionListener(mp1 -> mp1.release());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumed the back press, and the
        // activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Serves fragmentList with titles; destroyItem is empty, so pages scrolled away are never
     * detached and both fragments keep their views.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    /**
     * When a feed is published, switches to the newest tab (index 1) and makes it the scroll
     * container; exceptions are only logged.
     */
    @Override
    public void addNewFeed(Dynamic newFeed) {
        try {
            setPage(1);
            scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardFeed(String feedId) {

    }

    @Override
    public void delete(String feedId) {
    }

    @Override
    public void update(FeedBasicInfo info) {

    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {

    }

    /**
     * Builds the base class logPageParams as JSON holding only topicKey.
     */
    @Override
    public void genLogJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicKey", topicKey);
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 获取报名状态
     */
    private void getOlympicEnrollState(boolean showLoading) {
        // The silent first call from doInit passes false; only a join tap passes true and shows
        // the progress dialog, which each callback closes.
        if (showLoading) {
            showProgressDialog();
        }
        ApiManager.getCertEnrollState(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, new HttpCallback<CertEnrollStateWrapper>() {
            @Override
            public void onSuccess(CertEnrollStateWrapper certEnrollStateWrapper) {
                if (isFinishing()) {
                    return;
                }
                if (showLoading) {
                    closeProgressDialog();
                }
                // A response with null data counts as failure and leaves obtainedEnrollState
                // false.
                if (certEnrollStateWrapper.getData() != null) {
                    updateEnrollState(certEnrollStateWrapper.getData());
                } else {
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                if (showLoading) {
                    closeProgressDialog();
                }
                CustomToast.showBlackToast(getString(R.string.fail_request));
            }
        });
    }

    /**
     * 更新证书报名信息
     */
    private void updateEnrollState(CertEnrollState certEnrollState) {
        // Marks the state as obtained and picks the button text: the join-dialect label when
        // enrolled, the enroll label otherwise.
        if (certEnrollState != null) {
            obtainedEnrollState = true;
            hasEnrolled = certEnrollState.isEnrolled();
            tvJoin.setText(hasEnrolled ? getResources().getString(R.string.join_dialect) : getResources().getString(R.string.enroll_topic));
        }
    }
}
