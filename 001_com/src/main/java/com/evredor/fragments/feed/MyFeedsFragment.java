/*
 * Shows one user's feed posts in a paged list and sends taps on them to detail screens, dialogs,
 * direct network calls or a presenter. onCreateView runs the setup in a fixed order: initData
 * registers with FeedManager and builds the FeedsPresenter, initView builds the RecyclerView and
 * adapter, initAutoPlayParams builds the scroll helper, and then the first page is requested. The
 * presenter answers through the MomentsContract.View methods (addPageingFeeds, setPage,
 * loadComplete, updatePraise, delete), which change the shared datas list that the adapter draws
 * from. FeedManager observer callbacks (update, delete, delComment, forwardFeed) apply changes
 * made elsewhere to that same list, and an EventBus subscription reloads the cached user.
 */
package com.evredor.fragments.feed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.activity.feed.FeedTopicsActivity;
import com.evredor.activity.feed.MyFeedsActivity;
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
import com.evredor.bean.event.UpdatePersonInfoEvent;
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
import com.evredor.view.dialog.CustomLeftActionDialog;
import com.evredor.view.dialog.OnActionItemClickListener;
import com.evredor.view.feed.FeedForwardView;
import com.evredor.view.feed.FeedVideoView;
import com.evredor.view.feed.MyJZVideoPlayer;
import com.evredor.view.feed.holder.FeedItemClickListener;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.VideoHolder;
import com.evredor.view.feed.tools.ScrollCalculatorHelper;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的动态
 */
public class MyFeedsFragment extends BaseFragment implements View.OnClickListener, MomentsContract.View,
        LoadMoreRecyclerView.LoadingListener, AdapterListener, FeedManager.Observer {

    /**
     * Set by a cast in onAttach, so the host activity must be a MyFeedsActivity or attaching
     * throws ClassCastException.
     */
    private MyFeedsActivity mActivity;
    private View emptyView;
    private LoadMoreRecyclerView rvFeeds;
    /**
     * The same list instance is handed to FeedsAdapter in initView, so every add, remove or set on
     * it changes what the adapter shows after the next notify call.
     */
    private List<Dynamic> datas = new ArrayList<>();
    private FeedsAdapter adapter;
    /**
     * Built in initAutoPlayParams, after initView has already registered the scroll listener that
     * uses it; scroll callbacks only arrive once the view is on screen, by which time this field
     * is set.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    protected LottieAnimationView imgReward;
    /**
     * The application-wide executor, copied in initData; coinsSound runs its sound playback on it.
     */
    public ThreadPoolExecutor executor;

    private LinearLayoutManager layoutManager;

    /**
     * The signed-in user; it supplies the ownership check in onMoreClicked, the credentials for
     * the pin calls and the reward entry in updatePraise, and it is reloaded on
     * UpdatePersonInfoEvent.
     */
    private User user;
    private String uuid;
    /**
     * Created in initData as a FeedsPresenter bound to this view; setPresenter can swap it for
     * another one.
     */
    private MomentsContract.Presenter presenter;
    //动态工具
    private SharePlatformHelper shareHelper;
    //编辑工具
    private CustomLeftActionDialog moreDialog;
    private CustomCenterActionDialog deleteDialog;
    /**
     * The post most recently pinned by topResult; topResult inserts it at index 0 and
     * cancelTopResult sets it back to null.
     */
    private Dynamic top;
    private CircleProgressDialog circleProgressDialog;

    /**
     * Next page number to request, starting at 1; setPage writes the value the presenter reports,
     * and -1 means no further pages, which makes onLoadMore show the no-more footer instead of
     * loading.
     */
    private int page = 1;
    //举报弹窗
    private List<String> reports = new ArrayList<>();
    /**
     * Id of the user whose feed is listed, read from the fragment arguments in onCreate and passed
     * to every presenter load call.
     */
    public String userId = "";
    private Feeds feeds;

    /**
     * Puts the user id in the arguments under "userId", the key onCreate reads; a fragment created
     * without these arguments would hit a null Bundle in onCreate.
     */
    public static MyFeedsFragment newInstance(String userId) {
        MyFeedsFragment fragment = new MyFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as a MyFeedsActivity for the fragment's lifetime.
        mActivity = (MyFeedsActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        // Throws NullPointerException if the fragment was created without arguments, which is why
        // newInstance is the expected way to build it.
        userId = getArguments().getString("userId");
        // Registered here and unregistered in onDestroy, not in the view callbacks, so user
        // updates still arrive while the view is torn down and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initData must create the presenter before loadDataFirst uses it, and
        // initView must create rvFeeds and the adapter before presenter results call back into
        // them.
        View view = inflater.inflate(R.layout.fragment_my_feeds, container, false);
        initData();
        initView(view);
        initAutoPlayParams();
        loadDataFirst();
        return view;
    }

    private void initAutoPlayParams() {
        // The auto-play band runs from 180 dp above the screen centre to 180 dp below it; for a
        // 1920-px-tall screen where 180 dp converts to 540 px, the band spans 960 − 540 = 420 px
        // to 960 + 540 = 1500 px.
        int mAutoPlayTopMargin = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 - DensityUtils.dip2px(getLifecycleActivity(), 180);
        int mAutoPlayBottomMargin = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 + DensityUtils.dip2px(getLifecycleActivity(), 180);
        // The helper watches views with id videoplayer and uses the band computed above to decide
        // which player is in the middle region of the screen.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, mAutoPlayTopMargin, mAutoPlayBottomMargin);
    }

    protected void loadDataFirst() {

        // Always loads page 1 of this user's posts; later pages come from onLoadMore using the
        // page field.
        presenter.loadOtherFeedsFirst(userId, 1);
    }

    private void initView(View view) {
        emptyView = view.findViewById(R.id.empty_view);
        TextView emptyTV = view.findViewById(R.id.tvEmpty);
        emptyTV.setTypeface(KuyuApplication.boldTypeface);
        //reward动画
        imgReward = (LottieAnimationView) view.findViewById(R.id.imgCoinsReward);

        // Created once and reused by showProgress and closeProgress, which only toggle its
        // visibility.
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);

        rvFeeds = view.findViewById(R.id.rv);
        // 创建一个线性布局管理器
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        // 设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(layoutManager);
        // 创建Adapter，并指定数据集
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), new FeedItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });

        // Enables the load-more footer so that LoadMoreRecyclerView calls onLoadMore when the list
        // is scrolled to the end.
        rvFeeds.setLoadingMoreEnabled(true);
        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recomputed on every onScrolled call, so they always hold the current visible range
            // when passed to the helper.
            private int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused during any drag or fling and resumed once the list
                // settles, so image decoding does not compete with scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MyFeedsFragment.this).resumeRequests();
                } else {
                    Glide.with(MyFeedsFragment.this).pauseRequests();
                }

                // Forwarded on every state change so the auto-play helper can pick a player when
                // scrolling stops.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // The last argument is the visible count: with the first visible item at 3 and the
                // last at 6, it passes 6 − 3 + 1 = 4.
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }

        });

        //设置播放器释放
        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a row leaves the window, its player is looked up either in a plain video
                // row or in the video inside a forwarded post's container; other holder types
                // leave it null and nothing is released.
                MyJZVideoPlayer videoPlayer = null;
                try {
                    RecyclerView.ViewHolder holder = rvFeeds.getChildViewHolder(view);
                    if (holder instanceof VideoHolder) {
                        FeedVideoView videoLayout = ((VideoHolder) holder).feedVideoView;
                        if (videoLayout.findViewById(R.id.videoplayer) != null) {
                            // 视频
                            videoPlayer = videoLayout.findViewById(R.id.videoplayer);
                        }
                    } else if (holder instanceof ForwardHolder) {
                        FeedForwardView forwardLayout = ((ForwardHolder) holder).feedForwardView;
                        if (forwardLayout.findViewById(R.id.videoplayer) != null) {
                            // Container里的视频
                            videoPlayer = forwardLayout.findViewById(R.id.videoplayer);
                        }
                    }
                    // Only the player whose data source holds the URL currently playing counts, so
                    // rows whose player is idle are ignored.
                    if (videoPlayer != null && videoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())){
                        Jzvd jzvd = JzvdMgr.getCurrentJzvd();
                        // 全屏播放时不释放
                        if (jzvd != null && jzvd.currentScreen != 2) {
                            // Releases every player, not just the detached one, so playback stops
                            // as soon as the playing row scrolls away.
                            Jzvd.releaseAllVideos();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rvFeeds.setAdapter(adapter);
        // Connects load-more to onLoadMore and item actions (follow, reward, forward, topic, more)
        // to the AdapterListener methods below.
        rvFeeds.setLoadingListener(this);
        adapter.setAdapterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addObserver in initData, so FeedManager stops calling this fragment once it
        // is destroyed.
        FeedManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Registers for the FeedManager.Observer callbacks (update, delete, delComment,
        // forwardFeed) so changes made on other screens reach this list.
        FeedManager.getInstance().addObserver(this);

        user = KuyuApplication.getUser_2();
        presenter = new FeedsPresenter(this);
        executor = KuyuApplication.application.executor;

        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
    }

    /**
     * Chooses the detail screen for a post; nothing opens if the post has no info or an empty
     * type. Posts that are not shared go through viewOrigFeedDetail, while shared posts open a
     * forward-detail screen chosen by type.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment) {
        FeedInfo feedInfo = dynamic.getInfo();
        if (feedInfo != null) {
            String typeInfo = dynamic.getInfo().getType_info();
            if (!TextUtils.isEmpty(typeInfo)) {
                if (!feedInfo.is_shared()) {
                    viewOrigFeedDetail(feedInfo, typeInfo, position, false, isShowComment);
                } else {
                    Intent intent;
                    // The three course types get their own forward screens and also receive
                    // sharePubId; every other shared type falls to the generic forward screen,
                    // which gets no sharePubId.
                    if ("userSoundCourse".equals(typeInfo)) {
                        intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment",isShowComment);
                        startActivity(intent);
                    } else if ("dialectCourse".equals(typeInfo)) {
                        intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment",isShowComment);
                        startActivity(intent);
                    } else if ("langTopicCourse".equals(typeInfo)) {
                        intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment",isShowComment);
                        startActivity(intent);
                    }else {
                        intent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("isShowComment",isShowComment);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Maps the post type to a detail activity and opens it with the post id and the comment flag;
     * a type not listed leaves the intent null, so the tap does nothing. The position argument is
     * not put in the intent.
     */
    private void viewOrigFeedDetail(FeedInfo feedInfo, String typeInfo, int position, boolean isForwarded, boolean isShowComment) {
        Intent intent = null;
        if ("image".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        } else if ("text".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        } else if ("homework".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        } else if ("userSoundCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        } else if ("sound".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        } else if ("video".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        } else if ("dialectCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        } else if ("langTopicCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }


        if (intent != null) {
            // For a forwarded view, the share_pub_id is sent as feedId, so the screen opens the
            // post that was forwarded rather than the forwarding post.
            if (!isForwarded) {
                intent.putExtra("feedId", feedInfo.getId());
            } else {
                intent.putExtra("feedId", feedInfo.getShare_pub_id());
            }
            intent.putExtra("isShowComment",isShowComment);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Stops the list's refresh indicator; loadComplete calls this before redrawing.
        rvFeeds.refreshComplete();
    }

    @Override
    public void onRefreshClicked() {

    }

    @Override
    public void refreshListView() {
        // Redraws the whole list with notifyDataSetChanged, then checks whether the empty state
        // should show.
        if (rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        //check empty view shows
        checkErroView();
    }

    /**
     * If the list has no items, hides the list and shows the empty view; a non-empty list leaves
     * both views unchanged.
     */
    private void checkErroView() {
        if (datas.size() < 1) {
            rvFeeds.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFeeds(Feeds feeds) {

    }

    @Override
    public void setLocalFeeds() {

    }

    @Override
    public void refreshFeeds(Feeds feeds) {

    }

    @Override
    public void addNewFeed(Dynamic dynamic) {

    }

    @Override
    public void loadComplete() {
        // The refresh indicator is stopped first, then the list is redrawn and the empty check
        // runs, after the presenter has finished a load.
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void setPresenter(MomentsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getBaseContext() {
        // Hands the presenter the fragment's context, which is null while the fragment is
        // detached.
        return getContext();
    }

    @Override
    public Activity getBaseActivity() {
        return getLifecycleActivity();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLoadMore() {
        // With page at -1 the footer switches to no-more and no request is sent; otherwise the
        // stored page is requested, e.g. after setPage(3) this asks for page 3 of userId.
        if (page == -1) {
            rvFeeds.setNoMore(true);
        } else {
            presenter.loadOtherFeedsPage(userId, page);
        }
    }

    //用户事件监听
    @Override
    public void onUserClicked(int position, String userId) {
        // Opens the profile of the user id given by the adapter; the position is not used.
        UserHomeDetailActivity.start(getLifecycleActivity(), userId);
    }

    @Override
    public void onFollowClicked(int position) {
        // Without a network connection a toast is shown and no follow request is made.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        // Adapter positions are checked against datas before indexing, since the list can change
        // between a tap and its handling.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                // The current has_followed flag decides the direction: followed users get a cancel
                // request, others a follow request, each paired with an action upload for the
                // post's author id.
                if (feedInfo.isHas_followed()) {
                    presenter.cancelFollow(position, dynamic);
                    //上传cancelfollow
                    presenter.uploadActionPartnerCancelFollow(uuid, feedInfo.getUser_id());
                } else {
                    presenter.follow(position, dynamic);
                    //上传
                    presenter.uploadActionPartnerFollow(uuid, feedInfo.getUser_id());
                }
            }
        }
    }

    @Override
    public void updateFollow(int position, boolean success) {

    }

    @Override
    public void updateCancelFollow(int position, boolean success) {

    }

    @Override
    public void onMoreClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                // Only the signed-in user's own posts open the pin and delete menu; taps on other
                // users' posts do nothing.
                if (feedInfo.getUser_id().equals(user.getUserId())) {
                    //自己的动态弹出置顶和删除
                    showMyDialog(position, feedInfo.getId(), feedInfo.isUser_push_top());
                }
            }
        }
    }

    /**
     * Builds a two-entry menu whose order sets the action indexes: entry 0 is pin or unpin, with
     * label and icon chosen by isTop, and entry 1 is delete.
     */
    private void showMyDialog(final int position, final String feedID, final boolean isTop) {
        List<String> items = new ArrayList<>();
        items.add(getString(isTop ? R.string.cancel_top : R.string.Top));
        List<Integer> drawables = new ArrayList<>();
        drawables.add(isTop ? R.drawable.icon_feed_cancel_top : R.drawable.icon_feed_top);
        items.add(getString(R.string.delete_item));
        drawables.add(R.drawable.icon_feed_delete);
        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), items, drawables, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int actionPosition) {
                // Index 0 pins or unpins according to the pinned state captured when the menu was
                // built, index 1 asks for delete confirmation, and other indexes are ignored.
                switch (actionPosition) {
                    case 0:
                        //置顶
                        if (isTop) {
                            cancelTopFeed(position, feedID);
                        } else {
                            topFeed(position, feedID);
                        }
                        break;
                    case 1:
                        //删除
                        showDeleteDialog(position, feedID);
                        break;
                }
            }
        });
        moreDialog.show();
    }

    /**
     * Shows a one-entry confirmation dialog; tapping that entry sends the original list position
     * and feed id to presenter.delete, whose result comes back in delete(int, boolean).
     */
    private void showDeleteDialog(final int position, final String feedID) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.delete_item));
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip), items, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int position1) {
                //delete
                presenter.delete(position, feedID);
            }
        });
        deleteDialog.show();
    }

    //话题
    @Override
    public void onTopicClicked(int position, String topicKey) {
        if (CommonUtils.isPositionValid(datas, position)) {
            FeedInfo feedInfo = datas.get(position).getInfo();
            if (feedInfo.getTopic_info() != null) {
                FeedTopic topicInfo = feedInfo.getTopic_info();
                Intent intent = null;
                if ("dialect".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
                } else if ("normal".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
                } else if ("officialTopicCourse".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
                } else if ("poem".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
                } else if ("dongAo".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
                } else if ("cert".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("topicKey", topicInfo.getTopic_key());
                    intent.putExtra("lanCode", topicInfo.getLan_code());
                    startActivity(intent);
                }
            }
        }
    }

    //全部话题
    @Override
    public void onAllTopicClicked() {
        // Opens the full topic list in view-only mode through the isJustView extra.
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    @Override
    public void delete(int position, boolean success) {
        // On success the row is not removed here; the feed id goes to FeedManager.notifyObservers,
        // and rows are removed from this list only in delete(String), the observer callback. On
        // failure a toast is shown.
        if (success) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                if (dynamic != null && dynamic.getInfo() != null) {
                    FeedInfo feedInfo = dynamic.getInfo();
                    FeedManager.getInstance().notifyObservers(feedInfo.getId());
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void report(int position, boolean success) {
        // Only shows a toast for the report result; the list itself does not change.
        if (success) {
            CustomToast.showBlackToast(getString(R.string.feed_report_success));
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onRewardClicked(int position) {
        // Needs a network connection and a post not already rewarded; the presenter sends the
        // reward and replies through updatePraise.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                if (!feedInfo.isHas_rewarded()) {
                    presenter.praise(position, feedInfo.getId(), feedInfo.getUser_id());
                }
            }
        }
    }

    //转发
    @Override
    public void onForwardClicked(int position) {
        // The share helper is created on the first forward and reused after that; course-type
        // posts open a choice dialog, while other types go straight to forwarding by feed id.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }
                if ("userSoundCourse".equals(feedInfo.getType_info()) || "dialectCourse".equals(feedInfo.getType_info()) || "langTopicCourse".equals(feedInfo.getType_info())) {
                    shareHelper.showDialogWithList(position, feedInfo);
                } else {
                    shareHelper.goForwardFeed(position, feedInfo.getId(), false);
                }
            }
        }
    }

    @Override
    public void addPageingFeeds(List<Dynamic> list) {
        // Appends each page to datas without clearing it, so pages build up in order; the adapter
        // is not notified here and redraws on loadComplete.
        if (CommonUtils.isListValid(list)) {
            datas.addAll(list);
            // Uses the page field as it stands at this moment, so the pinned post moves up only
            // while page is still 1, before setPage advances it.
            if (page == 1) {
                //重新置顶一条到头部
                int pos = presenter.filterTopDynamic(datas);
                if (pos != -1 && CommonUtils.isPositionValid(datas, pos)) {
                    Dynamic dynamic = datas.get(pos);
                    dynamic.setCanShowTopFlag(true);
                    datas.remove(pos);
                    datas.add(0, dynamic);
                }
            }
        }
    }

    @Override
    public void setPage(int page) {
        // Saves the presenter's next page number; -1 also switches the footer to no-more right
        // away, so onLoadMore stops requesting.
        this.page = page;
        if (page == -1) {
            rvFeeds.setNoMore(true);
        }
    }

    @Override
    public void showProgress() {
        // Skipped when the activity is gone or finishing, and the isShowing check stops a second
        // show call.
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

    /**
     * Pins a post directly through ApiManager using the user's device id, verify token and user
     * id; an empty feed id sends nothing and shows no progress.
     */
    private void topFeed(int position, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        showProgress();
        ApiManager.topFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        // Both callbacks do nothing once the view is inactive, so topResult never
                        // touches a list that has been torn down; in that case the progress dialog
                        // is left as it is.
                        if (isViewActive()) {
                            closeProgress();
                            topResult(position, true);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewActive()) {
                            closeProgress();
                            topResult(position, false);
                        }
                    }
                });
    }

    /**
     * Same flow as topFeed, but calls the unpin endpoint and replies through cancelTopResult.
     */
    private void cancelTopFeed(int position, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        showProgress();
        ApiManager.cancelTopFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId,
                new HttpCallback<Success>() {
                    @Override
                    public void onSuccess(Success success) {
                        if (isViewActive()) {
                            closeProgress();
                            cancelTopResult(position, true);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (isViewActive()) {
                            closeProgress();
                            cancelTopResult(position, false);
                        }
                    }
                });
    }

    @Override
    public boolean isViewActive() {
        // True while the fragment is attached to an activity that is not finishing; the network
        // callbacks check it before touching the UI.
        return getLifecycleActivity() != null && !getLifecycleActivity().isFinishing();
    }

    @Override
    public void updatePraise(int position, boolean isSuccess) {
        // On success the coin animation and sound play, and the post's local reward state is
        // updated; on failure only a toast is shown.
        if (isSuccess) {
            //币赞特效
            imgReward.setVisibility(View.VISIBLE);
            coinsSound();
            imgReward.playAnimation();
            // Hides the animation view once it ends so it does not cover the list.
            imgReward.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    imgReward.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                FeedInfo feedInfo = dynamic.getInfo();
                // Counts the reward locally without reloading, e.g. a count of 7 becomes 8, and
                // the flag stops onRewardClicked from sending a second reward.
                feedInfo.setReward_num(feedInfo.getReward_num() + 1); //添加一个赞
                feedInfo.setHas_rewarded(true);
                datas.set(position, dynamic);
                RewardsBean bean = new RewardsBean();
                bean.setUser_id(user.getUserId());
                bean.setNickname(user.getUsername());
                bean.setPhoto(user.getPhoto());
                // Bundles the changed post with a reward entry for the current user and broadcasts
                // it, so observers, this fragment's update() among them, can redraw the post.
                FeedBasicInfo info = FeedBasicInfo.getInfo(dynamic, bean);
                FeedManager.getInstance().notifyObservers(info);

                // The action upload is wrapped so that a failure there cannot undo or interrupt
                // the UI update above.
                try {
                    presenter.uploadActionFeedPraise(uuid, feedInfo.getId(), feedInfo.getType_info());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void reduceRecommended(int position, boolean success) {

    }

    @Override
    public void onForwardLayoutClicked(int position) {
        // Handles a tap on the forwarded post embedded in a row; passing true for isForwarded
        // makes viewOrigFeedDetail open the post by its share_pub_id, and the -100 position is not
        // read by that method.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feedInfo = dynamic.getInfo();
                String typeInfo = feedInfo.getType_info();
                if (!TextUtils.isEmpty(typeInfo)) {
                    viewOrigFeedDetail(feedInfo, typeInfo, -100, true, false);
                }
            }
        }
    }

    //币赞音效
    public void coinsSound() {
        // Plays the coin sound on the shared executor; MediaPlayer.create returns null when the
        // player cannot be created, in which case nothing plays.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(getLifecycleActivity(), R.raw.coin_rewards);
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                        // The player is released when playback finishes, so each reward creates
                        // one player and frees it afterwards.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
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
        // Opens the post's detail screen with the comment flag set to true.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null) {
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    @Override
    public void update(FeedBasicInfo feedBasicInfo) {
        // Finds the row by feed id; -1 means the post is not in this list and the broadcast is
        // ignored.
        int position = FeedManager.getPosition(datas, feedBasicInfo.getId());
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedBasicInfo.convertModel(dynamic, feedBasicInfo);
            // The payload 1 asks the adapter for a partial rebind of that row instead of a full
            // redraw.
            adapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo feedBasicInfo) {

    }

    @Override
    public void delete(String feedId) {
        // Removes the row through the adapter, which changes the shared datas list, and then shows
        // the empty view if nothing is left.
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            adapter.deleteFeedWithoutHeader(position);
            //check empty view shows
            checkErroView();
        }
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        try {
            int position = FeedManager.getPosition(datas, feedId);
            if (position != -1 && CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                if (dynamic != null) {
                    FeedInfo feedInfo = dynamic.getInfo();
                    // The comment count never goes below zero, e.g. 1 becomes 0 and 0 stays 0.
                    if (feedInfo.getComment_num() > 0) {
                        feedInfo.setComment_num(feedInfo.getComment_num() - 1);
                    }
                    List<FeedComment> comments = dynamic.getComments();
                    if (CommonUtils.isListValid(comments)) {
                        // Removes the comment object from the post's preview list; whether it
                        // matches depends on FeedComment equality.
                        comments.remove(comment);
                    }
                    dynamic.setComments(comments);
                    datas.set(position, dynamic);
                    adapter.notifyItemChanged(position, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success, clears the pinned flags on the current first post and scrolls to the top; it
     * then flags the chosen post, stores it in top, removes it from its position, inserts top at
     * index 0 and redraws everything. For example, pinning the post at index 5 moves it to index 0
     * and shifts posts 0 to 4 to indexes 1 to 5.
     */
    private void topResult(int position, boolean isSuccess) {
        if (isSuccess) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic top = datas.get(0);
                top.setCanShowTopFlag(false);
                top.getInfo().setUser_push_top(false);
                datas.set(0, top);
                rvFeeds.scrollToPosition(0);

                Dynamic dynamic = datas.get(position);
                dynamic.setCanShowTopFlag(true);
                dynamic.getInfo().setUser_push_top(true);
                setTopDynamic(dynamic);

                datas.remove(position);
                datas.add(0, this.top);
                adapter.notifyDataSetChanged();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * On success, clears the pinned flags on the post at the given position, stores it at index 0
     * of datas, refreshes that position with payload 3, and clears top; on failure only a toast is
     * shown.
     */
    private void cancelTopResult(int position, boolean isSuccess) {
        if (isSuccess) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                dynamic.setCanShowTopFlag(false);
                dynamic.getInfo().setUser_push_top(false);
                datas.set(0, dynamic);
                adapter.notifyItemChanged(position, 3);
                resetTopDynamic();
            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    /**
     * Remembers the newly pinned post so topResult can insert it at the head of the list.
     */
    private void setTopDynamic(Dynamic dynamic) {
        this.top = dynamic;
    }

    private void resetTopDynamic() {
        this.top = null;
    }

    @Override
    public void forwardFeed(String feedId) {
        // Counts a forward done elsewhere, e.g. a shared count of 2 becomes 3; a feed id not in
        // this list is ignored.
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedInfo feedInfo = dynamic.getInfo();
            feedInfo.setShared_num(feedInfo.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Delivered on the main thread; reloads the cached user so later ownership checks and requests
     * use the updated profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
    }
}
