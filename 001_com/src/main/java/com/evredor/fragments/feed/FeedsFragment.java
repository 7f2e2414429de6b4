/*
 * Runs the feed screen: a pull-to-refresh list of posts backed by the datas list, which the
 * adapter reads directly, so changes to that list are followed by adapter notifications using
 * positions shifted by one. Loading goes through the presenter, which calls back into setFeeds,
 * setLocalFeeds, refreshFeeds, loadComplete and the per-action result methods. Network results are
 * merged with a disk cache of recent posts, and the cached post ids are sent back with each load
 * as exclusions. Row taps and menu choices arrive through the AdapterListener callbacks and open
 * detail, topic or publish screens or send presenter requests. Changes made elsewhere reach the
 * list through FeedManager observer callbacks, and a Handler drives the slide-in banner that
 * reports how many posts arrived.
 */
package com.evredor.fragments.feed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.detail.FeedAudioDetailActivity;
import com.evredor.activity.feed.detail.FeedCourseDetailActivity;
import com.evredor.activity.feed.detail.FeedForwardCourseDetailActivity;
import com.evredor.activity.feed.detail.FeedForwardDetailActivity;
import com.evredor.activity.feed.detail.FeedHomeworkDetailActivity;
import com.evredor.activity.feed.detail.FeedImageDetailActivity;
import com.evredor.activity.feed.detail.FeedTextDetailActivity;
import com.evredor.activity.feed.detail.FeedVideoDetailActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.dialect.FeedDialectCourseDetailActivity;
import com.evredor.activity.feed.dialect.FeedForwardDialectDetailActivity;
import com.evredor.activity.feed.lantopic.FeedForwardLanCourseDetailActivity;
import com.evredor.activity.feed.lantopic.FeedLanCourseDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.activity.feed.pub.FeedPubAlbumActivity;
import com.evredor.activity.feed.pub.FeedPubAudioActivity;
import com.evredor.activity.feed.pub.FeedPubTextActivity;
import com.evredor.activity.feed.pub.FeedPubVideoActivity;
import com.evredor.adapter.feed.FeedsAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.event.feed.UpdateFeedsList;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicList;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.RewardsBean;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.fragments.feed.architecture.AdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.architecture.FeedsPresenter;
import com.evredor.fragments.feed.architecture.MomentsContract;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SharePlatformHelper;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.dialog.CustomCenterActionDialog;
import com.evredor.view.dialog.CustomDialogList;
import com.evredor.view.dialog.CustomLeftActionDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.dialog.PubFeedDialog;
import com.evredor.view.feed.FeedForwardView;
import com.evredor.view.feed.FeedVideoView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.VideoHolder;
import com.evredor.view.feed.tools.ScrollCalculatorHelper;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class:分享主页面
 */
public class FeedsFragment extends LazyLoadBaseFragment implements MomentsContract.View, PullToRefreshRecyclerView.LoadingListener, AdapterListener, FeedManager.Observer, MultipleStatusView.RetryListerner {

    public static final String PAGE_NAME = "C1";
    /**
     * Handler message codes: the show message carries the post count in arg1, and each show
     * schedules a hide message 1500 ms later.
     */
    private static final int MSG_SHOW_UPDATED_FEEDS_ANIM = 100;
    private static final int MSG_HIDE_UPDATED_FEEDS_ANIM = 101;
    /**
     * Cap used when new posts are merged ahead of the cached ones: a merged list longer than 31 is
     * cut to its first 30, so the oldest cached posts are dropped.
     */
    private static final int MAX_LOCAL_CACHED_FEEDS_NUM = 30;
    /**
     * Kind strings sent with reduceRecommended: "homework" goes with the post's topic key,
     * "person" goes with the author's user id.
     */
    public static final String RECOMMENDED_HOMEWORK = "homework";
    public static final String RECOMMENDED_PERSON = "person";


    private View llExpand;
    private TextView tvNewFeedsNum;
    private MomentsContract.Presenter presenter;
    private PullToRefreshRecyclerView rvFeeds;
    private FeedsAdapter adapter;
    /**
     * Application-wide pool taken in initData; here it only runs the coin sound away from the main
     * thread.
     */
    public ThreadPoolExecutor executor;
    /**
     * Rows shown by the list. The adapter is built on this same list object, so it is only ever
     * mutated, never reassigned. Adapter positions are one ahead of these indices: the click
     * handler subtracts one and every notifyItem call adds one.
     */
    private List<Dynamic> datas = new ArrayList<>();
    private CustomCenterActionDialog deleteDialog;
    private CustomDialogList reportDialog;
    private CustomLeftActionDialog moreDialog;
    private SharePlatformHelper shareHelper;
    private LinearLayoutManager layoutManager;
    private FrameLayout flPub;
    private ImageView imgPub;
    private LottieAnimationView imgReward;
    private PubFeedDialog pubDialog;
    private User user;
    /**
     * Reason texts offered by the report dialog; the tapped index picks the text sent to
     * presenter.report.
     */
    private List<String> reports = new ArrayList<>();
    private String uuid;
    private CircleProgressDialog circleProgressDialog;
    /**
     * Cached feed read from CacheDataUtils. It is replaced by the network Feeds after a first load
     * and updated in place after refreshes.
     */
    private Feeds localFeeds;
    /**
     * True while a "last_view_position" marker row sits in datas, so the next large refresh
     * removes the old marker before adding a new one.
     */
    private boolean hasInsertLastViewPosition = false;
    /**
     * Synthetic banner rows at the head of datas. insertTopFeeds stops adding once hasTopDynamics
     * is set, so this holds at most one row. Its size is the index at which new posts are
     * inserted.
     */
    private List<Dynamic> topDynamics = new ArrayList<>();
    private boolean hasTopDynamics = false;
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Page number set by the presenter through setPage and passed back with each refresh.
     */
    private int page = 1;
    /**
     * Ids of cached posts, rebuilt by genLocalFeedIds and passed to every presenter load call made
     * here.
     */
    private List<String> excludeIds = new ArrayList<>();
    private MultipleStatusView msView;
    /**
     * Set once network or cached posts have filled the list. It switches onRefresh from
     * loadDataFirst to refreshData and stops onFragmentVisible from starting the first-load
     * spinner again.
     */
    private boolean hasLoadedOnce;
    /**
     * Set at the end of onCreateView; visibility callbacks that arrive before the views exist
     * return early.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // initData runs before initView because it creates the presenter and reads the cache, and
        // initView then wraps datas in the adapter. isPrepared is set only after all views exist.
        View contentView = inflater.inflate(R.layout.fragment_feeds, container, false);
        initData();
        initView(contentView);
        initAutoPlayParams();
        isPrepared = true;
        //注册event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    /**
     * 初始化自动播放参数
     */
    private void initAutoPlayParams() {
        // These locals hold pixel y offsets, not item positions: a band 180 dp above and below the
        // screen centre, handed to ScrollCalculatorHelper with the video player id. Example: a
        // 1920 px screen at density 3 gives 960 - 540 = 420 and 960 + 540 = 1500.
        int firstVisibleItem = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2
                - DensityUtils.dip2px(getLifecycleActivity(), 180);
        int lastVisibleItem = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2
                + DensityUtils.dip2px(getLifecycleActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, firstVisibleItem, lastVisibleItem);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (!isPrepared) {
            return;
        }
        // The page-visible log is sent on every visible event once views exist, while the
        // refreshing state is started only until the first load has succeeded.
        String jsonLog = genJsonLog();
        uploadPageVisible(this.getClass().getSimpleName(), jsonLog);
        if (hasLoadedOnce) {
            return;
        }
        rvFeeds.setRefreshing(true);
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
            return;
        }
    }

    private void initView(View view) {
        //MultipleStatusView
        msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
        //重试监听
        msView.setOnRetryListener(this);

        llExpand = view.findViewById(R.id.ll_expand);
        tvNewFeedsNum = (TextView) view.findViewById(R.id.tv_new_feeds_num);
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);
        rvFeeds = (PullToRefreshRecyclerView) view.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // The click position is an adapter position, so one is subtracted to get the datas index.
        // The validity check drops taps that map to no row, and any exception while opening the
        // detail screen is swallowed.
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), (clickedView, position) -> {
            /* 根据listView的位置，
             * 得到你点击的view的索引ViewHolder
             */
            try {
                int truePos = position - 1;
                //最后一项填充布局直接返回,防止点击报错
                if (!CommonUtils.isPositionValid(datas, truePos)) {
                    return;
                }
                viewFeedDetail(datas.get(truePos), truePos, false);
            } catch (Exception e) {
                return;
            }
        });
        // This listener hides or shows the publish button, pauses image loading while the list
        // moves, and passes positions to the auto-play helper.
        rvFeeds.addOnScrollListener(new FabScrollListener());
        rvFeeds.setAdapter(adapter);
        rvFeeds.setLayoutManager(layoutManager);
        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a video row or a forwarded-post row leaves the screen and its player holds
                // the URL now playing, all playback is released. The exception is a current player
                // in fullscreen, so fullscreen viewing survives list scrolling. Lookup errors are
                // only printed.
                try {
                    MyJZVideoPlayer jzVideoPlayer = null;
                    RecyclerView.ViewHolder holder = rvFeeds.getChildViewHolder(view);
                    if (holder instanceof VideoHolder) {
                        FeedVideoView holderView = ((VideoHolder) holder).feedVideoView;
                        if (holderView.findViewById(R.id.videoplayer) != null) {
                            jzVideoPlayer = (MyJZVideoPlayer) holderView.findViewById(R.id.videoplayer);
                        }
                    } else if (holder instanceof ForwardHolder) {
                        FeedForwardView holderView = ((ForwardHolder) holder).feedForwardView;
                        if (holderView.findViewById(R.id.videoplayer) != null) {
                            jzVideoPlayer = (MyJZVideoPlayer) holderView.findViewById(R.id.videoplayer);
                        }
                    }
                    if (jzVideoPlayer != null && jzVideoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd currJzvd = JzvdMgr.getCurrentJzvd();
                        if (currJzvd != null && currJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both listeners point at this fragment: pull and load-more events land in onRefresh and
        // onLoadMore, and row actions land in the AdapterListener methods.
        rvFeeds.setLoadingListener(this);
        adapter.setAdapterListener(this);
        //分享按钮
        flPub = (FrameLayout) view.findViewById(R.id.fl_pub);
        imgPub = (ImageView) view.findViewById(R.id.iv_main_btn);
        // Each tap builds a fresh PubFeedDialog. The chosen index picks a publish screen, and
        // index 0 only dismisses the dialog.
        imgPub.setOnClickListener(v -> {
                    pubDialog = new PubFeedDialog(getLifecycleActivity());
                    pubDialog.setOnMenuClickedCallback((view1, index) -> {
                        pubDialog.dismiss();
                        switch (index) {
                            case 0:
                                //主题
                                break;
                            case 1:
                                //文字
                                startText();
                                break;
                            case 2:
                                //图片
                                startAlbum();
                                break;
                            case 3:
                                //拍摄视频
                                startCamera();
                                break;
                            case 4:
                                //录音
                                startAudio();
                                break;
                        }
                    });
                    pubDialog.show();
                }
        );
        imgReward = (LottieAnimationView) view.findViewById(R.id.imgCoinsReward);
    }

    @SuppressLint("NonConstantResourceId")
    final void handlerFab(View lableView) {
        switch (lableView.getId()) {
            case R.id.iv_menu_1:
                startText();
                break;
            case R.id.iv_menu_2:
                startAlbum();
                break;
            case R.id.iv_menu_3:
                startAudio();
                break;
            case R.id.iv_menu_4:
                startCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Each start method opens one publish screen without extras.
     */
    private void startCamera() {
        Intent primaryIntent = new Intent(getLifecycleActivity(), FeedPubVideoActivity.class);
        startActivity(primaryIntent);
    }

    private void startAudio() {
        Intent primaryIntent = new Intent(getLifecycleActivity(), FeedPubAudioActivity.class);
        startActivity(primaryIntent);
    }

    private void startAlbum() {
        Intent primaryIntent = new Intent(getLifecycleActivity(), FeedPubAlbumActivity.class);
        startActivity(primaryIntent);
    }

    private void startText() {
        Intent primaryIntent = new Intent(getLifecycleActivity(), FeedPubTextActivity.class);
        startActivity(primaryIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shows the new-posts banner. A positive count fills the formatted text, and zero or less
     * shows the no-new-posts text. The show message arrives after a delay, so isAdded guards
     * getString, which needs an attached fragment.
     */
    private void showNewFeedsTipAnim(int feedsNumber) {
        if (!isAdded()) {
            return;
        }
        llExpand.setVisibility(View.VISIBLE);
        llExpand.clearAnimation();
        if (feedsNumber > 0) {
            //有新内容更新
            tvNewFeedsNum.setText(String.format(getString(R.string.got_new_feeds_tip), feedsNumber + ""));
        } else {
            //无新内容
            tvNewFeedsNum.setText(R.string.got_no_new_feeds_tip);
        }
        // Moves from y = -100% of the banner's own height to 0, so it slides in from above;
        // fillAfter keeps it at the end position.
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        anim.setFillAfter(true);
        anim.setDuration(400);
        // Removing the pending hide first means a second banner within 1.5 s stays for its full
        // time instead of being closed by the earlier timer.
        handler.removeMessages(MSG_HIDE_UPDATED_FEEDS_ANIM);
        llExpand.startAnimation(anim);
        handler.sendEmptyMessageDelayed(MSG_HIDE_UPDATED_FEEDS_ANIM, 1500);
    }

    private void closeNewFeedsTipAnim() {
        // Reverse slide from 0 to -100% of its height. Only when it ends is the animation cleared
        // and the banner set GONE, so the banner stays laid out until the slide finishes.
        TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        anim.setFillAfter(true);
        anim.setDuration(400);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llExpand.clearAnimation();
                llExpand.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llExpand.clearAnimation();
        llExpand.startAnimation(anim);
    }

    /**
     * Registers as a FeedManager observer (removed in onDestroy), reads the current user and
     * creates the presenter with this view. It also loads the cache, so excludeIds is ready before
     * the first request.
     */
    private void initData() {
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        executor = KuyuApplication.application.executor;
        presenter = new FeedsPresenter(this);
        // Cleared first so that a view created again for the same fragment does not duplicate
        // reasons; the order added is the order shown, with "Others" last.
        reports.clear();
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
        localFeeds = CacheDataUtils.getFeeds();
        genLocalFeedIds();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        FeedManager.getInstance().removeObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedsList updateEvent) {
        // Reload request: ignored until the first load has succeeded. After that the list jumps to
        // the top and the refreshing state starts 200 ms later.
        if (hasLoadedOnce) {
            rvFeeds.scrollToPosition(0);
            rvFeeds.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvFeeds.setRefreshing(true);
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent personInfoEvent) {
        // Re-reads the user, so the ownership check in onMoreClicked and the reward record in
        // updatePraise use the edited profile.
        user = KuyuApplication.getUser_2();
    }

    /**
     * Opens the detail screen for a row. Rows without info or type do nothing, and original posts
     * go through viewOrigFeedDetail. Shared posts of the three course kinds open a course-forward
     * screen that also gets sharePubId, and any other shared post opens the generic forward
     * screen. position and isShowComment travel as extras.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment) {
        FeedInfo feedInfo = dynamic.getInfo();
        if (null == feedInfo) {
            return;
        }
        String type = dynamic.getInfo().getType_info();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (!feedInfo.is_shared()) {
            viewOrigFeedDetail(feedInfo, type, position, false, isShowComment);
        } else {
            if ("userSoundCourse".equals(type)) {
                Intent intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                intent.putExtra("feedId", dynamic.getInfo().getId());
                intent.putExtra("isForwarded", false);
                intent.putExtra("position", position);
                intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                intent.putExtra("isShowComment", isShowComment);
                startActivity(intent);
            } else if ("dialectCourse".equals(type)) {//方言课程/语音课程
                Intent intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                intent.putExtra("feedId", dynamic.getInfo().getId());
                intent.putExtra("isForwarded", false);
                intent.putExtra("position", position);
                intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                intent.putExtra("isShowComment", isShowComment);
                startActivity(intent);
            } else if ("langTopicCourse".equals(type)) {//官方课程
                Intent intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                intent.putExtra("feedId", dynamic.getInfo().getId());
                intent.putExtra("isForwarded", false);
                intent.putExtra("position", position);
                intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                intent.putExtra("isShowComment", isShowComment);
                startActivity(intent);
            } else {//其他进入转发详情页面
                //进入转发详情页面
                Intent intent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
                intent.putExtra("feedId", dynamic.getInfo().getId());
                intent.putExtra("isForwarded", false);
                intent.putExtra("position", position);
                intent.putExtra("isShowComment", isShowComment);
                startActivity(intent);
            }
        }
    }

    /**
     * Chooses the detail screen by type. An unlisted type, such as the synthetic "top_list" or
     * "last_view_position" rows, opens nothing. For a forwarded original, the feedId extra carries
     * getShare_pub_id() instead of getId().
     */
    private void viewOrigFeedDetail(FeedInfo feedInfo, String type, int position, boolean isForwarded, boolean isShowComment) {
        Intent intent = null;
        if ("image".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        } else if ("text".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        } else if ("homework".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        } else if ("userSoundCourse".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        } else if ("sound".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        } else if ("video".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        } else if ("dialectCourse".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        } else if ("langTopicCourse".equals(type)) {
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }
        if (null == intent) {
            return;
        }
        if (!isForwarded) {
            intent.putExtra("feedId", feedInfo.getId());
        } else {
            intent.putExtra("feedId", feedInfo.getShare_pub_id());
        }
        intent.putExtra("isShowComment", isShowComment);
        startActivity(intent);
    }

    @Override
    public void onRefreshComplete() {
        rvFeeds.refreshComplete();
    }

    @Override
    public void refreshListView() {
        // Notification is skipped only when the list is scrolling and computing a layout at the
        // same time; RecyclerView rejects data-set notifications during layout computation. The
        // empty or error state is checked either way.
        if (rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                !rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        checkErroView();
    }

    /**
     * With no rows before the first load, a cached feed is requested through
     * presenter.getLocalFeeds. With no cache, or with no rows after a load has already succeeded,
     * the list is hidden and the status view is switched to state 4112. With rows, the status view
     * is closed and the list shown.
     */
    private void checkErroView() {
        if (datas.size() < 1) {
            //没有网络且请求失败且没有数据情况下展示错误布局
            if (!hasLoadedOnce) {
                if (localFeeds != null) {
                    presenter.getLocalFeeds();
                } else {
                    rvFeeds.setVisibility(View.GONE);
                    msView.show(4112);
                }
            } else {
                rvFeeds.setVisibility(View.GONE);
                msView.show(4112);
            }
        } else {
            msView.closeLoadingView();
            rvFeeds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadComplete() {
        // Called after a load: redraw the rows and the empty state first, then stop the spinner.
        refreshListView();
        onRefreshComplete();
    }

    @Override
    public void setPresenter(MomentsContract.Presenter presenter) {
        // Replaces the presenter built in initData; the last one set receives all later requests.
        this.presenter = presenter;
    }

    @Override
    public Context getBaseContext() {
        return getContext();
    }

    @Override
    public Activity getBaseActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void onRefresh() {
        // Before the first success this asks for a first load with the cached ids to exclude.
        // After it, this requests a refresh for the stored page and logs a FEED-REFRESH action
        // with direction "up".
        if (!hasLoadedOnce) {
            //初次加载
            presenter.loadDataFirst(excludeIds);
        } else {
            //刷新
            presenter.refreshData(page, excludeIds);
            uploadActionFeedRefresh("up");
        }
    }

    private void sendShowTipAnimMsg(int num) {
        // The count travels in arg1, and the banner appears 200 ms after this call.
        Message msg = handler.obtainMessage(MSG_SHOW_UPDATED_FEEDS_ANIM);
        msg.arg1 = num;
        handler.sendMessageDelayed(msg, 200);
    }

    /**
     * Created with the no-argument constructor while the fragment is built, so it uses that
     * thread's looper; both messages run there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int feedNum;
            switch (msg.what) {
                case MSG_SHOW_UPDATED_FEEDS_ANIM:
                    feedNum = msg.arg1;
                    showNewFeedsTipAnim(feedNum);
                    break;
                case MSG_HIDE_UPDATED_FEEDS_ANIM:
                    closeNewFeedsTipAnim();
                    break;
            }
        }
    };

    @Override
    public void onLoadMore() {
        // Paging is not used: any load-more request at once marks the list as having no more data.
        rvFeeds.setNoMore(true);
    }

    @Override
    public void onRefreshClicked() {
        //加载过数据之后才回到顶部并展示转圈刷新
        if (hasLoadedOnce) {
            rvFeeds.scrollToPosition(0);
            rvFeeds.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvFeeds.setRefreshing(true);
                }
            }, 200);
        }
    }

    @Override
    public void onUserClicked(int position, String userId) {
        UserHomeDetailActivity.start(getLifecycleActivity(), userId);
    }

    @Override
    public void onFollowClicked(int position) {
        // Needs a network and a valid row. It toggles follow from the row's current has_followed
        // flag and logs the matching action with the author id.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (!CommonUtils.isPositionValid(datas, position)) {
            return;
        }
        Dynamic dynamic = datas.get(position);
        if (dynamic != null && dynamic.getInfo() != null) {
            FeedInfo feedInfo = dynamic.getInfo();
            if (feedInfo.isHas_followed()) {
                presenter.cancelFollow(position, dynamic);
                presenter.uploadActionPartnerCancelFollow(uuid, feedInfo.getUser_id());
            } else {
                presenter.follow(position, dynamic);
                presenter.uploadActionPartnerFollow(uuid, feedInfo.getUser_id());
            }
        }
    }

    @Override
    public void onMoreClicked(int position) {
        if (!CommonUtils.isPositionValid(datas, position)) {
            return;
        }
        Dynamic dynamic = datas.get(position);
        if (dynamic != null && dynamic.getInfo() != null) {
            FeedInfo feedInfo = dynamic.getInfo();
            if (feedInfo.getUser_id().equals(user.getUserId())) {
                showMoreDialog(position, feedInfo.getId(), FeedsPresenter.MORE_TYPE_DELETE);
            } else {
                showMoreDialog(position, feedInfo.getId(), FeedsPresenter.MORE_TYPE_REPORT);
            }
        }
    }

    /**
     * @param index
     * @param flag  1：删除  2：举报/换一个
     */
    private void showMoreDialog(final int index, String info, int flag) {
        // Builds parallel text and icon lists. An own post gets one entry. Other posts get
        // "report" and "fewer from this person", plus "fewer of this homework" only for homework
        // posts, so menu index 2 exists only there. datas.get(index) is not bounds-checked here,
        // and callers validate the index first.
        List<String> menus = new ArrayList<>();
        List<Integer> imgs = new ArrayList<>();
        Dynamic dynamic = datas.get(index);
        if (dynamic != null && dynamic.getInfo() != null) {
            FeedInfo feedInfo = dynamic.getInfo();
            if (flag == FeedsPresenter.MORE_TYPE_DELETE) {
                //显示删除对话框
                menus.add(getString(R.string.delete_item));
                imgs.add(R.drawable.icon_feed_delete);
            } else {
                //显示举报/换一个对话框
                menus.add(getString(R.string.report));
                menus.add(getString(R.string.reduce_person_recommended));
                imgs.add(R.drawable.img_red_report);
                imgs.add(R.drawable.img_reduce);
                if ("homework".equals(feedInfo.getType_info())) {
                    menus.add(getString(R.string.reduce_homework_recommended));
                    imgs.add(R.drawable.img_recommended_homework);
                }
            }
            moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), menus, imgs, false);
            moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {

                @Override
                public void onActionItemClick(int position) {
                    // Item positions follow the order the menus were added, and each choice
                    // ignores a second tap within 500 ms.
                    switch (position) {
                        case 0:
                            if (ClickCheckUtils.isFastClick(500)) {
                                return;
                            }
                            if (flag == FeedsPresenter.MORE_TYPE_DELETE) {
                                showDeleteDialog(index, info);
                            } else {
                                showReportDialog(index, info);
                            }
                            break;
                        case 1:
                            if (ClickCheckUtils.isFastClick(500)) {
                                return;
                            }
                            // Fewer posts from this author: the id list holds the author's user
                            // id.
                            List<String> ids = new ArrayList<>();
                            ids.add(feedInfo.getUser_id());
                            presenter.reduceRecommended(index, info, RECOMMENDED_PERSON, ids);
                            break;
                        case 2:
                            if (ClickCheckUtils.isFastClick(500)) {
                                return;
                            }
                            if (null == feedInfo.getType_info()) {
                                return;
                            }
                            // Fewer of this homework topic: the id list holds the post's topic
                            // key.
                            ids = new ArrayList<>();
                            ids.add(feedInfo.getTopic_info().getTopic_key());
                            presenter.reduceRecommended(index, info, RECOMMENDED_HOMEWORK, ids);
                            break;
                        default:
                            break;
                    }
                }
            });
            moreDialog.show();
        }
    }

    private void showDeleteDialog(final int index, String info) {
        // Single-action confirm dialog; its only item sends the delete request with the post id.
        List<String> menus = new ArrayList<>();
        menus.add(getString(R.string.delete_item));
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip), menus, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {

            @Override
            public void onActionItemClick(int position) {
                presenter.delete(index, info);
            }
        });
        deleteDialog.show();
    }

    private void showReportDialog(final int index, String info) {
        // The clicked index selects the reason from reports, so the dialog order and the list
        // order must stay the same.
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {

            @Override
            public void onActionItemClick(int position) {
                if (CommonUtils.isListValid(reports)) {
                    String report = reports.get(position);
                    presenter.report(index, info, report);
                }
            }
        });
        reportDialog.show();
    }

    @Override
    public void onTopicClicked(int position, String type) {
        if (!CommonUtils.isPositionValid(datas, position)) {
            return;
        }
        FeedInfo feedInfo = datas.get(position).getInfo();
        if (feedInfo.getTopic_info() != null) {
            FeedTopic topic = feedInfo.getTopic_info();
            Intent intent = null;
            if ("dialect".equals(topic.getTopic_type())) {
                intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
            } else if ("normal".equals(topic.getTopic_type())) {
                intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
            } else if ("officialTopicCourse".equals(topic.getTopic_type())) {//官方课程
                intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
            } else if ("poem".equals(topic.getTopic_type())) {//古诗文
                intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
            } else if ("dongAo".equals(topic.getTopic_type())) {
                intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
            } else if ("cert".equals(topic.getTopic_type())) {
                intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
            }
            if (intent != null) {
                intent.putExtra("topicKey", topic.getTopic_key());
                intent.putExtra("lanCode", topic.getLan_code());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAllTopicClicked() {
        // Opens the topic list in view-only mode through the isJustView extra.
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    /**
     * Merges a network result into the cache. With a cache present, the new posts come first and
     * the cached ones follow, then the 31/30 trim applies. Example: 10 new + 30 cached = 40, so
     * the first 30 are kept, newest first. Without a cache the Feeds is saved as received. Either
     * way it becomes localFeeds, is persisted, and excludeIds is rebuilt.
     */
    private void saveNewFeeds(Feeds feeds) {
        if (null != localFeeds) {
            DynamicList dynamicList = feeds.getDynamicList();
            List<Dynamic> dynamics = dynamicList.getDynamics();
            List<Dynamic> newData = new ArrayList<>();
            newData.addAll(dynamics);
            DynamicList localDynamicList = localFeeds.getDynamicList();
            if (null != localDynamicList) {
                List<Dynamic> localDynamics = localDynamicList.getDynamics();
                if (CommonUtils.isListValid(localDynamics)) {
                    newData.addAll(localDynamics);
                }
            }
            if (newData.size() > MAX_LOCAL_CACHED_FEEDS_NUM + 1) {
                newData = newData.subList(0, MAX_LOCAL_CACHED_FEEDS_NUM);
            }
            //保存最多30条数据
            dynamicList.setDynamics(newData);
        }
        this.localFeeds = feeds;
        CacheDataUtils.saveFeeds(feeds);
        genLocalFeedIds();
    }

    /**
     * Refresh variant: prepends the refreshed posts to the cached list in place, applies the same
     * 31/30 trim, persists the cache and rebuilds excludeIds. Nothing is saved while there is no
     * cache or the cache has no list.
     */
    private void saveNewFeeds(List<Dynamic> dynamics) {
        if (null != localFeeds) {
            DynamicList dynamicList = localFeeds.getDynamicList();
            if (null != dynamicList) {
                List<Dynamic> newData = new ArrayList<>();
                newData.addAll(dynamics);
                List<Dynamic> localDynamics = dynamicList.getDynamics();
                if (CommonUtils.isListValid(localDynamics)) {
                    newData.addAll(localDynamics);
                }
                if (newData.size() > MAX_LOCAL_CACHED_FEEDS_NUM + 1) {
                    newData = newData.subList(0, MAX_LOCAL_CACHED_FEEDS_NUM);
                }
                dynamicList.setDynamics(newData);
                CacheDataUtils.saveFeeds(localFeeds);
                genLocalFeedIds();
            }
        }
    }

    @Override
    public void setFeeds(Feeds feeds) {
        if (null == feeds) {
            return;
        }
        List<Dynamic> dynamics = feeds.getDynamicList().getDynamics();
        if (CommonUtils.isListValid(dynamics)) {
            datas.clear();
            insertTopFeeds(feeds);
            datas.addAll(dynamics);
            //初次下载的数据就是最新的
            if (localFeeds != null && localFeeds.getDynamicList() != null) {
                List<Dynamic> localDynamics = localFeeds.getDynamicList().getDynamics();
                if (CommonUtils.isListValid(localDynamics)) {
                    datas.addAll(localDynamics);
                }
            }
            sendShowTipAnimMsg(dynamics.size());
            hasLoadedOnce = true;
            //初次下载完数据才能显示底部发布按钮
            flPub.setVisibility(View.VISIBLE);
            saveNewFeeds(feeds);
        }
    }

    @Override
    public void setLocalFeeds() {
        if (localFeeds != null) {
            List<Dynamic> localDynamics = localFeeds.getDynamicList().getDynamics();
            if (CommonUtils.isListValid(localDynamics)) {
                datas.clear();
                insertTopFeeds(localFeeds);
                datas.addAll(localDynamics);
                hasLoadedOnce = true;
                //初次下载完数据才能显示底部发布按钮
                flPub.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void refreshFeeds(Feeds feeds) {
        /*
         *  优化分享下拉刷新不自动滚动置顶问题，
         *  去掉之前获取到的头部数据的对最新数据的影响
         */
        int interval = 0;
        if (CommonUtils.isListValid(topDynamics)) {
            interval = topDynamics.size();
        }
        DynamicList dynamicList = feeds.getDynamicList();
        List<Dynamic> dynamics = dynamicList.getDynamics();
        if (CommonUtils.isListValid(dynamics)) {
            //保存本地缓存
            saveNewFeeds(dynamics);
            //刷新的数据不过两条(含两条)直接显示更新动画,过了两条显示
            if (dynamics.size() <= 2) {
                datas.addAll(interval, dynamics);
                sendShowTipAnimMsg(dynamics.size());
            } else {
                //过了两条，先找到上次看过的最后一条位置
                int position = FeedManager.findLastViewPosition(datas);
                if (hasInsertLastViewPosition && position != -1) {
                    //查看刷新的数据里面是否有最后一条帖子
                    //在feeds集合中找到该帖子，先删除原位置帖子
                    if (CommonUtils.isPositionValid(datas, position)) {
                        datas.remove(position);
                    }
                    hasInsertLastViewPosition = false;
                }
                //重新在下拉刷新的集合中插入该帖子
                //每次下拉刷新数据都要首先在最后一页添加该中“分界帖子”
                insertLastViewPosition(dynamics);
                //刷新成功之后页码不用加一
                datas.addAll(interval, dynamics);
                sendShowTipAnimMsg(dynamics.size() - 1);
            }
        } else {
            // A count of zero makes the banner show the no-new-posts text.
            sendShowTipAnimMsg(0);
        }
    }


    public void onHide() {
        // Slides the publish button down by its own height plus its bottom margin while fading it
        // out over 300 ms; onShow reverses both. The cast requires the button's parent to give it
        // RelativeLayout params.
        RelativeLayout.LayoutParams fabLayoutParams = (RelativeLayout.LayoutParams) flPub.getLayoutParams();
        flPub
                .animate()
                .setDuration(300)
                .translationY(flPub.getHeight() + fabLayoutParams.bottomMargin)
                .setInterpolator(new AccelerateInterpolator(3.f))
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator(3.f));
    }

    public void onShow() {
        flPub
                .animate()
                .setDuration(300)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(3.f))
                .alpha(1)
                .setInterpolator(new DecelerateInterpolator(3.f));
    }

    /**
     * distance sums scrolling only in the direction that would flip the button: down while shown,
     * up while hidden. Each call first checks the sum from earlier calls. With dy = 8 per frame
     * the sum reaches 24 after three calls, the button hides on the fourth, and the sum restarts
     * at zero on every flip.
     */
    public class FabScrollListener extends RecyclerView.OnScrollListener {
        private static final int THRESHOLD = 20;
        private int distance = 0;
        private boolean visible = true;
        private int firstVisibleItem, lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Image requests are paused while the list moves and resumed once it is idle; the
            // auto-play helper also sees every state change.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(FeedsFragment.this).resumeRequests();
            } else {
                Glide.with(FeedsFragment.this).pauseRequests();
            }
            scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            if (distance > THRESHOLD && visible) {
                visible = false;
                onHide();
                distance = 0;
            } else if (distance < -THRESHOLD && !visible) {
                visible = true;
                onShow();
                distance = 0;
            }
            if ((visible && dy > 0) || (!visible && dy < 0)) {
                distance += dy;
            }

            /*
             * 需要增加操作：上滑滑过加载按钮时需要隐藏
             * scroll相关
             */
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            scrollCalculatorHelper.onScroll(rv, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
        }
    }

    @Override
    public void showProgress() {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
                circleProgressDialog.show();
            }
        }
    }

    @Override
    public void closeProgress() {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
                circleProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void updateFollow(int position, boolean isSuccess) {
        if (isSuccess) {
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(true);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {
            Dynamic dynamic = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(int position, boolean isSuccess) {
        if (isSuccess) {
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(false);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {
            Dynamic dynamic = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public boolean isViewActive() {
        return getLifecycleActivity() != null && !getLifecycleActivity().isFinishing();
    }

    @Override
    public void delete(int position, boolean isSuccess) {
        if (isSuccess) {
            if (!CommonUtils.isPositionValid(datas, position)) {
                return;
            }
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                FeedManager.getInstance().notifyObservers(feedInfo.getId());
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void report(int position, boolean isSuccess) {
        if (isSuccess) {
            CustomToast.showBlackToast(getString(R.string.feed_report_success));
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void reduceRecommended(int position, boolean isSuccess) {
        if (isSuccess) {
            if (!CommonUtils.isPositionValid(datas, position)) {
                return;
            }
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                FeedManager.getInstance().notifyObservers(feedInfo.getId());
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Builds at most one synthetic banner row. A single banner topic becomes a "top_topic" row
     * holding a field copy of that topic, and several become a "top_list" row holding the whole
     * list; both carry the small banner topics. A feed without banners leaves hasTopDynamics
     * unset, so a later feed can still add the row. The row is appended to datas, so callers run
     * this right after clearing it.
     */
    private void insertTopFeeds(Feeds feeds) {
        if (hasTopDynamics) {
            return;
        }
        List<FeedTopic> bannerTopics = feeds.getBannerTopics();
        if (CommonUtils.isListValid(bannerTopics)) {
            //判断bannerTopics的size不等于1的情况下显示list
            if (bannerTopics.size() == 1) {
                FeedTopic topic = bannerTopics.get(0);
                Dynamic dynamic = new Dynamic();
                FeedInfo feedInfo = new FeedInfo();
                FeedTopic topTopic = new FeedTopic();
                topTopic.setTopic_key(topic.getTopic_key());
                topTopic.setTopic_title(topic.getTopic_title());
                topTopic.setCover_url(topic.getCover_url());
                topTopic.setPub_num(topic.getPub_num());
                topTopic.setDescription(topic.getDescription());
                topTopic.setBanner_img_url(topic.getBanner_img_url());
                topTopic.setTopic_type(topic.getTopic_type());
                feedInfo.setTopic_info(topTopic);
                feedInfo.setType_info("top_topic");
                dynamic.setInfo(feedInfo);
                dynamic.setSmallToptopics(feeds.getBannerTopicsSmall());
                topDynamics.add(dynamic);
            } else {
                Dynamic dynamic = new Dynamic();
                dynamic.setTopics(bannerTopics);
                FeedInfo feedInfo = new FeedInfo();
                feedInfo.setType_info("top_list");
                dynamic.setInfo(feedInfo);
                dynamic.setSmallToptopics(feeds.getBannerTopicsSmall());
                topDynamics.add(dynamic);
            }
        }
        if (CommonUtils.isListValid(topDynamics)) {
            hasTopDynamics = true;
            datas.addAll(topDynamics);
        }
    }

    //插入看过的最后一条的位置
    private void insertLastViewPosition(List<Dynamic> dynamics) {
        // Appends the marker to the caller's list, mutating it, and sets the flag that datas will
        // hold a marker once that list is inserted.
        Dynamic dynamic = new Dynamic();
        FeedInfo feedInfo = new FeedInfo();
        feedInfo.setType_info("last_view_position");
        dynamic.setInfo(feedInfo);
        dynamics.add(dynamic);
        hasInsertLastViewPosition = true;
    }

    @Override
    public void onRewardClicked(int position) {
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (!CommonUtils.isPositionValid(datas, position)) {
            return;
        }
        Dynamic dynamic = datas.get(position);
        if (dynamic != null && dynamic.getInfo() != null) {
            FeedInfo feedInfo = dynamic.getInfo();
            if (!feedInfo.isHas_rewarded()) {
                presenter.praise(position, feedInfo.getId(), feedInfo.getUser_id());
            }
        }
    }

    @Override
    public void onForwardClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }
                //语音课程（userSoundCourse）方言（dialectCourse）官方课程（langTopicCourse）走课程转发
                if (!"userSoundCourse".equals(feedInfo.getType_info()) &&
                        !"dialectCourse".equals(feedInfo.getType_info()) &&
                        !"langTopicCourse".equals(feedInfo.getType_info())) {
                    shareHelper.goForwardFeed(position, feedInfo.getId(), false);
                } else {
                    shareHelper.showDialogWithList(position, feedInfo);
                }
            }
        }
    }

    @Override
    public void updatePraise(int position, boolean isSuccess) {
        if (isSuccess) {
            imgReward.setVisibility(View.VISIBLE);
            coinsSound();
            imgReward.playAnimation();
            imgReward.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    imgReward.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            if (!CommonUtils.isPositionValid(datas, position)) {
                return;
            }
            Dynamic dynamic = datas.get(position);
            FeedInfo feedInfo = dynamic.getInfo();
            feedInfo.setReward_num(feedInfo.getReward_num() + 1);
            feedInfo.setHas_rewarded(true);
            datas.set(position, dynamic);
            RewardsBean rewar = new RewardsBean();
            rewar.setUser_id(user.getUserId());
            rewar.setNickname(user.getUsername());
            rewar.setPhoto(user.getPhoto());
            FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, rewar));
            // A failure while logging the praise is printed and does not undo the row update.
            try {
                presenter.uploadActionFeedPraise(uuid, feedInfo.getId(), feedInfo.getType_info());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CustomToast.showBlackToast(this.getString(R.string.Failed_v2));
        }
    }


    @Override
    public void onForwardLayoutClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                String type = feedInfo.getType_info();
                if (TextUtils.isEmpty(type)) {
                    return;
                }
                viewOrigFeedDetail(feedInfo, type, -100, true, false);
            }
        }
    }

    public void coinsSound() {
        // Runs on the shared executor, so creating the player happens off the main thread.
        // MediaPlayer.create returns null when the sound cannot be prepared, and then nothing
        // plays. A started player releases itself when playback completes.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaPlayer mediaPlayer = MediaPlayer.create(getLifecycleActivity(), R.raw.coin_rewards);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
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
    public void onCommentClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null) {
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    @Override
    public void update(FeedBasicInfo info) {
        int position = FeedManager.getPosition(datas, info.getId());
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedBasicInfo.convertModel(dynamic, info);
            adapter.notifyItemChanged(position + 1, 1);
        }
    }

    @Override
    public void delete(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            adapter.deleteFeed(position);
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
        List<Integer> positions = FeedManager.getPositions(datas, feedBasicInfo);
        if (CommonUtils.isListValid(positions)) {
            for (Integer index : positions) {
                datas.get(index).getInfo().setHas_followed(feedBasicInfo.isHas_followed());
                adapter.notifyItemChanged(index + 1, 2);
            }
        }
    }

    /**
     * 重试事件监听
     */
    @Override
    public void retry() {
        rvFeeds.setVisibility(View.GONE);
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadDataFirst(excludeIds);
            }
        }, 500);
    }

    @Override
    public void delComment(String feedId, FeedComment feedComment) {
        try {
            int position = FeedManager.getPosition(datas, feedId);
            if (position != -1 && CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                if (null != dynamic) {
                    FeedInfo feedInfo = dynamic.getInfo();
                    if (feedInfo.getComment_num() > 0) {
                        feedInfo.setComment_num(feedInfo.getComment_num() - 1);
                    }
                    List<FeedComment> comments = dynamic.getComments();
                    if (CommonUtils.isListValid(comments)) {
                        comments.remove(feedComment);
                    }
                    dynamic.setComments(comments);
                    datas.set(position, dynamic);
                    adapter.notifyItemChanged(position + 1, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //先把新发布的分享插入顶部
    @Override
    public void addNewFeed(Dynamic dynamic) {
        // The row inserted is the result of FeedManager.cloneDynamic, not the caller's object;
        // null input or a null clone does nothing.
        if (dynamic == null) {
            return;
        }
        Dynamic newFeed = FeedManager.cloneDynamic(dynamic);
        if (null == newFeed) {
            return;
        }
        // The insert index skips the banner row. The adapter position is that index plus one, and
        // the range refresh from position 1 redraws the following rows.
        int num = 0;
        if (CommonUtils.isListValid(topDynamics)) {
            num = topDynamics.size();
        }
        try {
            rvFeeds.scrollToPosition(1);
            datas.add(num, newFeed);
            adapter.notifyItemInserted(num + 1);
            adapter.notifyItemRangeChanged(1, datas.size());//刷新其他项
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void forwardFeed(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedInfo info = dynamic.getInfo();
            info.setShared_num(info.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position + 1, 1);
        }
    }

    private void uploadActionFeedRefresh(String type) {
        // Action log that puts the refresh direction under the key "direct" and sends it as a
        // FEED-REFRESH event.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("direct", type);
        String jsonLog = CollectKeyDataUtils.getJsonParams(paramsMap);
        CollectKeyDataUtils.uploadActionLog(jsonLog, "FEED-REFRESH");
    }

    @Override
    public String genJsonLog() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        return CollectKeyDataUtils.getJsonParams(paramsMap);
    }

    /**
     * 生成有效缓存id
     */
    private void genLocalFeedIds() {
        if (null == localFeeds) {
            return;
        }
        DynamicList dynamicList = localFeeds.getDynamicList();
        if (null == dynamicList) {
            return;
        }
        List<Dynamic> dynamics = dynamicList.getDynamics();
        if (CommonUtils.isListValid(dynamics)) {
            List<String> ids = new ArrayList<>();
            for (Dynamic dynamic : dynamics) {
                if (null == dynamic || null == dynamic.getInfo()) {
                    continue;
                }
                String id = dynamic.getInfo().getId();
                if (!TextUtils.isEmpty(id)) {
                    ids.add(id);
                }
            }
            if (CommonUtils.isListValid(ids)) {
                excludeIds.clear();
                excludeIds.addAll(ids);
            }
        }
    }

    @Override
    public void addPageingFeeds(List<Dynamic> dynamics) {
        //do nothing
    }
}
