/*
 * Shows the detail page of a course feed item: a header holding a pager of sound-record fragments
 * with previous/next arrows and an "n/total" counter, then a paged comment list, a comment input
 * bar, reward, follow and share actions. doInit builds the views, registers this page with
 * FeedManager, shows the loading state and requests the course; getFeedCourseSuccess stores
 * courseDetail and courseDynamic, then updateView fills the pager and the shared course views. The
 * field index is shared by the arrow buttons and the pager's page listener, and updateProgress
 * redraws both arrows and the counter from it. FeedManager callbacks keep follow, reward and
 * comment state in step with other pages, and doDestroy unregisters the observer.
 */
package com.evredor.activity.feed.dialect;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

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
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FeedDialectCourseDetailActivity
 * 方言课程详情页面
 */
public class FeedDialectCourseDetailActivity extends FeedDetaiBaseActivity implements View.OnClickListener, BaseFeedView.OnMenuClickListener,
        CommentAdapterListener, FeedManager.Observer, MultipleStatusView.RetryListerner {

    /**
     * Page identifier handed to setPageName and also copied into pageName at the end of doInit.
     */
    public static final String PAGE_NAME = "C47";

    /**
     * 上一条
     */
    private ImageView imgFormer;

    /**
     * 下一条
     */
    private ImageView imgLatter;

    /**
     * 当前进度
     */
    private TextView tvProgress;

    /**
     * 进度条布局
     */
    private LinearLayout llProgress;
    /**
     * fragment布局
     */
    private ViewPager viewPager;

    /**
     * Holds one FeedRecordCourseFragment per sound record; fpAdapter reads straight from this
     * list, so it is filled in updateView before the adapter is attached to the pager.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * 视图适配器
     */
    private FragmentStatePagerAdapter fpAdapter;

    /**
     * Sound records of the loaded course in pager order; updateView appends to it and the share
     * dialog receives it for course-type feeds.
     */
    private List<SoundRecordsBean.SoundRecord> list = new ArrayList<>();

    /**
     * 当前位置
     */
    private int index = 0;

    /**
     * 分享
     */
    private SharePlatformHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: the layout must be set before initView looks views up, and the observer
     * is registered before the request so broadcasts that arrive while loading reach this page.
     * The content stays hidden behind the loading view, and the course request is sent last, once
     * every view exists.
     */
    @Override
    public void doInit() {
        setContentView(R.layout.activity_feed_dialect_course_detail);
        // Paired with removeObserver in doDestroy.
        FeedManager.getInstance().addObserver(this);
        setPageName(PAGE_NAME);
        initView();
        initData();
        contentView.setVisibility(View.GONE);
        msView.show(MultipleStatusView.LOADING);
        getFeedDialectCourseDetail();
        pageName = PAGE_NAME;
    }

    private void initView() {
        header = LayoutInflater.from(this).inflate(R.layout.layout_feed_dialect_course_header, null);
        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        contentView = findViewById(R.id.content_view);
        feedDialectCourseDetailView = header.findViewById(R.id.main);
        feedDialectCourseDetailView.setOnMenuClickListener(this);
        imgFormer = header.findViewById(R.id.img_former);
        imgFormer.setOnClickListener(this);
        imgLatter = header.findViewById(R.id.img_latter);
        imgLatter.setOnClickListener(this);
        tvProgress = header.findViewById(R.id.tv_progress);
        llProgress = header.findViewById(R.id.ll_progress);
        viewPager = header.findViewById(R.id.viewpager);

        //自定义翻页动画时长
        try {
            // Swaps ViewPager's private mScroller field for a ViewPagerScroller through
            // reflection, so animated page changes take 400 ms. If the field lookup or the
            // assignment fails, the exception is printed and the pager keeps its default scroll
            // speed.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateDecelerateInterpolator());
            mScroller.set(viewPager, scroller);
            scroller.setDuration(400);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getItem and getCount read fragmentList at call time, so the list must not change once
        // the adapter is attached.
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

        // Keeps index in step when the user swipes, so the arrows and the counter match the page
        // on screen, not only after arrow taps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                updateProgress();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rvPraise = header.findViewById(R.id.rv_praise);
        tvPraiseCount = header.findViewById(R.id.tv_praise);
        tvCommentCount = header.findViewById(R.id.tv_list_comment_num);
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        llComment = findViewById(R.id.ll_comment);
        llComment.setOnClickListener(this);
        flGatherCoins = findViewById(R.id.container);
        llPraise = header.findViewById(R.id.ll_gift_money);
        llPraise.setOnClickListener(this);
        imgPraise = header.findViewById(R.id.img_gift_money);
        tvReward = header.findViewById(R.id.tv_reward);
        // Both buttons start out unclickable; getFeedPrizeSuccess makes llPraise clickable only
        // when the owner has a positive reward count.
        llComment.setClickable(false);
        llPraise.setClickable(false);

        imgShare = findViewById(R.id.img_share);
        imgShare.setOnClickListener(this);

        rvComments = findViewById(R.id.rv);
        // The header, with the pager, praise list and counters, becomes a header view of the
        // comment list, so it scrolls together with the comments.
        rvComments.addHeaderView(header);
        // Pull-to-refresh is off and load-more is on; onLoadMore below drives comment paging.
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new FeedCommentAdapter(this, comments);
        adapter.setCommentAdapterListener(this);
        rvComments.setAdapter(adapter);
        rvComments.setLayoutManager(layoutManager);

        rvComments.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // A page value of -1 means no further page is requested: the load-more spinner is
                // simply closed. Any other value fetches the next page, and getFeedCommentSuccess
                // then stores the new page value.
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
        switch (v.getId()) {
            case R.id.img_back:
                //返回
                onBackPressed();
                break;
            case R.id.img_former:
                viewFormer();
                break;
            case R.id.img_latter:
                viewLatter();
                break;
            case R.id.ll_gift_money:
                // isFastClick(500) drops a tap that comes within 500 ms of the previous one; the
                // other buttons use the same guard.
                if (ClickCheckUtils.isFastClick(500)) {
                    break;
                }
                String userId = courseDynamic.getUser_id();
                // The course owner collects the prize through receivePrize. Any other user can
                // reward only while has_rewarded is false, so a second tap after a successful
                // reward does nothing.
                if (userId.equals(user.getUserId())) {
                    receivePrize(feedId);
                } else {
                    if (!courseDynamic.isHas_rewarded()) {
                        rewardFeed(feedId, userId);
                    }
                }
                break;
            case R.id.ll_comment:
                if (!ClickCheckUtils.isFastClick(500)) {
                    //动态发文字评论
                    pubComment(this, courseDynamic.getType_info(), 0);
                }
                break;
            case R.id.img_share:
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(this);
                }
                String type = courseDynamic.getType_info();
                // These three course types open the detail share dialog, which also receives the
                // sound records; every other type is forwarded by feed id.
                if ("userSoundCourse".equals(type) ||
                        "dialectCourse".equals(type) ||
                        "langTopicCourse".equals(type)) {
                    shareHelper.showDialogWithDetail(courseDynamic, list);
                } else {
                    shareHelper.goForwardFeed(courseDynamic.getId(), false);
                }
                break;
            case R.id.img_voice:
                if (!ClickCheckUtils.isFastClick(500)) {
                    //动态发语音
                    pubComment(this, courseDynamic.getType_info(), 1);
                }
                break;
            case R.id.img_emoji:
                if (!ClickCheckUtils.isFastClick(500)) {
                    //动态发表情
                    pubComment(this, courseDynamic.getType_info(), 2);
                }
                break;
            case R.id.tv_send:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                if (!NetUtil.isNetworkOk(this)) {
                    showNetErrorDialog();
                    break;
                }
                // Marks the send as a comment on the course itself before checkInput runs.
                isCourseComment = true;
                checkInput();
                break;
            default:
                break;
        }
    }

    /**
     * 上一条
     */
    private void viewFormer() {
        // At the first page the index stays at 0, but updateProgress still runs so the arrows are
        // redrawn.
        if (index > 0) {
            index--;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    /**
     * 下一条
     */
    private void viewLatter() {
        // With 3 fragments the last index is 2; a tap there leaves index unchanged. Otherwise
        // setCurrentItem also fires onPageSelected, which sets index again and calls
        // updateProgress a second time.
        if (index < fragmentList.size() - 1) {
            index++;
            viewPager.setCurrentItem(index, true);
        }
        updateProgress();
    }

    /**
     * 当前进度
     */
    private void updateProgress() {
        // With a single page both arrows are hidden; the first page hides only the previous arrow
        // and the last page hides only the next arrow. The counter is 1-based: index 0 of 3 pages
        // shows "1/3".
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
        tvProgress.setText((index + 1) + "/" + fragmentList.size());
    }

    /**
     * Fragments are built only when the course has a valid record list; the counter is drawn and
     * llProgress shown before the adapter is attached, so the pager never starts with an empty
     * list. The shared course views and the comment position are updated in every case.
     */
    private void updateView() {
        feedDialectCourseDetailView.initView(courseDynamic);
        List<SoundRecordsBean.SoundRecord> recordSounds = courseDynamic.getRecordSounds();
        if (CommonUtils.isListValid(recordSounds)) {
            list.addAll(recordSounds);
            if (CommonUtils.isListValid(list)) {
                for (SoundRecordsBean.SoundRecord bean : list) {
                    FeedRecordCourseFragment fragment = FeedRecordCourseFragment.newInstance(bean);
                    fragmentList.add(fragment);
                }
                updateProgress();
                llProgress.setVisibility(View.VISIBLE);
                viewPager.setAdapter(fpAdapter);
            }
        }
        updateCourseCommonView();
        showCommentPosition();
    }

    @Override
    public void updateFollow(boolean result) {
        // Only a successful request changes has_followed, but both outcomes broadcast the current
        // follow state through FeedManager; a failure also shows a toast.
        if (result) {
            courseDynamic.setHas_followed(true);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
        } else {
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(courseDynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(boolean result) {
        if (result) {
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
        // The network is checked first, and the current has_followed value decides between
        // unfollowing and following the course author.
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

        // The share SDK gets the result first so its callbacks run whatever the request code was.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A successful comment raises the local comment count by one, broadcasts the course with
        // that comment through FeedManager, and then calls resetIntentData. A SAVE_INTENT result
        // instead restores a draft into the input bar.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FeedPubBaseActivity.REQUEST_CODE_PUB_COMMENT:
                    //返回发送评论的结果
                    FeedComment comment = (FeedComment) data.getSerializableExtra(FeedPubBaseActivity.TAG_PUB_COMMENT);
                    if (comment != null) {
                        //评论动态
                        courseDynamic.setComment_num(courseDynamic.getComment_num() + 1);
                        FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(courseDynamic, comment));
                        resetIntentData();
                    }
                    break;
            }
        } else if (resultCode == FeedPubBaseActivity.SAVE_INTENT) {
            //编辑草稿回传
            intentContent = data.getStringExtra("content");
            intentSoundPath = data.getStringExtra("soundPath");
            // A draft without a recorded sound falls back to a duration of 0.
            intentSoundDuration = data.getLongExtra("soundDuration", 0);
            // The bar shows a "draft waiting" label instead of the draft text itself; with no text
            // it is cleared and shows the comment hint.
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

            // The send button uses the active colour only when the draft has text or a sound path;
            // with both empty it stays grey.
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
    public void onItemClicked(int position) {
        reply(this, courseDynamic.getType_info(), position);
    }

    @Override
    public void onMoreClicked(int position) {
        showMoreDialog(position);
    }

    /**
     * 本条动态收获
     */
    @Override
    public void getFeedPrizeSuccess(FeedPrizeDetail prizeDetail) {
        // Ignored once the page is finishing, when there is no prize detail, or when the viewer is
        // not the course owner, because only the owner sees the collect amount.
        if (isFinishing()) {
            return;
        }
        if (prizeDetail == null) {
            return;
        }
        if (!courseDynamic.getUser_id().equals(user.getUserId())) {
            return;
        }
        int rewardCount = prizeDetail.getReward_coins();
        // Fills collect_xx with the coin count as a string; a count of 0 then greys the button and
        // shows the already-rewarded icon, and the button stays unclickable.
        tvReward.setText(String.format(getResources().getString(R.string.collect_xx), "" + rewardCount));
        if (rewardCount > 0) {
            llPraise.setClickable(true);
        } else {
            llPraise.setClickable(false);
            llPraise.setBackgroundResource(R.drawable.shape_gray_bg);
            imgPraise.setImageResource(R.drawable.img_already_rewarded);
            tvReward.setTextColor(ContextCompat.getColor(this, R.color.weekview_header_week_name_color));
        }
    }

    @Override
    public void getFeedCommentSuccess(FeedCommentsBean data) {
        // The page value from the response is what onLoadMore later checks. refreshComplete runs
        // even when the page is finishing or the data is null, so the spinner always stops.
        if (!isFinishing() && data != null) {
            List<FeedComment> comments = data.getComments();
            page = data.getPage();
            updateComments(comments);

        }
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCommentError() {
        // Stops the list spinner; the comments already shown are kept.
        rvComments.refreshComplete();
    }

    @Override
    public void getFeedCourseSuccess(FeedCourseDetailBean courseDetailBean) {
        // Each missing level returns early without touching the views. When all are present,
        // feedType, rewards and commentInfo are stored before updateView runs, because updateView
        // reads them.
        if (isFinishing()) {
            return;
        }
        if (courseDetailBean == null) {
            return;
        }
        if (courseDetailBean.getDetail() == null) {
            return;
        }
        courseDetail = courseDetailBean.getDetail();
        if (courseDetail == null) {
            return;
        }
        courseDynamic = courseDetail.getDynamic();
        if (courseDynamic == null) {
            return;
        }
        feedType = courseDynamic.getType_info();
        rewards = courseDetail.getRewards();
        commentInfo = courseDetail.getCommentInfo();
        updateView();
    }

    @Override
    public void getFeedPrizeError() {

    }

    @Override
    public void rewardFeedSuccess() {
        // The coin animation plays, then the local flag and reward count change before
        // notifyCourseRewardChanged, so the change is sent with the new values.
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
        // Updates the rewarded comment in place and rebinds only that row, passing a payload so
        // the adapter can do a partial update.
        FeedComment comment = this.comments.get(position);
        comment.setHas_reward(true);
        comment.setReward_num(comment.getReward_num() + 1);
        this.comments.set(position, comment);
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
        // FeedManager broadcasts are handed to updateFeedCourseDetail.
        updateFeedCourseDetail(info);
    }

    @Override
    public void delete(String feeId) {
        deleteCourseFeed(feeId);
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void forwardFeed(String feedId) {

    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // Ignored before the course has loaded, or when the change concerns a user other than the
        // course author.
        if (courseDynamic == null || !TextUtils.equals(info.getUserId(), courseDynamic.getUser_id())) return;
        courseDynamic.setHas_followed(info.isHas_followed());
        feedDialectCourseDetailView.updateFollow(courseDynamic);
    }

    @Override
    public void getFeedDetailSuccess(DynamicBean data) {

    }

    @Override
    public void getFeedDetailError() {

    }

    @Override
    public void getFeedCourseError() {

    }

    @Override
    public void retry() {
        // Goes back to the loading state and asks for the course again after 500 ms through
        // handler.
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
    public void onDeleteResult(int position, boolean result) {
        // This method does not remove the row. After checking the position against comments, it
        // broadcasts the deletion, and delComment removes the row for this feed's id. A failure
        // only shows a toast.
        if (result) {
            if (!CommonUtils.isPositionValid(comments, position)) {
                return;
            }
            FeedComment comment = comments.get(position);
            if (comment != null) {
                FeedManager.getInstance().notifyCommentDeleted(courseDynamic.getId(), comment);
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        // Only deletions for this course are handled. The row is found by comment id, and the
        // count is lowered only while it is above 0, so it never goes negative.
        if (feedId.equals(courseDynamic.getId())) {
            int position = getPosition(comment.getId());
            if ((position != -1) && CommonUtils.isPositionValid(comments, position)) {
                adapter.deleteCommentSuccess(position);
                if (courseDynamic.getComment_num() > 0) {
                    courseDynamic.setComment_num(courseDynamic.getComment_num() - 1);
                    updateCourseCommentNum();
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onForwardClicked() {

    }

    @Override
    public void onCommentClicked() {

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

    /**
     * The page log parameters hold just the feed id, under the key "id", serialized as JSON into
     * logPageParams.
     */
    @Override
    public void genLogJson() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", feedId);
        logPageParams = CollectKeyDataUtils.getJsonParams(map);
    }

}
