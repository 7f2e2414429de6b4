/*
 * Shows the detail screen of a forwarded dialect course: a header with the course view, a pager of
 * recorded-sound fragments, a praise and reward area, a paged comment list, and a bottom comment
 * bar. doInit builds the views, registers this activity as a FeedManager observer, reads the
 * original course id from the intent, shows a loading state and requests the course detail.
 * getFeedCourseSuccess stores courseDynamic and related data in the inherited fields, and
 * updateView then fills the header and builds one pager page per sound record. Most click handlers
 * and callbacks read courseDynamic, which only getFeedCourseSuccess sets. FeedManager
 * notifications keep follow state, comment count and comment deletion in step across screens, and
 * the pager position lives in index, which both the arrow buttons and the page listener update.
 */
package com.evredor.activity.feed.dialect;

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
import com.evredor.fragments.feed.FeedRecordCourseFragment;
import com.evredor.fragments.feed.architecture.CommentAdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SharePlatformHelper;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.ViewPagerScroller;
import com.evredor.view.feed.BaseFeedView;
import com.evredor.view.feed.detail.FeedForwardDialectCourseDetailView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 方言转发课程详情页面
 * PG:C51
 */
public class FeedForwardDialectDetailActivity extends FeedDetaiBaseActivity implements
        View.OnClickListener, BaseFeedView.OnMenuClickListener, CommentAdapterListener, FeedRecordCourseFragment.OnViewClickedListener,
        FeedManager.Observer, MultipleStatusView.RetryListerner {

    /**
     * Used twice in doInit: passed to setPageName and assigned to the inherited pageName field.
     */
    public static final String PAGE_NAME = "C51";

    /**
     * 转发的原课程ID
     */
    private String sharePubId;

    /**
     * 分享
     */
    private SharePlatformHelper shareHelper;

    /**
     * 课程分页
     */
    private FragmentStatePagerAdapter fpAdapter;
    /**
     * Holds one FeedRecordCourseFragment per sound record, in the same order as list, so page i
     * shows list.get(i); its size bounds every valid value of index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Records are appended in updateView, and the whole list is also handed to the share dialog
     * for course types.
     */
    private List<SoundRecordsBean.SoundRecord> list = new ArrayList<>();

    /**
     * 当前页面位置
     */
    private int index = 0;

    /**
     * 课程的分页
     */
    private ImageView imgFormer;//前一页
    private ImageView imgLatter;//后一页
    /**
     * Shows the 1-based page number over the page count, written only by updateProgress.
     */
    private TextView tvProgress;
    private ViewPager viewPager;
    /**
     * Stays hidden unless the course has at least one sound record; updateView makes it visible.
     */
    private LinearLayout llProgress;

    /**
     * Only delegates to the base class; all view setup and loading happen in doInit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the layout must be set before initView looks up views, and the loading state
     * is shown before the request so nothing half-filled is visible while the detail loads.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_forward_dialect_course_detail);

        // Paired with removeObserver in doDestroy, so this screen receives follow, update, delete
        // and comment events only while it exists.
        FeedManager.getInstance().addObserver(this);

        setPageName(PAGE_NAME);
        initView();
        initData();
        getSharePubId();

        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);

        // The response arrives in getFeedCourseSuccess or getFeedCourseError; retry repeats this
        // same request.
        getFeedDialectCourseDetail();
        pageName = PAGE_NAME;
    }

    /**
     * sharePubId is the id of the original course; onForwardLayoutClicked later sends it as the
     * feedId extra. It is null if the intent has no such extra.
     */
    private void getSharePubId() {
        sharePubId = getIntent().getStringExtra("sharePubId");

    }

    private void initView() {
        // The header is inflated with no parent and added to the comment list at the top, so
        // header views are found with header.findViewById while bottom-bar views use the
        // activity's findViewById.
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_forward_dialect_course_header, null);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        contentView = findViewById(R.id.content_view);
        forwardDialectCourseDetailView = (FeedForwardDialectCourseDetailView) header.findViewById(R.id.main);
        forwardDialectCourseDetailView.setOnMenuClickListener(this);

        imgFormer = (ImageView) header.findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = (ImageView) header.findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = (TextView) header.findViewById(R.id.tv_progress);
        llProgress = (LinearLayout) header.findViewById(R.id.ll_progress);

        viewPager = (ViewPager) header.findViewById(R.id.viewpager);
        // 通过反射替换 ViewPager 的滚动器以控制翻页时长
        try {
            // Reflection swaps ViewPager's private scroller for one with a 400 ms duration; if any
            // step throws, the trace is printed and the pager keeps its default scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(
                    viewPager.getContext(),
                    new AccelerateDecelerateInterpolator());
            mField.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception ne) {
            ne.printStackTrace();
        }
        // Reads fragmentList directly, so the list must be filled before setAdapter is called,
        // which updateView does.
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

        // Keeps index in step when the user swipes, so the arrow buttons and progress text match
        // the shown page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // setCurrentItem from the arrow methods also lands here, so index and the progress
                // text are refreshed a second time with the same value.
                index = position;
                updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rvPraise = (RecyclerView) header.findViewById(R.id.rv_praise);
        tvPraiseCount = (TextView) header.findViewById(R.id.tv_praise);
        tvCommentCount = (TextView) header.findViewById(R.id.tv_list_comment_num);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        flGatherCoins = (FrameLayout) findViewById(R.id.container);
        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);

        imgPraise = (ImageView) header.findViewById(R.id.img_gift_money);
        tvReward = (TextView) header.findViewById(R.id.tv_reward);

        // Comment and praise taps stay off until data loads; getFeedPrizeSuccess turns llPraise on
        // only when there are coins to collect.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        imgShare = (ImageView) findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);
        rvComments = (PullToRefreshRecyclerView) findViewById(R.id.rv);
        // The header scrolls with the comments; pull-to-refresh is off and only loading more pages
        // is on.
        rvComments.addHeaderView(header);
        rvComments.setPullRefreshEnabled(false);
        rvComments.setLoadingMoreEnabled(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter works on the inherited comments list, which callbacks below change by
        // position.
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);

        tvContent = (TextView) findViewById(R.id.tv_content);
        imgVoice = (ImageView) findViewById(R.id.img_voice);
        imgVoice.setOnClickListener(this);
        imgVoiceSign = (ImageView) findViewById(R.id.img_voice_sign);
        imgEmo = (ImageView) findViewById(R.id.img_emoji);
        imgEmo.setOnClickListener(this);
        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(this);
        imgReward = (LottieAnimationView) findViewById(R.id.imgCoinsReward);

        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(manager);

        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A page value of -1 means no further page, so the loading footer stops without a
                // request; any other value fetches the next page and getFeedCommentSuccess stores
                // the new page value.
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
        // MobclickAgent.onResume and onPause are called in pairs with the lifecycle for Umeng
        // session statistics.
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
        // Removes the observer added in doInit.
        FeedManager.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_gift_money:
                // Each guarded action is ignored when ClickCheckUtils.isFastClick(500) reports a
                // fast repeat click.
                if (!ClickCheckUtils.isFastClick(500)) {
                    String dynamicSenderId =
                            courseDynamic.getUser_id();
                    // If the viewer posted this course the button collects the prize; otherwise it
                    // rewards the poster, but only once, because has_rewarded is set in
                    // rewardFeedSuccess.
                    if (dynamicSenderId.equals(user.getUserId())) {
                        receivePrize(feedId);
                    } else {
                        if (!courseDynamic.isHas_rewarded()) {
                            rewardFeed(feedId, dynamicSenderId);
                        }
                    }
                }
                break;
            case R.id.img_former:
                viewFormer();
                break;
            case R.id.img_latter:
                viewLatter();
                break;
            case R.id.img_share:
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(this);
                }

                String typeInfo = courseDynamic.getType_info();
                // The three course types open the detail share dialog with the sound records; any
                // other type forwards the feed by its id.
                if ("userSoundCourse".equals(typeInfo) || "dialectCourse".equals(typeInfo) || "langTopicCourse".equals(typeInfo)) {
                    shareHelper.showDialogWithDetail(courseDynamic, list);
                } else {
                    shareHelper.goForwardFeed(courseDynamic.getId(), false);
                }
                break;
            case R.id.ll_comment:
                if (!ClickCheckUtils.isFastClick(500)) {
                    // The last argument is chosen by the button: 0 from the comment bar, 1 from
                    // the voice icon, 2 from the emoji icon.
                    pubComment(this, courseDynamic.getType_info(), 0);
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
                    // Without a network the send stops here and shows the error dialog; the draft
                    // is kept.
                    if (!NetUtil.isNetworkOk(this)) {
                        showNetErrorDialog();
                        return;
                    }
                    // The flag is set before checkInput runs, so the check runs with it set.
                    isCourseComment = true;
                    checkInput();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 前一页
     */
    private void viewFormer() {
        // Index stops at 0; updateProgress runs even when nothing moved so the arrows stay
        // correct.
        if (index > 0) {
            index--;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    /**
     * 查看下一页
     */
    private void viewLatter() {
        // Index stops at the last page: with 3 pages and index 2, nothing moves and the text stays
        // 3/3.
        if (index < fragmentList.size() - 1) {
            index++;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        // One page hides both arrows; the first page hides only the back arrow, the last only the
        // forward arrow, and middle pages show both. With 3 pages and index 1 both show and the
        // text reads 2/3.
        if (fragmentList.size() == 1) {
            imgFormer.setVisibility(View.INVISIBLE);
            imgLatter.setVisibility(View.INVISIBLE);
        } else {
            if (index == 0) {
                imgFormer.setVisibility(View.INVISIBLE);
                imgLatter.setVisibility(View.VISIBLE);
            } else if (index == fragmentList.size() - 1) {
                imgLatter.setVisibility(View.INVISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
            } else {
                imgLatter.setVisibility(View.VISIBLE);
                imgFormer.setVisibility(View.VISIBLE);
            }
        }

        tvProgress.setText((this.index + 1) + "/" + fragmentList.size());
    }

    private void updateView() {
        // The header view is filled first, then pager pages are built only when the course has
        // sound records.
        forwardDialectCourseDetailView.initView(courseDynamic);

        List<SoundRecordsBean.SoundRecord> recordSounds = courseDynamic.getRecordSounds();
        if (CommonUtils.isListValid(recordSounds)) {
            // Fragments are created in record order and wired to this activity, so a tap on any
            // page calls onViewClicked.
            list.addAll(recordSounds);
            if (CommonUtils.isListValid(list)) {
                for (int i = 0; i < list.size(); i++) {
                    FeedRecordCourseFragment fragment = FeedRecordCourseFragment
                            .newInstance(list.get(i));
                    fragment.setOnViewClickedListener(this);
                    fragmentList.add(fragment);
                }
                // Progress is set before the adapter so the arrows and text are right when the
                // first page appears.
                updateProgress();
                llProgress.setVisibility(View.VISIBLE);
                viewPager.setAdapter(fpAdapter);
            }
        }

        // Both calls are inherited and run whether or not any sound records exist.
        updateCourseCommonView();
        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean isSuccess) {
        if (isSuccess) {
            courseDynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean isSuccess) {
        if (isSuccess) {
            courseDynamic.setHas_followed(false);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onUserClicked(String userId) {
        viewUserHomepage(this, userId);
    }

    @Override
    public void onFollowClicked() {
        // Toggles by the current flag: a followed poster is unfollowed, otherwise followed; the
        // result arrives in the two methods above.
        if (!NetUtil.isNetworkOk(this)) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (courseDynamic.isHas_followed()) {
            cancelFollow(courseDynamic.getUser_id());
        } else {
            follow(courseDynamic.getUser_id());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go to UMShareAPI first so share callbacks work; the result codes below are
        // handled after it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A published comment raises the comment count by one, broadcasts the change to
                // observers, and clears the saved draft through resetIntentData.
                case FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT:
                    FeedComment comment = (FeedComment) data
                            .getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
                    if (comment != null) {
                        courseDynamic.setComment_num(courseDynamic
                                .getComment_num() + 1);
                        FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, comment));
                        resetIntentData();
                    }
                    break;
            }
        } else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            // A saved draft is kept in the inherited fields; the bar shows a placeholder text
            // rather than the draft itself.
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            intentSoundDuration = data.getLongExtra("soundDuration", 0);

            if (!TextUtils.isEmpty(intentContent)) {
                tvContent.setText(getResources().getString(
                        R.string.draft_wait_send));
            } else {
                tvContent.setText("");
                tvContent.setHint(getResources()
                        .getString(R.string.append_comment));
            }

            // The voice mark is shown only when the draft has a sound path.
            if (!TextUtils.isEmpty(intentSoundPath)) {
                imgVoiceSign.setVisibility(View.VISIBLE);
            } else {
                imgVoiceSign.setVisibility(View.INVISIBLE);
            }

            // The send button takes the active colour when the draft has text or sound, and the
            // inactive colour when it has neither.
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
    public void getFeedPrizeSuccess(FeedPrizeDetail detail) {
        // Only the poster sees the collect label. For example reward_coins 5 shows the label and
        // enables the button; 0 disables it and switches to the grey, already-rewarded look.
        if (isFinishing()) return;
        if (detail != null) {
            if (courseDynamic.getUser_id().equals(user.getUserId())) {
                int prizeNum = detail.getReward_coins();
                tvReward.setText(String.format(getResources().getString(R.string.collect_xx), prizeNum + ""));
                if (prizeNum > 0) {
                    llPraise.setClickable(true);
                } else {
                    llPraise.setClickable(false);
                    llPraise.setBackgroundResource(R.drawable.shape_gray_bg);
                    imgPraise.setImageResource(R.drawable.img_already_rewarded);
                    tvReward.setTextColor(ContextCompat.getColor(this,
                            R.color.weekview_header_week_name_color));
                }
            }
        }
    }

    @Override
    public void getFeedPrizeError() {

    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean bean) {
        // The page value from the response drives the next onLoadMore. refreshComplete runs even
        // when the screen is finishing or the bean is null.
        if (!isFinishing() && bean != null) {
            List<FeedComment> fetchedComments = bean.getComments();
            this.page = bean.getPage();
            updateComments(fetchedComments);
        }
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean bean) {
        if (isFinishing()) return;
        // Each level is null-checked; only when a dynamic is present are the inherited fields set
        // and updateView reached.
        if (bean != null && bean.getDetail() != null) {
            courseDetail = bean.getDetail();
            if (courseDetail != null) {
                courseDynamic = courseDetail.getDynamic();
                if (courseDynamic != null) {
                    feedType = courseDynamic.getType_info();

                    rewards = courseDetail.getRewards();
                    commentInfo = courseDetail.getCommentInfo();
                    updateView();
                }
            }
        }
    }

    @Override
    public void getFeedCourseError() {

    }

    @Override
    public void getFeedDetailSuccess(DynamicBean bean) {

    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void rewardFeedSuccess() {
        // has_rewarded is set so a later tap on the praise area skips rewardFeed, and the reward
        // count rises by one before listeners are told.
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
        // The comment is updated in place; the adapter row is the comment index plus 2, so comment
        // 0 is refreshed at row 2 with payload 1.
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
        // Replies target the comment at this position, with the course type passed along.
        reply(this, courseDynamic.getType_info(), position);
    }

    @Override
    public void onMoreClicked(int position) {
        showMoreDialog(position);
    }

    //以下视图单独实现
    @Override
    public void onCommentClicked() {

    }

    @Override
    public void onMoreClicked() {

    }

    @Override
    public void onRewardClicked() {

    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onForwardLayoutClicked() {
        Intent intent = new Intent(this, FeedDialectCourseDetailActivity.class);
        intent.putExtra("feedId", sharePubId);
        startActivity(intent);
    }

    @Override
    public void onViewClicked() {
        // Taps on a recorded-sound page open the same original course screen.
        onForwardLayoutClicked();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
        // Events that arrive before the course loads, or that concern another user, are ignored;
        // otherwise the local flag and header view take the broadcast state.
        if (courseDynamic == null || !TextUtils.equals(feedBasicInfo.getUserId(), courseDynamic.getUser_id())) return;
        courseDynamic.setHas_followed(feedBasicInfo.isHas_followed());
        forwardDialectCourseDetailView.updateFollow(courseDynamic);
    }

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {
        // Both handlers hand the event to inherited course-level helpers.
        updateFeedCourseDetail(feedBasicInfo);
    }

    @Override
    public void delete(String feedId) {
        deleteCourseFeed(feedId);
    }

    @Override
    public void forwardFeed(String originId) {

    }

    @Override
    public void retry() {
        // Repeats the loading steps of doInit, but the request is posted 500 ms later through the
        // inherited handler.
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getFeedDialectCourseDetail();
            }
        }, 500);
    }

    @Override
    public void onDelete(int position) {
        onDeleteClicked(position);
    }

    @Override
    public void onDeleteResult(int position, boolean isSuccess) {
        // A successful delete is not removed here but broadcast through FeedManager; delComment
        // then removes the row, so every screen showing this course updates the same way.
        if (isSuccess) {
            if (CommonUtils.isPositionValid(comments, position)) {
                FeedComment comment = comments.get(position);
                if (comment != null) {
                    FeedManager
                            .getInstance()
                            .notifyCommentDeleted(courseDynamic.getId(),
                                    comment);
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        // Only events for this course apply; the row is found again by comment id, and the count
        // is lowered only while above 0, so it never goes negative.
        if (feedId.equals(courseDynamic.getId())) {
            int position = getPosition(comment.getId());
            if (position != -1 && CommonUtils.isPositionValid(comments, position)) {
                adapter.deleteCommentSuccess(position);
                if (courseDynamic.getComment_num() > 0) {
                    courseDynamic.setComment_num(courseDynamic
                            .getComment_num() - 1);
                    updateCourseCommentNum();
                }
            }
        }
    }

    @Override
    public void genLogJson() {
        // Logs this page with one parameter, the feed id, converted to JSON by
        // CollectKeyDataUtils.
        HashMap<String, Object> logValues = new HashMap<>();
        logValues.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(logValues);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
