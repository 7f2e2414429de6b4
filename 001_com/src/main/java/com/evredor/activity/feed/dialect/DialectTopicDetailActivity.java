/*
 * Shows the detail page of one dialect topic, identified by the "topicKey" intent extra. doInit
 * builds the screen in a fixed order: read state, build views and pages, then request the topic.
 * The reply fills a header with cover, name, join count and description. Below the header, a tab
 * bar and ViewPager hold two DialectFeedsFragment lists, hot and newest, inside a ScrollableLayout
 * whose scroll position switches the title bar between transparent and white. The activity also
 * observes FeedManager from initData until doDestroy and plays a coin reward animation with a
 * sound.
 */
package com.evredor.activity.feed.dialect;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.fragments.feed.DialectFeedsFragment;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 方言话题详情页
 */
public class DialectTopicDetailActivity extends BaseActivity implements View.OnClickListener, FeedManager.Observer {

    private ImageView imgBack;
    private TextView tvTitle;
    private RelativeLayout title;
    private ImageView imgCover;
    private TextView tvTopicName;
    private TextView tvSubscribeNum;
    private TextView tvDescription;
    private TextView tvJoin;
    private TabLayout tab;
    /**
     * Collapsing container: it scrolls the header away first, then hands scrolling to whichever
     * fragment is set as its current scrollable container.
     */
    private ScrollableLayout scrollablelayout;
    private ViewPager viewPager;

    private DialectFeedsFragment hotFeeds;
    private DialectFeedsFragment latestFeeds;

    private View llHeader;

    //添加赏币动画控件
    protected LottieAnimationView imgReward;

    /**
     * Order matters: index 0 is the hot list and index 1 the newest list, matching titles and the
     * tabs; addNewFeed relies on index 1 being newest.
     */
    private List<ScrollAbleFragment> fragmentList = new ArrayList<>();
    private String[] titles = new String[2];
    private User user;
    /**
     * Shared pool from the application object, used here only to create and start the coin sound
     * off the main thread.
     */
    public ThreadPoolExecutor executor;

    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Starts as "" but is overwritten in initData by getStringExtra, which yields null when the
     * extra is absent.
     */
    private String topicKey = "";
    /**
     * Stays "" until a topic detail arrives in updateView; it is then passed on when the user
     * joins.
     */
    private String topicTitle = "";

    public static DialectTopicDetailActivity newInstance(){
        DialectTopicDetailActivity dialectTopicDetailActivity = new DialectTopicDetailActivity();
        return dialectTopicDetailActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // initData must run before initView because initFragment passes topicKey to both
        // fragments. initView must run before getData because updateView writes into the views it
        // looks up.
        setContentView(R.layout.activity_dialect_topic_detail);
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar(){
        // llHeader is assigned here rather than in initView; the scroll listener reuses it to
        // restore the translucent status bar over the cover image.
        llHeader = findViewById(R.id.rl_header_pic);
        StatusBarUtil.setTranslucentForImageView(this, Color.TRANSPARENT, llHeader);
    }

    private void initData() {

        // Registration is undone in doDestroy, so the observer callbacks below only fire while the
        // activity is alive.
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;

        topicKey = getIntent().getStringExtra("topicKey");

    }

    private void initView() {

        initTitles();

        imgReward = (LottieAnimationView)findViewById(R.id.imgCoinsReward);

        tab = (TabLayout)findViewById(R.id.tab);
        scrollablelayout = (ScrollableLayout)findViewById(R.id.scrollablelayout);
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        title = (RelativeLayout)findViewById(R.id.title);
        // Pushes the title bar down by the status bar height, since the status bar is drawn
        // translucent over the header image. The cast assumes the title's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.setMargins(0,DensityUtils.getStatusHeight(this),0,0);
        title.setLayoutParams(layoutParams);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCover = (ImageView)findViewById(R.id.img_cover);
        tvTopicName = (TextView)findViewById(R.id.tv_name);
        tvSubscribeNum = (TextView)findViewById(R.id.tv_subscribe_num);
        tvDescription = (TextView)findViewById(R.id.tv_detail);
        tvJoin = (TextView)findViewById(R.id.tv_join);
        tvJoin.setOnClickListener(this);

        initTabLayout();
        initFragment();

        initOnClickScroll();

    }

    private void initTitles() {

        // Index order must match fragmentList, because getPageTitle reads titles by page position.
        titles[0] = getString(R.string.Hot_tab);
        titles[1] = getString(R.string.New_tab);
    }

    private void initOnClickScroll() {

        scrollablelayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Fires when the header is fully scrolled away. With maxY 600, currentY 600 gives
                // a white bar with dark back icon, visible title and dark status bar text.
                // currentY 599 gives the transparent bar over the cover with a white back icon.
                if (currentY >= maxY) {
                    title.setBackgroundColor(Color.WHITE);
                    imgBack.setImageResource(R.drawable.back);
                    tvTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setColorNoTranslucent(DialectTopicDetailActivity.this, Color.WHITE);
                    StatusBarUtil.darkMode(DialectTopicDetailActivity.this);
                } else {
                    title.setBackgroundColor(Color.TRANSPARENT);
                    imgBack.setImageResource(R.drawable.white_back);
                    tvTitle.setVisibility(View.INVISIBLE);
                    StatusBarUtil.setTranslucentForImageView(DialectTopicDetailActivity.this,Color.TRANSPARENT,llHeader);
                }
            }
        });
    }

    private void initFragment() {

        // Both lists share the topic key and differ only in the sort mode string, "hot" or
        // "newest".
        hotFeeds = DialectFeedsFragment.newInstance(topicKey,"hot");
        latestFeeds = DialectFeedsFragment.newInstance(topicKey,"newest");

        fragmentList.add(hotFeeds);
        fragmentList.add(latestFeeds);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Keeps the ScrollableLayout tied to the list on screen, so collapsing the header
                // follows the page the user swiped to.
                scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(viewPagerAdapter);
        tab.setupWithViewPager(viewPager);
        // The container for page 0 is also set directly on the next line rather than relying on
        // the page listener for the first page.
        setPage(0);
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));

    }

    private void initTabLayout() {

        tab.addTab(tab.newTab().setText(titles[0]));
        tab.addTab(tab.newTab().setText(titles[1]));
    }

    private void getData(){

        // Assumes a logged-in user from initData; device id, verify token and user id go with the
        // topic key. Both callbacks check isFinishing so a late reply does not touch a closing
        // activity.
        ApiManager.getTopicDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, new HttpCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean topicDetailBeans) {
                if(!isFinishing()){
                    updateView(topicDetailBeans);
                }
            }

            @Override
            public void onFailure() {
                if(!isFinishing()){
                    CustomToast.showBlackToast(getString(R.string.fail_request));
                }
            }
        });
    }

    private void updateView(TopicDetailBean topicDetailBeans) {

        TopicDetailBean.DetailBean detailBean = topicDetailBeans.getDetail();

        // With no detail, the header keeps its layout defaults and topicTitle stays "".
        if(detailBean == null){
            return;
        }

        //更新封面图
        ImageLoader.show(this, detailBean.getBanner_img_url(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, imgCover, false);

        topicTitle = detailBean.getTopic_title();

        //更新话题名称
        tvTopicName.setText("#"+detailBean.getTopic_title()+"#");

        //更新标题
        tvTitle.setText(detailBean.getTopic_title());

        //更新加入人数
        tvSubscribeNum.setText(String.format(getString(R.string.feed_topic_subscribe_num), "" + detailBean.getPub_num()));

        //更新描述
        tvDescription.setText(detailBean.getDescription());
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

        // Stops any Jzvd video when the page leaves the foreground, so playback does not continue
        // behind other screens.
        Jzvd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void doDestroy() {

        FeedManager.getInstance().removeObserver(this);

        // A null token removes every pending callback and message on the inherited handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void setPage(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:

                finish();

                break;
            case R.id.tv_join://加入

                // Skips the launch when isFastClick(200) reports a rapid repeat tap, so one burst
                // of taps does not open the selection screen twice.
                if(!ClickCheckUtils.isFastClick(200)){
                    selectDialect();
                }

                break;
        }
    }

    //加入话题
    private void selectDialect() {

        // topicTitle is still "" here if the detail request has not succeeded yet.
        Intent intent = new Intent(this,SelectDialectActivity.class);
        intent.putExtra("topicKey",topicKey);
        intent.putExtra("topicTitle",topicTitle);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to the Umeng share SDK so its share flows receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //开始金币动画
    public void startCoinAnim(){

        // The view is shown before the animation plays. The listener below hides it again when the
        // animation ends, and the sound runs in parallel on the executor.
        imgReward.setVisibility(View.VISIBLE);

        coinsSound();

        imgReward.playAnimation();

        imgReward.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                imgReward.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void coinsSound() {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                try{

                    // MediaPlayer.create returns null when the player cannot be prepared; that
                    // case is skipped silently. Otherwise the player releases itself on
                    // completion, and any thrown exception is only printed.
                    final MediaPlayer mediaPlayer = MediaPlayer.create(DialectTopicDetailActivity.this, R.raw.coin_rewards);

                    if(mediaPlayer!=null){
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                if(mediaPlayer != null){
                                    mediaPlayer.release();
                                }
                            }
                        });

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the video player consumed the back press, for example
        // to leave fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {

    }

    @Override
    public void updateFollow(FeedBasicInfo basicInfo) {

    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

        try{

            // After a new feed is posted, the pager jumps to the newest list at index 1, and the
            // scroll container is pointed at that list. Any exception is printed and ignored.
            setPage(1);
            scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(1));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void delComment(String feedKey, FeedComment feedComment) {

    }

    @Override
    public void delete(String feedKey) {

    }

    @Override
    public void forwardFeed(String feedKey) {

    }

    /**
     * 统计
     */
    @Override
    public void genLogJson() {

        // Records the topic key as JSON in the inherited logPageParams field for page statistics.
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("topicKey",topicKey);
        logPageParams = CollectKeyDataUtils.getJsonParams(mapParams);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }


    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragments from fragmentList instead of creating new ones per
            // position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        //不销毁页面，保留已创建的Fragment
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels when setupWithViewPager fills the TabLayout from this
            // adapter.
            return titles[position];
        }
    }
}
