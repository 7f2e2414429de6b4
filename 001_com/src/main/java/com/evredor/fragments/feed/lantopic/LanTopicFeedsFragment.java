/*
 * Shows a paged feed of posts for one language topic, in the sort order it was created with,
 * inside a host activity that must be a LanTopicBaseActivity. FeedsPresenter loads pages with
 * loadTopicFeeds and reports back through addPageingFeeds, setPage and loadComplete, which fill
 * the single datas list that FeedsAdapter draws. Row taps come in through AdapterListener and turn
 * into presenter calls (follow, praise, delete, report) or detail activities, and each presenter
 * result comes back through methods such as updateFollow or updatePraise, which broadcast the
 * change via FeedManager. The FeedManager.Observer callbacks apply changes made by any observing
 * screen to datas by post id, so this list stays in step with other feed pages. Setup order
 * matters: onCreate reads the arguments, then onCreateView creates the presenter and observer
 * registration before building the list and requesting page one.
 */
package com.evredor.fragments.feed.lantopic;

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
import com.evredor.activity.feed.lantopic.LanTopicBaseActivity;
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
 * Acts as the presenter's view, the list's load-more listener, the adapter's row-action listener
 * and a FeedManager observer at once, so most public methods here are callbacks rather than entry
 * points.
 */
public class LanTopicFeedsFragment extends ScrollAbleFragment implements View.OnClickListener, MomentsContract.View,
        LoadMoreRecyclerView.LoadingListener, AdapterListener, FeedManager.Observer {
    private LoadMoreRecyclerView rvFeeds;
    private FeedsAdapter adapter;
    /**
     * Handed to FeedsAdapter in initView and used by position in every callback, so rows are
     * edited in place here and the adapter is then notified with the matching position.
     */
    private List<Dynamic> datas = new ArrayList<>();
    private View emptyView;
    /**
     * Starts at 1; the presenter sets the value through setPage, and -1 marks that no more pages
     * exist, which stops onLoadMore from requesting again.
     */
    private int page = 1;
    private User user;
    /**
     * Passed as the first argument to the presenter's uploadAction calls for follow, unfollow and
     * praise.
     */
    private String uuid;
    private MomentsContract.Presenter presenter;
    private CustomLeftActionDialog moreDialog;//更多弹窗
    private CustomCenterActionDialog deleteDialog;//删除弹窗
    private CustomDialogList reportDialog;//举报弹窗
    private Feeds feeds;
    /**
     * Filled in initData with five localized reason labels; the report dialog lists them and the
     * chosen index selects the label sent to the presenter.
     */
    private List<String> reports = new ArrayList<>();
    private CircleProgressDialog circleProgressDialog;
    /**
     * Created lazily on the first forward tap and reused for later taps.
     */
    private SharePlatformHelper shareHelper;
    /**
     * Set by the cast in onAttach and used only to start the coin animation after a successful
     * praise.
     */
    private LanTopicBaseActivity mActivity;
    /**
     * Read from the arguments in onCreate; every page request uses it, and addNewFeed only inserts
     * posts whose topic key equals it.
     */
    private String topicKey = "";
    /**
     * Passed to each page request; only the value "newest" lets addNewFeed insert freshly
     * published posts at the top.
     */
    private String sort = "";

    /**
     * Stores key and sort in the argument bundle under the same names onCreate reads, so the
     * fragment should be created here rather than with the bare constructor.
     */
    public static LanTopicFeedsFragment newInstance(String key, String sort){
        LanTopicFeedsFragment fragment = new LanTopicFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicKey", key);
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a LanTopicBaseActivity,
        // so this fragment can only live in that activity family.
        mActivity = (LanTopicBaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same user is read again in initData and refreshed on UpdatePersonInfoEvent; it
        // decides delete versus report in onMoreClicked and fills the reward entry in
        // updatePraise.
        user = KuyuApplication.getUser_2();
        // getArguments is only non-null when the fragment came from newInstance; otherwise these
        // reads throw a NullPointerException.
        topicKey = getArguments().getString("topicKey");
        sort = getArguments().getString("sort");
        // Paired with the unregister call in onDestroy; onEventMainThread is the only subscriber
        // method here.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan_topic_feeds, container, false);
        // initData must run first because it creates the presenter that loadDataFirst calls, and
        // loadDataFirst runs last because its callbacks touch rvFeeds and adapter built in
        // initView.
        initData();
        initView(view);
        initAutoPlayParams();
        loadDataFirst();
        return view;
    }

    /**
     * 视频自动播放所需参数
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Shared with the scroll listener, which asks it for the first and last visible positions on
     * every scroll.
     */
    private LinearLayoutManager layoutManager;

    private void initAutoPlayParams(){
        // The two values bound a band of 180dp above and below the screen's vertical middle; for
        // example, with a 1920px screen where dip2px gives 540 for 180dp, first is 960 - 540 = 420
        // and last is 960 + 540 = 1500.
        int first = DensityUtils.getScreenHeight(getLifecycleActivity())/2 - DensityUtils.dip2px(getLifecycleActivity(),180);
        int last = DensityUtils.getScreenHeight(getLifecycleActivity())/2 + DensityUtils.dip2px(getLifecycleActivity(),180);
        // The helper receives the player view id and this band; the scroll listener feeds it
        // scroll state and visible range so it can act on video rows.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer,first,last);
    }

    protected void loadDataFirst() {
        // page is still 1 here, so this always asks for the first page; later pages go through
        // onLoadMore.
        presenter.loadTopicFeeds(topicKey, page, sort);
    }

    private void initView(View view) {
        // Built once per view; showProgress and closeProgress only toggle it.
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);
        rvFeeds = (LoadMoreRecyclerView) view.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not send nested scroll events to a parent;
        // getScrollableView hands the list to the ScrollAbleFragment host instead.
        rvFeeds.setNestedScrollingEnabled(false);
        // A plain row tap opens the post detail without raising the comment box; onCommentClicked
        // uses the same route with isShowComment true.
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), new FeedItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any exception during navigation is swallowed, so a failing tap simply does
                // nothing.
                try {
                    if (CommonUtils.isPositionValid(datas, position)) {
                        Dynamic dynamic = datas.get(position);
                        viewFeedDetail(dynamic, position, false);
                    }
                } catch (Exception e) {

                }
            }
        });
        emptyView = view.findViewById(R.id.empty_view);
        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            private int firstVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests are paused while the list moves and resumed once it is
                // idle, so images load only after scrolling stops.
                if (newState ==  RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(LanTopicFeedsFragment.this).resumeRequests();
                } else {
                    Glide.with(LanTopicFeedsFragment.this).pauseRequests();
                }
                // Scroll state is passed to the auto-play helper after the Glide handling, on
                // every state change.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView,newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Visible count is last - first + 1; for example, first 3 and last 6 give 4
                // visible rows.
                scrollCalculatorHelper.onScroll(recyclerView,firstVisibleItem,lastVisibleItem,lastVisibleItem-firstVisibleItem+1);
            }
        });
        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Errors while inspecting a detached row are only printed, so scrolling never
                // fails because of video cleanup.
                try{
                    MyJZVideoPlayer myJzvd = null;
                    RecyclerView.ViewHolder childViewHolder =  rvFeeds.getChildViewHolder(view);
                    // Only VideoHolder and ForwardHolder rows are inspected for a player with id
                    // videoplayer; other row types leave myJzvd null and nothing is released.
                    if(childViewHolder instanceof VideoHolder){
                        FeedVideoView feedVideoView = ((VideoHolder)childViewHolder).feedVideoView;
                        if(feedVideoView.findViewById(R.id.videoplayer) != null){
                            myJzvd = (MyJZVideoPlayer) feedVideoView.findViewById(R.id.videoplayer);
                        }
                    }else if(childViewHolder instanceof ForwardHolder){
                        FeedForwardView feedForwardView = ((ForwardHolder)childViewHolder).feedForwardView;
                        if(feedForwardView.findViewById(R.id.videoplayer) != null){
                            myJzvd = (MyJZVideoPlayer) feedForwardView.findViewById(R.id.videoplayer);
                        }
                    }
                    if(myJzvd != null){
                        // Release happens only when this player's data source holds the URL now
                        // loaded in JZMediaManager, so scrolling away a row that is not playing
                        // leaves playback alone.
                        if(myJzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())){
                            Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                            // A player in full-screen mode keeps playing even though its row has
                            // left the list.
                            if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                                Jzvd.releaseAllVideos();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        rvFeeds.setAdapter(adapter);
        // Reaching the end of the list calls onLoadMore through this listener.
        rvFeeds.setLoadingListener(this);
        rvFeeds.setLoadingMoreEnabled(true);
        // Row buttons (user, follow, more, reward, forward, comment, topic) report back through
        // the AdapterListener methods below.
        adapter.setAdapterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initData and the EventBus subscription added in onCreate,
        // so broadcasts stop reaching a destroyed fragment.
        FeedManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        // From here on FeedManager broadcasts reach update, delete, updateFollow, delComment,
        // addNewFeed and forwardFeed.
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        // The presenter is built with this view; setPresenter can later replace it.
        presenter = new FeedsPresenter(this);
        // The order of these labels is the order shown in the report dialog, and the chosen index
        // is looked up in this list.
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
    }

    /**
     * Does nothing when the post has no info or an empty type; unshared posts go to the
     * type-specific detail page, while shared posts go to a forward detail page.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment) {
        FeedInfo info = dynamic.getInfo();
        if (info != null) {
            String type_info = dynamic.getInfo().getType_info();
            if (!TextUtils.isEmpty(type_info)) {
                // Shared posts of type userSoundCourse, dialectCourse and langTopicCourse get
                // their own forward activity with sharePubId; any other shared type, such as
                // "image", opens FeedForwardDetailActivity without sharePubId.
                if (!info.is_shared()) {
                    viewOrigFeedDetail(info, type_info, position, false, isShowComment);
                } else {//转发的动态
                    if ("userSoundCourse".equals(type_info)) {
                        Intent forwardIntent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        forwardIntent.putExtra("feedId", dynamic.getInfo().getId());
                        forwardIntent.putExtra("isForwarded", false);
                        forwardIntent.putExtra("position", position);
                        forwardIntent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        forwardIntent.putExtra("isShowComment", isShowComment);
                        startActivity(forwardIntent);
                    } else if ("dialectCourse".equals(type_info)) {
                        Intent forwardIntent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        forwardIntent.putExtra("feedId", dynamic.getInfo().getId());
                        forwardIntent.putExtra("isForwarded", false);
                        forwardIntent.putExtra("position", position);
                        forwardIntent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        forwardIntent.putExtra("isShowComment", isShowComment);
                        startActivity(forwardIntent);
                    } else if ("langTopicCourse".equals(type_info)) {
                        Intent forwardIntent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        forwardIntent.putExtra("feedId", dynamic.getInfo().getId());
                        forwardIntent.putExtra("isForwarded", false);
                        forwardIntent.putExtra("position", position);
                        forwardIntent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        forwardIntent.putExtra("isShowComment", isShowComment);
                        startActivity(forwardIntent);
                    } else {
                        Intent forwardIntent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
                        forwardIntent.putExtra("feedId", dynamic.getInfo().getId());
                        forwardIntent.putExtra("isForwarded", false);
                        forwardIntent.putExtra("position", position);
                        forwardIntent.putExtra("isShowComment", isShowComment);
                        startActivity(forwardIntent);
                    }
                }
            }
        }
    }

    /**
     * 查看原始动态
     *
     * @param info          动态info
     * @param type          动态类型
     * @param position      所在位置
     * @param isForwarded   是否是转发动态
     * @param isShowComment 弹起评论
     */
    private void viewOrigFeedDetail(FeedInfo info, String type, int position, boolean isForwarded, boolean isShowComment) {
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
        // An unknown type leaves intent null, so nothing opens.
        if (intent != null) {
            // For a forwarded view the shared-from post is opened by share_pub_id instead of the
            // post's own id; onForwardLayoutClicked is the caller that passes true.
            if (!isForwarded) {
                intent.putExtra("feedId", info.getId());
            } else {
                intent.putExtra("feedId", info.getShare_pub_id());
            }
            intent.putExtra("isShowComment", isShowComment);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshComplete() {
        rvFeeds.refreshComplete();
    }

    @Override
    public void refreshListView() {
        // The full redraw is skipped only when the list is both scrolling and computing a layout;
        // the empty-state check runs either way.
        if (rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE || !rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
        checkErroView();
    }

    private void checkErroView() {
        // This check only ever switches to the empty view; checkListVisibility is the reverse
        // step, used when addNewFeed inserts into a list.
        if (datas.size() < 1) {
            rvFeeds.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void checkListVisibility() {
        if (datas.size() > 0) {
            rvFeeds.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadComplete() {
        // Ends the pull or load-more indicator before redrawing with the rows that addPageingFeeds
        // appended.
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void setLocalFeeds() {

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

    @Override
    public void refreshFeeds(Feeds feeds) {

    }

    @Override
    public void setFeeds(Feeds feeds) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefreshClicked() {

    }

    @Override
    public void onLoadMore() {
        // A page of -1 means the presenter reported no further pages, so the footer shows "no
        // more" instead of loading again.
        if (page == -1) {
            rvFeeds.setNoMore(true);
        } else {
            presenter.loadTopicFeeds(topicKey, page, sort);
        }
    }

    @Override
    public void onUserClicked(int position, String uid) {
        UserHomeDetailActivity.start(getLifecycleActivity(), uid);
    }

    @Override
    public void onFollowClicked(int position) {
        // Chooses follow or unfollow from the row's current has_followed flag; the flag itself
        // only changes when updateFollow or updateCancelFollow reports success.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                if (info.isHas_followed()) {//取消关注
                    presenter.cancelFollow(position, dynamic);
                    presenter.uploadActionPartnerCancelFollow(uuid, info.getUser_id());
                } else {//关注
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
                // Posts by the signed-in user offer delete, all others offer report; user and the
                // post's user id must both be non-null here.
                if (info.getUser_id().equals(user.getUserId())) {
                    showMoreDialog(position, info.getId(), FeedsPresenter.MORE_TYPE_DELETE);
                } else {
                    showMoreDialog(position, info.getId(), FeedsPresenter.MORE_TYPE_REPORT);
                }
            }
        }
    }

    /**
     * 打开更多弹窗
     *
     * @param position 点击的position
     * @param feedId   点击事件对应的feedId
     * @param type     popupMenu类型
     */
    private void showMoreDialog(final int position, final String feedId, int type) {
        // The dialog always has a single action, so the clicked index is not checked and the
        // action depends only on type.
        List<String> actionList = new ArrayList<>();
        List<Integer> iconList = new ArrayList<>();
        if (type == FeedsPresenter.MORE_TYPE_DELETE) {
            actionList.add(getString(R.string.delete_item));
            iconList.add(R.drawable.icon_feed_delete);
        } else {
            actionList.add(getString(R.string.report));
            iconList.add(R.drawable.icon_feed_report);
        }
        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more),
                actionList, iconList, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int which) {
                if (type == FeedsPresenter.MORE_TYPE_DELETE) {
                    showDeleteDialog(position, feedId);
                } else {
                    showReportDialog(position, feedId);
                }
            }
        });
        moreDialog.show();
    }

    /**
     * 显示删除弹窗
     *
     * @param index  点击的position
     * @param feedId 点击事件对应的feedId
     */
    private void showDeleteDialog(final int index, final String feedId) {
        List<String> actionList = new ArrayList<>();
        actionList.add(getString(R.string.delete_item));
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip), actionList, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int which) {
                // The server result comes back through delete(int, boolean).
                presenter.delete(index, feedId);
            }
        });
        deleteDialog.show();
    }

    /**
     * 显示举报弹窗
     *
     * @param index  点击的position
     * @param feedId 点击事件对应的feedId
     */
    private void showReportDialog(final int index, final String feedId) {
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int which) {
                // The clicked index selects the reason label; for example, index 4 sends the last
                // entry, the "Others" string.
                if (CommonUtils.isListValid(reports)) {
                    String reportType = reports.get(which);
                    presenter.report(index, feedId, reportType);
                }
            }
        });
        reportDialog.show();
    }

    @Override
    public void onTopicClicked(int position, String topicTitle) {
        // Maps the post's topic type to a topic detail page; unknown types open nothing, and all
        // extras come from the post's own topic info.
        if (CommonUtils.isPositionValid(datas, position)) {
            FeedInfo info = datas.get(position).getInfo();
            if (info.getTopic_info() != null) {
                FeedTopic topic = info.getTopic_info();
                Intent intent = null;
                if ("dialect".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
                } else if ("normal".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
                } else if ("officialTopicCourse".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
                } else if ("poem".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
                } else if ("dongAo".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
                } else if ("cert".equals(topic.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }
                if (intent != null) {
                    intent.putExtra("topicKey", topic.getTopic_key());
                    intent.putExtra("topicTitle", topic.getTopic_title());
                    intent.putExtra("coverUrl", topic.getCover_url());
                    intent.putExtra("description", topic.getDescription());
                    intent.putExtra("subNum", topic.getPub_num());
                    intent.putExtra("bannerUrl", topic.getBanner_img_url());
                    intent.putExtra("lanCode", topic.getLan_code());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAllTopicClicked() {
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    @Override
    public void reduceRecommended(int position, boolean success) {

    }

    @Override
    public void addPageingFeeds(List<Dynamic> feeds) {
        // Null or empty pages are ignored; the redraw happens later in loadComplete.
        if (CommonUtils.isListValid(feeds)) {
            datas.addAll(feeds);
        }
    }

    @Override
    public void setPage(int currentPage) {
        page = currentPage;
        // -1 is the end-of-list marker also checked in onLoadMore.
        if (page == -1) {
            rvFeeds.setNoMore(true);
        }
    }

    @Override
    public void showProgress() {
        // The dialog is only shown or hidden while the activity exists and is not finishing,
        // avoiding window operations on a dead activity.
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
        // On success the flag is set before broadcasting, so every observer, this fragment
        // included, gets has_followed true.
        if (isSuccess) {//关注成功
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(true);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {//关注失败，通知其他页面及时更正关注状态
            Dynamic dynamic = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(int position, boolean isSuccess) {
        if (isSuccess) {//取消关注成功
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(false);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        } else {//取消关注失败，通知其他页面及时更正关注状态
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
        // The row is not removed here; the broadcast of the post id reaches the observer method
        // delete(String), which removes it from every observing list including this one.
        if (isSuccess) {//删除成功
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
    public void report(int position, boolean isSuccess) {
        if (isSuccess) {//举报成功
            CustomToast.showBlackToast(getString(R.string.feed_report_success));
        } else {//举报失败
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public View getScrollableView() {
        return rvFeeds;
    }

    @Override
    public void onRewardClicked(int position) {
        // Without a network only a toast is shown and no praise request is made.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                // A post already rewarded is not praised again; the result arrives in
                // updatePraise.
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
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }
                // Course-type posts open the share dialog with its list of options, while other
                // types go straight to forwarding by post id.
                if ("userSoundCourse".equals(info.getType_info()) || "dialectCourse".equals(info.getType_info())
                        || "langTopicCourse".equals(info.getType_info())) {
                    shareHelper.showDialogWithList(position, info);
                } else {
                    shareHelper.goForwardFeed(position, info.getId(), false);
                }
            }
        }
    }

    @Override
    public void updatePraise(int position, boolean isSuccess) {
        // On success the count goes up by one (for example 12 becomes 13), the post is marked
        // rewarded, and a RewardsBean built from the current user is broadcast so other screens
        // add the same reward.
        if (isSuccess) {//赞成功
            mActivity.startCoinAnim();
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                FeedInfo info = dynamic.getInfo();
                int praiseNum = info.getReward_num();
                info.setReward_num(++praiseNum);
                info.setHas_rewarded(true);
                datas.set(position, dynamic);
                RewardsBean bean = new RewardsBean();
                bean.setUser_id(user.getUserId());
                bean.setNickname(user.getUsername());
                bean.setPhoto(user.getPhoto());
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, bean));
                // A failure while uploading the praise action is only printed and does not undo
                // the praise shown on screen.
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
    public void onForwardLayoutClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic dynamic = datas.get(position);
            if (dynamic != null && dynamic.getInfo() != null) {
                FeedInfo info = dynamic.getInfo();
                String type_info = info.getType_info();
                if (!TextUtils.isEmpty(type_info)) {
                    // Opens the shared-from post through viewOrigFeedDetail with isForwarded true,
                    // so the share_pub_id is used; the comment box is not raised.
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
                // Same route as a row tap, but with isShowComment true so the detail page raises
                // the comment box.
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    @Override
    public void update(FeedBasicInfo info) {
        // Finds the row by post id; -1 means this list does not hold the post and nothing changes.
        int position = FeedManager.getPosition(datas, info.getId());
        if (position != -1) {
            FeedBasicInfo.convertModel(datas.get(position), info);
            // Payload 1 asks the adapter for a partial rebind of that row instead of a full
            // redraw.
            adapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void delete(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if (position != -1) {
            // Removal goes through the adapter; if the list becomes empty, checkErroView swaps in
            // the empty view.
            adapter.deleteFeedWithoutHeader(position);
            checkErroView();
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo followInfo) {
        // Every row FeedManager.getPositions returns for this follow info gets the new flag and a
        // rebind with payload 2.
        List<Integer> positionList = FeedManager.getPositions(datas, followInfo);
        if (CommonUtils.isListValid(positionList)) {
            for (Integer position : positionList) {
                Dynamic dynamic = datas.get(position);
                dynamic.getInfo().setHas_followed(followInfo.isHas_followed());
                adapter.notifyItemChanged(position, 2);
            }
        }
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        try {
            int position = FeedManager.getPosition(datas, feedId);
            if (position != -1 && CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                if (dynamic != null) {
                    FeedInfo info = dynamic.getInfo();
                    // The comment count never goes below zero; a post showing 0 stays at 0.
                    if (info.getComment_num() > 0) {
                        info.setComment_num(info.getComment_num() - 1);
                    }
                    List<FeedComment> comments = dynamic.getComments();
                    if (CommonUtils.isListValid(comments)) {
                        // The comment is removed by list equality; an empty or null comment list
                        // is left as is.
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

    @Override
    public void addNewFeed(Dynamic dynamic) {
        // Only a "newest" list shows freshly published posts, and only when the post's topic key
        // equals this fragment's topicKey; the inserted item is the result of
        // FeedManager.cloneDynamic, not the broadcast object.
        if ("newest".equals(sort)
                && dynamic != null && dynamic.getInfo() != null) {
            Dynamic newDynamic = FeedManager.cloneDynamic(dynamic);
            if (newDynamic != null && newDynamic.getInfo() != null) {
                FeedTopic topic = newDynamic.getInfo().getTopic_info();
                if (topic != null) {
                    if (!TextUtils.isEmpty(topicKey) && topicKey.equals(topic.getTopic_key())) {
                        rvFeeds.scrollToPosition(0);
                        datas.add(0, newDynamic);
                        adapter.notifyItemInserted(0);
                        // Every later row's position shifted by one, so the whole range is rebound
                        // to keep click positions in step with datas.
                        adapter.notifyItemRangeChanged(0, datas.size());
                        // Brings the list back if the empty view was showing before this first
                        // post arrived.
                        checkListVisibility();
                    }
                }
            }
        }
    }

    @Override
    public void forwardFeed(String forwardId) {
        int position = FeedManager.getPosition(datas, forwardId);
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedInfo info = dynamic.getInfo();
            // A successful forward anywhere raises this post's share count by one, for example 3
            // becomes 4.
            info.setShared_num(info.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Refreshes the cached user after a profile change, so ownership checks and reward entries use
     * the current name and photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
    }
}
