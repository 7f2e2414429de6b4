/*
 * Builds a discovery page from a DiscoverWrapper passed in its arguments, with a language label, a
 * search hint, a banner carousel, a vertical list of channel categories and a novice gift strip.
 * onCreate reads the wrapper and language code, onCreateView finds the views and builds the
 * adapter over channelList, and updateView then fills everything from that data. Header taps and
 * banner taps open other screens. Adapter callbacks either open the category page or fetch a fresh
 * page of "you like" courses, which replaces that channel's courses in place and moves the offset
 * cursor. Visibility callbacks from the lazy-load base start or stop the loading indicator and log
 * a page view, but only once the view is prepared.
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.SearchRadioActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.discovery.DiscoverConstants;
import com.evredor.discovery.model.Category;
import com.evredor.discovery.model.Channel;
import com.evredor.discovery.model.CourseListsWrapper;
import com.evredor.discovery.model.DiscoverBanner;
import com.evredor.discovery.model.DiscoverData;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.SearchWord;
import com.evredor.discovery.ui.activity.ClassifyCourseActivity;
import com.evredor.discovery.ui.activity.CourseRankActivity;
import com.evredor.discovery.ui.adapter.ComplexDiscoverAdapter;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.profile.model.NoviceGiftState;
import com.evredor.subscribe.ui.activity.MySubscriptionActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.evredor.view.toast.CustomToast;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplexDiscoveryFragment extends LazyLoadBaseFragment implements View.OnClickListener, ComplexDiscoverAdapter.ItemClickListener {

    /**
     * Host activity, cast in onAttach, so this fragment can only be attached to a StudyActivity or
     * the cast throws ClassCastException. Used for gift state, tracking and launching screens.
     */
    private StudyActivity activity;
    private DiscoverWrapper wrapper;
    private DiscoverData discoverData;
    private String lanCode;
    /**
     * Becomes true once any category carries the live channel UUID. Nothing shown here sets it
     * back to false. It decides how channels are mapped to types and is handed to the adapter.
     */
    private boolean liveCourse;

    private User user;

    /**
     * Set at the end of view setup so the visibility callbacks, which can fire earlier, skip the
     * indicator and the logging until the views exist.
     */
    private boolean isPrepared;

    private NoviceGiftState noviceGiftState;

    //title View
    private View llTitle;
    private LinearLayout llSubscribe;
    private LinearLayout llClassify;
    private LinearLayout llRank;
    private LinearLayout llLanguage;
    private TextView tvLanguage;

    private LinearLayout llSearch;
    private TextView tvSearchWord;

    //header View
    private View llHeader;
    private CardView bannerCardView;
    private Banner banner;
    private LoadingIndicatorView indicatorView;
    private RecyclerView recyclerView;
    private ComplexDiscoverAdapter adapter;
    /**
     * Filtered, typed categories shown by the list. The same list object is handed to the adapter
     * and refilled in place by setChannelType before notifyDataSetChanged.
     */
    private List<Category> channelList = new ArrayList<>();
    /**
     * 标签类型
     */
    private ArrayList<Channel> tagList = new ArrayList<Channel>();

    private View llNoviceGift;
    private ImageView imgReceiveClose;

    /**
     * Number of courses asked for in each "you like" request. A reply shorter than this resets
     * offset so the next request starts over.
     */
    private final int PAGE_SIZE = 3;
    /**
     * Paging cursor for "you like" requests. It is taken from each non-empty reply.
     */
    private int offset = 0;

    /**
     * The keys "data" and "lanCode" must match the ones onCreate reads back. The wrapper travels
     * as a Serializable in the arguments bundle.
     */
    public static ComplexDiscoveryFragment newInstance(DiscoverWrapper wrapper, String lanCode) {
        ComplexDiscoveryFragment mFragment = new ComplexDiscoveryFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", wrapper);
        args.putString("lanCode", lanCode);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Relies on the fragment having been made through newInstance. Without arguments, args is
        // null and this line throws a NullPointerException.
        wrapper = (DiscoverWrapper) args.getSerializable("data");
        lanCode = args.getString("lanCode");
        discoverData = wrapper.getData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_complex_discovery, container, false);
        // Order matters. initView creates the adapter and the views that updateView writes to, so
        // updateView must come last. isPrepared is raised just before it so later visibility
        // callbacks can act.
        initData();
        initNeedOffsetView(contentView);
        initView(contentView);
        isPrepared = true;
        updateView();
        return contentView;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initNeedOffsetView(View contentView) {
        llTitle = contentView.findViewById(R.id.ll_title);
        llHeader = contentView.findViewById(R.id.ll_header);
        int statusHeight = DensityUtils.getStatusHeight(getLifecycleActivity());
        // The title bar is pushed down by the status bar height so it sits below the status bar.
        llTitle.setPadding(0, statusHeight, 0, 0);
        // The header is pushed below the status bar and the title bar together. For example, a
        // 72px status bar, 96px for dp_32 and 30px for dp10 give 72 + 96 + 2 × 30 = 228px of top
        // padding.
        llHeader.setPadding(0, statusHeight + activity.getResources().getDimensionPixelOffset(R.dimen.dp_32) + activity.getResources().getDimensionPixelOffset(R.dimen.dp10) * 2, 0, 0);
    }

    private void initView(View contentView) {
        //title view
        indicatorView = (LoadingIndicatorView) contentView.findViewById(R.id.loading_indicator_view);
        llSubscribe = (LinearLayout) contentView.findViewById(R.id.ll_subscribe);
        llClassify = (LinearLayout) contentView.findViewById(R.id.ll_classify);
        llRank = (LinearLayout) contentView.findViewById(R.id.ll_rank);
        llLanguage = (LinearLayout) contentView.findViewById(R.id.ll_language);
        llLanguage.setOnClickListener(this);
        tvLanguage = (TextView) contentView.findViewById(R.id.tv_language);

        llSearch = (LinearLayout) contentView.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        tvSearchWord = (TextView) contentView.findViewById(R.id.tv_search_word);

        llSubscribe.setOnClickListener(this);
        llClassify.setOnClickListener(this);
        llRank.setOnClickListener(this);

        //banner
        bannerCardView = (CardView) contentView.findViewById(R.id.banner_card);
        banner = (Banner) contentView.findViewById(R.id.banner);
        initBannerView();

        //recyclerView
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_course);
        initRecyclerView();

        //gift view
        initGiftView(contentView);
    }

    private void initBannerView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The banner spans the screen minus a dp16 margin on each side. Its height is 0.41 of that
        // width, truncated by the int cast, so a 1000px width gives 410px.
        layoutParams.width = DensityUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp16) * 2;
        layoutParams.height = (int) (layoutParams.width * 0.41);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);// 设置自动轮播，默认为true
        banner.setDelayTime(4000);// 设置轮播时间
        banner.setIndicatorGravity(BannerConfig.CENTER);// 设置指示器位置（当banner模式中有指示器时）
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.addItemDecoration(getItemDecoration());
        // Runs on the raw channel list so liveCourse is known before the adapter is built, because
        // the adapter receives the flag when it is constructed.
        isLiveCourse(discoverData.getChannels());
        adapter = new ComplexDiscoverAdapter(getContext(), lanCode, channelList, liveCourse);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    private LinearLayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    private SpacesItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getContext(), 1)
                .setNoShowDivider(0, 1)
                .setParam(R.color.form_background, (int) getResources().getDimension(R.dimen.dp10), 0, 0);
    }

    private void initGiftView(View contentView) {
        llNoviceGift = contentView.findViewById(R.id.ll_novice_gift);
        imgReceiveClose = (ImageView) contentView.findViewById(R.id.img_close);
        llNoviceGift.setOnClickListener(this);
        imgReceiveClose.setOnClickListener(this);
    }

    private void updateView() {
        // The label comes from the wrapper's language code, not the lanCode argument.
        tvLanguage.setText(getString(StringUtil.getLanguage(wrapper.getLangCode())));
        tagList.clear();
        // tagList is cleared and refilled on each update. It is the list the category page
        // receives.
        tagList.addAll(wrapper.getListChannels());
        //banner
        List<DiscoverBanner> banners = discoverData.getBanners();
        // When CommonUtils.isListValid rejects the banner list, the whole card is hidden.
        // Otherwise updateBanner makes it visible and fills it.
        if (!CommonUtils.isListValid(banners)) {
            bannerCardView.setVisibility(View.GONE);
        } else {
            updateBanner(banners);
        }
        //channels
        updateChannels();
        // The parent is read before posting. The guide appears 500 ms later only if the parent is
        // still visible when the runnable runs. A parent of any other type would make this cast
        // throw.
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
        llLanguage.postDelayed(() -> {
            if (discoveryFragment != null && discoveryFragment.isFragmentVisible()) {
                GuideUtils.showDiscoveryGuide(llLanguage, this);
            }
        }, 500);
        //gift
        updateNoviceGift();
    }

    private void updateChannels() {
        // This local variable shadows the field. It is discoverData's own list, so the sort
        // reorders that list in place by Category's natural order.
        List<Category> channelList = discoverData.getChannels();
        Collections.sort(channelList);
        isLiveCourse(channelList);
        // Filters and types the sorted list into the field channelList. The adapter is then told
        // that everything changed.
        setChannelType(channelList);
        adapter.notifyDataSetChanged();
        updateSearchWord();
    }

    private void updateSearchWord() {
        List<SearchWord> categories = wrapper.getSearchWords();
        if (CommonUtils.isListValid(categories)) {
            // Only the first search word is shown as the hint. With no words, the text set by the
            // layout stays.
            tvSearchWord.setText(categories.get(0).getWord());
        }
    }

    private void updateNoviceGift() {
        noviceGiftState = activity.getNoviceGiftState();
        // The strip shows when a state exists, a gift can be received, and the
        // DateUtils.getDayTimeInMillis() value differs from the one saved under "NoviceGiftBanner"
        // (-1 when nothing is saved). Closing the strip saves the current value, so it stays
        // hidden while that value is unchanged.
        if (noviceGiftState != null && noviceGiftState.canReceiveGift() && DateUtils.getDayTimeInMillis() != PreferenceUtil.getLong("NoviceGiftBanner", -1)) {
            //当前Activity 没有被销毁&Fragment显示的前提下，显示新手礼包
            if (!activity.isFinishing() && isAdded()) {
                llNoviceGift.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops at the first category with the live UUID. It only ever sets the flag, never clears it.
     */
    private void isLiveCourse(List<Category> list) {
        for (Category category : list) {
            if ("course_indexLive".equals(category.getChannelUUID())) {
                liveCourse = true;
                break;
            }
        }
    }

    /**
     * Keeps only categories whose UUID maps to a positive type, given liveCourse, and stamps that
     * type onto the kept category. A UUID mapped to 0 or below is dropped from the list.
     */
    private void setChannelType(List<Category> list) {
        channelList.clear();
        for (Category category : list) {
            int channelType = DiscoverConstants.getChannelType(category.getChannelUUID(), liveCourse);
            if (channelType > 0) {
                category.setChannelType(channelType);
                channelList.add(category);
            }
        }
    }

    private void updateBanner(final List<DiscoverBanner> list) {
        bannerCardView.setVisibility(View.VISIBLE);
        List<String> banners = new ArrayList<>();
        // Image URLs are collected in list order so a banner position indexes straight back into
        // list.
        for (int i = 0, size = list.size(); i < size; i++) {
            banners.add(list.get(i).getImageUrl());
        }
        banner.setImages(banners);
        banner.start();
        banner.setOnBannerListener(position -> {
            // The position is bounds-checked against the original list before opening a page and
            // sending the tracking event.
            if (CommonUtils.isListPositionValid(list, position)) {
                goToActivitiesPage(list.get(position));
                AppTrackUtils.uploadPageAction(activity, "Discover_Banner_Banner");
            }
        });
    }

    /**
     * Loads each banner image with Glide. The same drawable serves as both placeholder and error
     * image.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_chapter_bg)
                    .error(R.drawable.img_chapter_bg);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();

        // Without this guard, a visibility callback arriving before onCreateView would log too
        // early and touch views that don't exist yet.
        if (!isPrepared) {
            return;
        }

        String jsonLog = genJsonLog();
        uploadPageVisible(this.getClass().getSimpleName(), jsonLog);

        if (indicatorView != null) {
            indicatorView.startPlaying();
        }
    }

    @Override
    public void onFragmentInvisible() {
        super.onFragmentInvisible();
        if (!isPrepared) {
            return;
        }

        if (indicatorView != null) {
            indicatorView.stopPlaying();
        }
    }

    private void goToActivitiesPage(DiscoverBanner data) {
        // Banners typed "dialect" hold a JSON topic description in jumpUrl. All other banners
        // treat jumpUrl as a page to open in WebViewActivity.
        if ("dialect".equals(data.getType())) {
            viewDialectActivity(data);
        } else {
            viewNormalActivity(data);
        }
    }

    private void viewDialectActivity(DiscoverBanner data) {
        String jumpUrl = data.getJumpUrl();
        try {
            // jumpUrl is parsed as JSON. A malformed string or a missing "topic_key", "topic_type"
            // or "lan_code" throws JSONException, which is printed, and no screen opens.
            JSONObject jsonObject = new JSONObject(jumpUrl);
            String topicKey = jsonObject.getString("topic_key");
            String topicType = jsonObject.getString("topic_type");
            String topicLanCode = jsonObject.getString("lan_code");
            Intent intent;
            // topic_type picks the detail screen. Any value not listed falls back to
            // NormalTopicDetailsActivity.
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
            // The language passed on is the one inside the banner JSON, not this fragment's
            // lanCode.
            intent.putExtra("lanCode", topicLanCode);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void viewNormalActivity(DiscoverBanner data) {
        WebViewActivity.newInstanceBanner(getLifecycleActivity(), data.getJumpUrl(), data.getName());
    }

    @Override
    public void onClick(View view) {
        // When ClickCheckUtils.isFastClick(500) reports a fast click, the tap is dropped before
        // any action or tracking event.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                llNoviceGift.setVisibility(View.GONE);
                // Saves the current day value so updateNoviceGift keeps the strip hidden
                // afterwards.
                saveNewestShowedTime();
                break;
            case R.id.ll_classify:
                viewCategory();
                AppTrackUtils.uploadPageAction(activity, "Discover_District_Catalogue");
                break;
            case R.id.ll_rank:
                viewRank();
                AppTrackUtils.uploadPageAction(activity, "Discover_District_CourseRanking");
                break;
            case R.id.ll_subscribe:
                viewMySubscribe();
                AppTrackUtils.uploadPageAction(activity, "Discover_District_MySubscribe");
                break;
            case R.id.ll_language:
                switchLanguage();
                AppTrackUtils.uploadPageAction(activity, "Discover_ChooseLanguages_ChooseLanguages");
                break;
            case R.id.ll_search:
                intentSearchPage();
                AppTrackUtils.uploadPageAction(activity, "Discover_Search_Search");
                break;
            case R.id.ll_novice_gift:
                goToReceiveGiftPage();
                break;
            default:
                break;
        }
    }

    private void switchLanguage() {
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
        if (discoveryFragment != null) {
            // Language switching is handled by the parent DiscoveryFragment. With no parent, the
            // tap does nothing.
            discoveryFragment.initSwitchLanguageFragment();
        }
    }

    private void intentSearchPage() {
        List<SearchWord> categories = wrapper.getSearchWords();
        // Passes the first search word as the starting query, or an empty string when there are
        // none.
        if (CommonUtils.isListValid(categories)) {
            SearchRadioActivity.newInstance(activity, categories.get(0).getWord());
        } else {
            SearchRadioActivity.newInstance(activity, "");
        }
    }

    private void viewMySubscribe() {
        MySubscriptionActivity.newInstance(activity, lanCode);
    }

    private void viewCategory() {
        ClassifyCourseActivity.newInstance(activity, lanCode, tagList);
    }

    private void viewRank() {
        CourseRankActivity.newInstance(activity, lanCode);
    }

    @Override
    public void onChangeLikeListener() {
        getLikeCourses();
    }

    @Override
    public void onLiveViewAllListener() {
        viewCategory();
    }

    private void getLikeCourses() {
        // Asks for PAGE_SIZE courses starting at offset, using the user read in initData.
        ApiManager.guessRadioCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), lanCode,
                PAGE_SIZE, offset, new HttpCallback<CourseListsWrapper>() {
                    @Override
                    public void onSuccess(CourseListsWrapper wrapper) {
                        // Both callbacks check that the host is alive and the fragment is still
                        // added before touching views or resources, since the reply can arrive
                        // after the page has gone.
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            updateGuessLikeView(wrapper);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity != null && !activity.isFinishing() && isAdded()) {
                            CustomToast.showBlackToast(getString(R.string.fail_request));
                        }
                    }
                });
    }

    private void updateGuessLikeView(CourseListsWrapper wrapper) {
        // A non-empty reply replaces the courses of the "you like" channel in place and refreshes
        // only that row. The offset still advances even when that channel isn't in the list.
        List<LiveCourseDetail> list = wrapper.getCourses();
        if (CommonUtils.isListValid(list)) {
            int position = getLikePosition();
            if (position != -1) {
                List<LiveCourseDetail> oldList = channelList.get(position).getChannelInfo().getCourses();
                oldList.clear();
                oldList.addAll(list);
                adapter.notifyItemChanged(position);
            }
            offset = wrapper.getOffset();
        }

        // Worked example with PAGE_SIZE 3: a reply of 3 courses with offset 6 sets offset to 6. A
        // reply of 2 courses stores its offset and then resets it to 0. An empty list also resets
        // it. A null list leaves offset unchanged.
        if (list != null && list.size() < PAGE_SIZE) {
            offset = 0;
        }
    }

    /**
     * Linear search of channelList for the "you like" channel. Returns -1 when it is absent, and
     * callers skip the row update in that case.
     */
    private int getLikePosition() {
        for (int i = 0, size = channelList.size(); i < size; i++) {
            Category category = channelList.get(i);
            if (category.getChannelUUID().equals("course_tag_v2_you_like")) {
                return i;
            }
        }
        return -1;
    }

    private void goToReceiveGiftPage() {
        // noviceGiftState is the value updateNoviceGift read from the host. The strip this tap
        // comes from is only shown when that state was non-null. Nothing opens if its URL is
        // empty.
        if (!TextUtils.isEmpty(noviceGiftState.getUrl())) {
            WebViewActivity.newInstance(activity, noviceGiftState.getUrl(), "typeNoviceGift");
        }
    }

    private void saveNewestShowedTime() {
        PreferenceUtil.commitLong("NoviceGiftBanner", DateUtils.getDayTimeInMillis());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    // 页面埋点数据
    @Override
    public String genJsonLog() {
        // The page log carries no parameters; an empty map is turned into the JSON sent with each
        // page view.
        HashMap<String, String> map = new HashMap<String, String>();
        return CollectKeyDataUtils.getJsonParams(map);
    }
}
