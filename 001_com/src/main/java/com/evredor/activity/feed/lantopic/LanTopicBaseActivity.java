/*
 * Shared frame of the topic pages. setUpTopic, which a subclass calls after setContentView, reads
 * the topic extras, binds the header views, builds a two-tab pager from the hot and newest
 * fragments, and switches the title bar between transparent and white as the header scrolls.
 * loadTopicDetail fills the header from the server and may replace topicTitle and lanCode, which
 * the subclasses pass on when joining. Among the FeedManager callbacks, only addNewFeed acts; it
 * jumps to the newest tab. Video playback is released on pause, and back presses go to the player
 * first.
 */
package com.evredor.activity.feed.lantopic;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the topic pages that host the topic feed fragments: a header with the topic's cover,
 * name and description over a "hot"/"newest" pager; the fragments call back into the page to play
 * the coin animation after a reward.
 */
public abstract class LanTopicBaseActivity extends BaseActivity implements View.OnClickListener,
        FeedManager.Observer {

    protected User user;
    /**
     * Both start empty and are overwritten: topicKey from the intent in setUpTopic, and topicTitle
     * only when the detail loads. A join made before the detail loads therefore passes an empty
     * title.
     */
    protected String topicKey = "";
    protected String topicTitle = "";
    /**
     * Comes from the intent and is replaced by the topic detail's lan_code when the detail has
     * one.
     */
    protected String lanCode;

    protected View llHeader;
    protected RelativeLayout title;
    protected ImageView imgBack;
    protected TextView tvTitle;
    protected ImageView imgCover;
    protected TextView tvTopicName;
    protected TextView tvSubscribeNum;
    protected TextView tvDescription;
    protected TabLayout tab;
    protected ScrollableLayout scrollablelayout;
    protected ViewPager viewPager;
    protected LottieAnimationView imgReward;
    /**
     * Index 0 holds the hot fragment and index 1 the newest fragment. The tab titles and
     * addNewFeed rely on this order.
     */
    protected final List<ScrollAbleFragment> fragmentList = new ArrayList<>();

    /**
     * The subclasses shown here implement this as a call to playCoinReward.
     */
    public abstract void startCoinAnim();

    /**
     * Sets up the page after its layout is set: reads "topicKey" and "lanCode", finds the header
     * views and shows the hot and newest feeds in the pager.
     */
    protected void setUpTopic(ScrollAbleFragment hot, ScrollAbleFragment latest) {
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        Intent intent = getIntent();
        // Overwrites the empty default, so topicKey becomes null if the extra is missing.
        topicKey = intent.getStringExtra("topicKey");
        lanCode = intent.getStringExtra("lanCode");

        llHeader = findViewById(R.id.rl_header_pic);
        StatusBarUtil.setTranslucentForImageView(this, 0, llHeader);
        title = findViewById(R.id.title);
        // 标题栏下移状态栏高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title.getLayoutParams();
        params.setMargins(0, DensityUtils.getStatusHeight(this), 0, 0);
        title.setLayoutParams(params);
        tvTitle = findViewById(R.id.tv_title);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgCover = findViewById(R.id.img_cover);
        tvTopicName = findViewById(R.id.tv_name);
        tvSubscribeNum = findViewById(R.id.tv_subscribe_num);
        tvDescription = findViewById(R.id.tv_detail);
        imgReward = findViewById(R.id.imgCoinsReward);
        tab = findViewById(R.id.tab);
        scrollablelayout = findViewById(R.id.scrollablelayout);
        viewPager = findViewById(R.id.viewpager);

        // Hot goes first and newest second, matching the titles array by index.
        fragmentList.add(hot);
        fragmentList.add(latest);
        String[] titles = {getString(R.string.Hot_tab), getString(R.string.New_tab)};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tells the scrollable layout which fragment's list is active, so that collapsing
                // the header follows the visible tab.
                scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
            }
        });
        tab.setupWithViewPager(viewPager);
        // Set once for the first tab, because ViewPager does not call onPageSelected for the page
        // it starts on.
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        // 头图收起后标题栏变白
        scrollablelayout.setOnScrollListener((currentY, maxY) -> {
            // Every scroll event re-applies one of two styles. Once currentY reaches maxY the
            // white bar is used; below that, the transparent bar, white back icon, hidden title
            // and translucent status bar come back.
            if (currentY >= maxY) {
                title.setBackgroundColor(Color.WHITE);
                imgBack.setImageResource(R.drawable.back);
                tvTitle.setVisibility(View.VISIBLE);
                StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
                StatusBarUtil.darkMode(this);
            } else {
                title.setBackgroundColor(Color.TRANSPARENT);
                imgBack.setImageResource(R.drawable.white_back);
                tvTitle.setVisibility(View.INVISIBLE);
                StatusBarUtil.setTranslucentForImageView(this, 0, llHeader);
            }
        });
    }

    protected void loadTopicDetail() {
        ApiManager.getTopicDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), topicKey,
                new HttpCallback<TopicDetailBean>() {
                    @Override
                    public void onSuccess(TopicDetailBean bean) {
                        // A response without detail is ignored and the header is left as it was.
                        if (isFinishing() || bean.getDetail() == null) return;
                        TopicDetailBean.DetailBean detail = bean.getDetail();
                        ImageLoader.show(LanTopicBaseActivity.this, detail.getBanner_img_url(), R.drawable.img_chapter_bg,
                                R.drawable.img_chapter_bg, imgCover, false);
                        topicTitle = detail.getTopic_title();
                        // lanCode keeps the intent's value when the detail has none.
                        if (detail.getLan_code() != null) {
                            lanCode = detail.getLan_code();
                        }
                        // The name is wrapped in hash signs; for example, the title Food is shown
                        // as #Food#.
                        tvTopicName.setText("#" + topicTitle + "#");
                        tvTitle.setText(topicTitle);
                        tvSubscribeNum.setText(String.format(getString(R.string.feed_topic_subscribe_num),
                                "" + detail.getPub_num()));
                        tvDescription.setText(detail.getDescription());
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) CustomToast.showBlackToast(getString(R.string.fail_request));
                    }
                });
    }

    /** Plays the coin animation and sound after a reward. */
    protected void playCoinReward() {
        imgReward.setVisibility(View.VISIBLE);
        imgReward.playAnimation();
        // The listener hides the view again and removes itself when the animation ends, so
        // listeners do not pile up across rewards.
        imgReward.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                imgReward.setVisibility(View.GONE);
                imgReward.removeAnimatorListener(this);
            }
        });
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.coin_rewards);
        // MediaPlayer.create returns null when the sound cannot be prepared, and then only the
        // animation plays. Otherwise the player releases itself when playback completes.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /** What the page's join button does. */
    protected void joinTopic() {
    }

    @Override
    public void onClick(View v) {
        // A fast repeat click is ignored for both buttons.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.tv_join) {
            joinTopic();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the page leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void doDestroy() {
        // Pairs with addObserver in setUpTopic; removing the observer and the pending handler
        // messages keeps them from reaching a destroyed page.
        FeedManager.getInstance().removeObserver(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicKey", topicKey);
        // Logs the topic key as the page parameter.
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

    // 发布新动态后切到"最新"
    @Override
    public void addNewFeed(Dynamic feed) {
        // setCurrentItem does not call onPageSelected when that tab is already shown, so the
        // scroll container is also set directly.
        viewPager.setCurrentItem(1);
        scrollablelayout.getHelper().setCurrentScrollableContainer(fragmentList.get(1));
    }

    @Override
    public void update(FeedBasicInfo info) {
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
    }

    @Override
    public void delete(String id) {
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
    }

    @Override
    public void forwardFeed(String id) {
    }
}
