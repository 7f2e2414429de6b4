/*
 * Shows the posts of one topic, filtered by the topic key and sort order passed to newInstance, in
 * a paging RecyclerView, and opens the matching detail or topic screen when a post or its parts
 * are tapped. Loading goes through a FeedsPresenter that this fragment creates. The presenter
 * calls back through the MomentsContract.View methods to append pages, set the next page number,
 * show progress and report the results of follow, delete, report and reward actions. The fragment
 * also registers as a FeedManager observer, so edits broadcast from any screen are applied to the
 * shared datas list, which the adapter holds by reference. Scrolling pauses Glide image requests,
 * feeds the video scroll helper, and releases the playing video when its row leaves the screen.
 */
package com.evredor.fragments.feed.olympic;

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
 * Hosts the topic's post list inside a ScrollAbleFragment and acts as the presenter's view, the
 * adapter's action listener, the list's load-more listener and a FeedManager observer, all at
 * once.
 */
public class OlympicTopicFeedsFragment extends ScrollAbleFragment implements View.OnClickListener,
        MomentsContract.View, LoadMoreRecyclerView.LoadingListener, AdapterListener, FeedManager.Observer{

    /**
     * Placeholder shown instead of rvFeeds when datas is empty; the two views are always toggled
     * together.
     */
    private View emptyView;
    /**
     * Built in initAutoPlayParams, which runs inside onCreateView after initView has attached the
     * scroll listener that uses it, so it exists before the list's first layout or scroll event.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;
    private FeedsAdapter adapter;
    private LoadMoreRecyclerView rvFeeds;
    /**
     * The same list object is handed to FeedsAdapter, so every add, set or remove here changes
     * what the adapter draws and must be followed by a notify call.
     */
    private List<Dynamic> datas = new ArrayList<Dynamic>();
    private CircleProgressDialog circleProgressDialog;
    /**
     * Next page to request, starting at 1; the presenter replaces it through setPage, and -1 means
     * the last page has already been loaded.
     */
    private int page = 1;
    private MomentsContract.Presenter presenter;   //动态页面的业务逻辑
    private LinearLayoutManager layoutManager;
    private CustomCenterActionDialog deleteDialog;
    private CustomDialogList reportDialog;
    private CustomLeftActionDialog moreDialog;
    /**
     * Filled in initData with five labels; the index the user picks in the report dialog is used
     * to read the label back from this list.
     */
    private List<String> reports = new ArrayList<>();
    private SharePlatformHelper shareHelper;
    private User user;
    /**
     * Host activity, cast in onAttach; updatePraise uses it to start the coin animation.
     */
    private LanTopicBaseActivity mActivity;
    private Feeds feeds;
    private String uuid;
    /**
     * Key of the topic whose posts are listed; addNewFeed also compares it with a new post's topic
     * key before inserting the post.
     */
    private String topicKey = "";
    /**
     * Sort order sent to the presenter; only the value "newest" lets addNewFeed insert fresh posts
     * at the top.
     */
    private String sort = "";

    /**
     * Stores both values in the arguments bundle so they are read back in onCreate and survive the
     * fragment being recreated by the system.
     */
    public static OlympicTopicFeedsFragment newInstance(String topicKey, String sort){
        OlympicTopicFeedsFragment fragment = new OlympicTopicFeedsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicKey", topicKey);
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host must be a LanTopicBaseActivity; any other host makes this cast throw as soon as
        // the fragment is attached.
        this.mActivity = (LanTopicBaseActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current user is also reloaded in initData and again whenever an
        // UpdatePersonInfoEvent arrives.
        user = KuyuApplication.getUser_2();
        topicKey = getArguments().getString("topicKey");
        sort = getArguments().getString("sort");

        // Paired with the unregister call in onDestroy; events reach onEventMainThread on the main
        // thread.
        EventBus.getDefault().register(this); //注册eventBus
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan_topic_feeds, container, false);

        // Order matters: initData creates the presenter and registers the observer, initView
        // builds the adapter over datas, and loadDataFirst runs last because it uses the presenter
        // and its callbacks touch rvFeeds and the adapter.
        initData();
        initView(view);
        initAutoPlayParams();
        loadDataFirst();

        return view;
    }

    private void initAutoPlayParams(){
        // Defines a band around the screen's vertical centre, 180 dp above and below it. For
        // example, on a 1920 px screen at density 3, 180 dp is 540 px, giving 960 − 540 = 420 and
        // 960 + 540 = 1500.
        int firstHeight = DensityUtils.getScreenHeight(getLifecycleActivity())/2 - DensityUtils.dip2px(getLifecycleActivity(), 180.0F);
        int secondHeight = DensityUtils.getScreenHeight(getLifecycleActivity())/2 + DensityUtils.dip2px(getLifecycleActivity(), 180.0F);
        // The helper gets the player view id and the band limits and looks for that player inside
        // the rows it is given.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, firstHeight, secondHeight);
    }

    //首次加载数据
    protected void loadDataFirst(){
        //查找对应分类的动态帖子
        presenter.loadTopicFeeds(topicKey, page, sort);
    }

    private void initView(View rootView){

        // Created once and reused; showProgress and closeProgress only show or hide this instance.
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);

        rvFeeds = (LoadMoreRecyclerView) rootView.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置垂直滚动
        rvFeeds.setLayoutManager(layoutManager);
        // Stops the list from sending nested-scroll events to its parent.
        rvFeeds.setNestedScrollingEnabled(false);
        // Tapping a row opens its detail without scrolling to comments; any exception while
        // routing is swallowed so one malformed item cannot crash the list.
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), new FeedItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if (CommonUtils.isPositionValid(datas, position)) {
                        Dynamic data = datas.get(position);
                        viewFeedDetail(data, position, false);
                    }
                } catch (Exception e) {}
            }
        });

        emptyView = rootView.findViewById(R.id.empty_view);

        rvFeeds.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastVisibleItem;
            private int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused during drags and flings and resumed only when the list
                // comes to rest, so images are not decoded for rows that fly past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    Glide.with(OlympicTopicFeedsFragment.this).resumeRequests();
                }
                else{
                    Glide.with(OlympicTopicFeedsFragment.this).pauseRequests();
                }
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visible range passed on as first, last and count. For example, first 3 and last
                // 7 give 7 − 3 + 1 = 5 visible rows.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }

        });

        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                try {
                    Jzvd jzvd = null;
                    RecyclerView.ViewHolder holder = rvFeeds.getChildViewHolder(view);
                    if (holder instanceof VideoHolder) {
                        FeedVideoView feedVideoView = ((VideoHolder) holder).feedVideoView;
                        if (feedVideoView.findViewById(R.id.videoplayer) != null) {
                            jzvd = (MyJZVideoPlayer) feedVideoView.findViewById(R.id.videoplayer);
                        }
                    }
                    else if (holder instanceof ForwardHolder) {
                        FeedForwardView feedForwardView = ((ForwardHolder) holder).feedForwardView;
                        if (feedForwardView.findViewById(R.id.videoplayer) != null) {
                            jzvd = (MyJZVideoPlayer) feedForwardView.findViewById(R.id.videoplayer);
                        }
                    }

                    // Acts only if the detached player is the one holding the URL now playing, so
                    // scrolling away a row that is not playing does not stop another video.
                    if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                        // 2 为全屏播放状态
                        if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
                catch (Exception e) { e.printStackTrace(); }
            }
        });

        // Load-more requests from the list arrive at onLoadMore, and row actions from the adapter
        // arrive at the AdapterListener methods below.
        rvFeeds.setAdapter(adapter);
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
        // Undoes both registrations made in initData and onCreate, so no broadcasts or events
        // reach a destroyed fragment.
        FeedManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    private void initData() {

        // After this call FeedManager broadcasts (update, delete, updateFollow, delComment,
        // addNewFeed, forwardFeed) are delivered to this fragment.
        FeedManager.getInstance().addObserver(this);

        user = KuyuApplication.getUser_2();

        // The presenter keeps this fragment as its view; loadDataFirst and every row action depend
        // on this field being set here.
        presenter = new FeedsPresenter(this);

        // The order added here is the order shown in the report dialog, so the clicked index maps
        // straight back to a label.
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
    }

    /**
     * Does nothing when the post has no info or its type is empty. Original posts go to
     * viewOrigFeedDetail. Forwarded posts open a forward-detail screen chosen by type, and only
     * the three course types also receive sharePubId.
     */
    private void viewFeedDetail(Dynamic data, int position, boolean isShowComment) {
        FeedInfo feedInfo = data.getInfo();
        if (feedInfo != null) {
            String typeInfo = data.getInfo().getType_info();
            if (!TextUtils.isEmpty(typeInfo)) {
                if (!feedInfo.is_shared()) {
                    viewOrigFeedDetail(feedInfo, typeInfo, position, false, isShowComment);
                }
                else {
                    // For a forwarded sound course, for example, FeedForwardCourseDetailActivity
                    // receives the forward's own id as feedId and the original post's id as
                    // sharePubId.
                    if ("userSoundCourse".equals(typeInfo)) {
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        intent.putExtra("feedId", data.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", data.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }
                    else if ("dialectCourse".equals(typeInfo)) {
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        intent.putExtra("feedId", data.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", data.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }
                    else if("langTopicCourse".equals(typeInfo)) { //转发主题课程
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("feedId", data.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", data.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
                        intent.putExtra("feedId", data.getInfo().getId());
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
     * Maps the post type to a detail screen; an unknown type leaves intent null, and nothing
     * opens. The position argument is not put into the intent.
     */
    private void viewOrigFeedDetail(FeedInfo feedInfo, String typeInfo, int position, boolean isForwarded, boolean isShowComment) {
        Intent intent = null;
        if ("image".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        }
        else if ("text".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        }
        else if ("homework".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        }
        else if ("userSoundCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        }
        else if ("sound".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        }
        else if ("video".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        }
        else if ("dialectCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        }
        else if("langTopicCourse".equals(typeInfo)) {
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }

        if (null != intent) {
            // When opened from a forward's embedded block, share_pub_id, the id of the post that
            // was forwarded, is sent as feedId instead of the forward's own id.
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
    public void onRefreshComplete() {
        // Stops the pull or load-more indicator on the list.
        rvFeeds.refreshComplete();
    }

    @Override
    public void refreshListView() {
        // notifyDataSetChanged is skipped only while the list is both scrolling and computing a
        // layout, because RecyclerView throws if its data is reported as changed during a layout
        // pass.
        if (rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyDataSetChanged();
        } else if (!rvFeeds.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }

        // This hides the list when it is empty but never re-shows it; only checkListVisibility,
        // called from addNewFeed, brings the list back.
        checkErroView();
    }

    //检查列表是否有内容
    private void checkErroView() {
        if (datas.size() < 1) {
            rvFeeds.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    //检查列表是否有内容
    private void checkListVisibility() {
        if (datas.size() > 0) {
            rvFeeds.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadComplete() {
        // Stops the loading indicator first, then redraws the rows and shows the empty view if
        // nothing was loaded.
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void setPresenter(MomentsContract.Presenter Presenter) {
        // Lets the presenter replace the one created in initData.
        presenter = Presenter;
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
    public void onLoadMore() {
        // Once setPage has stored -1, further scroll-to-bottom events only repeat the no-more
        // state and send no request.
        if (page == -1) {
            rvFeeds.setNoMore(true);
        } else {
            presenter.loadTopicFeeds(topicKey, page, sort);
        }
    }

    @Override
    public void onUserClicked(final int position, String uid) {
        UserHomeDetailActivity.start(getLifecycleActivity(), uid);
    }

    @Override
    public void onFollowClicked(int position) {
        // Follows or unfollows according to the post's current has_followed flag; the result
        // returns through updateFollow or updateCancelFollow with the same position.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null && data.getInfo() != null) {
                FeedInfo feedInfo = data.getInfo();
                if (feedInfo.isHas_followed()) {
                    presenter.cancelFollow(position, data);
                    presenter.uploadActionPartnerCancelFollow(uuid, feedInfo.getUser_id());
                } else {
                    presenter.follow(position, data);
                    presenter.uploadActionPartnerFollow(uuid, feedInfo.getUser_id());
                }
            }
        }
    }

    @Override
    public void onMoreClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null && data.getInfo() != null) {
                FeedInfo feedInfo = data.getInfo();
                // The menu offers delete for the current user's own posts and report for everyone
                // else's; the user id comes from the user loaded at creation or after a profile
                // event.
                if (feedInfo.getUser_id().equals(user.getUserId())) {
                    showMoreDialog(position, feedInfo.getId(), FeedsPresenter.MORE_TYPE_DELETE);
                } else {
                    showMoreDialog(position, feedInfo.getId(), FeedsPresenter.MORE_TYPE_REPORT);
                }
            }
        }
    }

    //显示更多操作菜单栏
    private void showMoreDialog(final int position, final String feedId, final int type) {
        // The menu always has a single entry, so the click handler ignores the clicked index and
        // only checks the menu type.
        List<String> items = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        if (type == FeedsPresenter.MORE_TYPE_DELETE) {
            items.add(getString(R.string.delete_item));
            icons.add(R.drawable.icon_feed_delete);
        } else {
            items.add(getString(R.string.report));
            icons.add(R.drawable.icon_feed_report);
        }
        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), items, icons, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int i) {
                if (type == FeedsPresenter.MORE_TYPE_DELETE) {
                    showDeleteDialog(position, feedId);
                } else {
                    showReportDialog(position, feedId);
                }
            }
        });
        moreDialog.show();
    }

    private void showDeleteDialog(final int position, final String feedId) {
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.delete_item));
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(),
                getString(R.string.delete_feed_tip), items, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int i) {
                // The result of the deletion comes back through delete(int, boolean).
                presenter.delete(position, feedId);
            }
        });
        deleteDialog.show();
    }

    private void showReportDialog(final int position, final String feedId) {
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int i) {
                // The clicked index i selects the report reason label sent to the presenter.
                if (CommonUtils.isListValid(reports)) {
                    String reportStr = reports.get(i);
                    presenter.report(position, feedId, reportStr);
                }
            }
        });
        reportDialog.show();
    }

    @Override
    public void onTopicClicked(int position, String topicKey) {
        // The topicKey argument is not used; the key and all other extras come from the tapped
        // post's own topic info. A topic type not listed here opens nothing.
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            FeedInfo feedInfo = data.getInfo();
            if (feedInfo.getTopic_info() != null) {
                FeedTopic topicInfo = feedInfo.getTopic_info();
                Intent intent = null;
                if ("dialect".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
                }
                else if ("normal".equals(topicInfo.getTopic_type())) {
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
                }
                else if("officialTopicCourse".equals(topicInfo.getTopic_type())) { //主题课程
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
                }
                else if ("poem".equals(topicInfo.getTopic_type())) { //古诗词与诗歌
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
                }
                else if ("dongAo".equals(topicInfo.getTopic_type())) { //东奥
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
                }
                else if ("cert".equals(topicInfo.getTopic_type())) { //证书考试
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }
                if(intent != null){
                    intent.putExtra("topicKey", topicInfo.getTopic_key());
                    intent.putExtra("topicTitle", topicInfo.getTopic_title());
                    intent.putExtra("coverUrl", topicInfo.getCover_url());
                    intent.putExtra("description", topicInfo.getDescription());
                    intent.putExtra("subNum", topicInfo.getPub_num());
                    intent.putExtra("bannerUrl", topicInfo.getBanner_img_url());
                    intent.putExtra("lanCode", topicInfo.getLan_code());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAllTopicClicked() {
        // Opens the full topic list in view-only mode.
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        intent.putExtra("isJustView", true);
        startActivity(intent);
    }

    @Override
    public void addPageingFeeds(List<Dynamic> data) {
        // Appends the page without notifying the adapter; the rows appear on the next
        // refreshListView call. A null or empty page changes nothing.
        if (CommonUtils.isListValid(data))
            datas.addAll(data);
    }

    @Override
    public void setPage(int page) {
        // -1 marks the end; the list is switched to its no-more state right away instead of
        // waiting for the next load-more event.
        this.page = page;
        if (page == -1) {
            rvFeeds.setNoMore(true);
        }
    }

    @Override
    public void showProgress() {
        // Progress is neither shown nor hidden once the host is gone or finishing, because showing
        // a dialog on a finishing activity is not allowed.
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (circleProgressDialog != null && !circleProgressDialog.isShowing()) {
            circleProgressDialog.show();
        }
    }

    @Override
    public void closeProgress() {
        if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
            return;
        }
        if (circleProgressDialog != null && circleProgressDialog.isShowing()) {
            circleProgressDialog.dismiss();
        }
    }

    @Override
    public void updateFollow(int position, boolean isSuccess) {
        // On success the follow flag is set and broadcast so every observer, this fragment
        // included, updates rows by the same author. On failure the unchanged state is broadcast
        // so observers redraw with it, and a failure toast is shown.
        if (isSuccess) {
            Dynamic feeds = datas.get(position);
            feeds.getInfo().setHas_followed(true);
            datas.set(position, feeds);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(feeds));
        } else {
            Dynamic data = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(data));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(int position, boolean isSuccess) {
        // Mirror of updateFollow, clearing has_followed on success.
        if (isSuccess) {
            Dynamic feeds = datas.get(position);
            feeds.getInfo().setHas_followed(false);
            datas.set(position, feeds);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(feeds));
        } else {
            Dynamic data = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(data));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public boolean isViewActive() {
        // Lets the presenter skip view updates after the host is gone or finishing.
        return !(getLifecycleActivity() == null || getLifecycleActivity().isFinishing());
    }

    @Override
    public void delete(int position, boolean isSuccess) {
        // Does not remove the row here; the post id is passed to FeedManager.notifyObservers so
        // every registered observer handles the deletion.
        if (isSuccess) {
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic data = datas.get(position);
                if (data != null && data.getInfo() != null) {
                    FeedInfo feedInfo = data.getInfo();
                    FeedManager.getInstance().notifyObservers(feedInfo.getId());
                }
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
    public View getScrollableView() {
        return rvFeeds;
    }

    @Override
    public void onRefreshClicked() {
    }

    @Override
    public void onRewardClicked(int position) {
        // Network state is checked before anything else; posts already rewarded by this user are
        // ignored.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) { // 先进行网络的判断
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }

        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null && data.getInfo() != null) {
                FeedInfo feedInfo = data.getInfo();
                if (!feedInfo.isHas_rewarded()) {
                    presenter.praise(position, feedInfo.getId(), feedInfo.getUser_id());
                }
            }
        }
    }

    @Override
    public void onForwardClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null && data.getInfo() != null) {
                FeedInfo feedInfo = data.getInfo();
                if (shareHelper == null) {
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }
                // The three course types open a dialog with a list of sharing choices, and every
                // other type is forwarded directly.
                if ("userSoundCourse".equals(feedInfo.getType_info()) || "dialectCourse".equals(feedInfo.getType_info()) ||
                        "langTopicCourse".equals(feedInfo.getType_info())) {
                    shareHelper.showDialogWithList(position, feedInfo);
                } else {
                    shareHelper.goForwardFeed(position, feedInfo.getId(), false);
                }
            }
        }
    }

    @Override
    public void reduceRecommended(int position, boolean isSuccess) {
    }

    @Override
    public void updatePraise(int position, boolean isSuccess) {
        if (isSuccess) {
            // On success the reward count goes up by one (4 becomes 5, for example) and
            // has_rewarded is set. A RewardsBean built from the current user is then broadcast
            // with the post so other screens add the same reward.
            mActivity.startCoinAnim();
            if (CommonUtils.isPositionValid(datas, position)) {
                Dynamic data = datas.get(position);
                FeedInfo info = data.getInfo();
                info.setReward_num(info.getReward_num() + 1);
                info.setHas_rewarded(true);
                datas.set(position, data);
                RewardsBean rewardsBean = new RewardsBean();
                rewardsBean.setUser_id(user.getUserId());
                rewardsBean.setNickname(user.getUsername());
                rewardsBean.setPhoto(user.getPhoto());
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(data, rewardsBean));

                // A failure while uploading the praise action is only logged, so the local count
                // stays updated.
                try {
                    presenter.uploadActionFeedPraise(uuid, info.getId(), info.getType_info());
                }
                catch (Exception e) { e.printStackTrace(); }

            }
        } else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onForwardLayoutClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null && data.getInfo() != null) {
                FeedInfo feedInfo = data.getInfo();
                String typeInfo = feedInfo.getType_info();
                if (!TextUtils.isEmpty(typeInfo)) {
                    // Opens the post that was forwarded: isForwarded true makes viewOrigFeedDetail
                    // send share_pub_id as feedId. The -100 position is never put into the intent.
                    viewOrigFeedDetail(feedInfo, typeInfo, -100, true, false);
                }
            }
        }
    }

    @Override
    public void onCommentClicked(int position) {
        if (CommonUtils.isPositionValid(datas, position)) {
            Dynamic data = datas.get(position);
            if (data != null) {
                // Same routing as a row tap, but the detail screen opens with comments shown.
                viewFeedDetail(data, position, true);
            }
        }
    }

    @Override
    public void setFeeds(Feeds feeds) {
    }

    @Override
    public void refreshFeeds(Feeds feeds) { }

    @Override
    public void setLocalFeeds() {
    }

    @Override
    public void update(FeedBasicInfo info) {
        // FeedManager.getPosition returns -1 when the post is not in this list; payload 1 asks the
        // adapter for a partial rebind of the row instead of a full redraw.
        int position = FeedManager.getPosition(datas, info.getId());
        if (position != -1) {
            FeedBasicInfo.convertModel(datas.get(position), info);
            adapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void delete(String id) {
        int position = FeedManager.getPosition(datas, id);
        if (position != -1) {
            // Removes the row through the adapter and shows the empty view if that was the last
            // post.
            adapter.deleteFeedWithoutHeader(position);
            checkErroView();
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // One author can have several posts in the list, so each matching position is updated and
        // rebound with payload 2.
        List<Integer> positions = FeedManager.getPositions(datas, info);
        if (CommonUtils.isListValid(positions)) {
            for (Integer position : positions) {
                datas.get(position).getInfo().setHas_followed(info.isHas_followed());
                adapter.notifyItemChanged(position, 2);
            }
        }
    }

    @Override
    public void delComment(String id, FeedComment comment) {
        // Decrements the comment count without going below zero and removes the comment from the
        // post's list by equality; any exception is logged and leaves the list as it was.
        try {
            int position = FeedManager.getPosition(datas, id);
            if (position == -1) {
                return;
            }
            if (!CommonUtils.isPositionValid(datas, position)) {
                return;
            }
            Dynamic feeds = datas.get(position);
            if (feeds == null) {
                return;
            }
            FeedInfo info = feeds.getInfo();
            if (info.getComment_num() > 0) {
                info.setComment_num(info.getComment_num() - 1);
            }
            List<FeedComment> comments = feeds.getComments();
            if (CommonUtils.isListValid(comments)) {
                comments.remove(comment);
            }
            feeds.setComments(comments);
            datas.set(position, feeds);
            adapter.notifyItemChanged(position, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //新建动态通知观察者
    @Override
    public void addNewFeed(Dynamic data){
        //sort == "newest"表示按时间排序
        if ("newest".equals(sort) && data != null && data.getInfo() != null){
            Dynamic temp = FeedManager.cloneDynamic(data);
            if (temp != null && temp.getInfo() != null) {
                FeedTopic topicInfo = temp.getInfo().getTopic_info();
                if ((topicInfo != null) && !TextUtils.isEmpty(topicKey) && topicKey.equals(topicInfo.getTopic_key())) {
                    // Scrolls to the top before inserting so the new post is visible at position
                    // 0.
                    rvFeeds.scrollToPosition(0);
                    datas.add(0, temp);
                    adapter.notifyItemInserted(0);
                    // Every later row's position has shifted by one, so the range change rebinds
                    // them with their new positions.
                    adapter.notifyItemRangeChanged(0, datas.size());
                    checkListVisibility(); //在列表中添加第一个动态后,才能显示下面的listview,否则显示空白页
                }
            }
        }
    }

    @Override
    public void forwardFeed(String id) {
        // Increases the forward count of the matching post by one, for example 2 to 3, and rebinds
        // only that row.
        int position = FeedManager.getPosition(datas, id);
        if (position != -1) {
            Dynamic dynamic = datas.get(position);
            FeedInfo info = dynamic.getInfo();
            info.setShared_num(info.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        // Keeps the user used for the ownership check in onMoreClicked and for the reward data in
        // updatePraise current after a profile change.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void onClick(View view) {
    }
}
