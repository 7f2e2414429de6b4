/*
 * Shows one video feed post in a detail screen: a header view holding the post, its reward list
 * and counts sits above a paged comment list with a comment input bar. doInit builds the views,
 * registers this activity with FeedManager, shows the loading state and calls getDatas. Results
 * then arrive through the getFeed*Success callbacks, which fill the shared fields dynamic,
 * comments and page. Follow, reward, comment and delete actions go through inherited helpers, and
 * their outcomes are broadcast through FeedManager as FeedBasicInfo so this screen and other
 * observers update from the same data. The observer added in doInit is removed again in doDestroy.
 */
package com.evredor.activity.feed.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.adapter.feed.FeedCommentAdapter;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.fragments.feed.architecture.CommentAdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.detail.FeedVideoDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 动态-详情
 */
public class FeedVideoDetailActivity extends FeedDetaiBaseActivity implements View.OnClickListener, BaseFeedView.OnMenuClickListener, CommentAdapterListener, FeedManager.Observer, MultipleStatusView.RetryListerner {

    /**
     * Page identifier, set both through setPageName and the inherited pageName field in doInit.
     */
    public static final String PAGE_NAME = "C44";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: setContentView must run before initView looks up views, and the observer
     * registered here is paired with removeObserver in doDestroy.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_detail);
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);

        initView();
        initData();

        // The content stays hidden while the status view shows loading; getDatas starts the fetch
        // whose callbacks fill the screen.
        contentView.setVisibility(View.GONE);
        // loading state
        msView.show(MultipleStatusView.LOADING);
        getDatas();
        pageName = PAGE_NAME;
    }

    private void initView() {
        // The header is inflated without a parent so it can be added as a header row of the
        // comment list below. Its children are therefore looked up through header, not through the
        // activity.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_video_detail_header, null);
        feedVideoDetailView = (FeedVideoDetailView) header.findViewById(R.id.main);
        feedVideoDetailView.setOnMenuClickListener(this);
        rvPraise = (RecyclerView) header.findViewById(R.id.rv_praise);
        tvPraiseCount = (TextView) header.findViewById(R.id.tv_praise);
        tvCommentCount = (TextView) header.findViewById(R.id.tv_list_comment_num);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        contentView = findViewById(R.id.content_view);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        flGatherCoins = (FrameLayout) findViewById(R.id.container);
        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);
        imgPraise = (ImageView) header.findViewById(R.id.img_gift_money);
        tvReward = (TextView) header.findViewById(R.id.tv_reward);

        // Both areas start unclickable; getFeedPrizeSuccess makes llPraise clickable once the
        // owner has coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        rvComments = (PullToRefreshRecyclerView) findViewById(R.id.rv);
        rvComments.addHeaderView(header);
        // Only load-more paging is used, so new comment pages are appended as the user scrolls to
        // the end.
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);

        tvContent = (TextView) findViewById(R.id.tv_content);
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);
        imgVoiceSign = (ImageView) findViewById(R.id.img_voice_sign);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        imgReward = (LottieAnimationView) findViewById(R.id.imgCoinsReward);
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
                // page is -1 when the last comments response reported no further page; loading
                // then ends without a request. Otherwise getPageComments fetches the next page.
                if (page == -1) {
                    rvComments.loadMoreComplete();
                } else {
                    getPageComments();
                }
            }
        });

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
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Unregisters so FeedManager stops calling update, delComment and updateFollow on this
        // activity after it is gone.
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_voice:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The voice button, emoji button and comment bar all open the same publish
                    // flow, passing 1, 2 and 0 respectively as the last argument.
                    pubComment(this, dynamic.getType_info(), 1);
                }
                break;
            case R.id.img_emoji:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, dynamic.getType_info(), 2);
                }
                break;
            case R.id.ll_comment:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, dynamic.getType_info(), 0);
                }
                break;
            case R.id.tv_send:
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    // Marks this send as a comment on the post itself before checkInput validates
                    // and sends the draft.
                    isCourseComment = false;
                    checkInput();
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_gift_money:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The post owner collects the coins with receivePrize; anyone else rewards the
                    // post, but only once, since a click after has_rewarded is set is ignored.
                    String userId = dynamic.getUser_id();
                    if (userId.equals(user.getUserId())) {
                        receivePrize(feedId);
                    } else if (!dynamic.isHas_rewarded()) {
                        rewardFeed(feedId, userId);
                    }
                }
                break;
        }
    }

    /**
     * The header view is rebuilt from dynamic first, then the shared counts and comment position
     * are refreshed.
     */
    private void updateView() {
        feedVideoDetailView.initView(dynamic);
        updateCommonView();
        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean follow) {
        // On success the local flag is set before FeedBasicInfo is built, so observers receive the
        // new state. On failure the current, unchanged state is broadcast and a failure toast is
        // shown.
        if (follow) {
            dynamic.setHas_followed(true);
            FeedBasicInfo basicInfo = FeedBasicInfo.getInfo(dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(basicInfo);
        } else {
            FeedBasicInfo basicInfo = FeedBasicInfo.getInfo(dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(basicInfo);

            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean cancel) {
        // Mirrors updateFollow: the flag is cleared only on success, and the unchanged state is
        // broadcast otherwise.
        if (cancel) {
            dynamic.setHas_followed(false);
            FeedBasicInfo basicInfo = FeedBasicInfo.getInfo(dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(basicInfo);
        } else {
            FeedBasicInfo basicInfo = FeedBasicInfo.getInfo(dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(basicInfo);
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onUserClicked(String userId) {
        viewUserHomepage(this, userId);
    }

    @Override
    public void onFollowClicked() {
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (dynamic.isHas_followed()) {
            cancelFollow(dynamic.getUser_id());
        } else {
            follow(dynamic.getUser_id());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A published comment raises the comment count by one, and that comment is broadcast
        // together with the post info to every observer. resetIntentData then drops the saved
        // draft.
        if (resultCode == Activity.RESULT_OK) {
            // comment published
            if (requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT) {
                FeedComment hasItem = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
                if (hasItem != null) {
                    dynamic.setComment_num(dynamic.getComment_num() + 1);
                    FeedBasicInfo basicInfo = FeedBasicInfo.getInfo(dynamic, hasItem);
                    FeedManager.getInstance().notifyObservers(basicInfo);
                    resetIntentData();
                }
            }
        } else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            // draft saved
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0L);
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
    public void getFeedDetailSuccess(DynamicBean response) {
        // Responses that arrive after the activity started finishing are dropped so its views are
        // not touched.
        if (isFinishing()) {
            return;
        }
        if (response != null && response.getDetail() != null) {
            detail = response.getDetail();
            if (detail != null) {
                dynamic = detail.getDynamic();
                // Fields are only replaced when the whole chain is present, and updateView runs
                // after all of them are assigned, because it reads them.
                if (dynamic != null) {
                    feedType = dynamic.getType_info();
                    rewards = detail.getRewards();
                    commentInfo = detail.getCommentInfo();
                    updateView();
                }
            }
        }
    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail prize) {
        if (isFinishing()) {
            return;
        }
        // Only the post owner sees collectable coins. For example, 5 coins shows the collect label
        // with 5 and enables the button, while 0 disables it and switches to the gray,
        // already-rewarded look.
        if (prize != null && dynamic.getUser_id().equals(user.getUserId())) {
            int coins = prize.getReward_coins();
            tvReward.setText(String.format(getResources().getString(R.string.collect_xx), coins + ""));
            if (coins > 0) {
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
    public void getFeedCourseSuccess(FeedCourseDetailBean commentLevelBean) {

    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean response) {
        if (!isFinishing() && response != null) {
            List<FeedComment> feeds = response.getComments();
            // page is stored before updateComments so the next load-more knows whether a further
            // page exists.
            page = response.getPage();
            updateComments(feeds);
        }
        // Called even when the response is dropped, so the list's loading indicator always stops.
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void rewardFeedSuccess() {
        // Only the local copy is updated: the flag blocks a second reward and the count grows by
        // one before notifyRewardChanged redraws it.
        startCoinAnim();
        dynamic.setHas_rewarded(true);
        dynamic.setReward_num(dynamic.getReward_num() + 1);
        notifyRewardChanged();
    }

    @Override
    public void rewardFeedError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void rewardCommentSuccess(int position) {
        // position indexes the comments list, which the adapter shares.
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num() + 1);
        comments.set(position, comment);
        startCoinAnim();
        // The list row is position + 2, offsetting the rows placed ahead of the comments, so
        // comment 0 refreshes row 2. The payload 1 lets the adapter rebind only part of the row.
        adapter.notifyItemChanged(position + 2, 1);
    }

    @Override
    public void rewardCommentError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onRewardClicked() {

    }

    @Override
    public void onItemClicked(int position) {
        reply(this, dynamic.getType_info(), position);
    }

    @Override
    public void onMoreClicked(int position) {
        showMoreDialog(position);
    }

    @Override
    public void update(FeedBasicInfo info) {
        updateFeedDetail(info);
    }

    @Override
    public void forwardFeed(String id) {

    }

    @Override
    public void delete(String id) {
        deleteFeed(id);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // Updates from other authors, or updates that arrive before the post has loaded, are
        // ignored.
        if (dynamic == null || !TextUtils.equals(info.getUserId(), dynamic.getUser_id())) return;
        dynamic.setHas_followed(info.isHas_followed());
        feedVideoDetailView.updateFollow(dynamic);
    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onForwardLayoutClicked() {

    }

    @Override
    public void onCommentClicked() {

    }

    @Override
    public void retry() {
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        // The request is delayed by 500 ms after the loading state is shown again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 500);
    }

    @Override
    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    @Override
    public void onDeleteResult(int position, boolean success) {
        // On success, the comment is not removed here; the deletion is broadcast through
        // FeedManager, and removal happens in delComment, the observer callback for deleted
        // comments.
        if (success) {
            if (CommonUtils.isPositionValid(comments, position)) {
                FeedComment comment = comments.get(position);
                if (comment != null) {
                    FeedManager.getInstance().notifyCommentDeleted(dynamic.getId(), comment);
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void delComment(String id, FeedComment comment) {
        // Deletions for other posts are ignored.
        if (!id.equals(dynamic.getId())) {
            return;
        }
        // The comment is looked up by id, because its index may have changed since the delete
        // began; -1 means it is not in the loaded pages.
        int position = getPosition(comment.getId());
        if (position != -1 && CommonUtils.isPositionValid(comments, position)) {
            adapter.deleteCommentSuccess(position);
            // The count is only decremented while positive, so it never drops below zero.
            if (dynamic.getComment_num() > 0) {
                dynamic.setComment_num(dynamic.getComment_num() - 1);
                updateCommentNum();
            }
        }
    }

    @Override
    public void genLogJson() {
        // The page log parameters carry only the feed id, converted to JSON.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
