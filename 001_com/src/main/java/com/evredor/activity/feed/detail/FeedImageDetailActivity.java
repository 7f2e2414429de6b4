/*
 * Shows one image post with its praise row, prize or reward area and a paged comment list, and
 * lets the viewer comment, follow the author and reward the post or single comments. doInit builds
 * the views, registers the screen as a FeedManager observer, shows a loading state and requests
 * the detail; the success callbacks then fill the shared fields dynamic, rewards, commentInfo and
 * page and redraw the header. Local actions such as a new comment, a follow change or a comment
 * deletion are reported through FeedManager, and the observer callbacks update, delete,
 * updateFollow and delComment apply such reports to this screen. doDestroy removes the observer
 * again.
 */
package com.evredor.activity.feed.detail;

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
import com.evredor.view.feed.detail.FeedImageDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * One object serves as click listener for its own views, menu listener for the header post view,
 * row listener for the comment adapter, FeedManager observer and retry listener of the status
 * view, so every event on this screen lands here.
 */
public class FeedImageDetailActivity extends FeedDetaiBaseActivity implements
        View.OnClickListener,
        BaseFeedView.OnMenuClickListener,
        CommentAdapterListener,
        FeedManager.Observer,
        MultipleStatusView.RetryListerner {

    /**
     * Passed to setPageName and stored in pageName, so page statistics and logs for this screen
     * carry this key.
     */
    public static final String PAGE_NAME = "C42";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView, because initView looks up views with
        // findViewById and would get null otherwise.
        setContentView(R.layout.activity_feed_detail);
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        initView();
        initData();
        // The content stays hidden and the status view shows its loading state until the detail request
        // returns; retry() repeats this same sequence.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getDatas();
        pageName = PAGE_NAME;
    }

    private void initView() {
        // The header is inflated without a parent and then added as a header view of rvComments,
        // so the post body, praise list and counters scroll together with the comments.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_image_detail_header, null);

        feedImageDetailView = header.findViewById(R.id.main);
        feedImageDetailView.setOnMenuClickListener(this);

        rvPraise = header.findViewById(R.id.rv_praise);
        tvPraiseCount = header.findViewById(R.id.tv_praise);
        tvCommentCount = header.findViewById(R.id.tv_list_comment_num);

        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        contentView = findViewById(R.id.content_view);

        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);

        flGatherCoins = findViewById(R.id.container);

        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);
        imgPraise = header.findViewById(R.id.img_gift_money);
        tvReward = header.findViewById(R.id.tv_reward);

        // Both start disabled; getFeedPrizeSuccess re-enables llPraise for the owner when there
        // are coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        rvComments = findViewById(R.id.rv);
        rvComments.addHeaderView(header);

        // Only paging is used: pulling down does nothing, and scrolling to the end calls
        // onLoadMore.
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);
        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // page is set from each comment response; the value -1 means there are no further
                // pages, so the footer is closed without sending a request.
                if (page == -1) {
                    rvComments.loadMoreComplete();
                } else {
                    getPageComments();
                }
            }

        });

        tvContent = findViewById(R.id.tv_content);

        imgVoice = findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);

        imgVoiceSign = findViewById(R.id.img_voice_sign);

        imgEmo = findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);

        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);

        imgReward = findViewById(R.id.imgCoinsReward);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The adapter is given the same comments list that rewardCommentSuccess and onDeleteResult
        // read by index, so positions in that list match the adapter's comment positions.
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);
        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(manager);

        initPraiseView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View view) {
        // Every action except back is wrapped in ClickCheckUtils.isFastClick(500), so quick
        // repeated taps do not open the composer or send a request twice.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_comment:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The last argument tells pubComment which entry point opened the composer: 0
                    // for the comment bar, 1 for the voice button, 2 for the emoji button.
                    pubComment(this, dynamic.getType_info(), 0);
                }
                break;
            case R.id.img_voice:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, dynamic.getType_info(), 1);
                }
                break;
            case R.id.img_emoji:
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, dynamic.getType_info(), 2);
                }
                break;
            case R.id.tv_send:
                if (!ClickCheckUtils.isFastClick(500)) {
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    // The flag is cleared before checkInput so this send is not handled as a
                    // course comment.
                    isCourseComment = false;
                    checkInput();
                }
                break;
            case R.id.ll_gift_money:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The owner of the post collects the prize; any other user sends a reward, and
                    // that request is skipped once has_rewarded is true.
                    String userId = dynamic.getUser_id();
                    if (userId.equals(user.getUserId())) {
                        receivePrize(feedId);
                    } else {
                        // 如果已经打赏过也不请求
                        if (!dynamic.isHas_rewarded()) {
                            rewardFeed(feedId, userId);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateView() {
        feedImageDetailView.initView(dynamic);
        updateCommonView();
        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean isAdd) {
        if (isAdd) {
            dynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean isSuccess) {
        if (isSuccess) {
            dynamic.setHas_followed(false);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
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
        // The button toggles: a followed author is unfollowed, otherwise followed; the result
        // arrives in updateFollow(boolean) or updateCancelFollow.
        if (dynamic.isHas_followed()) {
            cancelFollow(dynamic.getUser_id());
        } else {
            follow(dynamic.getUser_id());

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A published comment raises the local comment count by one and is broadcast together with
        // the post; resetIntentData then drops the saved draft.
        if (resultCode == RESULT_OK) {
            if (requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT) {
                FeedComment feedComment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
                if (feedComment != null) {
                    int commentNum = dynamic.getComment_num();
                    // Pre-increment stores the new value, so a count of 4 is saved as 5.
                    dynamic.setComment_num(++commentNum);

                    FeedBasicInfo info = FeedBasicInfo.getInfo(dynamic, feedComment);
                    FeedManager.getInstance().notifyObservers(info);

                    resetIntentData();
                }
            }
        } else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0);
            if (!TextUtils.isEmpty(intentContent)) {
                // With draft text the bar shows the waiting-draft label; without it the bar is
                // emptied and shows the hint instead.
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
            // The send button gets the active colour when there is text or a recording, e.g. a
            // voice-only draft still enables it.
            if (!TextUtils.isEmpty(intentContent) || !TextUtils.isEmpty(intentSoundPath)) {
                tvSend.setTextColor(getResources().getColor(R.color.login_text_color));
            } else {
                tvSend.setTextColor(getResources().getColor(R.color.weekview_header_week_name_color));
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
    public void onItemClicked(int position) {
        reply(this, dynamic.getType_info(), position);
    }

    @Override
    public void onMoreClicked(int position) {
        showMoreDialog(position);
    }

    @Override
    public void getFeedDetailSuccess(DynamicBean bean) {
        // If the bean, its detail or the post is missing, no field changes, so the screen keeps
        // the loading state set by doInit or retry.
        if (isFinishing() || bean == null || bean.getDetail() == null) {
            return;
        }
        detail = bean.getDetail();
        if (detail != null) {
            dynamic = detail.getDynamic();
            if (dynamic != null) {
                // The post type, rewards and comment info must be stored before updateView, which
                // reads them to draw the header.
                feedType = dynamic.getType_info();
                rewards = detail.getRewards();
                commentInfo = detail.getCommentInfo();
                updateView();
            }
        }
    }

    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail detail) {
        if (isFinishing() || detail == null) {
            return;
        }
        String userId = dynamic.getUser_id();
        // Only the owner's view shows the collectable amount; for 30 coins the collect_xx template
        // is formatted with the string "30".
        if (userId.equals(user.getUserId())) {
            int rewardCoins = detail.getReward_coins();

            String template = getResources().getString(R.string.collect_xx);
            String info = String.format(template, rewardCoins + "");
            tvReward.setText(info);

            // With coins to collect the prize area becomes tappable; with 0 it stays disabled and
            // is greyed out with the already-rewarded image.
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
        if (!isFinishing() && bean != null) {
            List<FeedComment> pageComments = bean.getComments();
            // The next page value is kept before the new comments are added, and refreshComplete
            // runs on every path, errors included, so the list's loading state always ends.
            page = bean.getPage();
            updateComments(pageComments);
        }
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void rewardFeedSuccess() {
        // Marking has_rewarded makes later taps skip the reward request; the count goes up by one,
        // e.g. 7 becomes 8, before notifyRewardChanged redraws it.
        startCoinAnim();

        dynamic.setHas_rewarded(true);
        int rewardNum = dynamic.getReward_num();
        dynamic.setReward_num(++rewardNum);

        notifyRewardChanged();
    }

    @Override
    public void rewardFeedError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    @Override
    public void rewardCommentSuccess(int position) {
        // position is the index in comments that the adapter passed to onRewardClicked, so it must
        // still point at the same comment when the reply arrives.
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        int rewardNum = comment.getReward_num();
        comment.setReward_num(++rewardNum);
        comments.set(position, comment);

        startCoinAnim();

        // Adapter rows sit 2 ahead of list indexes, so comment 0 is row 2; the payload 1 asks
        // RecyclerView for a partial rebind of that row instead of a full one.
        adapter.notifyItemChanged(position + 2, 1);
    }

    @Override
    public void rewardCommentError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    /**
     * These menu callbacks of the header post view need no action on this screen and are left
     * empty.
     */
    @Override
    public void onCommentClicked() {
    }

    @Override
    public void onForwardClicked() {
    }

    @Override
    public void onForwardLayoutClicked() {
    }

    @Override
    public void onMoreClicked() {
    }

    @Override
    public void onRewardClicked() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {
    }

    @Override
    public void update(FeedBasicInfo info) {
        // Changes to a post reported by any observer source are applied through updateFeedDetail.
        updateFeedDetail(info);
    }

    @Override
    public void delete(String feedId) {
        deleteFeed(feedId);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // Follow changes before the detail has loaded, or for another user, are ignored.
        if (dynamic == null || !TextUtils.equals(info.getUserId(), dynamic.getUser_id())) return;
        dynamic.setHas_followed(info.isHas_followed());
        feedImageDetailView.updateFollow(dynamic);
    }

    @Override
    public void forwardFeed(String feedId) {
    }

    @Override
    public void retry() {
        // Repeats the start-up sequence of doInit, but the detail request is sent 500 ms later
        // through handler.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, 500);
    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean feedCourseDetailBean) {
    }

    @Override
    public void getFeedCourseError() {

    }

    @Override
    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    @Override
    public void onDeleteResult(int position, boolean isSuccess) {
        // A successful delete only reports the comment to FeedManager; the row itself is removed
        // in delComment when that report comes back as an observer event.
        if (isSuccess) {
            // The index is checked again because the list may have changed while the delete
            // request was running.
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
    public void delComment(String feedId, FeedComment comment) {
        // Reports for other posts are ignored; getPosition returns -1 when no loaded comment has
        // the id, which is also treated as nothing to remove.
        if (feedId.equals(dynamic.getId())) {
            int position = getPosition(comment.getId());
            if (position == -1) {
                return;
            }
            if (!CommonUtils.isPositionValid(comments, position)) {
                return;
            }
            adapter.deleteCommentSuccess(position);

            // The count never goes below zero: 1 becomes 0 and is redrawn, while 0 stays
            // unchanged.
            if (dynamic.getComment_num() > 0) {
                dynamic.setComment_num(dynamic.getComment_num() - 1);
                updateCommentNum();
            }
        }
    }

    @Override
    public void genLogJson() {
        // The page log parameters carry only the post id, turned into JSON by CollectKeyDataUtils.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
