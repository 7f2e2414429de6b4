/*
 * Shows one user's feed posts in a vertical RecyclerView inside UserHomeDetailActivity, and turns
 * row taps into detail, topic, forward, follow, reward, pin, delete and report actions. Most
 * actions go through a FeedsPresenter, which answers through the MomentsContract.View callbacks
 * (addPageingFeeds, setPage, loadComplete, updateFollow, delete, report, updatePraise); pinning
 * calls ApiManager directly. Every path reads and edits the shared datas list that the adapter
 * draws, then notifies the adapter. The fragment also registers as a FeedManager observer while
 * its view is built and unregisters in onDestroy, so changes broadcast by feed id (follow state,
 * deletion, comment removal, forwards) are applied to the matching rows here. Scrolling pauses
 * Glide and drives video autoplay, and a video row that scrolls off screen releases playback
 * unless it is fullscreen.
 */
package com.evredor.profile.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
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
import com.evredor.adapter.feed.FeedsAdapter;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.RewardsBean;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.fragments.BaseFragment;
import com.evredor.fragments.feed.architecture.AdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.architecture.FeedsPresenter;
import com.evredor.fragments.feed.architecture.MomentsContract;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SharePlatformHelper;
import com.evredor.view.CircleProgressDialog;
import com.evredor.view.dialog.CustomCenterActionDialog;
import com.evredor.view.dialog.CustomDialogList;
import com.evredor.view.dialog.CustomLeftActionDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.feed.FeedForwardView;
import com.evredor.view.feed.FeedVideoView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.VideoHolder;
import com.evredor.view.feed.tools.ScrollCalculatorHelper;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a UserHomeDetailActivity, because onAttach casts the context to that type and
 * any other host throws ClassCastException.
 */
public class UserFeedFragment extends BaseFragment implements View.OnClickListener, MomentsContract.View, OnLoadMoreListener, AdapterListener, FeedManager.Observer {

    private UserHomeDetailActivity mActivity;

    private RecyclerView rvFeeds;
    private SmartRefreshLayout refreshLayout;

    /**
     * Built in initView over datas; rows are redrawn by the notify calls made after datas is
     * edited.
     */
    private  FeedsAdapter  adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Created in initData as a FeedsPresenter bound to this view; setPresenter can replace it.
     */
    private MomentsContract.Presenter presenter;

    /**
     * Row data for the feed; every position from an adapter callback is an index into this list.
     * After page-1 loading or a pin, index 0 holds the pinned post.
     */
    private List<Dynamic> datas = new ArrayList<>();
    /**
     * Set by the presenter through setPage; 1 triggers the pinned-post reordering in
     * addPageingFeeds, and -1 marks the end of the data.
     */
    private int page = 1;

    private CircleProgressDialog circleProgressDialog;
    private CustomDialogList reportDialog;
    /**
     * Filled in initData with five report reasons, "Others" last; the string at the chosen index
     * is sent as the report reason.
     */
    private List<String> reports = new ArrayList<>();
    private CustomLeftActionDialog moreDialog;
    private CustomCenterActionDialog deleteDialog;

    //  自动播放
    private ScrollCalculatorHelper scrollCalculatorHelper;

    private User user;
    private SharePlatformHelper shareHelper;

    /**
     * Holds the post most recently pinned by topResult and is cleared by cancelTopResult.
     */
    private Dynamic top ;

    /**
     * Replaced in onCreate by the "userId" argument that newInstance stores.
     */
    private String userId = "";

    private String uuid;


    /**
     * The only way shown to pass userId. onCreate reads getArguments() without a null check, so a
     * fragment built with the plain constructor throws NullPointerException there.
     */
    public static UserFeedFragment newInstance(String userId) {
        UserFeedFragment fragment = new UserFeedFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is of another type.
        mActivity = (UserHomeDetailActivity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The logged-in user. Its id decides the owner menu in onMoreClicked, and its device id
        // and verify token authenticate the pin calls.
        user = KuyuApplication.getUser_2();
        userId = getArguments().getString("userId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_feed,container,false);

        // The presenter, observer registration and report list are set up before the views so the
        // adapter and its listener find them ready. The autoplay window is built next, before any
        // scroll can reach the listener that reads scrollCalculatorHelper.
        initData();

        initView(view);

        initAutoPlayParams();

        loadDataFirst();

        return view;

    }

    private void initAutoPlayParams() {
        // The autoplay band is centred on the screen and runs 180 dp above and below the middle.
        // On a 1920 px screen where 180 dp maps to 540 px, playTop is 960 - 540 = 420 and
        // playBottom is 960 + 540 = 1500.
        int playTop = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 - DensityUtils.dip2px(getLifecycleActivity(), 180);
        int playBottom = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 + DensityUtils.dip2px(getLifecycleActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, playTop, playBottom);
    }

    private void initView(View view) {
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        rvFeeds = view.findViewById(R.id.recyclerView);

        // Pull-to-refresh and load-more gestures are both off, so the load-more listener set next
        // is not fired by the user while these stay false. The footer is still closed through
        // finishLoadMore and finishLoadMoreWithNoMoreData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setNestedScrollingEnabled(true);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFeeds.setLayoutManager(layoutManager);
        // A plain row tap opens the post's detail without jumping to comments. The position is
        // checked against datas first, because a stale position from a recycled view could be out
        // of range.
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), (view1, position) -> {
            if (CommonUtils.isPositionValid(datas, position)) {
                viewFeedDetail(datas.get(position), position, false);
            }
        });
        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Visible item range, recomputed on every scroll step and passed to the autoplay
            // helper.
            private int firstVisibleItem;//第一个可见的条目位置
            private int lastVisibleItem;//最后一个可见的条目位置

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it settles, so
                // flings do not start a burst of downloads.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(UserFeedFragment.this).resumeRequests();
                } else {
                    Glide.with(UserFeedFragment.this).pauseRequests();
                }
                // The autoplay helper also needs the state change, so it can pick a player when
                // scrolling stops.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The count is last - first + 1. With items 3 to 5 visible, the helper gets 3.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }

        });

        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {


                // A detached row may hold a player in either a VideoHolder or a ForwardHolder,
                // because forwarded posts can embed a video. Other holders leave this null and the
                // method returns.
                Jzvd videoPlayer = null;

                try {

                    RecyclerView.ViewHolder viewHolder = rvFeeds.getChildViewHolder(view);
                    if (viewHolder instanceof VideoHolder) {
                        FeedVideoView feedVideoView = ((VideoHolder) viewHolder).feedVideoView;

                        if (feedVideoView.findViewById(R.id.videoplayer) != null) {
                            videoPlayer = (MyJZVideoPlayer) feedVideoView.findViewById(R.id.videoplayer);
                        }
                    } else if (viewHolder instanceof ForwardHolder) {
                        FeedForwardView feedVideoView = ((ForwardHolder) viewHolder).feedForwardView;

                        if (feedVideoView.findViewById(R.id.videoplayer) != null) {
                            videoPlayer = (MyJZVideoPlayer) feedVideoView.findViewById(R.id.videoplayer);
                        }
                    }

                    if (videoPlayer == null) {
                        return;
                    }
                    // Playback is released only when the detached player is the one whose source
                    // holds the media manager's current URL, so scrolling past other video rows
                    // leaves the playing video alone.
                    if (videoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                        //  全屏播放时不释放
                        if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }

                } catch (Exception e) {
                    // Any failure while looking up the holder or player, for example a cast that
                    // does not match, is logged and ignored, so a detach event never crashes the
                    // list.
                    e.printStackTrace();
                }

            }
        });


        // The adapter is attached after both listeners. setAdapterListener routes the row actions
        // (follow, more, reward, forward, topic, comment and others) to this fragment's
        // AdapterListener methods.
        rvFeeds.setAdapter(adapter);
        adapter.setAdapterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Balances the addObserver in initData. Without it FeedManager would keep calling update,
        // delete and updateFollow on a fragment whose views are gone.
        FeedManager.getInstance().removeObserver(this);
        super.onDestroy();

    }

    private void initData() {
        // Registration happens on the onCreateView path, while removal waits for onDestroy.
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();

        presenter = new FeedsPresenter(this);

        // The order here is the order shown in the report dialog, and showReportDialog maps the
        // picked index straight back into this list.
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));

    }


    /**
     * Routes a post to its detail screen. A missing info or an empty type_info opens nothing. A
     * post that is not a share goes to viewOrigFeedDetail under its own id. A shared course post
     * (userSoundCourse, dialectCourse or langTopicCourse) goes to the matching forward-course
     * screen together with sharePubId, and any other shared post goes to the generic forward
     * screen without it.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment) {
        FeedInfo info = dynamic.getInfo();
        if (info != null) {
            String type_info = dynamic.getInfo().getType_info();
            if (!TextUtils.isEmpty(type_info)) {
                if (!info.is_shared()) {
                    viewOrigFeedDetail(info, type_info, position, false, isShowComment);
                } else {
                    // Each of the three shared-course branches sends the same extras and differs
                    // only in the target activity.
                    if ("userSoundCourse".equals(type_info)) {
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    } else if ("dialectCourse".equals(type_info)) {     //  方言直播
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    } else if ("langTopicCourse".equals(type_info)) {   //  官方直播
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    } else {
                        // The generic forward screen gets no sharePubId, only the forwarding
                        // post's own id.
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }

                }
            }
        }
    }

    /**
     * Picks a detail screen by type_info. An unknown type leaves intent null and nothing starts.
     * isForwarded chooses which id is sent: the post's own id, or share_pub_id to open the
     * original that a forward points to.
     */
    private void viewOrigFeedDetail(FeedInfo info, String type_info, int position, boolean isForwarded, boolean isShowComment) {
        Intent intent = null;
        if ("image".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        } else if ("text".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        } else if ("homework".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        } else if ("userSoundCourse".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        } else if ("sound".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        } else if ("video".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        } else if ("dialectCourse".equals(type_info)) {
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        } else if ("langTopicCourse".equals(type_info)) {
            //  官方直播
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }

        if (intent != null) {
            if (!isForwarded) {
                intent.putExtra("feedId", info.getId());
            } else {
                // onForwardLayoutClicked passes true here, so tapping the embedded original opens
                // it instead of the forwarding post.
                intent.putExtra("feedId", info.getShare_pub_id());
            }
            intent.putExtra("isShowComment", isShowComment);


            startActivity(intent);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Stops the load-more footer animation once the presenter has finished a request.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshListView() {
        if (rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }

        // Runs after every redraw, so the list is hidden as soon as datas is empty.
        checkErroView();
    }

    private void checkErroView() {
        // Only hides the list. With one or more posts, visibility is left as it is.
        if (datas.size() < 1) {
            rvFeeds.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadComplete() {
        // The footer is closed before the rows are redrawn with the newly added data.
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void setPresenter(MomentsContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public Context getBaseContext() {
        // Null while the fragment is detached, so the presenter must not rely on it after
        // teardown.
        return getContext();
    }

    @Override
    public Activity getBaseActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void onRefreshClicked() {


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {


    }

    @Override
    public void onUserClicked(int position, String otherUserId) {


    }

    @Override
    public void onFollowClicked(int position) {
        // Chooses the call from the current has_followed flag. The visible state changes only
        // later, when the presenter reports back through updateFollow or updateCancelFollow.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (info.isHas_followed()) {
                    presenter.cancelFollow(position, dynamic);
                    // The analytics upload receives the post author's id together with uuid.
                    presenter.uploadActionPartnerCancelFollow(uuid, info.getUser_id());
                } else {
                    presenter.follow(position, dynamic);
                    presenter.uploadActionPartnerFollow(uuid, info.getUser_id());
                }
            }
        }
    }

    @Override
    public void onMoreClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                // Owners (post user_id equal to the logged-in user's id) get the pin and delete
                // menu; everyone else gets the report menu.
                if (info.getUser_id().equals(user.getUserId())) {
                    showMyDialog(position, info.getId(), info.isUser_push_top());
                } else {
                    showOthersDialog(position, info.getId());
                }
            }
        }
    }

    /**
     * The menu always has two items. Index 0 is pin or unpin, chosen by hasTop, and index 1 is
     * delete. The click handler reads the same hasTop, so index 0 always does what its label says.
     */
    private void showMyDialog(int position, String feedId, boolean hasTop) {
        List<String> actions = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();

        if (hasTop) {
            actions.add(getString(R.string.cancel_top));
            icons.add(R.drawable.icon_feed_cancel_top);
        } else {
            actions.add(getString(R.string.Top));
            icons.add(R.drawable.icon_feed_top);
        }

        actions.add(getString(R.string.delete_item));
        icons.add(R.drawable.icon_feed_delete);

        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), actions, icons, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int pos) {
                switch (pos) {
                    case 0:
                        // hasTop is captured when the dialog is built, so the action follows the
                        // label that was shown even if the post's state changes while the menu is
                        // open.
                        if (hasTop) {
                            //  取消置顶
                            cancelTopFeed(position, feedId);
                        } else {
                            //  置顶
                            topFeed(position, feedId);
                        }
                        break;
                    case 1:
                        //  删除
                        showDeleteDialog(position, feedId);
                        break;
                }
            }
        });
        moreDialog.show();
    }

    private void showOthersDialog(int position, String feedId) {
        List<String> actions = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();

        actions.add(getString(R.string.report));
        icons.add(R.drawable.icon_feed_report);

        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), actions, icons, false);
        // The menu has a single item, so any click opens the report reasons.
        moreDialog.setOnActionItemClickListener(pos -> showReportDialog(position, feedId));
        moreDialog.show();
    }

    private void showDeleteDialog(int position, String feedId) {
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.delete_item));

        // The confirm dialog has one action, so any tap on it deletes. The result comes back
        // through delete(int, boolean).
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip), actions, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int pos) {
                presenter.delete(position, feedId);
            }
        });
        deleteDialog.show();
    }

    private void showReportDialog(int position, String feedId) {
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int pos) {
                // pos indexes reports directly, so dialog order and list order must stay the same.
                if (CommonUtils.isListValid(reports)) {
                    String reportReason = reports.get(pos);
                    presenter.report(position, feedId, reportReason);
                }
            }
        });
        reportDialog.show();
    }




    @Override
    public void onRewardClicked(int position) {
        // The network is checked before the position, so an offline tap only shows a toast.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                // Already rewarded posts are skipped, so repeated taps after a success send
                // nothing. The count rises only in updatePraise.
                if (!info.isHas_rewarded()) {
                    presenter.praise(position, info.getId(), info.getUser_id());
                }
            }
        }
    }

    @Override
    public void onForwardClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                // The share helper is created on the first forward and reused after that.
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }
                //  根据type_info 获取分享方式
                if ("userSoundCourse".equals(info.getType_info()) || "dialectCourse".equals(info.getType_info()) || "langTopicCourse".equals(info.getType_info())) {
                    // The three course types get the list dialog of share options; every other
                    // type_info is forwarded directly as an ordinary post.
                    shareHelper.showDialogWithList(position, info);
                } else {
                    //   用户转发，其他type_info视为普通动态
                    shareHelper.goForwardFeed(position, info.getId(), false);
                }
            }
        }
    }

    @Override
    public void onTopicClicked(int position, String topicKey) {
        // Maps the post's topic_type to a topic detail screen. Unknown types, and posts without
        // topic info, open nothing. Every screen receives the same topicKey and lanCode extras.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            FeedInfo info = dynamic.getInfo();
            if (info.getTopic_info() != null) {
                FeedTopic feedTopic = info.getTopic_info();

                Intent intent = null;
                if ("dialect".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
                } else if ("normal".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
                } else if ("officialTopicCourse".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
                } else if ("poem".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
                } else if ("dongAo".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
                } else if ("cert".equals(feedTopic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }

                if (intent != null) {
                    intent.putExtra("topicKey", feedTopic.getTopic_key());
                    intent.putExtra("lanCode", feedTopic.getLan_code());

                    startActivity(intent);
                }

            }
        }
    }

    @Override
    public void onAllTopicClicked() {
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        // isJustView is set to true for the topic list opened from here.
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    @Override
    public void onForwardLayoutClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                String type_info = info.getType_info();
                if (!TextUtils.isEmpty(type_info)) {
                    // isForwarded is true, so viewOrigFeedDetail opens the original post by
                    // share_pub_id, and the comments are not emphasized.
                    viewOrigFeedDetail(info, type_info, -100, true, false);
                }
            }
        }
    }


    @Override
    public void onCommentClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null) {
                // The same routing as a row tap, with isShowComment true so the detail screen is
                // asked to show comments.
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    @Override
    public void addPageingFeeds(List<Dynamic> dynamicsList) {
        // New posts are appended. On page 1 the presenter finds the index of the pinned post (or
        // -1), which is flagged and moved to the front. For example, if the first five posts have
        // the pinned one at index 3, it moves to 0 and old indices 0, 1, 2 and 4 become 1 to 4.
        // The adapter is not notified here; loadComplete redraws afterwards.
        if (CommonUtils.isListValid(dynamicsList)) {
            datas.addAll(dynamicsList);
            if (page == 1) {
                int index = presenter.filterTopDynamic(datas);
                if (index != -1) {
                    // Reordering runs only on page 1, where the pinned post is expected. Later
                    // pages are appended unchanged.
                    if (CommonUtils.isPositionValid(datas, index)) {
                        Dynamic dynamic = datas.get(index);
                        dynamic.setCanShowTopFlag(true);//  设置需要显示头图标
                        //  需要置顶的数据排在第一位
                        datas.remove(index);
                        datas.add(0, dynamic);
                    }
                }
            }
        }
    }

    @Override
    public void setLocalFeeds() {


    }

    @Override
    public void refreshFeeds(Feeds feeds) {


    }

    @Override
    public void setFeeds(Feeds feeds) {


    }

    @Override
    public void addNewFeed(Dynamic dynamic) {


    }

    /**
     * Called last in onCreateView, once the views and adapter exist, so an override can start
     * loading into datas. Here it does nothing.
     */
    protected void loadDataFirst() {

    }

    @Override
    public void setPage(int page) {
        // -1 signals that no data is left, and the footer is switched to its no-more-data state.
        this.page = page;
        if (page == -1)
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showProgress() {
        // Showing a dialog on a finishing or detached activity can throw, hence the guard. The
        // isShowing check stops a dialog from being stacked on itself.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
            return;
        if (circleProgressDialog != null && !circleProgressDialog.isShowing())
            circleProgressDialog.show();
    }

    @Override
    public void closeProgress() {
        // Same guard as showProgress, and dismiss runs only while the dialog is showing.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing())
            return;
        if (circleProgressDialog != null && circleProgressDialog.isShowing())
            circleProgressDialog.dismiss();
    }

    /**
     * An empty feed id returns before any progress is shown. Both callbacks return early if the
     * activity is gone, since then the dialog and list can no longer be touched. Otherwise they
     * close the progress and pass the outcome to topResult.
     */
    private void topFeed(int position, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        showProgress();
        ApiManager.topFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                closeProgress();
                topResult(position, true);
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                closeProgress();
                topResult(position, false);
            }
        });
    }

    /**
     * Mirrors topFeed for unpinning; the outcome goes to cancelTopResult.
     */
    private void cancelTopFeed(int position, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        showProgress();
        ApiManager.cancelTopFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                closeProgress();
                cancelTopResult(position, true);
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                closeProgress();
                cancelTopResult(position, false);
            }
        });
    }
    @Override
    public void updateFollow(int position, boolean success) {
        // Both branches broadcast the post's follow state to FeedManager. On success the broadcast
        // carries has_followed = true. On failure the flag is left unchanged, so the broadcast
        // re-sends the current state and a toast reports the failure.
        if (success) {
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
    public void updateCancelFollow(int position, boolean success) {
        // Mirrors updateFollow for unfollowing: success clears has_followed before broadcasting,
        // and failure broadcasts the unchanged state and shows a toast.
        if (success) {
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
    public void reduceRecommended(int position, boolean success) {

    }

    @Override
    public boolean isViewActive() {
        // True only while the fragment has an activity that is not finishing. The presenter can
        // use this to drop results that arrive late.
        return (getLifecycleActivity() != null) && !getLifecycleActivity().isFinishing();
    }


    @Override
    public void delete(int position, boolean success) {
        // A successful delete does not edit datas here; it broadcasts the feed id through
        // FeedManager. In this class the row is removed only by delete(String feedId).
        if (success) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                if (dynamic != null && dynamic.getInfo() != null) {
                    FeedInfo info = dynamic.getInfo();
                    FeedManager.getInstance().notifyObservers(info.getId());
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void report(int position, boolean success) {
        if (success) {
            CustomToast.showBlackToast(getString(R.string.feed_report_success));
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updatePraise(int position, boolean success) {
        // On success the reward count rises by one and has_rewarded is set, which also blocks
        // further reward taps. A RewardsBean built from the logged-in user is broadcast with the
        // post so other screens can list the new rewarder.
        if (success) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                FeedInfo info = dynamic.getInfo();
                info.setReward_num(info.getReward_num() + 1);
                info.setHas_rewarded(true);
                datas.set(position, dynamic);

                //  通知打赏者信息
                RewardsBean bean = new RewardsBean();
                bean.setUser_id(user.getUserId());
                bean.setNickname(user.getUsername());
                bean.setPhoto(user.getPhoto());
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, bean));

                //  埋点
                try {
                    presenter.uploadActionFeedPraise(uuid, info.getId(), info.getType_info());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void forwardFeed(String feedId) {
        // Looks the post up by id, since a forward can come from another screen. An unknown id
        // does nothing. The row is redrawn with payload 1, the same payload that update and
        // delComment use.
        int index = FeedManager.getPosition(datas, feedId);
        if (index != -1) {
            Dynamic dynamic = datas.get(index);
            FeedInfo info = dynamic.getInfo();
            info.setShared_num(info.getShared_num() + 1);
            datas.set(index, dynamic);
            adapter.notifyItemChanged(index, Integer.valueOf(1));
        }
    }

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {
        // Copies the broadcast fields into the matching post in place, then redraws that row. An
        // id that is not in this list is ignored.
        int index = FeedManager.getPosition(datas, feedBasicInfo.getId());
        if (index != -1) {
            Dynamic dynamic = datas.get(index);
            FeedBasicInfo.convertModel(dynamic, feedBasicInfo);
            adapter.notifyItemChanged(index, Integer.valueOf(1));
        }
    }

    @Override
    public void delete(String feedId) {
        int index = FeedManager.getPosition(datas, feedId);
        if (index != -1) {
            // Removal is done by the adapter. checkErroView then hides the list if that was the
            // last post.
            adapter.deleteFeedWithoutHeader(index);
            checkErroView();
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {
        // Every index returned gets the broadcast follow state and is redrawn with payload 2. An
        // empty or invalid result changes nothing.
        List<Integer> positions = FeedManager.getPositions(datas, feedBasicInfo);
        if (CommonUtils.isListValid(positions)) {
            for (int index : positions) {
                Dynamic dynamic = datas.get(index);
                dynamic.getInfo().setHas_followed(feedBasicInfo.isHas_followed());

                adapter.notifyItemChanged(index, Integer.valueOf(2));
            }
        }
    }

    @Override
    public void delComment(String feedId, FeedComment delComment) {
        // Finds the post by id, lowers comment_num without letting it go below zero, and removes
        // the comment from the preview list. Any exception is logged and swallowed, so a bad
        // broadcast cannot crash the feed.
        try {
            int index = FeedManager.getPosition(datas, feedId);
            if (index != -1) {
                if (CommonUtils.isPositionValid(datas, index)) {
                    Dynamic dynamic = datas.get(index);
                    if (dynamic != null) {
                        FeedInfo info = dynamic.getInfo();
                        if (info.getComment_num() > 0) {
                            info.setComment_num(info.getComment_num() - 1);
                        }
                        List<FeedComment> comments = dynamic.getComments();
                        if (CommonUtils.isListValid(comments)) {
                            // Removal depends on how FeedComment defines equality; if no element
                            // matches, the list stays the same and only the count drops.
                            comments.remove(delComment);
                        }
                        dynamic.setComments(comments);

                        datas.set(index, dynamic);
                        adapter.notifyItemChanged(index, Integer.valueOf(1));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the post at index 0 loses its pin flags, the list scrolls to the top, and the
     * chosen post is flagged, saved in top and moved to index 0. Pinning index 4, for example,
     * unflags the old first post, which then becomes index 1. Pinning index 0 unflags and reflags
     * the same post and leaves it at 0.
     */
    private void topResult(int position, boolean success) {
        if (success) {
            if (CommonUtils.isPositionValid(datas, position)) {

                //  取消当前第一条的置顶标记
                Dynamic oldTop = datas.get(0);
                oldTop.setCanShowTopFlag(false);
                oldTop.getInfo().setUser_push_top(false);
                datas.set(0, oldTop);

                //  回到顶部
                rvFeeds.scrollToPosition(0);

                // datas.get(0) has already been read, and position is still a valid index because
                // nothing has been removed yet.
                Dynamic dynamic = datas.get(position);
                dynamic.setCanShowTopFlag(true);
                dynamic.getInfo().setUser_push_top(true);
                setTopDynamic(dynamic);
                //  需要置顶的数据排在第一位
                datas.remove(position);
                // top was just set to dynamic, so the post removed on the line above is the one
                // inserted at the front.
                datas.add(0, top);

                adapter.notifyDataSetChanged();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * On success the post at position loses both pin flags, its row is redrawn with payload 3, and
     * top is cleared. A failure only shows a toast.
     */
    private void cancelTopResult(int position, boolean success) {
        if (success) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                dynamic.setCanShowTopFlag(false);
                dynamic.getInfo().setUser_push_top(false);
                datas.set(0, dynamic);
                adapter.notifyItemChanged(position, Integer.valueOf(3));
                resetTopDynamic();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Records the post that topResult has just pinned.
     */
    private void setTopDynamic(Dynamic top) {
        this.top = top;
    }

    /**
     * Called after a successful unpin, so top no longer refers to a pinned post.
     */
    private void resetTopDynamic() {
        top = null;
    }
}
