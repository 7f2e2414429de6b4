/*
 * Runs a feed detail screen for either a plain feed or a course feed. The subclass assigns header,
 * then calls initCommonViews, and only then starts a load, because every callback touches the
 * views found there. A load callback fills dynamic or courseDynamic, and isCourse() chooses
 * between them by whether courseDynamic is set; that choice steers every click, count and
 * broadcast after it. Once a detail arrives, loadAfterDetail fetches the prize and the first page
 * of comments. Later changes travel both ways through FeedManager: this page broadcasts its own
 * rewards, comments and follows, and reacts in update, updateFollow and delComment to those from
 * other pages.
 */
package com.evredor.activity.feed.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.activity.feed.pub.FeedPubBaseActivity;
import com.evredor.activity.feed.pub.FeedPubReplyActivity;
import com.evredor.adapter.feed.FeedCommentAdapter;
import com.evredor.adapter.feed.PraisePeopleAdapter;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicBean;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedCommentsBean;
import com.evredor.bean.feed.FeedCourseDetailBean;
import com.evredor.bean.feed.FeedPrizeDetail;
import com.evredor.bean.feed.RewardsBean;
import com.evredor.fragments.feed.architecture.CommentAdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.dialog.CustomLeftActionDialog;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.detail.FeedDialectCourseDetailView;
import com.evredor.view.feed.detail.FeedForwardDialectCourseDetailView;
import com.evredor.view.feed.detail.FeedForwardLanCourseDetailView;
import com.evredor.view.feed.detail.FeedImageDetailView;
import com.evredor.view.feed.detail.FeedLanCourseDetailView;
import com.evredor.view.feed.detail.FeedTextDetailView;
import com.evredor.view.feed.detail.FeedVideoDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Common base of the feed detail pages: reads the feed id from the intent, loads the feed (or the
 * course feed), its comments page by page and the prize, and handles follow, rewards, comment
 * publishing, replies and deletes. Results come back through the get.../reward... callbacks, which
 * the pages override to update their own header view.
 */
public abstract class FeedDetaiBaseActivity extends BaseActivity implements View.OnClickListener,
        BaseFeedView.OnMenuClickListener, CommentAdapterListener, FeedManager.Observer,
        MultipleStatusView.RetryListerner {

    /**
     * Read in initData; its getDeviceid, getVerify and getUserId values go into every ApiManager
     * call below, so initData must run before any request.
     */
    protected User user;
    /**
     * Taken from the "feedId" intent extra; it keys every request, and delComment uses it to
     * ignore events for other feeds.
     */
    protected String feedId;
    /**
     * When true, showCommentPosition scrolls past the headers right after the detail is shown.
     */
    protected boolean isShowComment;
    protected String pageName;
    /**
     * Type info of the loaded feed, set by both success callbacks; checkInput sends it for plain
     * feeds.
     */
    protected String feedType;
    protected int page = 1;             // 下一页评论页码，-1表示没有更多
    /**
     * Copy of page taken when a comment request starts. updateComments tests it instead of page,
     * because by then page already holds the next page number the server returned.
     */
    private int requestPage;

    // 普通动态
    protected DynamicBean.DetailBean detail;
    /**
     * Set only by getFeedDetailSuccess; non-null means a plain detail has loaded.
     */
    protected DynamicDetailBean dynamic;
    // 课程动态
    protected FeedCourseDetailBean.DetailBean courseDetail;
    /**
     * Set only by getFeedCourseSuccess; isCourse() is true as soon as this is non-null.
     */
    protected CourseDetailBean courseDynamic;

    /**
     * Rewarders shown in the praise row; each detail response swaps in its own list object.
     */
    protected List<RewardsBean> rewards = new ArrayList<>();
    protected FeedComment commentInfo;
    protected List<FeedComment> comments = new ArrayList<>();
    protected FeedCommentAdapter adapter;
    private PraisePeopleAdapter praiseAdapter;
    /**
     * The list object the praise adapter was built on, compared by identity in updateCommon to see
     * whether rewards was swapped.
     */
    private List<RewardsBean> praiseList;

    // 评论草稿
    protected boolean isCourseComment;
    /**
     * Draft text, sound path and sound duration handed back by the publish page through
     * readCommentResult; pubComment sends them to it again, and resetIntentData clears them.
     */
    protected String intentContent;
    protected String intentSoundPath;
    protected long intentSoundDuration;

    /**
     * The subclass must assign this before initCommonViews, which looks up the praise and count
     * views inside it and adds it to the comment list.
     */
    protected View header;
    protected View contentView;
    protected MultipleStatusView msView;
    protected PullToRefreshRecyclerView rvComments;
    protected RecyclerView rvPraise;
    protected TextView tvPraiseCount;
    protected TextView tvCommentCount;
    protected ImageView imgBack;
    protected ImageView imgShare;
    protected LinearLayout llComment;
    protected LinearLayout llPraise;
    protected ImageView imgPraise;
    protected TextView tvReward;
    protected FrameLayout flGatherCoins;
    protected LottieAnimationView imgReward;
    protected TextView tvContent;
    protected ImageView imgVoice;
    protected ImageView imgVoiceSign;
    protected ImageView imgEmo;
    protected TextView tvSend;

    protected FeedTextDetailView feedTextDetailView;
    protected FeedImageDetailView feedImageDetailView;
    protected FeedVideoDetailView feedVideoDetailView;
    protected FeedLanCourseDetailView feedLanCourseDetailView;
    protected FeedForwardLanCourseDetailView forwardLanCourseDetailView;
    protected FeedDialectCourseDetailView feedDialectCourseDetailView;
    protected FeedForwardDialectCourseDetailView forwardDialectCourseDetailView;

    protected void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Reads the user and the intent extras; the user must be non-null, because every request
     * dereferences it.
     */
    protected void initData() {
        user = KuyuApplication.getUser_2();
        feedId = getIntent().getStringExtra("feedId");
        isShowComment = getIntent().getBooleanExtra("isShowComment", false);
    }

    // ============================ 加载 ============================
    protected void getDatas() {
        // On success the detail is applied; prize and comments follow only if parsing produced a
        // dynamic, so an empty or partial response leaves the loading view showing and requests
        // nothing more.
        ApiManager.getDynamicDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                new HttpCallback<DynamicBean>() {
                    @Override
                    public void onSuccess(DynamicBean bean) {
                        // The activity may be closing by the time the response arrives, and
                        // everything after this touches views.
                        if (isFinishing()) return;
                        getFeedDetailSuccess(bean);
                        if (dynamic != null) loadAfterDetail();
                    }

                    @Override
                    public void onFailure() {
                        if (isFinishing()) return;
                        // Replaces the loading state with the no-network view; its retry action
                        // comes back through retry().
                        msView.showNoNet();
                        getFeedDetailError();
                    }
                });
    }

    /**
     * The three course loaders differ only in the ApiManager method; the subclass decides which
     * one to call, and all of them share the handling in courseCallback.
     */
    protected void getFeedCourseDetail() {
        ApiManager.getFeedCourseDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                courseCallback());
    }

    protected void getFeedDialectCourseDetail() {
        ApiManager.getFeedDialectCourseDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                courseCallback());
    }

    protected void getFeedLanCourseDetail() {
        ApiManager.getFeedLanCourseDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                courseCallback());
    }

    /**
     * A fresh callback for each request; it mirrors getDatas but fills courseDynamic instead of
     * dynamic.
     */
    private HttpCallback<FeedCourseDetailBean> courseCallback() {
        return new HttpCallback<FeedCourseDetailBean>() {
            @Override
            public void onSuccess(FeedCourseDetailBean bean) {
                if (isFinishing()) return;
                getFeedCourseSuccess(bean);
                // The null check stops the prize and comment requests when the response lacked its
                // detail or dynamic.
                if (courseDynamic != null) loadAfterDetail();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                msView.showNoNet();
                getFeedCourseError();
            }
        };
    }

    // 详情到达后再取奖励和第一页评论（页面已显示动态时）
    private void loadAfterDetail() {
        // Runs only after a detail, because getFeedPrizeSuccess calls curUserId(), which needs
        // dynamic or courseDynamic. Resetting page to 1 makes a reload start over, and
        // updateComments then clears the old rows.
        getFeedPrize();
        page = 1;
        getPageComments();
    }

    private void getFeedPrize() {
        ApiManager.queryDynamicPrize(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                new HttpCallback<FeedPrizeDetail>() {
                    @Override
                    public void onSuccess(FeedPrizeDetail detail) {
                        if (!isFinishing()) getFeedPrizeSuccess(detail);
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) getFeedPrizeError();
                    }
                });
    }

    protected void getPageComments() {
        // Example: a request for page 1 whose response carries page 2 sets page to 2, so the next
        // onLoadMore asks for page 2; once a response carries -1, onLoadMore stops requesting.
        requestPage = page;
        ApiManager.getCommentPaging(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, page,
                new HttpCallback<FeedCommentsBean>() {
                    @Override
                    public void onSuccess(FeedCommentsBean bean) {
                        // No isFinishing check here, because getFeedCommentSuccess makes its own.
                        getFeedCommentSuccess(bean);
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) getFeedCommentError();
                    }
                });
    }

    /**
     * A first-page response replaces the rows and later pages append; a null list still refreshes
     * the adapter. comments is the list object passed to the adapter in initCommonViews, so it is
     * changed in place and never reassigned.
     */
    protected void updateComments(List<FeedComment> list) {
        if (requestPage == 1) {
            comments.clear();
        }
        if (list != null) {
            comments.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    // ============================ 公共视图 ============================
    protected void initPraiseView(Context context) {
        // A detail response without a rewards list becomes an empty list, so the adapter is never
        // built on null.
        if (rewards == null) {
            rewards = new ArrayList<>();
        }
        // Recording the bound list lets updateCommon tell a swapped rewards list from a changed
        // one.
        praiseList = rewards;
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvPraise.setLayoutManager(manager);
        praiseAdapter = new PraisePeopleAdapter(context, rewards, null);
        rvPraise.setAdapter(praiseAdapter);
    }

    /**
     * Needs dynamic to be non-null; it runs after a plain detail loads and after each merged
     * observer update.
     */
    protected void updateCommonView() {
        showContent();
        updateCommon(dynamic.getUser_id(), dynamic.isHas_rewarded(), dynamic.getReward_num(), dynamic.getComment_num());
    }

    protected void updateCourseCommonView() {
        showContent();
        updateCommon(courseDynamic.getUser_id(), courseDynamic.isHas_rewarded(), courseDynamic.getReward_num(),
                courseDynamic.getComment_num());
    }

    private void showContent() {
        contentView.setVisibility(View.VISIBLE);
        msView.closeLoadingView();
        // The comment bar stays unclickable from initCommonViews until a detail is shown, because
        // onClick reads curTypeInfo().
        llComment.setClickable(true);
    }

    /**
     * The counts are shown exactly as the model holds them. On someone else's feed the praise
     * button is clickable only while not yet rewarded; on the viewer's own feed it stays as
     * initCommonViews left it until getFeedPrizeSuccess decides.
     */
    private void updateCommon(String feedUserId, boolean hasRewarded, int rewardNum, int commentNum) {
        tvPraiseCount.setText(String.valueOf(rewardNum));
        tvCommentCount.setText(String.valueOf(commentNum));
        if (rewards == null) {
            rewards = new ArrayList<>();
        }
        // 详情返回后奖励列表被替换，重新绑定
        if (praiseList != rewards) {
            initPraiseView(this);
        } else {
            praiseAdapter.notifyDataSetChanged();
        }
        // 自己的动态由奖励查询结果决定是否可领取
        if (!feedUserId.equals(user.getUserId())) {
            llPraise.setClickable(!hasRewarded);
            if (hasRewarded) {
                setRewardedStyle();
            }
        }
    }

    /**
     * Gray background, already-rewarded icon and gray label; nothing in this class puts the normal
     * style back.
     */
    private void setRewardedStyle() {
        llPraise.setBackgroundResource(R.drawable.shape_gray_bg);
        imgPraise.setImageResource(R.drawable.img_already_rewarded);
        tvReward.setTextColor(ContextCompat.getColor(this, R.color.weekview_header_week_name_color));
    }

    /**
     * Updates only the count text, after delComment has lowered the count.
     */
    protected void updateCommentNum() {
        tvCommentCount.setText(String.valueOf(dynamic.getComment_num()));
    }

    protected void updateCourseCommentNum() {
        tvCommentCount.setText(String.valueOf(courseDynamic.getComment_num()));
    }

    // 评论区在列表的刷新头和详情头之后
    protected void showCommentPosition() {
        // Position 2 is the first comment row; offset 0 puts it at the top. The check holds
        // because initCommonViews sets a LinearLayoutManager.
        if (isShowComment && rvComments.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) rvComments.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        }
    }

    /**
     * Linear search by comment id, returning an index into comments (not an adapter position), or
     * -1 when the id is absent.
     */
    protected int getPosition(String commentId) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId().equals(commentId)) {
                return i;
            }
        }
        return -1;
    }

    // ============================ 评论 ============================
    protected void pubComment(Context context, String typeInfo, int showType) {
        // Opens the publish page for a new comment, carrying the current draft. showType is 0 for
        // the comment bar, 1 for the voice button and 2 for the emoji button, as onClick derives
        // it; checkInput passes 0. The result returns in onActivityResult under
        // REQUEST_CODE_PUB_COMMENT.
        Intent intent = new Intent(context, FeedPubReplyActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("type_info", typeInfo);
        intent.putExtra("content", intentContent);
        intent.putExtra("intentSoundPath", intentSoundPath);
        intent.putExtra("intentSoundDuration", intentSoundDuration);
        intent.putExtra("showType", showType);
        startActivityForResult(intent, FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT);
    }

    protected void reply(Context context, String typeInfo, int tapped) {
        int position = tapped - 2; // 点到的行位置含列表的刷新头和详情头
        // Example: a tap on adapter position 4 replies to comments.get(2); taps on the header rows
        // give a negative index and are ignored, as is a stale position.
        if (!CommonUtils.isPositionValid(comments, position)) return;
        FeedComment comment = comments.get(position);
        // Reply mode carries the target comment's nickname, id and author id, but no draft.
        Intent intent = new Intent(context, FeedPubReplyActivity.class);
        intent.putExtra("feedId", feedId);
        intent.putExtra("type_info", typeInfo);
        intent.putExtra("commentUserName", comment.getNickname());
        intent.putExtra("commentId", comment.getId());
        intent.putExtra("commentUserId", comment.getUser_id());
        startActivityForResult(intent, FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT);
    }

    // 发送按钮：带着草稿打开发布页
    protected void checkInput() {
        // Sending needs either draft text or a recorded sound. With isCourseComment set,
        // courseDynamic must be non-null.
        if (TextUtils.isEmpty(intentContent) && TextUtils.isEmpty(intentSoundPath)) {
            CustomToast.showBlackToast(getString(R.string.append_comment));
            return;
        }
        pubComment(this, isCourseComment ? courseDynamic.getType_info() : feedType, 0);
    }

    protected void resetIntentData() {
        // Called once a comment is published: it drops the draft and returns the input bar to its
        // hint, a hidden voice mark and a gray send label.
        intentContent = null;
        intentSoundPath = null;
        intentSoundDuration = 0L;
        tvContent.setText("");
        tvContent.setHint(getString(R.string.append_comment));
        imgVoiceSign.setVisibility(View.INVISIBLE);
        tvSend.setTextColor(ContextCompat.getColor(this, R.color.weekview_header_week_name_color));
    }

    protected void showMoreDialog(int tapped) {
        int position = tapped - 2; // 点到的行位置含列表的刷新头和详情头
        // position is captured here and used later by the dialog's action, even if the list has
        // changed by then.
        if (!CommonUtils.isPositionValid(comments, position)) return;
        FeedComment comment = comments.get(position);
        // 自己的评论可删除，否则举报
        boolean own = user.getUserId().equals(comment.getUser_id());
        List<String> menus = new ArrayList<>();
        List<Integer> imgs = new ArrayList<>();
        menus.add(getString(own ? R.string.delete_item : R.string.report));
        imgs.add(own ? R.drawable.icon_feed_delete : R.drawable.img_red_report);
        CustomLeftActionDialog dialog = new CustomLeftActionDialog(this, getString(R.string.more), menus, imgs, false);
        // The dialog has exactly one item, so the index is not read; the action depends only on
        // whose comment it is.
        dialog.setOnActionItemClickListener(index -> {
            if (own) {
                onDeleteClicked(position);
            } else {
                reportComment(comment);
            }
        });
        dialog.show();
    }

    private void reportComment(FeedComment comment) {
        // The localized "report" string is sent as the reason. The result toasts appear even if
        // the page is closing.
        ApiManager.getFeedCommentReport(user.getDeviceid(), user.getVerify(), user.getUserId(), comment.getId(),
                getString(R.string.report), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        CustomToast.showBlackToast(getString(R.string.feed_report_success));
                    }

                    @Override
                    public void onFailure() {
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
                });
    }

    protected void onDeleteClicked(int position) {
        // The local list is not touched here: onDeleteResult rechecks the captured position before
        // broadcasting, and delComment is the shown path that removes the row.
        if (!CommonUtils.isPositionValid(comments, position)) return;
        ApiManager.delFeedComment(user.getDeviceid(), user.getVerify(), user.getUserId(), comments.get(position).getId(),
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (!isFinishing()) onDeleteResult(position, true);
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) onDeleteResult(position, false);
                    }
                });
    }

    // ============================ 用户/关注 ============================
    protected void viewUserHomepage(Context context, String userId) {
        // Starts the profile page from whatever context is passed in, with the target user id as
        // "other_user_id".
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("other_user_id", userId);
        context.startActivity(intent);
    }

    protected void viewCommentUser(Context context, int tapped) {
        // Same two-row header offset as reply: a tap on position 2 opens the author of
        // comments.get(0).
        int position = tapped - 2; // 点到的行位置含列表的刷新头和详情头
        if (CommonUtils.isPositionValid(comments, position)) {
            viewUserHomepage(context, comments.get(position).getUser_id());
        }
    }

    protected void follow(String userId) {
        // Both outcomes go through updateFollow(boolean), which updates the model only on success
        // but broadcasts the follow state either way.
        ApiManager.follow(user.getDeviceid(), user.getVerify(), user.getUserId(), userId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (!isFinishing()) updateFollow(true);
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) updateFollow(false);
            }
        });
    }

    protected void cancelFollow(String userId) {
        ApiManager.cancel(user.getDeviceid(), user.getVerify(), user.getUserId(), userId, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (!isFinishing()) updateCancelFollow(true);
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) updateCancelFollow(false);
            }
        });
    }

    // ============================ 打赏/奖励 ============================
    protected void rewardFeed(String feedId, String toUserId) {
        // Rewards the feed's author. The feedId parameter hides the field; onClick passes the
        // field.
        ApiManager.rewardFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, toUserId,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (!isFinishing()) rewardFeedSuccess();
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) rewardFeedError();
                    }
                });
    }

    protected void reward(Context context, int tapped) {
        int position = tapped - 2; // 点到的行位置含列表的刷新头和详情头
        if (!CommonUtils.isPositionValid(comments, position)) return;
        FeedComment comment = comments.get(position);
        // 不能打赏自己，也不重复打赏
        if (comment.isHas_reward() || user.getUserId().equals(comment.getUser_id())) return;
        // Example: a tap on position 3 rewards comments.get(1), and on success
        // rewardCommentSuccess(1) marks it and refreshes adapter position 3.
        ApiManager.commentReward(user.getDeviceid(), user.getVerify(), user.getUserId(), comment.getId(),
                comment.getUser_id(), new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (!isFinishing()) rewardCommentSuccess(position);
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) rewardCommentError();
                    }
                });
    }

    protected void receivePrize(String feedId) {
        ApiManager.receiveDynamicPrize(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                new HttpCallback<FeedPrizeDetail>() {
                    @Override
                    public void onSuccess(FeedPrizeDetail detail) {
                        // On success the coin animation plays and the prize is fetched again, so
                        // getFeedPrizeSuccess updates the label and the button's clickability. The
                        // failure toast has no isFinishing check.
                        if (isFinishing()) return;
                        startCoinAnim();
                        getFeedPrize();
                    }

                    @Override
                    public void onFailure() {
                        CustomToast.showBlackToast(getString(R.string.Failed_v2));
                    }
                });
    }

    private RewardsBean myReward() {
        // A rewards entry for the current user, sent along with reward broadcasts so pages
        // listening to FeedManager can add the viewer to their praise rows.
        RewardsBean bean = new RewardsBean();
        bean.setUser_id(user.getUserId());
        bean.setNickname(user.getUsername());
        bean.setPhoto(user.getPhoto());
        return bean;
    }

    protected void notifyRewardChanged() {
        // This page's own praise row changes only in applyNewItems, if the broadcast comes back
        // through update.
        FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, myReward()));
    }

    protected void notifyCourseRewardChanged() {
        FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, myReward()));
    }

    protected void startCoinAnim() {
        // Shows the coin animation and hides it again at the end.
        imgReward.setVisibility(View.VISIBLE);
        imgReward.playAnimation();
        imgReward.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imgReward.setVisibility(View.GONE);
                // The listener removes itself, so repeated rewards don't pile up listeners on the
                // same view.
                imgReward.removeAnimatorListener(this);
            }
        });
        // MediaPlayer.create returns null when it cannot prepare the sound, so in that case the
        // animation plays silently; releasing on completion frees each player after one use.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.coin_rewards);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    // ============================ 其他页面的变化 ============================
    protected void updateFeedDetail(FeedBasicInfo info) {
        // Ignores events for other feeds and events that arrive before the detail loads. Otherwise
        // it merges the info into dynamic, adds any new items, and redraws the counts and praise
        // row.
        if (dynamic == null || !info.getId().equals(dynamic.getId())) return;
        FeedBasicInfo.convertModel(dynamic, info);
        applyNewItems(info);
        updateCommonView();
    }

    protected void updateFeedCourseDetail(FeedBasicInfo info) {
        if (courseDynamic == null || !info.getId().equals(courseDynamic.getId())) return;
        FeedBasicInfo.convertModel(courseDynamic, info);
        applyNewItems(info);
        updateCourseCommonView();
    }

    private void applyNewItems(FeedBasicInfo info) {
        // New comments and rewards go to the front of their lists. The praise adapter is refreshed
        // by the updateCommon call that follows, because rewards keeps the same list object.
        if (info.getNewComent() != null) {
            comments.add(0, info.getNewComent());
            adapter.notifyDataSetChanged();
        }
        if (info.getNewReward() != null && rewards != null) {
            rewards.add(0, info.getNewReward());
        }
    }

    // 动态被删除时关闭详情
    protected void deleteFeed(String feedId) {
        // Closes the page when the shown feed is deleted elsewhere; deletes of other feeds are
        // ignored.
        if (dynamic != null && feedId.equals(dynamic.getId())) finish();
    }

    protected void deleteCourseFeed(String feedId) {
        if (courseDynamic != null && feedId.equals(courseDynamic.getId())) finish();
    }

    // ============================ 通用页面 ============================
    // 子类填好header后调用，查找公共控件并设置监听
    protected void initCommonViews() {
        // Looks up the common views and starts the page in the loading state, with the content
        // hidden and the comment bar and praise button unclickable. The header must already be
        // assigned, or the header lookups fail.
        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        contentView = findViewById(R.id.content_view);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        flGatherCoins = findViewById(R.id.container);
        imgReward = findViewById(R.id.imgCoinsReward);
        tvContent = findViewById(R.id.tv_content);
        imgVoice = findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);
        imgVoiceSign = findViewById(R.id.img_voice_sign);
        imgEmo = findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);
        tvSend = findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        rvPraise = header.findViewById(R.id.rv_praise);
        tvPraiseCount = header.findViewById(R.id.tv_praise);
        tvCommentCount = header.findViewById(R.id.tv_list_comment_num);
        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);
        imgPraise = header.findViewById(R.id.img_gift_money);
        tvReward = header.findViewById(R.id.tv_reward);
        llComment.setClickable(false);
        llPraise.setClickable(false);

        rvComments = findViewById(R.id.rv);
        // The header goes in before the adapter. Together with the list's refresh row, it is why
        // comment index equals adapter position minus 2 throughout this class.
        rvComments.addHeaderView(header);
        // Pull-to-refresh is off, so onRefresh below never has work to do.
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);
        rvComments.setAdapter(adapter);
        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // With no more pages, only the footer is closed; otherwise the page stored from
                // the last response is requested.
                if (page == -1) {
                    rvComments.loadMoreComplete();
                } else {
                    getPageComments();
                }
            }
        });
        // Binds the praise row to the current rewards list, which is empty until a detail arrives
        // and swaps it.
        initPraiseView(this);
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
    }

    /** Shows the loaded feed in the page's header view. */
    protected void showDetail() {
    }

    private boolean isCourse() {
        // isCourse() decides between the two models; once courseDynamic is set, the course model
        // is used everywhere.
        return courseDynamic != null;
    }

    private String curTypeInfo() {
        return isCourse() ? courseDynamic.getType_info() : dynamic.getType_info();
    }

    private String curUserId() {
        return isCourse() ? courseDynamic.getUser_id() : dynamic.getUser_id();
    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are dropped, which keeps double taps from
        // opening two publish pages or sending two rewards.
        if (ClickCheckUtils.isFastClick(500)) return;
        int id = v.getId();
        if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.ll_comment || id == R.id.img_voice || id == R.id.img_emoji) {
            // Example: the voice button opens the publish page with showType 1, and the emoji
            // button with showType 2.
            pubComment(this, curTypeInfo(), id == R.id.ll_comment ? 0 : (id == R.id.img_voice ? 1 : 2));
        } else if (id == R.id.tv_send) {
            // The network check comes before anything else, so the draft is kept when offline.
            if (!NetUtil.isNetworkOk(this)) {
                showNetErrorDialog();
                return;
            }
            // Recorded now, so that checkInput reads the type info from the right model.
            isCourseComment = isCourse();
            checkInput();
        } else if (id == R.id.ll_gift_money) {
            // 自己的动态领取奖励，别人的动态打赏作者
            if (curUserId().equals(user.getUserId())) {
                receivePrize(feedId);
            } else if (!(isCourse() ? courseDynamic.isHas_rewarded() : dynamic.isHas_rewarded())) {
                rewardFeed(feedId, curUserId());
            }
        }
    }

    /**
     * A published comment (request 2000) counted and passed on, and the draft (4112) kept. The
     * first-commit pages do this in their own onActivityResult after super; the pages that have
     * none call this from theirs, so each comment counts once.
     */
    protected void readCommentResult(int requestCode, int resultCode, Intent data) {
        // A comment is counted only when the publish page returns RESULT_OK with a FeedComment
        // extra. The model's count is raised and the comment is broadcast; the count text and list
        // here change only if the broadcast comes back through update and applyNewItems.
        if (resultCode == RESULT_OK && requestCode == FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT && data != null) {
            FeedComment comment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
            if (comment != null) {
                if (isCourse()) {
                    courseDynamic.setComment_num(courseDynamic.getComment_num() + 1);
                    FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, comment));
                } else {
                    dynamic.setComment_num(dynamic.getComment_num() + 1);
                    FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, comment));
                }
                // The draft is cleared only after a published comment, so a cancelled publish
                // keeps it.
                resetIntentData();
            }
        }
        // 发布页返回的草稿
        if (resultCode == FeedPubBaseActivity.SAVE_INTENT && data != null) {
            // Absent extras come back as null, or 0 for the duration, and are stored as they are.
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0L);
            // The bar shows the draft label only when there is draft text; a sound-only draft
            // shows just the voice mark.
            tvContent.setText(TextUtils.isEmpty(intentContent) ? "" : getString(R.string.draft_wait_send));
            imgVoiceSign.setVisibility(TextUtils.isEmpty(intentSoundPath) ? View.INVISIBLE : View.VISIBLE);
            boolean empty = TextUtils.isEmpty(intentContent) && TextUtils.isEmpty(intentSoundPath);
            // The send label is colored only while some draft exists, matching the rule checkInput
            // enforces.
            tvSend.setTextColor(ContextCompat.getColor(this,
                    empty ? R.color.weekview_header_week_name_color : R.color.login_text_color));
        }
    }

    // BaseFeedView.OnMenuClickListener
    public void onFollowClicked() {
        // Offline taps only toast; otherwise the current follow flag decides between unfollowing
        // and following the feed's author.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
        } else if (isCourse() ? courseDynamic.isHas_followed() : dynamic.isHas_followed()) {
            cancelFollow(curUserId());
        } else {
            follow(curUserId());
        }
    }

    /**
     * These menu hooks do nothing here; a page that needs them overrides them.
     */
    public void onMoreClicked() {
    }

    public void onCommentClicked() {
    }

    public void onRewardClicked() {
    }

    public void onUserClicked(String userId) {
        viewUserHomepage(this, userId);
    }

    public void onForwardClicked() {
    }

    public void onForwardLayoutClicked() {
    }

    // CommentAdapterListener
    public void onMoreClicked(int position) {
        // The adapter positions reaching these listener methods still include the two header rows;
        // showMoreDialog, viewCommentUser, reply and reward subtract them.
        showMoreDialog(position);
    }

    public void onUserClicked(int position) {
        viewCommentUser(this, position);
    }

    public void onItemClicked(int position) {
        reply(this, curTypeInfo(), position);
    }

    public void onRewardClicked(int position) {
        reward(this, position);
    }

    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    // FeedManager.Observer
    public void update(FeedBasicInfo info) {
        // Passes the broadcast to the handler for whichever model this page shows; that handler
        // drops it unless the feed id matches.
        if (isCourse()) {
            updateFeedCourseDetail(info);
        } else {
            updateFeedDetail(info);
        }
    }

    public void updateFollow(FeedBasicInfo info) {
        // Matches by author id, not feed id, so following someone on another page updates every
        // detail page showing one of that author's feeds.
        if (isCourse()) {
            if (courseDynamic != null && TextUtils.equals(info.getUserId(), courseDynamic.getUser_id())) {
                courseDynamic.setHas_followed(info.isHas_followed());
            }
        } else if (dynamic != null && TextUtils.equals(info.getUserId(), dynamic.getUser_id())) {
            dynamic.setHas_followed(info.isHas_followed());
        }
    }

    public void delete(String id) {
        // Chooses the course or plain check, each of which closes the page only when the id
        // matches the shown feed.
        if (isCourse()) {
            deleteCourseFeed(id);
        } else {
            deleteFeed(id);
        }
    }

    public void delComment(String id, FeedComment comment) {
        // Ignores deletes for other feeds and for comments not in the loaded pages. The count
        // never goes below zero.
        if (!id.equals(feedId)) return;
        int position = getPosition(comment.getId());
        if (position == -1) return;
        // position is an index into comments, as getPosition returns it.
        adapter.deleteCommentSuccess(position);
        if (isCourse()) {
            if (courseDynamic.getComment_num() > 0) {
                courseDynamic.setComment_num(courseDynamic.getComment_num() - 1);
                updateCourseCommentNum();
            }
        } else if (dynamic.getComment_num() > 0) {
            dynamic.setComment_num(dynamic.getComment_num() - 1);
            updateCommentNum();
        }
    }

    public void addNewFeed(Dynamic feed) {
    }

    public void forwardFeed(String id) {
    }

    // MultipleStatusView.RetryListerner
    public void retry() {
        // Shows the loading state again and reloads after 500 ms, posted on the handler field.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(this::reload, 500);
    }

    /** Loads the page's feed again; course pages load their course detail. */
    protected void reload() {
        getDatas();
    }

    @Override
    public void doDestroy() {
        // Unregisters this page from FeedManager so later broadcasts no longer reach a destroyed
        // page.
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void genLogJson() {
        // The page log parameters hold only the feed id.
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(infoMap);
    }

    // ============================ 结果回调 ============================
    public void getFeedDetailSuccess(DynamicBean bean) {
        // An incomplete response returns before showContent, so the loading view stays up. Below,
        // showDetail fills the header before the shared counts are drawn and the list is scrolled.
        if (bean == null || bean.getDetail() == null || bean.getDetail().getDynamic() == null) return;
        detail = bean.getDetail();
        dynamic = detail.getDynamic();
        feedType = dynamic.getType_info();
        rewards = detail.getRewards();
        commentInfo = detail.getCommentInfo();
        showDetail();
        updateCommonView();
        showCommentPosition();
    }

    public void getFeedDetailError() {
    }

    public void getFeedCourseSuccess(FeedCourseDetailBean bean) {
        // Same as the plain case, but fills the course fields and draws the counts from
        // courseDynamic.
        if (bean == null || bean.getDetail() == null || bean.getDetail().getDynamic() == null) return;
        courseDetail = bean.getDetail();
        courseDynamic = courseDetail.getDynamic();
        feedType = courseDynamic.getType_info();
        rewards = courseDetail.getRewards();
        commentInfo = courseDetail.getCommentInfo();
        showDetail();
        updateCourseCommonView();
        showCommentPosition();
    }

    public void getFeedCourseError() {
    }

    // 只有作者能看到可领取的奖励
    public void getFeedPrizeSuccess(FeedPrizeDetail bean) {
        // Example: 5 coins waiting shows the collect label with 5 and keeps the button clickable;
        // 0 disables the button and grays it. Viewers of someone else's feed get no change.
        if (bean == null || !curUserId().equals(user.getUserId())) return;
        int reward = bean.getReward_coins();
        tvReward.setText(String.format(getString(R.string.collect_xx), "" + reward));
        llPraise.setClickable(reward > 0);
        if (reward <= 0) {
            setRewardedStyle();
        }
    }

    public void getFeedPrizeError() {
    }

    public void getFeedCommentSuccess(FeedCommentsBean bean) {
        // A null response keeps page as it was, so the next load more asks for the same page
        // again. The footer is closed either way.
        if (isFinishing()) return;
        if (bean != null) {
            page = bean.getPage();
            updateComments(bean.getComments());
        }
        rvComments.refreshComplete();
    }

    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    public void rewardFeedSuccess() {
        // The model is marked rewarded and its count raised, then the change is broadcast; the
        // count text here is redrawn only if that broadcast comes back through update.
        startCoinAnim();
        if (isCourse()) {
            courseDynamic.setHas_rewarded(true);
            courseDynamic.setReward_num(courseDynamic.getReward_num() + 1);
            notifyCourseRewardChanged();
        } else {
            dynamic.setHas_rewarded(true);
            dynamic.setReward_num(dynamic.getReward_num() + 1);
            notifyRewardChanged();
        }
    }

    public void rewardFeedError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    public void rewardCommentSuccess(int position) {
        // position here is a comment index; the +2 below turns it back into an adapter position,
        // with payload 1.
        FeedComment comment = comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num() + 1);
        startCoinAnim();
        // 列表前有刷新头和详情头
        adapter.notifyItemChanged(position + 2, 1);
    }

    public void rewardCommentError() {
        CustomToast.showBlackToast(getString(R.string.Failed_v2));
    }

    public void updateFollow(boolean success) {
        // Success flips the model's follow flag; failure only toasts. The state is broadcast in
        // both cases so other pages see the current flag.
        if (success) {
            if (isCourse()) {
                courseDynamic.setHas_followed(true);
            } else {
                dynamic.setHas_followed(true);
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
        notifyFollow();
    }

    public void updateCancelFollow(boolean success) {
        // Mirrors updateFollow: success clears the flag, failure toasts, and the state is
        // broadcast either way.
        if (success) {
            if (isCourse()) {
                courseDynamic.setHas_followed(false);
            } else {
                dynamic.setHas_followed(false);
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
        notifyFollow();
    }

    private void notifyFollow() {
        // Sends the follow state of whichever model this page shows; updateFollow(FeedBasicInfo)
        // on listening pages matches it by author id.
        FeedManager.getInstance().notifyFollowStateChanged(isCourse()
                ? FeedBasicInfo.getInfo(courseDynamic) : FeedBasicInfo.getInfo(dynamic));
    }

    public void onDeleteResult(int position, boolean success) {
        // The position is checked again, because the list may have changed while the delete
        // request was in flight. On success only the broadcast is sent, and delComment is where a
        // row is removed.
        if (!success) {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        } else if (CommonUtils.isPositionValid(comments, position)) {
            FeedManager.getInstance().notifyCommentDeleted(feedId, comments.get(position));
        }
    }
}
