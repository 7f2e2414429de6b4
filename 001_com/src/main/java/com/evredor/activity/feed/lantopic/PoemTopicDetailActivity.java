/*
 * Shows a topic detail screen: a header with cover, topic name, subscriber count and description,
 * above a ViewPager holding a "hot" and a "newest" LanTopicFeedsFragment inside a
 * ScrollableLayout. doInit reads the intent extras and registers with FeedManager, then builds the
 * views and fragments, then requests the topic detail; the response fills the header and replaces
 * lanCode with the server's value. Scrolling the header fully away switches the title bar and
 * status bar to a white style. The join button passes topicKey, topicTitle and lanCode to
 * SelectPoemLangActivity. A feed added through FeedManager switches the pager to the newest tab.
 */
package com.evredor.activity.feed.lantopic;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.google.android.material.tabs.TabLayout;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.TopicDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.lantopic.LanTopicFeedsFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.scrollableLayout.ScrollableHelper;
import com.evredor.view.scrollableLayout.ScrollableLayout;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 古诗专题详情页
 */
public class PoemTopicDetailActivity extends LanTopicBaseActivity implements View.OnClickListener,
        FeedManager.Observer {

    /**
     * GIF view for the coin reward; startCoinAnim shows it and hides it again when the animation
     * completes.
     */
    private GifImageView imgRewrad;
    private TabLayout tab;
    private ScrollableLayout scrollablelayout;
    private ViewPager viewPager;
    private RelativeLayout title;
    private TextView tvTitle;
    private ImageView imgBack;
    private ImageView imgCover;
    /**
     * Pages in pager order (index 0 hot, index 1 newest); the adapter, the tab titles and the
     * ScrollableLayout container all index into this list.
     */
    private List<ScrollAbleFragment> fragmentList = new ArrayList<>();
    private String[] titles = new String[2];
    private LanTopicFeedsFragment hotFeeds;
    private LanTopicFeedsFragment latestFeeds;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Shared application executor that plays the coin sound off the main thread.
     */
    public ThreadPoolExecutor executor;
    private View llHeader;
    private TextView tvTopicName;
    private TextView tvSubscribeNum;
    private TextView tvDescription;
    private TextView tvJoin;

    /**
     * Defaults to "" but is overwritten in initData with the intent extra, which is null if the
     * extra is absent.
     */
    private String topicKey = "";
    /**
     * Starts as the intent extra and is replaced by the server's language code in updateView, so
     * the join button forwards the latest known value.
     */
    private String lanCode;
    /**
     * Filled only from the topic detail response; stays "" if the request fails or returns no
     * detail.
     */
    private String topicTitle = "";
    private User user;

    public static PoemTopicDetailActivity newInstance() {
        return new PoemTopicDetailActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_lan_topic_detail);
        initData();
        initView();
        getData();
    }

    // 设置状态栏
    @Override
    protected void setStatusBar() {
        llHeader = findViewById(R.id.rl_header_pic);
        StatusBarUtil.setTranslucentForImageView(this, 0, llHeader);
    }

    private void initData() {
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;

        Intent intent = getIntent();
        topicKey = intent.getStringExtra("topicKey");
        lanCode = intent.getStringExtra("lanCode");
    }

    private void initView() {
        initTitles();
        imgRewrad = (GifImageView) findViewById(R.id.img_coins_reward);
        tab = (TabLayout) findViewById(R.id.tab);
        scrollablelayout = (ScrollableLayout) findViewById(R.id.scrollablelayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        title = (RelativeLayout) findViewById(R.id.title);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) title.getLayoutParams();
        // The top margin equals the status bar height, so the title bar sits just below the
        // translucent status bar instead of under it.
        rlp.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        title.setLayoutParams(rlp);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        imgCover = (ImageView) findViewById(R.id.img_cover);
        tvTopicName = (TextView) findViewById(R.id.tv_name);
        tvSubscribeNum = (TextView) findViewById(R.id.tv_subscribe_num);
        tvDescription = (TextView) findViewById(R.id.tv_detail);
        tvJoin = (TextView) findViewById(R.id.tv_join);
        tvJoin.setOnClickListener(this);
        initTabLayout();

        initFragment();
        initOnClickScroll();
    }

    private void initTitles() {
        titles[0] = getString(R.string.Hot_tab);
        titles[1] = getString(R.string.New_tab);
    }

    private void initOnClickScroll() {
        // currentY >= maxY means the header has scrolled fully out of view; the bar then turns
        // white with a dark back icon, a visible title and a dark status bar, and otherwise it
        // goes back to transparent over the header image.
        scrollablelayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY >= maxY) {
                    title.setBackgroundColor(Color.WHITE);
                    imgBack.setImageResource(R.drawable.back);
                    tvTitle.setVisibility(View.VISIBLE);
                    StatusBarUtil.setColorNoTranslucent(PoemTopicDetailActivity.this, Color.WHITE);
                    StatusBarUtil.darkMode(PoemTopicDetailActivity.this);
                } else {
                    title.setBackgroundColor(Color.TRANSPARENT);
                    imgBack.setImageResource(R.drawable.white_back);
                    tvTitle.setVisibility(View.INVISIBLE);
                    StatusBarUtil.setTranslucentForImageView(PoemTopicDetailActivity.this, 0, llHeader);
                }
            }
        });
    }

    private void initFragment() {
        hotFeeds = LanTopicFeedsFragment.newInstance(topicKey, "hot");
        latestFeeds = LanTopicFeedsFragment.newInstance(topicKey, "newest");
        fragmentList.add(hotFeeds);
        fragmentList.add(latestFeeds);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the ScrollableLayout which page's scrollable view to coordinate with;
                // without this, header scrolling would keep following the previously shown tab.
                scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));//移动容器
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, so the tabs shown
        // come from titles through the adapter.
        tab.setupWithViewPager(viewPager);
        setPage(0);
        // The first container is set directly, because selecting page 0 while it is already
        // current need not call onPageSelected.
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
    }

    private void initTabLayout() {
        tab.addTab(tab.newTab().setText(titles[0]));
        tab.addTab(tab.newTab().setText(titles[1]));
    }

    private void getData() {
        // Uses the cached user's credentials; both callbacks return early once the activity is
        // finishing, so no view is touched after finish.
        ApiManager.getTopicDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey, new HttpCallback<TopicDetailBean>() {
            @Override
            public void onSuccess(TopicDetailBean bean) {
                if (isFinishing()) {
                    return;
                }
                updateView(bean);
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

    private void updateView(TopicDetailBean bean) {
        TopicDetailBean.DetailBean detail = bean.getDetail();
        // A response without a detail block leaves the header in its layout defaults.
        if (detail == null) {
            return;
        }
        ImageLoader.show(this, detail.getBanner_img_url(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, imgCover, false);
        topicTitle = detail.getTopic_title();
        lanCode = detail.getLan_code();
        // The name is wrapped in hash marks, for example a title of Spring becomes "#Spring#",
        // while the collapsed title bar shows it plain.
        tvTopicName.setText("#" + detail.getTopic_title() + "#");
        tvTitle.setText(detail.getTopic_title());
        // pub_num is turned into a string and put into the format resource's placeholder, for
        // example 12 becomes "12".
        tvSubscribeNum.setText(String.format(getString(R.string.feed_topic_subscribe_num), "" + detail.getPub_num()));
        tvDescription.setText(detail.getDescription());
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
        // Stops and releases every Jzvd video player so playback does not continue while the
        // screen is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Undoes the observer registration from initData and drops every pending message and
        // callback on the handler.
        FeedManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_join:
                // A tap that isFastClick(200) reports as too quick after the previous one is
                // dropped, so repeated taps do not open the language selection twice.
                if(ClickCheckUtils.isFastClick(200)){
                    return;
                }
                selectCourseDialect();
                break;
            default:
                break;
        }
    }

    private void selectCourseDialect() {
        Intent intent = new Intent(this, SelectPoemLangActivity.class);
        intent.putExtra("topicKey", topicKey);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("lanCode", lanCode);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share SDK so it can finish its share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    // 金币动画
    @Override
    public void startCoinAnim() {
        try {
            imgRewrad.setVisibility(View.VISIBLE);
            coinsSound();
            // The GIF is decoded from the resource, and its completion listener hides the view
            // again; an IOException while loading is caught here.
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.img_coins_reward);
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    imgRewrad.setVisibility(View.GONE);
                }
            });
            imgRewrad.setImageDrawable(gifDrawable);
        } catch (IOException e) {
        }
    }

    // 领取金币音效
    public void coinsSound() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // MediaPlayer.create returns null when the resource cannot be prepared, hence
                    // the check; the player releases itself when playback completes.
                    MediaPlayer mediaPlayer = MediaPlayer.create(PoemTopicDetailActivity.this, R.raw.coin_rewards);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When Jzvd consumes the back press, for example to leave full screen, the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in initFragment rather than creating new ones, so the
            // hot and newest instances stay the same objects used for the scroll container.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {
        try {
            // A newly posted feed appears in the newest tab, so the pager moves to index 1 and
            // that page becomes the scroll container.
            setPage(1);
            scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update(FeedBasicInfo feed) {

    }

    @Override
    public void delete(String feedKey) {

    }

    @Override
    public void delComment(String feedKey, FeedComment comment) {

    }

    @Override
    public void forwardFeed(String feedKey) {

    }

    @Override
    public void updateFollow(FeedBasicInfo basicInfo) {

    }

    @Override
    public void genLogJson() {
        Map<String, Object> data = new HashMap<>();
        // The page log parameters carry the topic key.
        data.put("topicKey", topicKey);
        logPageParams = CollectKeyDataUtils.getJsonParams(data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
