/*
 * Shows one text feed post and its comments. The screen starts in a loading state and requests the
 * data. It then draws the post in a header view above a comment list that loads more pages on
 * demand. Network results come back through the callback methods (feed detail, comment pages,
 * prize, reward and delete results). These fill fields shared with the base class, such as
 * dynamic, comments and page, and refresh the matching views. The activity registers with the
 * FeedManager singleton in doInit and leaves it in doDestroy. Follow, comment and delete changes
 * broadcast from any screen reach it through update, updateFollow and delComment while it lives.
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
import com.evredor.view.feed.detail.FeedTextDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click, menu, comment-adapter, FeedManager observer and retry listener, so every
 * callback works on the same dynamic and comments fields.
 */
public class FeedTextDetailActivity extends FeedDetaiBaseActivity implements View.OnClickListener,
        BaseFeedView.OnMenuClickListener, CommentAdapterListener, FeedManager.Observer, MultipleStatusView.RetryListerner {

    /**
     * Used for both setPageName and the pageName field, so analytics and logging report the same
     * page name.
     */
    public static final String PAGE_NAME = "C41";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView looks up its views. The content is hidden and the
        // loading state shown before getDatas starts the request.
        setContentView(R.layout.activity_feed_detail);
        // Paired with removeObserver in doDestroy, which keeps the singleton from holding this
        // activity after it is destroyed.
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        initView();
        initData();
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getDatas();
        pageName = PAGE_NAME;
    }

    private void initView() {
        // The header is inflated without a parent and later added as a header row of the comment
        // list. That is why its children are looked up through header rather than through the
        // activity.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_text_detail_header, null);
        feedTextDetailView = header.findViewById(R.id.main);
        feedTextDetailView.setOnMenuClickListener(this);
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
        // Comment and praise taps stay disabled until data arrives. getFeedPrizeSuccess enables
        // the praise tap only when the author has coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        rvComments = findViewById(R.id.rv);
        rvComments.addHeaderView(header);
        // The list never pulls to refresh; it only pages comments in at the bottom.
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);

        tvContent = findViewById(R.id.tv_content);
        imgVoice = findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);
        imgVoiceSign = findViewById(R.id.img_voice_sign);
        imgEmo = findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);
        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);


        imgReward = findViewById(R.id.imgCoinsReward);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter is given the same comments list the activity holds, so changes made to it
        // here, as in rewardCommentSuccess, show after a notify call.
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);
        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(mLayoutManager);

        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A page of -1, set from the last comment response, means no more pages. Load-more
                // then just ends its spinner instead of requesting again.
                if (page == -1){
                    rvComments.loadMoreComplete();
                }else {
                    getPageComments();
                }
            }
        });

        initPraiseView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs for each visible
        // period.
        MobclickAgent.onResume(this);  //umeng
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
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        // Each action below is skipped when ClickCheckUtils.isFastClick(500) flags the tap as too
        // soon after the previous one.
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_voice:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The third argument to pubComment tells the composer which control opened it:
                    // 1 for voice, 2 for emoji and 0 for the plain comment bar.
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
                    // When offline, a dialog is shown and the method returns before checkInput, so
                    // nothing is sent.
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    isCourseComment = false;
                    checkInput();
                }
                break;

            case R.id.ll_comment:   //发布评论
                if (!ClickCheckUtils.isFastClick(500)) {
                    pubComment(this, dynamic.getType_info(), 0);
                }
                break;
            case R.id.ll_gift_money:
                if(!ClickCheckUtils.isFastClick(500)){
                    String feedUserId = dynamic.getUser_id();
                    // The post's author collects the coins others gave, through receivePrize. Any
                    // other user may reward the post only while has_rewarded is false, and
                    // rewardFeedSuccess sets it true.
                    if (feedUserId.equals(user.getUserId())){ //领取朋友圈奖励
                        receivePrize(feedId);
                    }else {
                        if (!dynamic.isHas_rewarded()) {
                            rewardFeed(feedId, feedUserId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs once the detail has loaded. It draws the post header from dynamic, then the parts
     * shared with the base class, then showCommentPosition.
     */
    private void updateView() {
        feedTextDetailView.initView(dynamic);
        updateCommonView();
        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean success) {
        // The broadcast goes out in both branches. On failure it carries the unchanged follow
        // state, so listeners receive the old value, and a toast reports the error.
        if (success) {
            dynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean success) {
        // Mirrors updateFollow: only success clears has_followed, and listeners are told the
        // current state either way.
        if (success) {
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
        } else {
            // The current has_followed value picks the request, so the same button both follows
            // and unfollows.
            if (dynamic.isHas_followed()){
                cancelFollow(dynamic.getUser_id());
            }else {
                follow(dynamic.getUser_id());
            }
        }
    }

    @Override
    public void onForwardLayoutClicked() {

    }

    @Override
    public void onRewardClicked() {

    }

    @Override
    public void onCommentClicked() {

    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onForwardClicked() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A published comment raises the local count by one and is broadcast together with the
        // comment. resetIntentData then drops the saved draft.
        if (resultCode == RESULT_OK && requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT) {
            FeedComment comment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
            if (comment != null){
                dynamic.setComment_num(dynamic.getComment_num() + 1);
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, comment));
                resetIntentData();
            }
        }
        // SAVE_INTENT means the composer closed with a draft. Its text, sound path and duration (0
        // when absent) are kept, and the bottom bar shows the draft state.
        if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0L);

            if (!TextUtils.isEmpty(intentContent)) {
                tvContent.setText(getResources().getString(R.string.draft_wait_send));
            } else {
                tvContent.setText("");
                tvContent.setHint(getResources().getString(R.string.append_comment));
            }

            // INVISIBLE rather than GONE keeps the bar's layout steady when the voice marker
            // hides.
            if (!TextUtils.isEmpty(intentSoundPath)) {
                imgVoiceSign.setVisibility(View.VISIBLE);
            } else {
                imgVoiceSign.setVisibility(View.INVISIBLE);
            }

            // The send button uses the gray colour only when the draft has neither text nor sound.
            // For example, a voice-only draft still shows the active colour.
            if (TextUtils.isEmpty(intentContent) && TextUtils.isEmpty(intentSoundPath)) {
                tvSend.setTextColor(getResources().getColor(R.color.weekview_header_week_name_color));
            } else {
                tvSend.setTextColor(getResources().getColor(R.color.login_text_color));
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        reply(this, dynamic.getType_info(), position);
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
    public void getFeedDetailSuccess(DynamicBean bean) {
        // A late response after the activity starts finishing, or one without detail, is ignored.
        if (isFinishing() || bean == null || bean.getDetail() == null) {
            return;
        }
        this.detail = bean.getDetail();
        if (detail == null){
            return;
        }
        this.dynamic = detail.getDynamic();
        // With no dynamic in the detail, nothing is rendered and feedType, rewards and commentInfo
        // keep their previous values.
        if (dynamic != null){
            feedType = dynamic.getType_info();
            this.rewards = detail.getRewards();
            this.commentInfo = detail.getCommentInfo();
            updateView();
        }
    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean bean) {

    }

    @Override
    public void getFeedCourseError() {

    }

    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail bean) {
        if (isFinishing()) {
            return;
        }
        if (bean != null) {
            // Only the post's author sees the collect amount. For example, 12 reward coins fill
            // collect_xx with "12" and enable the tap. With 0 coins the tap stays disabled and the
            // button turns gray with the already-collected image.
            if (bean != null && dynamic.getUser_id().equals(user.getUserId())) {
                int reward = bean.getReward_coins();
                tvReward.setText(String.format(getResources().getString(R.string.collect_xx), "" + reward));
                if (reward > 0) {
                    llPraise.setClickable(true);
                } else {
                    llPraise.setClickable(false);
                    llPraise.setBackgroundResource(R.drawable.shape_gray_bg);
                    imgPraise.setImageResource(R.drawable.img_already_rewarded);
                    tvReward.setTextColor(ContextCompat.getColor(this, R.color.weekview_header_week_name_color));
                }
            }
        }
    }

    @Override
    public void getFeedPrizeError() {

    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean bean) {
        if (isFinishing()) {
            return;
        }
        if (bean != null) {
            List<FeedComment> list = bean.getComments();
            // The page returned here is what onLoadMore checks next; -1 stops further requests.
            page = bean.getPage();
            updateComments(list);
        }
        // refreshComplete runs on both success and error so the list's loading indicator always
        // ends.
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void rewardFeedSuccess() {
        startCoinAnim();
        // Marking the post rewarded stops the gift button from sending a second reward. The count
        // is raised locally by one before notifyRewardChanged.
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
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num() + 1);
        comments.set(position, comment);
        startCoinAnim();
        // The adapter row is the comment index plus 2 for the rows placed ahead of the comments,
        // so comment 0 is row 2. The payload 1 asks for a partial rebind of that row.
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
        // Feed changes from other screens are merged by the base class's updateFeedDetail.
        updateFeedDetail(info);
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void forwardFeed(String id) {

    }

    @Override
    public void delete(String feedId) {
        // A deletion broadcast from any screen goes to the base class's deleteFeed with the
        // deleted id.
        deleteFeed(feedId);
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // The follow state is taken from the broadcast info, so this view matches other screens. Only
        // a change for this feed's author applies, and none before the feed has loaded.
        if (dynamic == null || !TextUtils.equals(info.getUserId(), dynamic.getUser_id())) return;
        dynamic.setHas_followed(info.isHas_followed());
        feedTextDetailView.updateFollow(dynamic);
    }

    @Override
    public void retry() {
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        // The screen returns to its loading state at once, and the refetch is posted 500 ms later
        // through the base class's handler.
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
        // A successful delete does not remove the row here. It broadcasts notifyCommentDeleted
        // with the comment, and delComment, the observer callback for comment deletions, removes
        // the row.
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
    public void delComment(String feedId, FeedComment comment) {
        //删除评论的成功回调
        if (dynamic != null && feedId.equals(dynamic.getId())) {
            // The comment is found again by id, because the list may have changed since the delete
            // was started; -1 means it is no longer shown.
            int position = getPosition(comment.getId());
            if (position != -1) {
                if (CommonUtils.isPositionValid(comments, position)) {
                    adapter.deleteCommentSuccess(position);
                    // The count never drops below zero, even if the broadcast arrives when the
                    // local count is already 0.
                    if (dynamic.getComment_num() > 0) {
                        dynamic.setComment_num(dynamic.getComment_num() - 1);
                        updateCommentNum();
                    }
                }
            }
        }
    }

    @Override
    public void genLogJson() {
        // The page log records only the feed id, under the key "id".
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(infoMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
