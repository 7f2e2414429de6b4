/*
 * Builds the discovery home screen: a two-column grid that mixes banners, full-width recommended
 * videos and a paged list of albums, with pull-to-refresh, load-more, a rotating search hint and
 * auto-play of the first visible video. Loading fires up to three requests: getMateIndex for
 * banners, channels, topics and search words; getMateRecommend followed by setVideoPlayPower for
 * the videos; and getMateList for an album page. Each success sets its own flag, and whichever
 * callback finds all three flags set ends the refresh, shows content, notifies the adapter and
 * schedules playDefaultVideo. The lists handed to the adapter are only cleared or appended in
 * place, never reassigned. Two preferences persist state across loads: "readTime" is the paging
 * cursor and "MATE_VIDEO_READ" counts videos already shown.
 */
package com.evredor.mate.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.bean.AlbumListData;
import com.evredor.bean.AlbumListWrapper;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.discovery.model.SearchWord;
import com.evredor.discovery.ui.activity.ClassifyCourseActivity;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.SearchRadioNewActivity;
import com.evredor.mate.adapter.MateHomeAdapter;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.mate.entity.TopicsEntity;
import com.evredor.mate.event.RefreshMateEvent;
import com.evredor.mate.util.VideoScrollHelper;
import com.evredor.mate.view.MateVideoPlayer;
import com.evredor.review.model.MateIndexEntity;
import com.evredor.subscribe.event.SubscribedCourseEvent;
import com.evredor.talklive.activity.DiscoveryActivity;
import com.evredor.talklive.bean.JudgeUserEntity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.CustomGridSpaceItemDecoration;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.feed.tools.divider.Dp2Px;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MateHomeFragment extends BaseMultiStatusFragment implements View.OnClickListener, OnRefreshListener,
        OnLoadMoreListener {
    // 两列
    private GridLayoutManager layoutManager;

    /**
     * Used only by the title click, which asks it to switch to item 1. The click handler checks it
     * for null.
     */
    private MateRootFragment.MateRootListener listener;

    private MateHomeAdapter mateHomeAdapter;

    private View view;

    private User user;

    private LinearLayout llLanguage;
    private LinearLayout llSearch;
    private LinearLayout llTop;
    private LinearLayout llTitle;

    private TextView topTitle;
    private String topTitles;

    private VideoScrollHelper helper;

    private RecyclerView recyclerView;

    /**
     * Channel list from the index response. It is only appended to, and a non-empty list is how
     * onRefresh and getContentData decide that the index request can be skipped.
     */
    private ArrayList<MateIndexEntity.DataDTO.ChannelsDTO> tagList = new ArrayList<>();
    /**
     * Banners from the index response, appended on each index success. Whether this list is empty
     * changes the whole span layout, because a non-empty list makes position 0 a full-width row.
     */
    private List<MateIndexEntity.DataDTO.BannersDTO> bannersDTOS = new ArrayList<>();
    private List<TopicsEntity> topicsEntities = new ArrayList<>();
    /**
     * Recommended videos. A successful recommend response replaces them, and onRefresh reorders
     * them. Its size limits how many full-width rows the span lookup grants.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> videoList = new ArrayList<>();
    /**
     * Album cards paged in by getMateList. The last element's update_time_unix is the cursor for
     * the next page.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> albumList = new ArrayList<>();


    /**
     * Language code resolved in getDiscoverLangCode and passed to the category page when the
     * language bar is clicked.
     */
    private String lanCode = "";

    /**
     * Completion flags for the index, video and album requests. Nothing in this class sets them
     * back to false, so after the first full load any single callback passes the all-three check.
     */
    private boolean isGetBannerData = false;
    private boolean isGetVideoData = false;
    private boolean isGetItemData = false;

    private SmartRefreshLayout refreshLayout;
    /**
     * Last index payload, stored on each index success.
     */
    private MateIndexEntity.DataDTO dataDTO;

    /**
     * Words cycled through the search box by checkSeachHint. They are filled from the index
     * response's search words.
     */
    private List<String> searchHistoryList = new ArrayList<>();
    /**
     * Subscription of the search-hint timer. It is disposed in onDestroy.
     */
    private Disposable disposable;


    private TextView tvSearchWord;

    /**
     * Host activity, cast in onAttach and used for finishing, window metrics, navigation and
     * network checks.
     */
    private DiscoveryActivity activity;

    /**
     * Most recent slide-in animation for the search hint, cancelled in onDestroy.
     */
    private TranslateAnimation translateAnimation;


    private JudgeUserEntity resultDTO;

    public MateHomeFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DiscoveryActivity, or this cast throws ClassCastException at attach
        // time.
        activity = (DiscoveryActivity) context;
    }

    /**
     * Title and listener are written straight to fields rather than to an arguments Bundle. They
     * hold only for the instance created here.
     */
    public static MateHomeFragment newInstance(String topTitles, MateRootFragment.MateRootListener listener) {
        MateHomeFragment homeFragment = new MateHomeFragment();
        homeFragment.topTitles = topTitles;
        homeFragment.listener = listener;
        return homeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData must run before getDiscoverLangCode, because getDiscoverLangCode dereferences
        // user and initData is what assigns it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mate_home_parent, container, false);
        initView();
        initData();
        getDiscoverLangCode();
        return view;
    }

    /**
     * 获取发现页的语言类型
     */
    private void getDiscoverLangCode() {
        // TextUtils.isEmpty treats null and "" alike, so a missing discover-specific code falls
        // back to the user's last language code.
        String discoverLanCode = ConfigService.getDiscoverLanCode(user.getUserId());
        String lastLanCode = user.getLastLanCode();
        lanCode = TextUtils.isEmpty(discoverLanCode) ? lastLanCode : discoverLanCode;
    }

    /**
     * 调整需要偏移的View
     */
    private void initNeedOffsetView() {
        // Pushes the top bar below the status bar by using the status bar height as its top
        // margin. The cast requires llTop to sit inside a LinearLayout.
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTop.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        llTop.setLayoutParams(layoutParams);
    }


    /**
     * Reads the current user from the application before loading data. Every request method builds
     * its parameters from this user.
     */
    private void initData() {
        // 获取当前用户
        user = KuyuApplication.getUser_2();

        getData();
    }

    private void initView() {
        ImageView imgBack = (ImageView) view.findViewById(R.id.imgBack);

        imgBack.setOnClickListener(view -> activity.finish());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Width of one grid cell: screen width minus 50dp converted to pixels, split between the
        // two columns. For example, a 1080px screen at 3x density gives (1080 - 150) / 2 = 465px.
        int width = (activity.getWindowManager().getDefaultDisplay().getWidth() - Dp2Px.convert(getContext(), 50.0F)) / 2;

        llTitle = (LinearLayout) view.findViewById(R.id.ll_title);

        llTop = (LinearLayout) view.findViewById(R.id.ll_top);
        initNeedOffsetView();
        topTitle = (TextView) view.findViewById(R.id.tv_mate_competition);
        topTitle.setText(topTitles);
        // Tapping the title asks the root listener to switch to item 1.
        topTitle.setOnClickListener(view -> {
            if (listener != null) {
                listener.setCurrentItem(1);
            }
        });

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        llLanguage = (LinearLayout) view.findViewById(R.id.ll_language);
        llSearch = (LinearLayout) view.findViewById(R.id.ll_search);

        tvSearchWord = (TextView) view.findViewById(R.id.tv_search_word);
        multipleStatusContainer = (MultipleStatusContainer) view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        helper = new VideoScrollHelper();
        layoutManager = new GridLayoutManager(getLifecycleActivity(), 2);
        mateHomeAdapter = new MateHomeAdapter(getContext(), width, videoList, albumList, bannersDTOS, topicsEntities);


        // Decides full-width rows from the banner and video counts. With no videos, every cell
        // takes one column. If the adapter data changes shape, this lookup must change with it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // No banners: position 0 and every multiple of 9 take both columns while enough
                // videos exist. columnNum is 0 for position 0, otherwise position/8+1. For
                // example, position 9 gives 2, so it is full width only if videoList has at least
                // 2 items. Position 18 gives 3.
                if (bannersDTOS.size() == 0) {
                    if (videoList.size() == 0) {
                        return 1;
                    }
                    if (position == 0 || position % 9 == 0) {
                        int columnNum = position == 0 ? 0 : position / 8 + 1;
                        if (columnNum > videoList.size()) {
                            return 1;
                        }
                        return 2;
                    }
                    return 1;
                } else {
                    // With banners, position 0 is the full-width banner row. Full-width rows then
                    // come at 1, 10, 19, and so on (position % 9 == 1).
                    if (position == 0) {
                        return 2;
                    }
                    if (videoList.size() == 0) {
                        return 1;
                    }
                    if (position != 1 && ((position % 9) - 1) != 0) {
                        return 1;
                    }
                    // Position 10 gives columnNum 1, so it is full width only when videoList holds
                    // at least 2 items. Otherwise it falls back to a single cell.
                    int columnNum = position / 9;
                    if (columnNum + 1 > videoList.size()) {
                        return 1;
                    }
                }
                return 2;
            }
        });


        recyclerView.setLayoutManager(layoutManager);

        initScrollListener();

        recyclerView.setAdapter(mateHomeAdapter);

        recyclerView.addItemDecoration(getGridItemDecoration());

        llLanguage.setOnClickListener(this);
        llSearch.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The callback passes a position that is used as an index into bannersDTOS. It needs the
        // network and a valid index before opening the banner target and tracking the click.
        mateHomeAdapter.setOnClickItemlistener(position -> {
            if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
                CustomToast.showBlackToast(getString(R.string.network_failed));
                return;
            }
            if (CommonUtils.isListPositionValid(bannersDTOS, position)) {
                goToActivitiesPage(bannersDTOS.get(position));
                AppTrackUtils.uploadPageAction(activity, "Discover_Banner_Banner");

            }
        });
    }


    private CustomGridSpaceItemDecoration getGridItemDecoration() {
        // Grid spacing of 10dp, read from a dimension resource and truncated to int pixels.
        CustomGridSpaceItemDecoration decoration = new CustomGridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp10), false);
        return decoration.setNoShowSpace(0, 0);
    }

    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads pause while the list moves and resume once it is idle. The scroll
                // state is also forwarded to the video helper.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(MateHomeFragment.this).resumeRequests();
                } else {
                    Glide.with(MateHomeFragment.this).pauseRequests();
                }
                helper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Gives the helper the current visible range on every scroll step.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                helper.onScroll(firstVisibleItem, lastVisibleItem);

            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a video cell leaves the window while its player holds the URL now playing,
                // all videos are released unless the current player is fullscreen. Any exception
                // is printed and swallowed.
                try {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    Jzvd jzvd = null;
                    if (viewHolder instanceof MateHomeAdapter.VideoViewHolder) {
                        jzvd = ((MateHomeAdapter.VideoViewHolder) viewHolder).videoPlayer;
                    }
                    if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        Jzvd jzvdPlayer = JzvdMgr.getCurrentJzvd();
                        // 全屏播放时不释放
                        if (jzvdPlayer != null && jzvdPlayer.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        // Stops every video whenever the fragment becomes invisible.
        Jzvd.releaseAllVideos();
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks within 1000 ms of the previous one are ignored. Clicks while isNetworkAvailable()
        // is false are also dropped.
        if (ClickCheckUtils.isFastClick(1000)) {
            return;
        }
        if (!isNetworkAvailable()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_language:
                // Opens the category page with the resolved language code and the channels
                // collected from the index response.
                ClassifyCourseActivity.toActivity(activity, lanCode, tagList);
                AppTrackUtils.uploadPageAction(activity, "Discover_District_Catalogue");
                break;
            case R.id.ll_search:
                // Opens search with an empty query.
                SearchRadioNewActivity.newInstance(activity, "");
                break;
        }
    }

    /**
     * 获取mateButton,banner
     */
    private void getMateIndex() {
        // Loads banners, search words, channels and topics. Everything here is appended, so the
        // callers' guard on an empty tagList is what prevents repeated appends.
        ApiManager.getMateIndex(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<MateIndexEntity>() {
            @Override
            public void onSuccess(MateIndexEntity mateEntity) {
                // A null payload returns before isGetBannerData is set, so this request cannot
                // complete the load on that path.
                if (mateEntity == null || mateEntity.getData() == null) {
                    return;
                }
                dataDTO = mateEntity.getData();
                if (mateEntity.getData().getBanners() != null && mateEntity.getData().getBanners().size() > 0) {
                    bannersDTOS.addAll(mateEntity.getData().getBanners());
                    updateBanner(bannersDTOS);
                }
                // Non-empty search words are copied into searchHistoryList, and the rotating hint
                // timer starts.
                if (null != mateEntity && null != mateEntity.getData() && null != mateEntity.getData().getSearchWords() && mateEntity.getData().getSearchWords().size() > 0) {
                    getLocationSearchData(mateEntity.getData().getSearchWords());
                    checkSeachHint();
                }
                if (mateEntity.getData().getChannels() != null && mateEntity.getData().getChannels().size() > 0) {
                    tagList.addAll(mateEntity.getData().getChannels());
                }
                if (mateEntity.getData().getTopics() != null && mateEntity.getData().getTopics().size() > 0) {
                    topicsEntities.addAll(mateEntity.getData().getTopics());
                }
                // Completion check shared with the other two requests. When this callback is the
                // last to arrive, it ends the refresh, shows content, notifies the adapter and
                // schedules auto-play.
                isGetBannerData = true;
                if (isGetBannerData && isGetVideoData && isGetItemData) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    showContent();
                    // Adds 2 to the shown-video counter, e.g. 0 becomes 2. onRefresh uses this
                    // counter when it reorders videos.
                    int count = PreferenceUtil.getInt("MATE_VIDEO_READ", 0);
                    count += 2;
                    PreferenceUtil.commitInt("MATE_VIDEO_READ", count);
                    mateHomeAdapter.notifyDataSetChanged();
                    playDefaultVideo();
                }
            }

            @Override
            public void onFailure() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                // The refresh spinner is stopped first, even when detached. The status views are
                // only touched while the activity is running and the fragment is added.
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                // Shows the generic error view when a network is present, and the network-error
                // view otherwise.
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * 获取MateViedeo
     */
    private void getMateRecommend() {
        ApiManager.getMateRecommend(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity mateRecommendEntity) {
                // Only a non-empty list replaces videoList, so an empty response keeps the
                // previous videos. Play rights are recomputed in every success case.
                if (mateRecommendEntity != null && mateRecommendEntity.getData() != null && mateRecommendEntity.getData().getList() != null
                        && mateRecommendEntity.getData().getList().size() > 0) {
                    videoList.clear();
                    videoList.addAll(mateRecommendEntity.getData().getList());
                }
                setVideoPlayPower();
            }

            @Override
            public void onFailure() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void setVideoPlayPower() {
        if (user == null) {
            return;
        }
        // Fetches the user's subscribed albums, page 1 with size 1000000, and marks which
        // recommended videos may play.
        ApiManager.getSubAlbumsList(user.getUserId(), 1, 1000000, new HttpCallback<AlbumListWrapper>() {
            @Override
            public void onSuccess(AlbumListWrapper albumListWrapper) {
                AlbumListData albumListData = albumListWrapper.getData();
                // For each subscribed album and each video, a video gets playPower when its code
                // matches, when a valid member meets a member-free video, or when its discount is
                // 0. The member and discount checks sit inside the outer loop, so they run only
                // when at least one subscribed album comes back.
                for (MateRecommendEntity.DataDTO.ListDTO listDTO : albumListData.getList()) {
                    for (MateRecommendEntity.DataDTO.ListDTO item : videoList) {
                        if (listDTO.getCode().equals(item.getCode())) {
                            item.setPlayPower(true);
                        }
                        if (item.isPlayPower()) {
                            continue;
                        }
                        if (user.isMemberValid() && item.isIs_free_for_member()) {
                            item.setPlayPower(true);
                            continue;
                        }
                        if (item.getMoney_discount() == 0) {
                            item.setPlayPower(true);
                        }
                    }
                }
                // Marks the video data ready and runs the shared completion block. The
                // subscription event reaches this path too, so a completed load re-shows content
                // and restarts auto-play.
                isGetVideoData = true;
                if (isGetBannerData && isGetVideoData && isGetItemData) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    showContent();
                    int count = PreferenceUtil.getInt("MATE_VIDEO_READ", 0);
                    count += 2;
                    PreferenceUtil.commitInt("MATE_VIDEO_READ", count);
                    mateHomeAdapter.notifyDataSetChanged();
                    playDefaultVideo();
                }

            }

            @Override
            public void onFailure() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * 每次更新数据后，尝试播放第一个视频
     */
    private void playDefaultVideo() {
        // Waits one second so the notified list can lay out before searching for a video cell.
        // Pending posts are removed in onDestroy.
        handler.postDelayed(this::findVideoItem, 1000);
    }

    private void findVideoItem() {
        if (layoutManager == null) {
            return;
        }
        // Skips auto-play when the fragment is hidden or the grid has not been built.
        if (!isVisible()) {
            return;
        }
        // With an empty list both values are RecyclerView.NO_POSITION (-1), so the loop below does
        // not run.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // Scans from the first visible position up to, but not including, the last one. It starts
        // the first video cell whose player state is not 3 and then stops.
        for (int i = firstVisible; i < lastVisible; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof MateHomeAdapter.VideoViewHolder) {
                View child = layoutManager.findViewByPosition(i);
                if (child != null) {
                    MateVideoPlayer mateVideoPlayer = child.findViewById(R.id.videoPlayer);
                    // 未在播放时才启动
                    if (mateVideoPlayer != null && mateVideoPlayer.currentState != 3) {
                        mateVideoPlayer.startVideo();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 获取MateList
     */
    private void getMateList(String readtime, boolean isRefresh) {
        // Requests one page of 16 albums older than the readtime cursor. isRefresh only controls
        // whether auto-play runs afterwards.
        ApiManager.getMateList(user.getDeviceid(), user.getUserId(), user.getVerify(), 16, readtime, new HttpCallback<MateRecommendEntity>() {
            @Override
            public void onSuccess(MateRecommendEntity mateRecommendEntity) {
                // A null payload still counts as done. The cursor resets to the current time in
                // milliseconds, both spinners stop, and content appears if the other requests are
                // already complete.
                if (mateRecommendEntity == null || mateRecommendEntity.getData() == null) {
                    PreferenceUtil.commitString("readTime", "" + System.currentTimeMillis());
                    isGetItemData = true;
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                    }
                    if (isGetBannerData && isGetVideoData && isGetItemData) {
                        showContent();
                    }
                    return;
                }
                if (mateRecommendEntity.getData().getList() != null && mateRecommendEntity.getData().getList().size() > 0) {
                    // The clear depends on the refresh layout's spinner, not on isRefresh. A first
                    // load that is not spinning therefore appends without clearing.
                    if (refreshLayout.isRefreshing()) {
                        albumList.clear();
                    }
                    albumList.addAll(mateRecommendEntity.getData().getList());
                    // A short page (fewer than 16 items) resets the cursor to now. A full page
                    // stores the last album's update_time_unix, so the next load-more continues
                    // after it.
                    if ((mateRecommendEntity.getData().getList() == null) || (mateRecommendEntity.getData().getList().size() == 0)
                            || (mateRecommendEntity.getData().getList().size() < 16)) {
                        PreferenceUtil.commitString("readTime", "" + System.currentTimeMillis());
                    } else {
                        PreferenceUtil.commitString("readTime", "" + albumList.get(albumList.size() - 1).getUpdate_time_unix());
                    }
                } else {
                    PreferenceUtil.commitString("readTime", "" + System.currentTimeMillis());
                }
                isGetItemData = true;
                if (isGetBannerData && isGetVideoData && isGetItemData) {
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.finishRefresh();
                    }

                    // 1 means a full notify. During load-more it becomes the adapter's item count,
                    // and range updates are issued from one position before it.
                    int mNewPosition = 1;
                    if (refreshLayout.isLoading()) {
                        refreshLayout.finishLoadMore();
                        mNewPosition = mateHomeAdapter.getItemCount();
                    }
                    if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_CONTENT) {
                        showContent();
                    }

                    // Once the counter reaches the video count it wraps to 0, otherwise it grows
                    // by 2. For example, with 10 videos a count of 10 becomes 0 and a count of 4
                    // becomes 6.
                    int count = PreferenceUtil.getInt("MATE_VIDEO_READ", 0);
                    if (count >= videoList.size()) {
                        PreferenceUtil.commitInt("MATE_VIDEO_READ", 0);
                    } else {
                        count += 2;
                        PreferenceUtil.commitInt("MATE_VIDEO_READ", count);
                    }
                    if (mNewPosition == 1) {
                        mateHomeAdapter.notifyDataSetChanged();
                    } else {
                        // Fewer than 8 new items refresh size+1 positions, otherwise size+2. For
                        // example, 16 items loaded at count 40 refresh 18 positions starting at
                        // 39. Another 18-item range update and a full notify follow in every case.
                        if (mateRecommendEntity.getData().getList().size() < 8) {
                            mateHomeAdapter.notifyItemRangeChanged(mNewPosition - 1, mateRecommendEntity.getData().getList().size() + 1);
                        } else {
                            mateHomeAdapter.notifyItemRangeChanged(mNewPosition - 1, mateRecommendEntity.getData().getList().size() + 2);
                        }
                        mateHomeAdapter.notifyItemRangeChanged(mNewPosition - 1, 18);
                    }
                    // Only refresh-style loads trigger auto-play. Load-more leaves playback as it
                    // is.
                    if (isRefresh) {
                        playDefaultVideo();
                    }
                    mateHomeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {
                // Failure stops both spinners before checking whether the fragment can still show
                // an error view.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }
                if (activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Without a network, the refresh ends immediately with a toast and no request is sent.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            refreshLayout.finishRefresh();
            return;
        }
        // A refresh reuses the stored paging cursor, and falls back to the current time only when
        // none has been saved.
        String readTime = PreferenceUtil.getString("readTime", "" + System.currentTimeMillis());
        // The index and recommend requests repeat only while their lists are empty. Otherwise
        // their flags stay set from the earlier load, and getMateList alone completes the refresh.
        if (tagList.size() == 0) {
            getMateIndex();
        }
        if (videoList.size() == 0) {
            getMateRecommend();
        } else {
            if (albumList.size() > 0) {
                // 调整推荐视频的顺序，未展示过的视频移到前面
                int count = PreferenceUtil.getInt("MATE_VIDEO_READ", 0);
                // The first count videos keep their order, and each later video is inserted at the
                // front, which puts the unseen ones first in reverse order. Example: 16 albums and
                // a counter of 0 give count 3. [a,b,c,d,e,f] becomes [f,e,d,a,b,c].
                count = albumList.size() / 8 + 1 + count;
                List<MateRecommendEntity.DataDTO.ListDTO> newList = new ArrayList<>();
                newList.addAll(videoList);
                videoList.clear();
                for (int i = 0; i < newList.size(); i++) {
                    if (i < count) {
                        videoList.add(newList.get(i));
                    } else {
                        videoList.add(0, newList.get(i));
                    }
                }
            }

        }
        // Album loading runs on every refresh, whatever the state of the other lists.
        getMateList(readTime, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more needs a network connection and at least one album to take the cursor from.
        // Otherwise the spinner simply stops.
        if (!NetUtil.isNetworkOk(getLifecycleActivity())) {
            CustomToast.showBlackToast(getString(R.string.network_failed));
            refreshLayout.finishLoadMore();
            return;
        }
        if (albumList.size() == 0) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The next page starts after the last loaded album's update_time_unix.
        getMateList(albumList.get(albumList.size() - 1).getUpdate_time_unix() + "", false);
    }

    @Override
    public void getContentData() {
        // Same request plan as onRefresh, without reordering videos. The readTime default is the
        // current time in milliseconds.
        String readTime = PreferenceUtil.getString("readTime", "" + System.currentTimeMillis());
        if (tagList.size() == 0) {
            getMateIndex();
        }
        if (videoList.size() == 0) {
            getMateRecommend();
        }
        getMateList(readTime, true);
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Every time the fragment becomes visible, it starts a pull-to-refresh, which goes through
        // onRefresh.
        if (null != refreshLayout) {
            refreshLayout.autoRefresh();
        }
        /** 埋点 Mate首页 打开Tab */
        AppTrackUtils.uploadPageAction(getLifecycleActivity(), "Discover_DiscoverCourse_DiscoverCourse");

        // Once everything has loaded, becoming visible also retries auto-play.
        if (isGetBannerData && isGetVideoData && isGetItemData) {
            playDefaultVideo();
        }
    }

    private void updateBanner(List<MateIndexEntity.DataDTO.BannersDTO> bannersDTO) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < bannersDTO.size(); i++) {
            urls.add(bannersDTO.get(i).getImage_url());
        }
    }

    /**
     * Banner image loader that draws the path with Glide. The same drawable serves as placeholder
     * and as error image.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg);
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    private void goToActivitiesPage(MateIndexEntity.DataDTO.BannersDTO bannersDTO) {
        // Banners typed "dialect" carry JSON topic data in jump_url. Every other type opens
        // jump_url in a web view.
        if ("dialect".equals(bannersDTO.getType())) {
            viewDialectActivity(bannersDTO);
        } else {
            viewNormalActivity(bannersDTO);
        }
    }

    private void viewDialectActivity(MateIndexEntity.DataDTO.BannersDTO bannersDTO) {
        String url = bannersDTO.getJump_url();
        try {
            // Reads topic_key, topic_type and lan_code from the JSON. A malformed string or a
            // missing key throws JSONException, which is printed and no page opens. The local
            // lanCode shadows the field.
            JSONObject jsonObject = new JSONObject(url);
            String topicKey = jsonObject.getString("topic_key");
            String topicType = jsonObject.getString("topic_type");
            String lanCode = jsonObject.getString("lan_code");

            Intent intent;
            // topic_type selects the detail page. Any unlisted type opens the normal topic detail
            // page, with the same two extras.
            if ("dialect".equals(topicType)) {
                intent = new Intent(getLifecycleActivity(), DialectTopicDetailActivity.class);
            } else if ("officialTopicCourse".equals(topicType)) {
                intent = new Intent(getLifecycleActivity(), LanTopicDetailActivity.class);
            } else if ("poem".equals(topicType)) {
                intent = new Intent(getLifecycleActivity(), PoemTopicDetailActivity.class);
            } else if ("dongAo".equals(topicType)) {
                intent = new Intent(getLifecycleActivity(), OlympicTopicDetailActivity.class);
            } else if ("cert".equals(topicType)) {
                intent = new Intent(getLifecycleActivity(), CertTopicDetailActivity.class);
            } else {
                intent = new Intent(getLifecycleActivity(), NormalTopicDetailsActivity.class);
            }
            intent.putExtra("topicKey", topicKey);
            intent.putExtra("lanCode", lanCode);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void viewNormalActivity(MateIndexEntity.DataDTO.BannersDTO bannersDTO) {
        // Opens the banner's jump_url in the web view, titled with the banner name.
        WebViewActivity.newInstanceBanner(getLifecycleActivity(),
                bannersDTO.getJump_url(), bannersDTO.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the hint timer and animation, drops the pending auto-play posts so findVideoItem
        // cannot run after teardown, then leaves EventBus.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (translateAnimation != null) {
            translateAnimation.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取发现词
     */
    public void getLocationSearchData(List<SearchWord> searchWordList) {
        // Appends words in server order. Nothing here clears the list first.
        for (SearchWord searchWord : searchWordList) {
            searchHistoryList.add(searchWord.getWord());
        }
    }

    public void checkSeachHint() {
        // Without words there is nothing to rotate, and no timer starts.
        if (null == searchHistoryList || searchHistoryList.size() == 0) {
            return;
        }
        int[] timer = {0};
        // interval emits its first tick after the first 2-second period, on the main thread. The
        // one-element array gives the anonymous observer a mutable index.
        Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // Each tick slides the text in from 100px below over one second, shows the current
                // word and advances the index with wraparound. With 3 words the box shows 0, 1, 2,
                // 0, and so on.
                translateAnimation = new TranslateAnimation(0, 0, 100, 0);
                translateAnimation.setDuration(1000);
                tvSearchWord.setAnimation(translateAnimation);
                tvSearchWord.setText(searchHistoryList.get(timer[0]));
                timer[0]++;
                if (timer[0] >= searchHistoryList.size()) {
                    timer[0] = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //是否订阅专辑刷新当前的数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isSub(SubscribedCourseEvent event) {
        // A subscription change recomputes play rights with a fresh subscribed-album request.
        setVideoPlayPower();
    }

    //收到事件后刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshMateEvent event) {
        // A refresh event starts pull-to-refresh unless one is already running, so overlapping
        // refreshes are not started.
        if (null != refreshLayout && !refreshLayout.isRefreshing()) {
            refreshLayout.autoRefresh();
        }
    }
}
