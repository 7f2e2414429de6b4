/*
 * Shows the paged list of posts for one topic inside a NormalTopicDetailsActivity host, and opens
 * the right detail, topic or profile screen when a row is tapped. onCreate reads the topic key and
 * sort from the arguments. onCreateView then creates the FeedsPresenter, builds the adapter over
 * the shared datas list and requests page 1. The presenter reports back through the
 * MomentsContract.View methods (setPage, addPageingFeeds, loadComplete and the follow, praise,
 * delete and report results), and FeedManager observer callbacks change rows by post id. Scroll
 * events drive Glide request pausing, the ScrollCalculatorHelper and the host's onHide/onShow
 * calls.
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
 * @desc 话题Tab下的帖子Fragment
 */
public class NormalTopicDetaiFragment extends ScrollAbleFragment implements View.OnClickListener,
        MomentsContract.View,
        LoadMoreRecyclerView.LoadingListener,
        AdapterListener,
        FeedManager.Observer
{
    /**
     * Host activity, set by a cast in onAttach, so attaching to any other activity type throws
     * ClassCastException. Used for the coin animation and the scroll-driven onHide/onShow calls.
     */
    private NormalTopicDetailsActivity mActivity;

    /**
     * The same list object is handed to FeedsAdapter, so every adapter position reported to the
     * callbacks below indexes straight into it. Changes made here must be followed by a matching
     * adapter notify call.
     */
    private List<Dynamic> datas = new ArrayList<>();
    private FeedsAdapter adapter;
    private LoadMoreRecyclerView rvFeeds;
    private LinearLayoutManager layoutManager;
    private SharePlatformHelper shareHelper;
    private CircleProgressDialog circleProgressDialog;

    /**
     * Number of the next page to request; it starts at 1 and is replaced by whatever the presenter
     * passes to setPage. The value -1 means there are no more pages, and onLoadMore then stops
     * asking.
     */
    private int page = 1;
    /**
     * Passed unchanged as the first argument of every presenter upload-action call in this class.
     */
    private String uuid;
    private Feeds feeds;
    private MomentsContract.Presenter presenter;
    private CustomLeftActionDialog moreDialog;
    private CustomCenterActionDialog deleteDialog;
    private CustomDialogList reportDialog;
    /**
     * Report reasons in dialog order, filled by initData; the index picked in the report dialog
     * selects which string is sent.
     */
    private List<String> reports = new ArrayList<>();
    /**
     * Current user, reloaded in onCreate, initData and on UpdatePersonInfoEvent. onMoreClicked
     * compares the post author against this user's id to choose between delete and report.
     */
    private User user;
    private View emptyView;
    /**
     * Topic whose posts are listed. It is sent with every page request, and addNewFeed uses it to
     * decide whether a new post belongs in this tab.
     */
    private String topicKey = "";

    /**
     * 排序方式，"newest" 为最新
     */
    private String sort = "";

    /**
     * Created in initAutoPlayParams before the first scroll can reach FabScrollListener, which
     * forwards every scroll state change and scroll offset to it.
     */
    private ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * Stores both values in the arguments Bundle, which the framework restores when the fragment
     * is recreated. onCreate calls getArguments() without a null check, so instances must come
     * from this factory.
     */
    public static NormalTopicDetaiFragment newInstance(String topicKey, String sort){
        NormalTopicDetaiFragment fragment = new NormalTopicDetaiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topicKey", topicKey);
        bundle.putString("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here fails fast if the fragment is placed in an unexpected activity, rather than
        // failing later during a scroll or praise callback.
        mActivity = (NormalTopicDetailsActivity) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();

        // A missing key yields null. A null topicKey makes addNewFeed reject every post, because
        // of its TextUtils.isEmpty check.
        topicKey = getArguments().getString("topicKey");
        sort = getArguments().getString("sort");
        // Pairs with the unregister call in onDestroy; without it, onEventMainThread would never
        // receive UpdatePersonInfoEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_feeds, container, false);
        // Order matters here. initData creates the presenter that loadDataFirst uses, and initView
        // builds rvFeeds, which presenter callbacks such as setPage touch.
        initData();
        initView(view);
        initAutoPlayParams();
        loadDataFirst();
        return view;
    }

    // 初始化自动播放需要的参数
    private void initAutoPlayParams() {
        // The band is the screen's vertical centre plus or minus 180dp. For example, on a
        // 1920px-high screen at density 3, 180dp is 540px, giving marginTop 420 and marginBottom
        // 1500. These bounds go to ScrollCalculatorHelper along with the R.id.videoplayer view id.
        int marginTop = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 - DensityUtils.dip2px(
                getLifecycleActivity(), 180);
        int marginBottom = DensityUtils.getScreenHeight(getLifecycleActivity()) / 2 + DensityUtils.dip2px(
                getLifecycleActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.videoplayer, marginTop, marginBottom);
    }

    /**
     * Requests the current page, 1 on first load. The rows arrive later through addPageingFeeds
     * and setPage, and loadComplete redraws the list.
     */
    protected void loadDataFirst(){
        presenter.loadTopicFeeds(topicKey, page, sort);
    }

    private void initView(View view) {
        // Kept in a field so showProgress and closeProgress can reuse one dialog instead of
        // creating one per request.
        circleProgressDialog = new CircleProgressDialog(getLifecycleActivity(), 1);
        rvFeeds = view.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getLifecycleActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeeds.setLayoutManager(layoutManager);
        rvFeeds.setNestedScrollingEnabled(false);
        // Tapping a row body opens its detail screen with isShowComment false. The position is
        // checked against datas first, and any exception thrown while starting the activity is
        // swallowed.
        adapter = new FeedsAdapter(datas, getLifecycleActivity(), new FeedItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if(CommonUtils.isPositionValid(datas, position)){
                        Dynamic dynamic = datas.get(position);
                        viewFeedDetail(dynamic, position, false);
                    }
                }catch (Exception e){
                }
            }
        });

        emptyView = view.findViewById(R.id.empty_view);
        rvFeeds.addOnScrollListener(new FabScrollListener());
        // Only detach matters. When a row whose player holds the currently playing URL leaves the
        // window, every video is released unless the current player is in screen mode 2.
        rvFeeds.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    RecyclerView.ViewHolder holder = rvFeeds.getChildViewHolder(view);
                    Jzvd jzvd = null;
                    // Video rows and forward rows can both hold a player with the R.id.videoplayer
                    // id. Any other holder type leaves jzvd null, so nothing is released.
                    if (holder instanceof VideoHolder) {
                        FeedVideoView videoView = ((VideoHolder) holder).feedVideoView;
                        if (videoView.findViewById(R.id.videoplayer) != null) {
                            jzvd = (MyJZVideoPlayer) videoView.findViewById(R.id.videoplayer);
                        }
                    } else if (holder instanceof ForwardHolder) {
                        FeedForwardView videoView = ((ForwardHolder) holder).feedForwardView;
                        if (videoView.findViewById(R.id.videoplayer) != null) {
                            jzvd = (MyJZVideoPlayer) videoView.findViewById(R.id.videoplayer);
                        }
                    }
                    // 划出屏幕的正在播放的视频，非全屏时释放
                    if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                        if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Registering this fragment as the LoadingListener makes LoadMoreRecyclerView call
        // onLoadMore at the list end. The AdapterListener registration routes follow, reward,
        // topic and other row actions to the handlers below.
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
        // Balances the addObserver in initData and the register in onCreate, so FeedManager and
        // EventBus stop calling into a destroyed fragment.
        FeedManager.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before loadDataFirst because it creates the presenter. The reports order fixed here
     * is the order shown by showReportDialog.
     */
    private void initData() {
        FeedManager.getInstance().addObserver(this);
        user = KuyuApplication.getUser_2();
        presenter = new FeedsPresenter(this);
        reports.add(getString(R.string.feed_report_1));
        reports.add(getString(R.string.feed_report_2));
        reports.add(getString(R.string.feed_report_3));
        reports.add(getString(R.string.feed_report_4));
        reports.add(getString(R.string.Others));
    }

    /**
     * Chooses the detail screen from two facts. is_shared picks original or forwarded, and
     * type_info picks the post kind. For example, a shared post of type "dialectCourse" opens
     * FeedForwardDialectDetailActivity with feedId, sharePubId and position. An unknown shared
     * type opens the generic forward screen, which gets no sharePubId. A null info or empty type
     * opens nothing.
     */
    private void viewFeedDetail(Dynamic dynamic, int position, boolean isShowComment){
        FeedInfo feed = dynamic.getInfo();
        if(feed != null){
            String typeInfo = dynamic.getInfo().getType_info();
            if(!TextUtils.isEmpty(typeInfo)){
                if(!feed.is_shared()){ //原创
                    viewOrigFeedDetail(feed, typeInfo, position, false, isShowComment);
                }else{ //转发
                    Intent intent;
                    if("userSoundCourse".equals(typeInfo)){ //课程课程
                        intent = new Intent(getLifecycleActivity(), FeedForwardCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }else if("dialectCourse".equals(typeInfo)){ //方言课程
                        intent = new Intent(getLifecycleActivity(), FeedForwardDialectDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }else if("langTopicCourse".equals(typeInfo)){ //官方话题课程
                        intent = new Intent(getLifecycleActivity(), FeedForwardLanCourseDetailActivity.class);
                        intent.putExtra("feedId", dynamic.getInfo().getId());
                        intent.putExtra("isForwarded", false);
                        intent.putExtra("position", position);
                        intent.putExtra("sharePubId", dynamic.getInfo().getShare_pub_id());
                        intent.putExtra("isShowComment", isShowComment);
                        startActivity(intent);
                    }else{
                        intent = new Intent(getLifecycleActivity(), FeedForwardDetailActivity.class);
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
     * Maps eight type strings to detail activities; any other type leaves intent null and nothing
     * starts. With isForwarded true, the extra "feedId" carries share_pub_id instead of the post's
     * own id. onForwardLayoutClicked uses this so that, say, a forwarded "video" row opens
     * FeedVideoDetailActivity for that id.
     */
    private void viewOrigFeedDetail(FeedInfo feed, String typeInfo, int position, boolean isForwarded, boolean isShowComment){
        Intent intent = null;
        if("image".equals(typeInfo)){
            intent = new Intent(getLifecycleActivity(), FeedImageDetailActivity.class);
        }else if("text".equals(typeInfo)){
            intent = new Intent(getLifecycleActivity(), FeedTextDetailActivity.class);
        }else if("homework".equals(typeInfo)){
            intent = new Intent(getLifecycleActivity(), FeedHomeworkDetailActivity.class);
        }else if("userSoundCourse".equals(typeInfo)){    //课程课程
            intent = new Intent(getLifecycleActivity(), FeedCourseDetailActivity.class);
        }else if("sound".equals(typeInfo)){
            intent = new Intent(getLifecycleActivity(), FeedAudioDetailActivity.class);
        }else if("video".equals(typeInfo)){
            intent = new Intent(getLifecycleActivity(), FeedVideoDetailActivity.class);
        }else if("dialectCourse".equals(typeInfo)){  //方言课程
            intent = new Intent(getLifecycleActivity(), FeedDialectCourseDetailActivity.class);
        }else if("langTopicCourse".equals(typeInfo)){  //官方话题课程
            intent = new Intent(getLifecycleActivity(), FeedLanCourseDetailActivity.class);
        }
        if(intent != null){
            if(!isForwarded){
                intent.putExtra("feedId", feed.getId());
            }else{
                intent.putExtra("feedId", feed.getShare_pub_id());
            }
            intent.putExtra("isShowComment", isShowComment);
            startActivity(intent);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull or load-more indicator of LoadMoreRecyclerView.
        rvFeeds.refreshComplete();
    }

    @Override
    public void refreshListView() {
        // The notification is skipped only when the list is scrolling and in a layout pass at the
        // same moment, because RecyclerView rejects adapter notifications during layout
        // computation. The empty-state check runs either way.
        if(rvFeeds.getScrollState() == RecyclerView.SCROLL_STATE_IDLE ||
                !rvFeeds.isComputingLayout()){
            adapter.notifyDataSetChanged();
        }
        checkErroView();
    }

    @Override
    public void onRefreshClicked() {

    }

    /**
     * Swaps in the empty view only when no rows are left. The opposite switch is done only by
     * checkListVisibility, which addNewFeed calls.
     */
    private void checkErroView(){
        if(datas.size() < 1){
            rvFeeds.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the list after the empty view was shown, once datas has at least one row.
     */
    private void checkListVisibility(){
        if(datas.size() > 0){
            rvFeeds.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reduceRecommended(int position, boolean isSure) {

    }

    @Override
    public void loadComplete() {
        onRefreshComplete();
        refreshListView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void refreshFeeds(Feeds feeds) {

    }

    @Override
    public void setPresenter(MomentsContract.Presenter presenter) {
        // Replaces the FeedsPresenter built in initData with whatever presenter is handed in.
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
    public void onLoadMore() {
        if(page == -1){
            rvFeeds.setNoMore(true);
        }else{
            presenter.loadTopicFeeds(topicKey, page, sort);
        }
    }

    @Override
    public void setFeeds(Feeds feeds) {
    }

    @Override
    public void setLocalFeeds() {
    }

    /**
     * Opens the profile screen for the given user id; the row position plays no part.
     */
    @Override
    public void onUserClicked(int position, String userId) {
        UserHomeDetailActivity.start(getLifecycleActivity(), userId);
    }

    /**
     * Toggles by the stored flag. A followed author gets cancelFollow, otherwise follow, and each
     * is paired with the matching action upload. The stored flag changes only when updateFollow or
     * updateCancelFollow reports success.
     */
    @Override
    public void onFollowClicked(int position) {
        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feed = dynamic.getInfo();
                if(feed.isHas_followed()){
                    presenter.cancelFollow(position, dynamic);
                    presenter.uploadActionPartnerCancelFollow(uuid, feed.getUser_id());
                }else{
                    presenter.follow(position, dynamic);
                    presenter.uploadActionPartnerFollow(uuid, feed.getUser_id());
                }
            }
        }
    }

    @Override
    public void onMoreClicked(int position) {
        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null && dynamic.getInfo() != null) {
                FeedInfo feed = dynamic.getInfo();
                // Own posts offer delete and others' posts offer report. This calls equals on the
                // author's id, so it relies on FeedInfo.getUser_id() being non-null.
                if(feed.getUser_id().equals(user.getUserId())){
                    showMoreDialog(position, feed.getId(), FeedsPresenter.MORE_TYPE_DELETE);
                }else{
                    showMoreDialog(position, feed.getId(), FeedsPresenter.MORE_TYPE_REPORT);
                }
            }
        }
    }

    /**
     * Builds a one-entry action sheet whose label and icon depend on type. Because there is only
     * one entry, the clicked index is ignored, and position and feedId are captured by the
     * listener.
     */
    private void showMoreDialog(int position, String feedId, int type){
        List<String> actions = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        if(type == FeedsPresenter.MORE_TYPE_DELETE){
            actions.add(getString(R.string.delete_item));
            icons.add(R.drawable.icon_feed_delete);
        }else{
            actions.add(getString(R.string.report));
            icons.add(R.drawable.icon_feed_report);
        }
        moreDialog = new CustomLeftActionDialog(getLifecycleActivity(), getString(R.string.more), actions, icons, false);
        moreDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int centerPostion) {
                if(type == FeedsPresenter.MORE_TYPE_DELETE){
                    showDeleteDialog(position, feedId);
                }else{
                    showReportDialog(position, feedId);
                }
            }
        });

        moreDialog.show();
    }

    /**
     * Confirmation step. The delete request is sent only when the user taps the single red action,
     * and the result returns through delete(int, boolean).
     */
    private void  showDeleteDialog(int position, String feedId){
        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.delete_item));
        deleteDialog = new CustomCenterActionDialog(getLifecycleActivity(), getString(R.string.delete_feed_tip),
                actions, R.color.red_feed_delete, true);
        deleteDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int centerPostion) {
                presenter.delete(position, feedId);
            }
        });
        deleteDialog.show();
    }

    /**
     * The index chosen in the list selects the reason text from reports. For example, picking the
     * fifth entry sends the R.string.Others text together with the post id.
     */
    private void showReportDialog(int position, String feedId){
        reportDialog = new CustomDialogList(getLifecycleActivity(), reports, getString(R.string.choose_report_type), R.color.wal_text_black);
        reportDialog.setOnActionItemClickListener(new OnActionItemClickListener() {
            @Override
            public void onActionItemClick(int postion) {
                if(CommonUtils.isListValid(reports)){
                    String content = reports.get(postion);
                    presenter.report(position, feedId, content);
                }
            }
        });
        reportDialog.show();
    }

    /**
     * Routes by the post's topic_type; types outside the six listed open nothing. A "normal" topic
     * opens a new NormalTopicDetailsActivity on top of this one. The topicId argument is not read;
     * topic_key and lan_code come from the row's own topic info.
     */
    @Override
    public void onTopicClicked(int position, String topicId) {
        if(CommonUtils.isPositionValid(datas, position)){
            FeedInfo feed = datas.get(position).getInfo();
            if(feed.getTopic_info() != null){
                FeedTopic topic = feed.getTopic_info();
                Intent intent = null;
                if("dialect".equals(topic.getTopic_type())){     //方言话题
                    intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);

                }else if("normal".equals(topic.getTopic_type())){       //普通话题
                    intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);

                }else if("officialTopicCourse".equals(topic.getTopic_type())){      //官方话题
                    intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);

                }else if("poem".equals(topic.getTopic_type())){     //古诗话题
                    intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);

                }else if("dongAo".equals(topic.getTopic_type())){       //奥赛话题
                    intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);

                }else if("cert".equals(topic.getTopic_type())){     //证书话题跳转
                    intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
                }
                if(intent != null){
                    intent.putExtra("topicKey", topic.getTopic_key());
                    intent.putExtra("lanCode", topic.getLan_code());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onAllTopicClicked() {
        // isJustView is set to true for the all-topics screen.
        Intent intent = new Intent(getLifecycleActivity(), FeedTopicsActivity.class);
        intent.putExtra("isJustView",true);
        startActivity(intent);
    }

    @Override
    public void addPageingFeeds(List<Dynamic> dynamics) {
        if(CommonUtils.isListValid(dynamics)){
            datas.addAll(dynamics);
        }
    }

    @Override
    public void setPage(int page) {
        // Also flips the footer to "no more" at once when the presenter signals the last page.
        this.page = page;
        if(this.page == -1){
            rvFeeds.setNoMore(true);
        }
    }

    @Override
    public void showProgress() {
        // Skips showing the dialog when the fragment is detached or its activity is finishing,
        // since showing a dialog then can fail.
        if(getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
            return;
        }
        if(circleProgressDialog == null){
            return;
        }
        if(!circleProgressDialog.isShowing()){
            circleProgressDialog.show();
        }
    }

    @Override
    public void closeProgress() {
        // Uses the same guards as showProgress, so a late presenter callback after the activity
        // closes does nothing.
        if(getLifecycleActivity() == null || getLifecycleActivity().isFinishing()){
            return;
        }
        if(circleProgressDialog == null){
            return;
        }
        if(circleProgressDialog.isShowing()){
            circleProgressDialog.dismiss();
        }
    }

    /**
     * On success the row is marked followed and the new state is broadcast. On failure the
     * unchanged state is still broadcast, so observers such as updateFollow(FeedBasicInfo) redraw
     * the button from the stored flag, and a toast is shown.
     */
    @Override
    public void updateFollow(int position, boolean isSuccess) {
        if(isSuccess){
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(true);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        }else{
            Dynamic dynamic = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void updateCancelFollow(int position, boolean isSuccess) {
        // Mirror of updateFollow for unfollowing: on success the flag is set to false; on failure
        // the unchanged state is broadcast and a toast is shown.
        if(isSuccess){
            Dynamic dynamic = datas.get(position);
            dynamic.getInfo().setHas_followed(false);
            datas.set(position, dynamic);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
        }else{
            Dynamic dynamic = datas.get(position);
            FeedManager.getInstance().notifyFollowStateChanged(FeedBasicInfo.getInfo(dynamic));
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public boolean isViewActive() {
        // Tells the presenter whether results can still be shown: false when detached or
        // finishing.
        return (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) ? false : true;
    }

    /**
     * On success this method does not remove the row itself; it only broadcasts the post id
     * through FeedManager. The row disappears when the delete(String) observer callback finds that
     * id.
     */
    @Override
    public void delete(int position, boolean isSuccess) {
        if(isSuccess){
            if(CommonUtils.isPositionValid(datas, position)){
                Dynamic dynamic = datas.get(position);
                if(dynamic != null && dynamic.getInfo() != null){
                    FeedInfo feed = dynamic.getInfo();
                    FeedManager.getInstance().notifyObservers(feed.getId());
                }
            }
        }else{
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void report(int position, boolean isSuccess) {
        if(isSuccess){
            CustomToast.showBlackToast(getString(R.string.feed_report_success));
        }else{
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public View getScrollableView() {
        return rvFeeds;
    }

    @Override
    public void onRewardClicked(int position) {
        // Checked before anything else, so an offline tap only shows a toast and sends no request.
        if(!NetUtil.isNetworkOk(getLifecycleActivity())){
            CustomToast.showBlackToast(getString(R.string.network_is_not_ok));
            return;
        }

        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null && dynamic.getInfo() != null){
                FeedInfo feed = dynamic.getInfo();
                // Posts already rewarded are ignored. Otherwise praise is requested, and the count
                // changes only in updatePraise.
                if(!feed.isHas_rewarded()){
                    presenter.praise(position, feed.getId(), feed.getUser_id());
                }
            }
        }
    }

    @Override
    public void onForwardClicked(int position) {
        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null && dynamic.getInfo() != null){
                FeedInfo feed = dynamic.getInfo();
                // Created on first use and reused for later forwards from this fragment.
                if(shareHelper == null){
                    shareHelper = new SharePlatformHelper(getLifecycleActivity());
                }

                //课程课程、方言课程及官方话题课程
                if("userSoundCourse".equals(feed.getType_info())  ||
                        "dialectCourse".equals(feed.getType_info()) ||
                        "langTopicCourse".equals(feed.getType_info())){
                    // The three course types get a choice dialog. Every other type is forwarded
                    // directly with the post id and false.
                    shareHelper.showDialogWithList(position, feed);
                }else {
                    shareHelper.goForwardFeed(position, feed.getId(), false);
                }
            }
        }
    }

    @Override
    public void updatePraise(int position, boolean isSuccess) {
        if(isSuccess){
            // The coin animation starts on any successful praise, even if the position is no
            // longer valid in datas.
            mActivity.startCoinAnim();
            if(CommonUtils.isPositionValid(datas, position)) {
                Dynamic dynamic = datas.get(position);
                FeedInfo feed = dynamic.getInfo();
                // For example, a count of 5 becomes 6 and has_rewarded is set. The change is then
                // broadcast with a RewardsBean built from the current user, so other screens can
                // add this user as a rewarder.
                feed.setReward_num(feed.getReward_num() + 1);
                feed.setHas_rewarded(true);
                datas.set(position, dynamic);
                RewardsBean praiseBean = new RewardsBean();
                praiseBean.setUser_id(user.getUserId());
                praiseBean.setNickname(user.getUsername());
                praiseBean.setPhoto(user.getPhoto());
                FeedManager.getInstance().notifyObservers(FeedBasicInfo.getInfo(dynamic, praiseBean));
                // A failing upload is caught so it cannot undo the local count and broadcast done
                // above.
                try {
                    presenter.uploadActionFeedPraise(uuid, feed.getId(), feed.getType_info());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            CustomToast.showBlackToast(getString(R.string.Failed_v2));
        }
    }

    @Override
    public void onForwardLayoutClicked(int position) {
        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null && dynamic.getInfo() != null){
                FeedInfo feed = dynamic.getInfo();
                String typeInfo = feed.getType_info();
                if(!TextUtils.isEmpty(typeInfo)){
                    // Opens the original post behind a forward row. It passes isForwarded true, so
                    // share_pub_id becomes the feedId; -100 is passed as the position, and
                    // comments are not shown.
                    viewOrigFeedDetail(feed, typeInfo, -100, true, false);
                }
            }
        }
    }

    @Override
    public void onCommentClicked(int position) {
        if(CommonUtils.isPositionValid(datas, position)){
            Dynamic dynamic = datas.get(position);
            if(dynamic != null){
                // Same routing as a row tap, but with isShowComment true.
                viewFeedDetail(dynamic, position, true);
            }
        }
    }

    @Override
    public void update(FeedBasicInfo info) {
        // FeedManager.getPosition returns -1 when this tab does not hold the post, so updates for
        // unrelated posts are dropped.
        int position = FeedManager.getPosition(datas, info.getId());
        if(position == -1){
            return;
        }
        FeedBasicInfo.convertModel(datas.get(position), info);
        // Payload 1 asks the adapter for a partial rebind of the changed row instead of a full
        // one.
        adapter.notifyItemChanged(position, 1);
    }

    @Override
    public void delete(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if(position != -1) {
            // Removal goes through the adapter, and the empty view appears if this was the last
            // row.
            adapter.deleteFeedWithoutHeader(position);
            checkErroView();
        }
    }

    @Override
    public void updateFollow(FeedBasicInfo info) {
        // One author can have several rows in this list. Each matching position gets the new
        // follow flag and a payload 2 rebind.
        List<Integer> positions = FeedManager.getPositions(datas, info);
        if(CommonUtils.isListValid(positions)){
            for(int position : positions){
                datas.get(position).getInfo().setHas_followed(info.isHas_followed());
                adapter.notifyItemChanged(position, 2);
            }
        }
    }

    @Override
    public void delComment(String feedId, FeedComment comment) {
        try{
            int position = FeedManager.getPosition(datas, feedId);
            if(position != -1){
                if(CommonUtils.isPositionValid(datas, position)){
                    Dynamic dynamic = datas.get(position);
                    if(dynamic != null){
                        FeedInfo info = dynamic.getInfo();
                        // The count never goes below zero: for example, 3 becomes 2 while 0 stays
                        // 0. The comment is removed from the row's preview list by equals.
                        if(info.getComment_num() > 0){
                            info.setComment_num(info.getComment_num() - 1);
                        }
                        List<FeedComment> list = dynamic.getComments();
                        if(CommonUtils.isListValid(list)){
                            list.remove(comment);
                        }
                        dynamic.setComments(list);
                        datas.set(position, dynamic);
                        adapter.notifyItemChanged(position, 1);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addNewFeed(Dynamic dynamic) {
        //判断Tab按最新排序且在当前话题下
        if("newest".equals(sort)){
            if(dynamic != null && dynamic.getInfo() != null){
                // The object inserted is the one returned by FeedManager.cloneDynamic, not the
                // incoming dynamic.
                Dynamic dynamicStrip = FeedManager.cloneDynamic(dynamic);
                //判断是否是当前话题帖子
                if(dynamicStrip != null && dynamicStrip.getInfo() != null){
                    FeedTopic topicInfo = dynamicStrip.getInfo().getTopic_info();
                    if(topicInfo != null){
                        if(!TextUtils.isEmpty(topicKey) && topicKey.equals(topicInfo.getTopic_key())){
                            // Scrolls to the top before inserting at index 0, so the new post is
                            // in view. The range change then rebinds the rows that shifted down,
                            // and checkListVisibility hides the empty view if it was showing.
                            rvFeeds.scrollToPosition(0);
                            datas.add(0, dynamicStrip);
                            adapter.notifyItemInserted(0);
                            adapter.notifyItemRangeChanged(0, datas.size());
                            checkListVisibility();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void forwardFeed(String feedId) {
        int position = FeedManager.getPosition(datas, feedId);
        if(position != -1){
            Dynamic dynamic = datas.get(position);
            FeedInfo feed = dynamic.getInfo();
            // Increments the forward count for the matching row only; for example, 2 becomes 3,
            // followed by a payload 1 rebind.
            feed.setShared_num(feed.getShared_num() + 1);
            datas.set(position, dynamic);
            adapter.notifyItemChanged(position, 1);
        }
    }

    /**
     * Turns the scroll direction into host onHide/onShow calls. It also pauses Glide requests
     * during motion and feeds the visible row range to scrollCalculatorHelper.
     */
    public class FabScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Pixels of scroll in one direction needed before the host state flips.
         */
        private static final int THRESHOLD = 20;
        private int distance = 0;
        private boolean visible = true;
        private int firstVisibleItem, lastVisibleItem;

        public FabScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Image loading is paused while the list moves and resumed once it settles.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                Glide.with(NormalTopicDetaiFragment.this).resumeRequests();
            } else {
                Glide.with(NormalTopicDetaiFragment.this).pauseRequests();
            }
            scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The threshold is checked before the current dy is added, so a flip happens one event
            // late. For example, with the host shown and dy 8 on each event, distance goes 8, 16,
            // 24, and onHide fires on the fourth event.
            if (distance > THRESHOLD && visible) {
                // hide
                visible = false;
                mActivity.onHide();
                distance = 0;
            } else if (distance < -THRESHOLD && !visible) {
                // show
                visible = true;
                mActivity.onShow();
                distance = 0;
            }

            // Only movement that would cause a flip is counted: down while shown, up while hidden.
            // Movement in the other direction is ignored but does not reset distance.
            if (visible && dy > 0 || (!visible && dy < 0)) {
                distance += dy;
            }

            this.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            this.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // The count is inclusive; for example, first 3 and last 6 give 4 visible rows.
            scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem + 1);
        }
    }

    /**
     * Reloads the cached user when profile data changes, so later author checks and praise
     * broadcasts use current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePersonInfoEvent event) {
        user = KuyuApplication.getUser_2();
    }

}
