/*
 * Shows a paged list of feed posts that belong to one dialect topic, hosted inside
 * DialectTopicDetailActivity. The fragment asks FeedsPresenter for pages of topic feeds, and the
 * presenter answers through the MomentsContract.View callbacks: addPageingFeeds appends items to
 * datas, setPage records the next page or the end marker, and loadComplete redraws the list. Taps
 * on an item arrive through FeedItemClickListener and AdapterListener; they either start a detail
 * or topic activity or call the presenter, whose results come back through updateFollow,
 * updatePraise, delete and report. As a FeedManager observer, the fragment also patches datas in
 * place when posts change elsewhere. The lifecycle order matters: onAttach stores the host,
 * onCreate reads the arguments and registers with EventBus, and onCreateView builds the presenter
 * and adapter before it requests the first page.
 */
package com.evredor.fragments.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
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
import com.evredor.adapter.feed.FeedsAdapter;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.RewardsBean;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.fragments.feed.architecture.AdapterListener;
import com.evredor.fragments.feed.architecture.FeedBasicInfo;
import com.evredor.fragments.feed.architecture.FeedManager;
import com.evredor.fragments.feed.architecture.FeedsPresenter;
import com.evredor.fragments.feed.architecture.MomentsContract;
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
import com.evredor.view.feed.holder.FeedItemClickListener;
import com.evredor.view.feed.holder.ForwardHolder;
import com.evredor.view.feed.holder.VideoHolder;
import com.evredor.view.feed.tools.ScrollCalculatorHelper;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays several roles at once: the presenter's view, the load-more listener of the list, the
 * action listener of the adapter, and a FeedManager observer. Most of the callbacks look a post up
 * by its adapter position in datas.
 */
public class DialectFeedsFragment extends ScrollAbleFragment implements View.OnClickListener,
        MomentsContract.View, LoadMoreRecyclerView.LoadingListener, AdapterListener, FeedManager.Observer {

    private Feeds feeds;
    /**
     * Receives datas in initView; every change to datas is followed by a notify call on this
     * adapter.
     */
    private FeedsAdapter adapter;
    private LoadMoreRecyclerView rvFeeds;
    private MomentsContract.Presenter presenter;
    private View emptyView;
    /**
     * Created in initView; showProgress and closeProgress check it for null, because the presenter
     * may call them at any time.
     */
    private CircleProgressDialog circleProgressDialog;
    private LinearLayoutManager layoutManager;

    /**
     * Current signed-in user. onMoreClicked compares its id against post owners, and updatePraise
     * copies it into the reward entry; it is reloaded when an UpdatePersonInfoEvent arrives.
     */
    private User user;
    /**
     * Passed as the first argument to the presenter's action-upload calls for follow, unfollow and
     * praise.
     */
    private String uuid;
    /**
     * Posts in display order. Every position that arrives from the adapter or from the presenter
     * is used as an index into this list.
     */
    private List<Dynamic> datas = new ArrayList<>();
    /**
     * Next page to request, starting at 1. The presenter sets it through setPage, and the value -1
     * means there are no more pages.
     */
    private int page = 1;

    /**
     * Decides which video row sits in the middle band of the screen while the list scrolls;
     * initAutoPlayParams must create it before the first scroll event.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;

    private CustomLeftActionDialog moreDialog;
    private CustomCenterActionDialog deleteDialog;
    private CustomDialogList reportDialog;
    /**
     * Report reasons, filled in initData. A row index picked in the report dialog is read back
     * from this list, so the order of the list is the order shown.
     */
    private List<String> reports = new ArrayList<>();
    /**
     * Created on the first forward tap and reused after that.
     */
    private SharePlatformHelper shareHelper;

    //动态所属专题信息
    private String topicKey = "";
    /**
     * Sort mode passed to every page request. addNewFeed inserts posts only when this equals
     * "newest".
     */
    private String sort = "";

    /**
     * Host activity captured in onAttach; updatePraise uses it to play the coin animation.
     */
    private DialectTopicDetailActivity mActivity;

    /**
     * Stores both values under the same keys that onCreate reads back. Create the fragment through
     * this method, because onCreate needs the arguments Bundle to be present.
     */
    public static DialectFeedsFragment newInstance(String topicKey, String sort) {
        DialectFeedsFragment fragment = new DialectFeedsFragment();
        Bundle args = new Bundle();
        args.putString("topicKey", topicKey);
        args.putString("sort", sort);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to any other activity,
        // so the fragment can only live inside DialectTopicDetailActivity.
        mActivity = (DialectTopicDetailActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        topicKey = getArguments().getString("topicKey");
        sort = getArguments().getString("sort");

        // Paired with unregister in onDestroy, so the subscriber stays registered for the
        // fragment's whole lifetime and no longer.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialect_feeds, container, false);
        // Order matters here. initData creates the presenter that loadDataFirst calls and that the
        // adapter callbacks use, and initAutoPlayParams must run before any scroll callback reads
        // scrollCalculatorHelper.
        initData();
        initView(view);
        initAutoPlayParams();
        loadDataFirst();
        return view;
    }

    private void initAutoPlayParams(){
        // The auto-play band spans 180dp above and 180dp below the screen centre. For example, on
        // a 1920px screen at density 3, 180dp is about 540px, so top is 960-540=420 and bottom is
        // 960+540=1500.
        int top = DensityUtils.getScreenHeight(getLifecycleActivity())/2 - DensityUtils.dip2px(getLifecycleActivity(), 180);
        int bottom = DensityUtils.getScreenHeight(getLifecycleActivity())/2+ DensityUtils.dip2px(getLifecycleActivity(), 180);

        // The helper looks up the player view by R.id.videoplayer inside each row and checks it
        // against the pixel band top..bottom.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, top, bottom);
    }

    protected void loadDataFirst() {
        // The first request uses the initial page value of 1; later pages go through onLoadMore.
        presenter.loadTopicFeeds(topicKey, page, sort);
    }

    private void initView(View view) {
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);
        rvFeeds = (LoadMoreRecyclerView) view.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the list does not pass its scroll on to a
        // nested-scrolling parent.
        rvFeeds.setNestedScrollingEnabled(false);

        adapter = new FeedsAdapter(datas, getLifecycleActivity(), new FeedItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is checked against datas first. Any exception from opening the
                // detail is swallowed, so a bad item does not crash the list.
                try {
                    if (CommonUtils.isPositionValid(datas, position)) {
                        Dynamic dynamic = datas.get(position);
                        viewFeedDetail(dynamic, position, false);
                    }
                } catch (Exception e) {}
            }
        });

        emptyView = view.findViewById(R.id.empty_view);

        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisibleItem;
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads are paused while the list moves and resumed once it is idle,
                // which keeps image decoding out of the way during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(DialectFeedsFragment.this).resumeRequests();
                } else {
                    Glide.with(DialectFeedsFragment.this).pauseRequests();
                }
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible range is read from the layout manager each time. For example, items
                // 3 to 6 on screen give a count of 6-3+1=4 for the helper.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        });

        // When a row scrolls off screen, video playback that belongs to that row is stopped.
        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    MyJZVideoPlayer jzVideo = null;
                    RecyclerView.ViewHolder childViewHolder = rvFeeds.getChildViewHolder(view);

                    // Both plain video rows and forward rows can hold a player under
                    // R.id.videoplayer; any other holder type leaves jzVideo null, and nothing
                    // happens.
                    if(childViewHolder instanceof VideoHolder){
                        FeedVideoView feedVideoView = ((VideoHolder) childViewHolder).feedVideoView;
                        if(feedVideoView.findViewById(R.id.videoplayer)!= null)
                            jzVideo = feedVideoView.findViewById(R.id.videoplayer);
                    }else if (childViewHolder instanceof ForwardHolder){
                        FeedForwardView feedForwardView = ((ForwardHolder) childViewHolder).feedForwardView;
                        if(feedForwardView.findViewById(R.id.videoplayer)!= null)
                            jzVideo = feedForwardView.findViewById(R.id.videoplayer);
                    }
                    // The release happens only when the detached player's data source contains the
                    // URL that JZMediaManager is playing right now, so scrolling away another
                    // video row leaves the current playback alone.
                    if (jzVideo!=null && jzVideo.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                        // Fullscreen playback is kept even though its list row has left the
                        // window.
                        if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rvFeeds.setAdapter(adapter);
        // With this listener set, reaching the end of the list calls onLoadMore.
        rvFeeds.setLoadingListener(this);
        rvFeeds.setLoadingMoreEnabled(true);

        adapter.setAdapterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes addObserver from initData and the EventBus registration from onCreate, so that
        // neither singleton keeps calling into a destroyed fragment.
        FeedManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // Registers this fragment for FeedManager change broadcasts; onDestroy removes it.
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        // The presenter gets this view at construction time; setPresenter can replace it later.
        presenter = new FeedsPresenter(this);
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
    }

    /**
     * Opens the detail screen for a post. Unshared posts go to viewOrigFeedDetail. Shared posts
     * pick a forward activity by the original type; the three course types also pass sharePubId.
     * For example, a shared "dialectCourse" post opens FeedForwardDialectDetailActivity. If info
     * is missing or the type is empty, nothing opens.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment) {
        FeedInfo info = dynamic.getInfo();
        if (info != null) {
            String type = dynamic.getInfo().getType_info();
            if (!TextUtils.isEmpty(type)) {
                if (!info.is_shared()) {
                    viewOrigFeedDetail(info, type, position, false, isShowComment);
                } else {
                    if ("userSoundCourse".equals(type)) {
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    } else if("dialectCourse".equals(type)){
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    } else if("langTopicCourse".equals(type)){
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }else {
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
     * Maps a post type to its detail activity. When isForwarded is true, the detail gets
     * share_pub_id instead of the post's own id. An unknown type leaves intent null, so no screen
     * opens.
     */
    private void viewOrigFeedDetail(FeedInfo feedInfo, String type, int position, boolean isForwarded, boolean isShowComment) {
        Intent intent = null;
        if ("image".equals(type)) {                 // 图片动态
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        } else if ("text".equals(type)) {           // 文字动态
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        } else if ("homework".equals(type)) {       // 作业动态
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        } else if ("userSoundCourse".equals(type)) { // 配音秀动态
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        } else if ("sound".equals(type)) {          // 音频动态
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        } else if ("video".equals(type)) {          // 视频动态
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        } else if ("dialectCourse".equals(type)) {  // 方言单课动态
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        } else if ("langTopicCourse".equals(type)) {// 专题课时动态
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }

        if (intent != null) {
            if (!isForwarded) {
                intent.putExtra("feedId", feedInfo.getId());
            } else {
                intent.putExtra("feedId", feedInfo.getShare_pub_id());
            }
            intent.putExtra("isShowComment", isShowComment);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void setFeeds(Feeds feeds) {}

    @Override
    public void onRefreshComplete() {
        rvFeeds.refreshComplete();
    }

    /**
     * Scroll state 0 is RecyclerView.SCROLL_STATE_IDLE. The redraw is skipped only when the list
     * is scrolling and also computing layout, which is when a full notify is not allowed.
     */
    @Override
    public void refreshListView() {
        if (rvFeeds.getScrollState() == 0 || !rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        checkErroView();
    }

    /**
     * This only goes one way: it hides the list when datas is empty. checkListVisibility does the
     * reverse, so a later insert must call that method to bring the list back.
     */
    private void checkErroView(){
        if(datas.size() < 1){
            rvFeeds.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void checkListVisibility(){
        if(datas.size() > 0){
            rvFeeds.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the pull-to-refresh indicator first, then redraws with whatever the presenter appended
     * through addPageingFeeds.
     */
    @Override
    public void loadComplete() {
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void setPresenter(MomentsContract.Presenter presenter) {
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

    /**
     * A page value of -1 ends paging. Otherwise the current page is requested again as it stands,
     * because only setPage from the presenter moves it forward.
     */
    @Override
    public void onLoadMore() {
        if (page == -1)
            rvFeeds.setNoMore(true);
        else {
            presenter.loadTopicFeeds(topicKey, page, sort);
        }
    }

    @Override
    public void onUserClicked(int position, String userId) {
        UserHomeDetailActivity.start(getLifecycleActivity(), userId);
    }

    /**
     * Toggles follow based on the post's current has_followed flag, and sends the matching action
     * upload with the post owner's id. The flag itself changes only in updateFollow or
     * updateCancelFollow.
     */
    @Override
    public void onFollowClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (info.isHas_followed()) {
                    presenter.cancelFollow(position, dynamic);//取消关注
                    presenter.uploadActionPartnerCancelFollow(uuid, info.getUser_id());
                } else {
                    presenter.follow(position, dynamic);//关注
                    presenter.uploadActionPartnerFollow(uuid, info.getUser_id());
                }
            }
        }
    }

    /**
     * Without a network connection it shows a toast and stops. A post that is already rewarded is
     * ignored, so one user can praise each post only once from here.
     */
    @Override
    public void onRewardClicked(int position) {
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }

        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (!info.isHas_rewarded())
                    presenter.praise(position, info.getId(), info.getUser_id());
            }
        }
    }

    /**
     * The post owner is offered delete and everyone else is offered report; the choice depends on
     * comparing the post's user id with the current user's id.
     */
    @Override
    public void onMoreClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (info.getUser_id().equals(user.getUserId())) {
                    showMoreDialog(position, info.getId(), FeedsPresenter.MORE_TYPE_DELETE);
                } else {
                    showMoreDialog(position, info.getId(), FeedsPresenter.MORE_TYPE_REPORT);
                }
            }
        }
    }

    /**
     * The dialog has a single action. The type captured here, not the tapped row index, decides
     * whether the delete confirmation or the report list opens next, and the post index and id are
     * passed along.
     */
    private void showMoreDialog(int index, String feedId, int type) {
        List<String> actions = new ArrayList<>();
        List<Integer> iconIds = new ArrayList<>();
        if (type == FeedsPresenter.MORE_TYPE_DELETE) {
            actions.add(getString(R.string.delete_item));
            iconIds.add(R.drawable.icon_feed_delete);
        } else {
            actions.add(getString(R.string.report));
            iconIds.add(R.drawable.icon_feed_report);
        }
        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), actions, iconIds, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int position) {
                if (type == FeedsPresenter.MORE_TYPE_DELETE) {
                    showDeleteDialog(index, feedId);
                } else {
                    showReportDialog(index, feedId);
                }
            }
        });
        moreDialog.show();
    }

    /**
     * Confirmation step; presenter.delete reports back through delete(int, boolean).
     */
    private void showDeleteDialog(int index, String feedId) {
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.delete_item));

        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip), actions, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int position) {
                presenter.delete(index, feedId);
            }
        });
        deleteDialog.show();
    }

    /**
     * The tapped row index selects the reason text from reports, which is sent to the presenter
     * along with the post index and id.
     */
    private void showReportDialog(int index, String feedId) {
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int position) {
                if (CommonUtils.isListValid(reports)) {
                    String report = reports.get(position);
                    presenter.report(index, feedId, report);
                }
            }
        });
        reportDialog.show();
    }

    @Override
    public void onForwardClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }

                // The three course types open the share helper's list dialog; every other type is
                // forwarded directly by post id.
                if ("userSoundCourse".equals(info.getType_info())
                        || "dialectCourse".equals(info.getType_info())
                        || "langTopicCourse".equals(info.getType_info())) {
                    shareHelper.showDialogWithList(position, info);
                } else {
                    shareHelper.goForwardFeed(position, info.getId(), false);
                }
            }
        }
    }

    /**
     * Same routing as an item tap, but with isShowComment set to true.
     */
    @Override
    public void onCommentClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null) {
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    /**
     * The target comes from the post's own topic_info; the topicKey parameter is not used. The
     * topic type selects the activity, and an unknown type opens nothing. topicKey and lanCode are
     * passed as extras.
     */
    @Override
    public void onTopicClicked(int position, String topicKey) {
        if (CommonUtils.isPositionValid(datas, position)) {
            FeedInfo info = datas.get(position).getInfo();
            if(info.getTopic_info()!=null){
                FeedTopic topicInfo = info.getTopic_info();
                Intent intent = null;
                if("dialect".equals(topicInfo.getTopic_type())){
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
                } else if("normal".equals(topicInfo.getTopic_type())){
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
                } else if("officialTopicCourse".equals(topicInfo.getTopic_type())){
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
                } else if("poem".equals(topicInfo.getTopic_type())){
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
                } else if("dongAo".equals(topicInfo.getTopic_type())){
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
                } else if ("cert".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }

                if(intent!=null){
                    intent.putExtra("topicKey",topicInfo.getTopic_key());
                    intent.putExtra("lanCode", topicInfo.getLan_code());
                    startActivity(intent);
                }
            }

        }
    }

    @Override
    public void onAllTopicClicked() {
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        // Opens the topic list with the isJustView extra set to true.
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    /**
     * A tap on the embedded original inside a forward row opens the original-type detail with
     * isForwarded true and comments closed.
     */
    @Override
    public void onForwardLayoutClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                String type = info.getType_info();
                if (!TextUtils.isEmpty(type))
                    viewOrigFeedDetail(info, type, -100, true, false);
            }
        }
    }

    @Override
    public void setLocalFeeds() {}

    @Override
    public void refreshFeeds(Feeds feeds) {}

    /**
     * Only appends the items; null or empty pages are ignored. The redraw comes later, through
     * refreshListView or loadComplete.
     */
    @Override
    public void addPageingFeeds(List<Dynamic> feeds) {
        if (CommonUtils.isListValid(feeds)) {
            datas.addAll(feeds);
        }
    }

    /**
     * Besides storing the page, -1 switches the list to its no-more state at once, so the
     * load-more footer stops.
     */
    @Override
    public void setPage(int page) {
        this.page = page;
        if (page == -1) {
            rvFeeds.setNoMore(true);
        }
    }

    /**
     * Shown only when the activity is alive and the dialog is not already showing, which avoids
     * showing it twice or over a finishing window.
     */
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

    /**
     * On success the post is marked as followed and the new state is broadcast through
     * FeedManager. On failure the unchanged state is still broadcast, and a failure toast is
     * shown. The position is used without checking its range.
     */
    @Override
    public void updateFollow(int position, boolean success) {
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

    /**
     * Mirrors updateFollow: on success it clears has_followed, and either way it broadcasts the
     * state through FeedManager.
     */
    @Override
    public void updateCancelFollow(int position, boolean success) {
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
    public boolean isViewActive() {
        return getLifecycleActivity() != null && !getLifecycleActivity().isFinishing();
    }

    /**
     * A successful delete does not touch datas here. It broadcasts the post id through
     * FeedManager, and the row is removed in delete(String), the observer callback.
     */
    @Override
    public void delete(int position, boolean success) {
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
    public void reduceRecommended(int position, boolean success) {

    }

    /**
     * Gives ScrollAbleFragment the list as the view whose scrolling it tracks.
     */
    @Override
    public View getScrollableView() {
        return rvFeeds;
    }

    @Override
    public void onRefreshClicked() {}

    /**
     * On success the host plays the coin animation, and the post's reward count goes up by one
     * (for example, 4 becomes 5) and is marked rewarded. A reward entry built from the current
     * user is then broadcast through FeedManager. A failure in the action upload is caught, so the
     * local update stays.
     */
    @Override
    public void updatePraise(int position, boolean success) {
        if (success) {
            mActivity.startCoinAnim();
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                FeedInfo info = dynamic.getInfo();
                info.setReward_num(info.getReward_num() + 1);
                info.setHas_rewarded(true);
                datas.set(position, dynamic);
                RewardsBean rewardsBean = new RewardsBean();
                rewardsBean.setUser_id(user.getUserId());
                rewardsBean.setNickname(user.getUsername());
                rewardsBean.setPhoto(user.getPhoto());
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, rewardsBean));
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

    /**
     * FeedManager.getPosition returns -1 when the post is not in this list. Otherwise the shared
     * fields are copied into the item, and the row is rebound with payload 1.
     */
    @Override
    public void update(FeedBasicInfo feedBasicInfo) {
        int position = FeedManager.getPosition(datas, feedBasicInfo.getId());
        if (position != -1) {
            FeedBasicInfo.convertModel(datas.get(position), feedBasicInfo);
            adapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Removes the row through the adapter, then calls checkErroView so that removing the last post
     * shows the empty view.
     */
    @Override
    public void delete(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            adapter.deleteFeedWithoutHeader(position);
            checkErroView();
        }
    }

    /**
     * Uses every matching position, since one author's follow state can appear on several posts.
     * Each matching row is rebound with payload 2.
     */
    @Override
    public void updateFollow(FeedBasicInfo feedModel) {
        List<Integer>  positions = FeedManager.getPositions(datas, feedModel);
        if(CommonUtils.isListValid(positions)){
            for(Integer position: positions){
                datas.get(position).getInfo().setHas_followed(feedModel.isHas_followed());
                adapter.notifyItemChanged(position, 2);
            }
        }
    }

    /**
     * The comment count never drops below zero (a count of 0 stays 0). The comment is removed from
     * the post's inline comment list by equals, and any exception is swallowed after a stack
     * trace.
     */
    @Override
    public void delComment(String feedId, FeedComment comment) {
        try {
            int position = FeedManager.getPosition(datas, feedId);
            if(position != -1 && CommonUtils.isPositionValid(datas, position)){
                Dynamic dynamic = datas.get(position);
                if(dynamic!=null){
                    FeedInfo info = dynamic.getInfo();
                    if (info.getComment_num() > 0) {
                        info.setComment_num(info.getComment_num() - 1);
                    }
                    List<FeedComment> comments = dynamic.getComments();
                    if(CommonUtils.isListValid(comments)){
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
     * Inserts a new post only on the "newest" tab, and only when its topic_key matches this
     * fragment's topicKey. A clone is inserted rather than the passed object. The list scrolls to
     * the top, the post is added at 0, and the following positions are rebound.
     * checkListVisibility then reverses any empty view shown earlier.
     */
    @Override
    public void addNewFeed(Dynamic dynamic) {
        if("newest".equals(sort)){
            if(dynamic!=null && dynamic.getInfo()!=null) {
                Dynamic newDynamic = FeedManager.cloneDynamic(dynamic);
                if(newDynamic!=null && newDynamic.getInfo()!=null) {
                    FeedTopic topicInfo = newDynamic.getInfo().getTopic_info();
                    if(topicInfo!=null && !TextUtils.isEmpty(topicKey) && topicKey.equals(topicInfo.getTopic_key())){
                        rvFeeds.scrollToPosition(0);
                        datas.add(0, newDynamic);
                        adapter.notifyItemInserted(0);
                        adapter.notifyItemRangeChanged(0, datas.size());
                        if(datas.size() > 0){
                            checkListVisibility();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one to the post's share count (for example, 10 becomes 11) and rebinds that row with
     * payload 1; a post not in this list is ignored.
     */
    @Override
    public void forwardFeed(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedInfo info = dynamic.getInfo();

            //分享+1
            info.setShared_num(info.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Runs on the main thread and reloads the cached user, so that owner checks and reward entries
     * use the updated profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent info) {
        user = KuyuApplication.getUser_2();
    }

}
