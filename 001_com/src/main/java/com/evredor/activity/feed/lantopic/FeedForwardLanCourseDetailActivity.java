/*
 * Shows the detail screen of a forwarded language-course feed post. doInit builds the views,
 * registers with FeedManager, shows a loading state and requests the course detail. When
 * getFeedCourseSuccess delivers the detail, updateView fills the header and builds one
 * FeedLanCourseFragment per sound record in a ViewPager, with previous/next buttons and an
 * "n/total" counter; comments page in below the header. Taps on comment, reward, share and input
 * controls go to inherited helpers, and publish-screen results update the comment count or the
 * saved draft. As a FeedManager observer it mirrors follow, update and comment-deletion events
 * until doDestroy unregisters it.
 */
package com.evredor.activity.feed.lantopic;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.activity.feed.detail.FeedDetaiBaseActivity;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.adapter.feed.FeedCommentAdapter;
import com.evredor.bean.SoundRecordsBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.fragments.feed.architecture.CommentAdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.lantopic.FeedLanCourseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SharePlatformHelper;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.detail.FeedForwardLanCourseDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedForwardLanCourseDetailActivity extends FeedDetaiBaseActivity implements
        View.OnClickListener, BaseFeedView.OnMenuClickListener, CommentAdapterListener, FeedLanCourseFragment.OnViewClickedListener, FeedManager.Observer, MultipleStatusView.RetryListerner {

    /**
     * Page code handed to setPageName and also stored in pageName at the end of doInit.
     */
    public static final String PAGE_NAME = "C52";
    private ImageView imgFormer; // 上一句
    private ImageView imgLatter; // 下一句
    private TextView tvProgress; // 进度条
    private LinearLayout llProgress; // 进度条容器
    private ViewPager viewPager; // 视图栈容器
    private FragmentStatePagerAdapter fpAdapter; // FragmentStatePagerAdapter 适配器
    /**
     * Holds one fragment per sound record, filled in updateView; the pager adapter and the
     * previous/next bounds all read its size.
     */
    private List<Fragment> fragmentList = new ArrayList<>(); // 视图栈中的Fragment的集合
    /**
     * Copy of the course's sound records; the share dialog also receives it for course-type posts.
     */
    private List<SoundRecordsBean.SoundRecord> list = new ArrayList<>();
    /**
     * Zero-based page index, kept in step with the pager by onPageSelected and by
     * viewFormer/viewLatter; the counter shows index + 1.
     */
    private int index = 0; // viewpager当前索引

    /**
     * Read from the "sharePubId" intent extra; onForwardLayoutClicked passes it as "feedId" to
     * open the course detail screen.
     */
    private String sharePubId; // 分享动态的id
    
    private SharePlatformHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The steps run in order: layout, observer registration, views, data, intent extra,
        // loading state, then the network request, so every view exists before a callback can
        // touch it.
        setContentView(R.layout.activity_feed_forward_lan_course_detail);

        FeedManager.getInstance().addObserver(this);

        setPageName(PAGE_NAME);

        initView();

        initData();

        getSharePubId();
        
        // The content stays hidden and the status view shows loading while the course detail
        // request is pending.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);

        getFeedLanCourseDetail();

        pageName = PAGE_NAME;
    }

    private void getSharePubId() {
        sharePubId = getIntent().getStringExtra("sharePubId");
    }

    /**
     * The header is inflated with no parent and later attached to the comment list, so header
     * parts are looked up through header.findViewById and bar or screen parts through the
     * activity's findViewById.
     */
    private void initView() {
        // header
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_forward_lan_course_header, null);
                   
        // 状态显示
        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        // 正常视图内容
        contentView = findViewById(R.id.content_view);
        
        // 主体内容
        forwardLanCourseDetailView = header.findViewById(R.id.main);
        forwardLanCourseDetailView.setOnMenuClickListener(this);

        // 上一句
        imgFormer = header.findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        // 下一句
        imgLatter = header.findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);

        // 进度条
        tvProgress = header.findViewById(R.id.tv_progress);

        llProgress = header.findViewById(R.id.ll_progress);

        // viewpager
        viewPager = header.findViewById(R.id.viewpager);
        // viewpager控制滑动速度
        try {
            // Reflection swaps ViewPager's private mScroller for a ViewPagerScroller, so animated
            // page changes take 400 ms with an accelerate-decelerate curve; if the field lookup
            // fails, the stack trace is printed and the default scroller stays.
            Field field_scroller = ViewPager.class.getDeclaredField("mScroller");
            field_scroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator());
            field_scroller.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 适配器
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        };
        // 监听事件 目前只处理当索引改变的相关处理
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes, so the buttons and the counter match the page
                // shown.
                FeedForwardLanCourseDetailActivity.this.index = position;
                updateProgress();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
        
        // 赞时间头像
        rvPraise = header.findViewById(R.id.rv_praise);
        
        // 点赞数
        tvPraiseCount = header.findViewById(R.id.tv_praise);
        tvCommentCount = header.findViewById(R.id.tv_list_comment_num);

        // 返回
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        // 评论
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);

        // 点赞  Coins
        flGatherCoins = findViewById(R.id.container);
        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);

        // 点赞  Image
        imgPraise = header.findViewById(R.id.img_gift_money);

        // 点赞  Text
        tvReward = header.findViewById(R.id.tv_reward);
        
        // Both rows start unclickable; getFeedPrizeSuccess makes the praise row clickable only
        // when the owner has coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        // 分享
        imgShare = findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);

        rvComments = findViewById(R.id.rv);
        // Comments sit below this header in the list, which is why rewardCommentSuccess shifts a
        // comment index by 2 to reach its adapter position.
        rvComments.addHeaderView(header);
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);

        // 输入框区域
        tvContent = findViewById(R.id.tv_content);

        imgVoice = findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);

        // 语音标志 如果语音草稿不为空时为可见状态
        imgVoiceSign = findViewById(R.id.img_voice_sign);
        
        imgEmo = findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);

        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        // 赠送Coins
        imgReward = findViewById(R.id.imgCoinsReward);

        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(layoutManager);

        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // A page of -1 (set from getFeedCommentSuccess) means no more comments, so the
                // load-more spinner is simply closed.
                if (page == -1) {
                    rvComments.loadMoreComplete();
                } else {
                    getPageComments();
                }
            }
        });

        // 点赞
        initPraiseView(this);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Unregisters the observer added in doInit, so FeedManager stops calling back into this
        // screen.
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_former:
                viewFormer();
                break;
            case R.id.img_latter:
                viewLatter();
                break;
            case R.id.ll_comment: // 评论
                // Taps rejected by ClickCheckUtils.isFastClick(500) are ignored; the last
                // pubComment argument differs per control: 0 here, 1 for the voice button, 2 for
                // the emoji button.
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, courseDynamic.getType_info(), 0);
                }
                break;
            case R.id.ll_gift_money: // 打赏
                if (!ClickCheckUtils.isFastClick(500)) {
                    String courseFeedUserId = courseDynamic.getUser_id();
                    // The post's owner taps to collect rewards through receivePrize; other users
                    // reward only once, and a repeat tap after rewarding does nothing.
                    if (courseFeedUserId.equals(user.getUserId())) {
                        receivePrize(feedId);
                    } else if (!courseDynamic.isHas_rewarded()) { // 未赠送过coins
                        rewardFeed(feedId, courseFeedUserId);
                    }
                }
                break;
            case R.id.img_share: // 分享
                // The share helper is created on first use and reused afterwards.
                if(shareHelper == null){
                    shareHelper = new SharePlatformHelper(this);
                }
                String type_info = courseDynamic.getType_info();
                // These three course types open the detail share dialog with the sound records;
                // any other type is forwarded by post id.
                if("userSoundCourse".equals(type_info)||
                        "dialectCourse".equals(type_info)||
                        "langTopicCourse".equals(type_info)){
                    shareHelper.showDialogWithDetail(courseDynamic,list);
                }else{
                    shareHelper.goForwardFeed(courseDynamic.getId(), false);
                }
               
                break;
            case R.id.img_voice:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, courseDynamic.getType_info(), 1);
                }
                break;
            case R.id.img_emoji:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, courseDynamic.getType_info(), 2);
                }
                break;
            case R.id.tv_send:
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                    } else {
                        // Marks the pending comment as aimed at the course before checkInput runs.
                        isCourseComment = true; // 针对课程评论
                        checkInput();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 点击前一个视图
     */
    private void viewFormer() {
        // At the first page nothing moves, but the buttons and counter are still refreshed; the
        // pre-decrement keeps index equal to the target page.
        if (this.index > 0)
            viewPager.setCurrentItem(--this.index, true);
        updateProgress();
    }

    /**
     * 点击后一个视图
     */
    private void viewLatter() {
        // With 3 fragments and index 2 the condition fails (2 < 2 is false), so the pager stays on
        // the last page.
        if (this.index < fragmentList.size() - 1)
            viewPager.setCurrentItem(++this.index, true);
        updateProgress();
    }

    /**
     * 更新进度条显示
     */
    private void updateProgress() {
        // Button visibility depends on the list size and the index; a single page hides both
        // buttons, whatever the index.
        if (fragmentList.size() == 1) { // 如果视图栈中只有一个 前后句按钮 都隐藏

            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);

        } else if (index == 0) { // 如果显示第一个 前一句 隐藏 后一句 显示

            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.VISIBLE);

        } else if (index == fragmentList.size() - 1) { // 如果显示最后一个 前一句 显示 后一句 隐藏

            imgLatter.setVisibility(View.INVISIBLE);
            imgFormer.setVisibility(View.VISIBLE);

        } else { // 否则 前后句都显示

            imgLatter.setVisibility(View.VISIBLE);
            imgFormer.setVisibility(View.VISIBLE);
        }

        // Integer addition runs first, left to right, so index 0 of 3 pages shows "1/3", not
        // "01/3".
        tvProgress.setText(index + 1 + "/" + fragmentList.size()); // 更新进度
    }

    /**
     * 更新view
     */
    private void updateView() {
        // Reads courseDynamic, which getFeedCourseSuccess sets just before calling here.
        forwardLanCourseDetailView.initView(courseDynamic);

        // 显示课程进度条
        List<SoundRecordsBean.SoundRecord> recordSounds = courseDynamic.getRecordSounds();
        if (CommonUtils.isListValid(recordSounds)) {
            // Records are appended to list, and a fragment is made for each entry of list.
            list.addAll(recordSounds);
            if (CommonUtils.isListValid(list)) {
                for (SoundRecordsBean.SoundRecord soundRecord : list) {
                    FeedLanCourseFragment fragment = FeedLanCourseFragment.newInstance(soundRecord);
                    fragment.setOnViewClickedListener(this);
                    fragmentList.add(fragment);
                }

                // The counter and buttons are set before the progress bar is shown and the adapter
                // is attached, so the first page appears with a correct "1/n".
                updateProgress();
                llProgress.setVisibility(View.VISIBLE);
                viewPager.setAdapter(fpAdapter);
            }
        }

        updateCourseCommonView();

        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean hasUpdated) {
        // Both branches broadcast the follow state; on success the flag is flipped first so
        // observers get the new value, and on failure the unchanged state is sent and a toast is
        // shown.
        if (hasUpdated) {
            courseDynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean hasUpdated) {
        if (hasUpdated) {
            courseDynamic.setHas_followed(false);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onUserClicked(String userId) {
        viewUserHomepage(this, userId);
    }

    @Override
    public void onFollowClicked() {
        // With no network nothing is sent; otherwise the current follow flag decides between
        // unfollow and follow.
        if (NetUtil.isNetworkOk(this)) {
            if (courseDynamic.isHas_followed()) {
                cancelFollow(courseDynamic.getUser_id());
            } else {
                follow(courseDynamic.getUser_id());
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Passes every result to the share SDK before the screen handles its own request codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT) {
            	// Only a successful publish result carries the new comment; the local count is
            	// raised by one and broadcast with the comment, then resetIntentData is called.
            	FeedComment newComment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);

                if (newComment != null) {
                    // 更新评论数
                    int commentNum = courseDynamic.getComment_num();
                    courseDynamic.setComment_num(++commentNum);

                    // 通知观察者
                    FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, newComment));

                    resetIntentData();

                }
            }
        } else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) { // 保存评论草稿
            // A saved draft brings back its text, sound path and duration (0 if missing); the
            // input bar then shows the draft label or hint, the voice sign, and an active send
            // colour when either text or sound exists.
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0);
            if (!TextUtils.isEmpty(intentContent)) {
                tvContent.setText(getResources().getString(R.string.draft_wait_send));
            } else {
                tvContent.setText("");
                tvContent.setHint(getResources().getString(R.string.append_comment));
            }
            if (!TextUtils.isEmpty(intentSoundPath)) {
                imgVoiceSign.setVisibility(View.VISIBLE);
            } else {
                imgVoiceSign.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(intentContent) && TextUtils.isEmpty(intentSoundPath)) {
                tvSend.setTextColor(getResources().getColor(R.color.weekview_header_week_name_color));
            } else {
                tvSend.setTextColor(getResources().getColor(R.color.login_text_color));
            }
        }
    }

    @Override
    public void onUserClicked(int position) {
        viewCommentUser(this, position);
    }

    @Override
    public void onRewardClicked(int position) {
        reward(this, position);
    }

    @Override
    public void onViewClicked() {
        onForwardLayoutClicked();
    }

    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail prizeDetail) {
        // Ignores late results after the screen is finishing or when no detail came back.
        if (isFinishing() || prizeDetail == null) {
            return;
        }
        // 自己的动态才显示可领取的奖励
        if (courseDynamic.getUser_id().equals(user.getUserId())) {
            int reward_coins = prizeDetail.getReward_coins();
            tvReward.setText(String.format(getResources().getString(R.string.collect_xx), reward_coins + ""));
            if (reward_coins > 0) {
                llPraise.setClickable(true);
            } else {
                llPraise.setClickable(false);
                llPraise.setBackgroundResource(R.drawable.shape_gray_bg);
                imgPraise.setImageResource(R.drawable.img_already_rewarded);
                tvReward.setTextColor(ContextCompat.getColor(this, R.color.weekview_header_week_name_color));
            }
        }
    }

    @Override
    public void getFeedDetailSuccess(DynamicBean dynamicBean) {

    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean feedCommentsBean) {
        // The returned page number is kept for onLoadMore; refreshComplete runs even when the
        // screen is finishing or the body is null.
        if (!isFinishing() && feedCommentsBean != null) {
            List<FeedComment> commentList = feedCommentsBean.getComments();
            page = feedCommentsBean.getPage();

            updateComments(commentList);
        }

        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void forwardFeed(String forwardedFeedId) {

    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean feedCourseDetailBean) {
        // Drops the result if the screen is finishing or the response has no detail.
        if (isFinishing() || feedCourseDetailBean == null || feedCourseDetailBean.getDetail() == null) {
            return;
        }

        courseDetail = feedCourseDetailBean.getDetail();
        if (courseDetail != null) {
            courseDynamic = courseDetail.getDynamic();
            if (courseDynamic != null) {
                // Type, rewards and comment info are stored before updateView, which relies on
                // courseDynamic being set.
                feedType = courseDynamic.getType_info();
                rewards = courseDetail.getRewards();
                commentInfo = courseDetail.getCommentInfo();

                updateView();
            }
        }
    }

    @Override
    public void getFeedCourseError() {

    }

    @Override
    public void rewardFeedSuccess() {
        // After the coin animation, the local post is marked rewarded and its count raised by one,
        // then notifyCourseRewardChanged is called.
        startCoinAnim();
        
        courseDynamic.setHas_rewarded(true);
        courseDynamic.setReward_num(courseDynamic.getReward_num() + 1);

        notifyCourseRewardChanged();
    }

    @Override
    public void rewardFeedError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void rewardCommentSuccess(int position) {
        // The comment at this list index is marked rewarded and its count raised; the adapter
        // update uses position + 2 because of the offset before the comments, for example comment
        // 0 refreshes item 2, with payload 1.
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num() + 1);
        comments.set(position, comment);

        startCoinAnim();
        adapter.notifyItemChanged(position + 2, 1);
    }

    @Override
    public void rewardCommentError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void onItemClicked(int position) {
        reply(this, courseDynamic.getType_info(), position);
    }

    @Override
    public void onMoreClicked(int position) {
        showMoreDialog(position);
    }

    @Override
    public void onForwardLayoutClicked() {
        // Fragment taps (onViewClicked) also come here and open the course detail screen for
        // sharePubId.
        Intent intent = new Intent(this, FeedLanCourseDetailActivity.class);
        intent.putExtra("feedId", sharePubId);
        startActivity(intent);
    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onCommentClicked() {

    }

    @Override
    public void onRewardClicked() {

    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {
        updateFeedCourseDetail(feedBasicInfo);
    }

    @Override
    public void delete(String dynamicId) {
        deleteCourseFeed(dynamicId);
    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
        // Ignores follow events before the detail has loaded or when they concern another user.
        if (courseDynamic == null || !TextUtils.equals(feedBasicInfo.getUserId(), courseDynamic.getUser_id())) return;
        courseDynamic.setHas_followed(feedBasicInfo.isHas_followed());
        forwardLanCourseDetailView.updateFollow(courseDynamic);
    }

    @Override
    public void retry() {
        // Shows loading again and repeats the detail request after a 500 ms delay through the
        // inherited handler.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFeedLanCourseDetail();
            }
        },500);
    }

    @Override
    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    @Override
    public void onDeleteResult(int position, boolean success) {
        // A successful delete is broadcast through FeedManager, and the row and count are removed
        // in delComment; a failure only shows a toast.
        if(success){
            if(CommonUtils.isPositionValid(comments, position)){
                FeedComment comment = comments.get(position);
                if(comment != null){
                    FeedManager.getInstance().notifyCommentDeleted(courseDynamic.getId(), comment);
                }
            }
        }else{
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void delComment(String dynamicId, FeedComment comment) {

        // 自己的动态
        if(dynamicId.equals(courseDynamic.getId())){
            int position = getPosition(comment.getId());
            if(position != -1){
                if(CommonUtils.isPositionValid(comments, position)){
                    adapter.deleteCommentSuccess(position);

                    // 更新评论数
                    if(courseDynamic.getComment_num() > 0){
                        int commentNum = courseDynamic.getComment_num() - 1;
                        courseDynamic.setComment_num(commentNum);

                        updateCourseCommentNum();
                    }
                }
            }
        }
    }

    @Override
    public void genLogJson() {
        // Page log parameters hold only the feed id, under the key "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }
}
