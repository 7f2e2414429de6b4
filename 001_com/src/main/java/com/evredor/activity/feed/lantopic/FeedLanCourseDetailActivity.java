/*
 * Shows the detail page of one course feed item: a header with the course, a pager of its sound
 * records, a praise or reward row, and a comment list loaded page by page. doInit shows a loading
 * state and requests the detail, and getFeedCourseSuccess stores the returned dynamic before
 * updateView builds one pager fragment per sound record. The field index holds the current page
 * and is kept in step by swipes and by the previous and next buttons, and updateProgress reads it.
 * The activity registers as a FeedManager observer in doInit and unregisters in doDestroy, so
 * follow, comment and delete changes made elsewhere reach it while it lives.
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
import com.evredor.view.feed.detail.FeedLanCourseDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles its own view clicks, menu events from the header view, comment row events, FeedManager
 * notifications and retry from the status view; results of network requests arrive through the get
 * and reward callbacks further down.
 */
public class FeedLanCourseDetailActivity extends FeedDetaiBaseActivity implements View.OnClickListener,
        BaseFeedView.OnMenuClickListener,
        CommentAdapterListener,
        FeedManager.Observer,
        MultipleStatusView.RetryListerner {


    private ImageView imgFormer;
    private ImageView imgLatter;
    private TextView tvProgress;
    private LinearLayout llProgress;
    private ViewPager viewPager;
    /**
     * Pages over fragmentList; it is built in initView but attached to the pager only in
     * updateView, once the fragments exist.
     */
    private FragmentStatePagerAdapter fpAdapter;
    /**
     * One FeedLanCourseFragment per entry of list, in the same order, so a page index is also an
     * index into list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Sound records of the course, filled in updateView and also handed to the share dialog for
     * the course types.
     */
    private List<SoundRecordsBean.SoundRecord> list = new ArrayList<>();
    /**
     * Zero-based current page, written by onPageSelected, viewFormer and viewLatter and read by
     * updateProgress.
     */
    private int index = 0;

    /**
     * Assigned to pageName at the end of doInit.
     */
    public static final String PAGE_NAME = "C48";

    // 分享弹窗
    private SharePlatformHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_lan_course_detail);
        // Paired with removeObserver in doDestroy; without that removal the singleton would keep
        // calling back into a destroyed activity.
        FeedManager.getInstance().addObserver(this);
        // Views are looked up before the loading state is shown and the request starts, because
        // those steps and the later callbacks use the fields set here.
        initView();
        initData();
        // Content stays hidden behind the loading view until a result arrives; retry repeats this
        // same pair of steps.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getFeedLanCourseDetail();
        pageName = PAGE_NAME;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 初始化头部View，核心View
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_lan_course_header, null);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);

        msView.setOnRetryListener(this);

        contentView = findViewById(R.id.content_view);

        // The header view reports follow and user taps back through onFollowClicked and
        // onUserClicked.
        feedLanCourseDetailView = (FeedLanCourseDetailView) header.findViewById(R.id.main);
        feedLanCourseDetailView.setOnMenuClickListener(this);

        // 前一个/后一个
        imgFormer = (ImageView) header.findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = (ImageView) header.findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = (TextView) header.findViewById(R.id.tv_progress);
        llProgress = (LinearLayout) header.findViewById(R.id.ll_progress);
        viewPager = (ViewPager) header.findViewById(R.id.viewpager);
        // Replaces the pager's private mScroller field through reflection so that animated page
        // changes use a ViewPagerScroller with an accelerate-decelerate curve and a 400 ms
        // duration; if the field cannot be found or set, the exception is printed and the default
        // scroller stays.
        try{
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator());
            mField.set(viewPager, mScroller);
            // 值越小滑动越快
            mScroller.setDuration(400);
        }catch(Exception e){
            e.printStackTrace();
        }
        // getItem returns the prebuilt fragments and getCount follows fragmentList, so the pager
        // shows nothing until updateView fills the list and attaches the adapter.
        fpAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes so the arrows and the counter match the visible
                // page.
                index = position;
                updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rvPraise = (RecyclerView)header.findViewById(R.id.rv_praise);
        tvPraiseCount = (TextView)header.findViewById(R.id.tv_praise);
        tvCommentCount = (TextView)header.findViewById(R.id.tv_list_comment_num);

        //返回按钮
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        // 评论按钮区域
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);

        flGatherCoins = (FrameLayout)findViewById(R.id.container);

        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);
        imgPraise = (ImageView) header.findViewById(R.id.img_gift_money);
        tvReward = (TextView) header.findViewById(R.id.tv_reward);

        // Both areas start non-clickable; llPraise becomes clickable in getFeedPrizeSuccess when
        // the owner has coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);


        // 分享按钮区域
        imgShare = (ImageView) findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);
        // 评论列表
        rvComments = (PullToRefreshRecyclerView) findViewById(R.id.rv);
        // The course header is the list's header row, so course content and comments scroll
        // together.
        rvComments.addHeaderView(header);
        // Only loading more is used; pulling to refresh is switched off.
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);

        // 底部评论区域
        tvContent = (TextView) findViewById(R.id.tv_content);
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);
        imgVoiceSign = (ImageView) findViewById(R.id.img_voice_sign);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);

        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        // 领取动画view
        imgReward = (LottieAnimationView) findViewById(R.id.imgCoinsReward);
        // 初始化评论列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);
        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(manager);
        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A page of -1 means no further comment pages, so the loading footer is closed
                // without a request.
                if (page == -1) {
                    rvComments.loadMoreComplete();
                } else {
                    getPageComments();
                }
            }
        });

        // Called last, after the header views it may use have been assigned.
        initPraiseView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired: onResume here and onPause below.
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

    /**
     *  释放内存
     */
    @Override
    public void doDestroy() {
        // Undoes the addObserver from doInit.
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回按钮
            case R.id.img_back:
                onBackPressed();
                break;
            // The three bottom-bar views all open the comment composer, with mode 0 for the
            // comment area, 1 for voice and 2 for emoji; taps flagged by isFastClick(500) are
            // dropped.
            case R.id.ll_comment:case R.id.img_voice:case R.id.img_emoji:
                if (ClickCheckUtils.isFastClick(500))
                    return;
                pubComment(this, courseDynamic.getType_info(), view.getId() == R.id.ll_comment ? 0 : (view.getId() == R.id.img_voice ? 1 : 2));
                break;
            case R.id.img_share:
                // The share helper is created on the first share tap and reused after that.
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(this);
                }
                if (courseDynamic != null) {
                    String type = courseDynamic.getType_info();
                    // The three course types open the detail share dialog with the sound records;
                    // any other type is forwarded by feed id.
                    if ("userSoundCourse".equals(type) || "dialectCourse".equals(type) || "langTopicCourse".equals(type)) {
                        shareHelper.showDialogWithDetail(courseDynamic, list);
                    } else {
                        shareHelper.goForwardFeed(courseDynamic.getId(), false);
                    }
                }
                break;
            case R.id.ll_gift_money:
                if (ClickCheckUtils.isFastClick(500))
                    return;
                String usreId = courseDynamic.getUser_id();
                // The author collects the prize on the feed; anyone else can reward it only while
                // has_rewarded is false, and rewardFeedSuccess then sets that flag.
                if (usreId.equals(user.getUserId())) {
                    receivePrize(feedId);
                } else {
                    if (!courseDynamic.isHas_rewarded()) {
                        rewardFeed(feedId, usreId);
                    }
                }
                break;
            // 前一个
            case R.id.img_former:
                viewFormer();
                break;
            // 后一个
            case R.id.img_latter:
                viewLatter();
                break;
            case R.id.tv_send:
                if (ClickCheckUtils.isFastClick(500))
                    return;
                if (NetUtil.isNetworkOk(this)) {
                    // The flag is set before checkInput so the input it checks is treated as a
                    // comment on the course.
                    isCourseComment = true;
                    checkInput();
                } else {
                    showNetErrorDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 前一条
     */
    private void viewFormer() {
        // index is moved before setCurrentItem; onPageSelected later writes the same value. At
        // page 0 nothing changes, but the progress is still redrawn.
        if (index > 0) {
            viewPager.setCurrentItem(--index, true);
        }
        updateProgress();
    }

    /**
     * 后一条
     */
    private void viewLatter() {
        // With 3 pages and index 2 the guard fails, so the pager stays put and the counter stays
        // at 3/3.
        if (index < fragmentList.size()-1) {
            viewPager.setCurrentItem(++index, true);
        }
        updateProgress();
    }

    /**
     * 更新进度和前后状态
     */
    private void updateProgress() {
        // A single record hides both arrows; otherwise the first page hides only the previous
        // arrow and the last page only the next arrow.
        if (fragmentList.size() == 1) {
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
        } else {
            if (index == 0) {
                imgFormer.setVisibility(View.INVISIBLE);
                imgLatter.setVisibility(View.VISIBLE);
            } else if (index == fragmentList.size()-1) {
                imgLatter.setVisibility(View.INVISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
            } else {
                imgLatter.setVisibility(View.VISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
            }
        }
        // Shown one-based, e.g. index 1 of 3 pages gives "2/3" with both arrows visible.
        tvProgress.setText((index+1) + "/" + fragmentList.size());
    }

    /**
     * 更新页面
     */
    private void updateView() {
        // Fills the header view from the loaded dynamic before the pager is built.
        feedLanCourseDetailView.initView(courseDynamic);
        List<SoundRecordsBean.SoundRecord> recordSounds = courseDynamic.getRecordSounds();
        // The pager, progress row and adapter are set up only when the course has a valid list of
        // sound records; otherwise they are left as they are.
        if (CommonUtils.isListValid(recordSounds)) {
            // Records are appended to list and then turned into fragments in the same order.
            list.addAll(recordSounds);
            if (CommonUtils.isListValid(list)) {
                for (SoundRecordsBean.SoundRecord record : list) {
                    FeedLanCourseFragment fragment = FeedLanCourseFragment.newInstance(record);
                    fragmentList.add(fragment);
                }

                updateProgress();
                llProgress.setVisibility(View.VISIBLE);
                // The adapter is attached after fragmentList is filled, so the first getCount
                // already sees every page.
                viewPager.setAdapter(fpAdapter);
            }
        }

        // Shared course parts are refreshed first, then the list scrolls to the comment position.
        updateCourseCommonView();

        // 显示滚动到评论的位置
        showCommentPosition();
    }


    /** 实现BaseFeedView.OnMenuClickListener */

    @Override
    public void onFollowClicked() {
        // Without a network a toast is shown and no request is sent.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        // The current has_followed flag decides whether to unfollow or follow the author.
        if (courseDynamic.isHas_followed()) {
            cancelFollow(courseDynamic.getUser_id());
        } else {
            follow(courseDynamic.getUser_id());
        }
    }

    @Override
    public void onUserClicked(String userId) {
        viewUserHomepage(this, userId);
    }

    @Override
    public void updateFollow(boolean success) {
        // On success the flag is set; in both branches the state is broadcast, so on failure
        // observers get the unchanged state back and a toast reports the failure.
        if (success) {
            courseDynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean success) {
        // Same as updateFollow, with the flag cleared on success.
        if (success) {
            courseDynamic.setHas_followed(false);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Umeng share API so share flows started from this page get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 发表评论
            if (requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT) {
                FeedComment comment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
                if (comment != null) {
                    // 评论数+1
                    courseDynamic.setComment_num(courseDynamic.getComment_num() + 1);
                    FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, comment));
                    // 重置传回来的需要清楚数据
                    resetIntentData();
                }
            }
        }
        else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            // The composer was left without sending, and its draft is kept: text, sound path, and
            // a sound duration that defaults to 0 if missing.
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0);
            // The bottom bar shows a draft label when there is text, else clears the text and
            // shows the hint.
            if (!TextUtils.isEmpty(intentContent)) {
                tvContent.setText(getResources().getString(R.string.draft_wait_send));
            } else {
                tvContent.setText("");
                tvContent.setHint(getResources().getString(R.string.append_comment));
            }
            // The voice marker shows only when a sound path was saved.
            if (!TextUtils.isEmpty(intentSoundPath)) {
                imgVoiceSign.setVisibility(View.VISIBLE);
            } else {
                imgVoiceSign.setVisibility(View.INVISIBLE);
            }
            // The send button takes one color when the draft is empty and another when it holds
            // text or sound.
            if (TextUtils.isEmpty(intentContent) && TextUtils.isEmpty(intentSoundPath)) {
                tvSend.setTextColor(this.getResources().getColor(R.color.weekview_header_week_name_color));
            } else {
                tvSend.setTextColor(this.getResources().getColor(R.color.login_text_color));
            }
        }
    }

    /* ------------------------------ CommentAdapterListener ----------------------------------- */
    @Override
    public void onUserClicked(int position) {
        // Each comment row event passes its position on to the base class handler.
        viewCommentUser(this, position);
    }

    @Override
    public void onRewardClicked(int position) {
        reward(this, position);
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
    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    @Override
    public void onDeleteResult(int position, boolean success) {
        // A successful delete is broadcast through FeedManager; delComment below then removes the
        // row when the notice is for this feed.
        if(success) {
            if (CommonUtils.isPositionValid(comments, position)) {
                FeedComment comment = comments.get(position);
                if (comment != null) {
                    FeedManager.getInstance().notifyCommentDeleted(courseDynamic.getId(), comment);
                }
            }
        }else{
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /* --------------------------------------接口回调---------------------------------------- */

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void forwardFeed(String forwardFeedId) {

    }

    @Override
    public void getFeedDetailSuccess(DynamicBean bean) {

    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail bean) {
        // Ignored once the activity is finishing or when no bean came back.
        if(isFinishing() || null == bean){
            return;
        }
        // Only the author sees the collect state; others keep the reward row set in updateView.
        if (courseDynamic.getUser_id().equals(user.getUserId())) {
            int rewardCoins = bean.getReward_coins();
            tvReward.setText(String.format(getResources().getString(R.string.collect_xx), "" + rewardCoins ));
            // With more than 0 coins the row can be tapped to collect; at 0 it is disabled and
            // drawn with the gray background, the already-rewarded image and the muted text color.
            if (rewardCoins > 0) {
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
    public void getFeedPrizeError() {

    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean bean) {
        // refreshComplete runs on every path so the list's loading state always ends.
        if(isFinishing() || null == bean){
            rvComments.refreshComplete();
            return;
        }
        List<FeedComment> newComments = bean.getComments();
        // page is stored from the response so the next onLoadMore requests the following page, or
        // stops when it is -1.
        page = bean.getPage();
        updateComments(newComments);
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean bean) {

        // Stops on a finishing activity or a missing bean or detail; the loading view is left as
        // it was.
        if(isFinishing() || null == bean || null == bean.getDetail()){
            return;
        }
        courseDetail = bean.getDetail();
        if (null != courseDetail) {
            // The dynamic, type, rewards and comment info are all stored before updateView, which
            // reads them.
            courseDynamic = courseDetail.getDynamic();

            if(null != courseDynamic){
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
        // The coin animation plays, then the local dynamic is marked rewarded, its reward count
        // goes up by one and the change is broadcast.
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
        // Marks the comment rewarded and adds one to its count in the shared list; the adapter row
        // is the list index plus 2.
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num()+1);
        comments.set(position, comment);
        startCoinAnim();
        adapter.notifyItemChanged(position + 2, 1);
    }

    @Override
    public void rewardCommentError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void update(FeedBasicInfo info) {
        // Observer callbacks from FeedManager are passed to the base class handlers.
        updateFeedCourseDetail(info);
    }

    @Override
    public void delete(String feedId) {
        deleteCourseFeed(feedId);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // Ignored before the course has loaded or when the change is for another user; otherwise
        // the new follow state is copied and shown.
        if (courseDynamic == null || !TextUtils.equals(info.getUserId(), courseDynamic.getUser_id())) return;
        courseDynamic.setHas_followed(info.isHas_followed());
        feedLanCourseDetailView.updateFollow(courseDynamic);
    }

    @Override
    public void retry() {
        // Shows the loading state again and repeats the detail request after 500 ms through the
        // handler.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFeedLanCourseDetail();
            }
        }, 500);
    }

    @Override
    public void onCommentClicked() {

    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onRewardClicked() {

    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        // Notices for other feeds are ignored; getPosition gives -1 when the comment is not in the
        // loaded list.
        if (feedId.equals(courseDynamic.getId())) {
            int position = getPosition(comment.getId());
            if(position == -1){
                return;
            }
            if (CommonUtils.isPositionValid(comments, position)) {
                adapter.deleteCommentSuccess(position);
                // 评论数-1
                if (courseDynamic.getComment_num() > 0) {
                    courseDynamic.setComment_num(courseDynamic.getComment_num() - 1);
                    updateCourseCommentNum();
                }
            }
        }
    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onForwardLayoutClicked() {

    }


    /**
     * 生成日志json串
     */
    @Override
    public void genLogJson() {
        // The page log parameters hold just the feed id, e.g. {"id": feedId}, converted by
        // CollectKeyDataUtils.
        HashMap<String, Object> json = new HashMap<String,Object>();
        json.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(json);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

}
