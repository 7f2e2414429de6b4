/*
 * Shows a discovery page inside a parent DiscoveryFragment: a title bar with the current language
 * and a search hint, a paged list of courses, and a novice gift banner. The first page comes from
 * the DiscoverWrapper passed in the arguments. When the list asks for more,
 * ApiManager.discoverIndex fetches the next page, which is appended to courseList and advances
 * offset. Clicks open a course detail, the search screen, the parent's language switcher or the
 * gift page. The host must be a StudyActivity, which also supplies the gift state.
 */
package com.evredor.discovery.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.SearchRadioActivity;
import com.evredor.activity.StudyActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.discovery.model.DiscoverData;
import com.evredor.discovery.model.DiscoverWrapper;
import com.evredor.discovery.model.SearchWord;
import com.evredor.discovery.ui.adapter.RadioCourseAdapter;
import com.evredor.fragments.LazyLoadBaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.model.LiveCourseDetail;
import com.evredor.profile.model.NoviceGiftState;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.GuideUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.musicSloading.LoadingIndicatorView;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SimpleDiscoveryFragment extends LazyLoadBaseFragment implements View.OnClickListener, RadioCourseAdapter.Callback {

    /**
     * Set in onAttach by casting the host context, so the fragment can only be attached to a
     * StudyActivity; it serves as the Context for the adapter, tracking and every screen started
     * here.
     */
    private StudyActivity activity;

    private User user;

    /**
     * Language code from the arguments, sent with each page request; the language label instead
     * reads the code held by localWrapper.
     */
    private String langCode; // 语言

    private View llTitle; // 标题

    private View llLanguage; // 切换语言

    private TextView tvLanguage; // 语言

    private View llSearch; // 搜索

    private TextView tvSearchWord; // 搜索内容

    private LoadingIndicatorView indicatorView; // 加载动画

    private LoadMoreRecyclerView rvRecycler; // 列表

    private RadioCourseAdapter adapter;

    /**
     * Offset for the next page request: taken from the initial data while the list is empty, then
     * replaced by the offset that each non-empty response returns.
     */
    private int offset = 0; // 拉取偏移量

    private DiscoverWrapper localWrapper;

    private DiscoverData localData;

    /**
     * Backing list handed to the adapter; it belongs to the fragment instance rather than the
     * view, so it grows with each loaded page.
     */
    private List<LiveCourseDetail> courseList = new ArrayList<>(); // 课程列表

    private View llNoviceGift; // 新人礼包

    private ImageView imgReceiveClose; // 关闭

    /**
     * Read from the activity in updateNoviceGift; the banner is made visible only when it is
     * non-null, so a banner click reaches goToReceiveGiftPage only with a state present.
     */
    private NoviceGiftState noviceGiftState; // 新人礼包状态

    /**
     * Becomes true once onCreateView has built the views, and stays true.
     */
    private boolean isPrepared;

    /**
     * Packs the wrapper and language code into the arguments, which onCreate reads back; the
     * wrapper must not be null because onCreate calls getData on it at once.
     */
    public static SimpleDiscoveryFragment newInstance(DiscoverWrapper natDiscoverWrapper, String langCode) {
        SimpleDiscoveryFragment fragment = new SimpleDiscoveryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", natDiscoverWrapper);
        bundle.putString("langCode", langCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (StudyActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from newInstance: a missing bundle or wrapper fails here with a
        // NullPointerException.
        Bundle bundle = getArguments();
        localWrapper = (DiscoverWrapper) bundle.getSerializable("data");
        localData = localWrapper.getData();
        langCode = bundle.getString("langCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_discovery, container, false);
        // Order matters: user must be set before any load-more request, and all views and the
        // adapter must exist before updateView fills them.
        initData();
        initNeedOffsetView(view);
        initView(view);
        isPrepared = true;
        updateView();
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }


    private void initNeedOffsetView(View view) {
        llTitle = view.findViewById(R.id.ll_title);
        RelativeLayout.LayoutParams layoutParamTitle = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
        // The top margin equals the status bar height, so the title bar starts below the status
        // bar.
        layoutParamTitle.setMargins(0, DensityUtils.getStatusHeight(getLifecycleActivity()), 0, 0);
        llTitle.setLayoutParams(layoutParamTitle);
    }

    private void initView(View view) {
        indicatorView = view.findViewById(R.id.loading_indicator_view);
        llLanguage = view.findViewById(R.id.ll_language);
        llLanguage.setOnClickListener(this);
        tvLanguage = view.findViewById(R.id.tv_language);
        llSearch = view.findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        tvSearchWord = view.findViewById(R.id.tv_search_word);
        rvRecycler = view.findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvRecycler.setLayoutManager(linearLayoutManager);
        adapter = new RadioCourseAdapter(activity, courseList, this);
        rvRecycler.setAdapter(adapter);
        // Each load-more request from the list triggers one page fetch.
        rvRecycler.setLoadingListener(() -> getData());
        initGiftView(view);
    }

    private void initGiftView(View view) {
        llNoviceGift = view.findViewById(R.id.ll_novice_gift);
        imgReceiveClose = view.findViewById(R.id.img_close);
        llNoviceGift.setOnClickListener(this);
        imgReceiveClose.setOnClickListener(this);
    }


    private void updateView() {
        // Runs before the null check, so the language label is set even when the wrapper carries
        // no data.
        tvLanguage.setText(getString(StringUtil.getLanguage(localWrapper.getLangCode())));
        if (localData == null) return;
        // The offset is taken from the initial data only while nothing is loaded; once pages are
        // appended, the advanced offset is kept.
        if (courseList.isEmpty()) offset = localData.getOffset();
        List<LiveCourseDetail> courseDetailList = localData.getCourses();
        if (courseList.isEmpty() && CommonUtils.isListValid(courseDetailList)) {
            // The initial page is added only while the kept list is empty, so a recreated view
            // keeps the pages already loaded and their offset.
            courseList.addAll(courseDetailList);
            adapter.notifyDataSetChanged();
        }
        List<SearchWord> searchWords = localWrapper.getSearchWords();
        if (CommonUtils.isListValid(searchWords)) {
            // The first search word becomes the hint; search() opens the search screen with the
            // same word.
            tvSearchWord.setText(searchWords.get(0).getWord());
        }
        // The cast assumes the parent is a DiscoveryFragment; with a null parent the guide is
        // skipped.
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
        // 延迟显示引导
        llLanguage.postDelayed(() -> {
            // Visibility is checked when the delayed task runs, 500 ms later, so a page hidden in
            // the meantime shows no guide.
            if (discoveryFragment != null && discoveryFragment.isFragmentVisible()) {
                GuideUtils.showDiscoveryGuide(llLanguage, this);
            }
        }, 500L);
        // 新人礼包
        updateNoviceGift();
    }

    /**
     * 新人礼包
     */
    private void updateNoviceGift() {
        noviceGiftState = activity.getNoviceGiftState();
        // The banner appears only when the gift can be received, the stored day value differs from
        // today's (default -1 if never closed), and the activity and fragment are still live.
        // Example: closing stores today's value, so this check fails until
        // DateUtils.getDayTimeInMillis returns a different value. Nothing here hides the banner
        // again.
        if (noviceGiftState != null && noviceGiftState.canReceiveGift()
                && DateUtils.getDayTimeInMillis() != PreferenceUtil.getLong("NoviceGiftBanner", -1)
                && !activity.isFinishing() && isAdded()) {
            llNoviceGift.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside courseList are ignored.
        if (CommonUtils.isListPositionValid(courseList, position)) {
            LiveCourseDetail liveCourseDetail = courseList.get(position);
            CustomCourseDetailActivity.newInstance(activity, liveCourseDetail.getCode(), liveCourseDetail.getCourseType());
            AppTrackUtils.uploadPageAction(activity, "Discover_DiscoverCourse_DiscoverCourse", "discover_course", liveCourseDetail.getModuleName());
        }
    }

    private void getData() {
        // Requests 10 courses starting at offset; updateView(DiscoverData) treats a page with
        // fewer than 10 as the last one.
        ApiManager.discoverIndex(user.getDeviceid(), user.getUserId(), user.getVerify(), StringUtil.wrapString(langCode), offset, 10, new HttpCallback<DiscoverWrapper>() {
            @Override
            public void onSuccess(DiscoverWrapper discoverWrapper) {
                // Responses that arrive after the activity finishes or the fragment detaches are
                // dropped before any view is touched.
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                // The list's loading state is ended in both callbacks, so a later scroll can ask
                // again.
                rvRecycler.loadMoreComplete();
                if (discoverWrapper.getData() != null) {
                    updateView(discoverWrapper.getData());
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                rvRecycler.loadMoreComplete();
            }
        });
    }

    /**
     * Appends one fetched page. Example: with offset 10, a page of 10 courses moves offset to the
     * returned value and leaves paging on. A page of 4 is appended and also marks the list as
     * having no more. A null list changes nothing but marks no more. An empty list keeps the
     * offset and, being under 10, ends paging.
     */
    private void updateView(DiscoverData discoverData) {
        List<LiveCourseDetail> courseDetailList = discoverData.getCourses();
        if (CommonUtils.isListValid(courseDetailList)) {
            offset = discoverData.getOffset();
            courseList.addAll(courseDetailList);
            adapter.notifyDataSetChanged();
        }
        if (courseDetailList == null || courseDetailList.size() < 10) {
            rvRecycler.setNoMore(true);
        }
    }

    @Override
    public String genJsonLog() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // Clicks within 500 ms of the previous one are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_language: // 切换语言
                switchLanguage();
                AppTrackUtils.uploadPageAction(activity, "Discover_ChooseLanguages_ChooseLanguages");
                break;
            case R.id.ll_search: // 搜索
                search();
                AppTrackUtils.uploadPageAction(activity, "Discover_Search_Search");
                break;
            case R.id.ll_novice_gift: // 新人礼包
                goToReceiveGiftPage();
                break;
            case R.id.img_close: // 关闭
                llNoviceGift.setVisibility(View.GONE);
                // Storing today's day value is what keeps updateNoviceGift from showing the banner
                // again that day.
                saveNewestShowedTime();
                break;
        }
    }


    /**
     * 切换语言
     */
    private void switchLanguage() {
        DiscoveryFragment discoveryFragment = (DiscoveryFragment) getParentFragment();
        // The parent builds the language switcher; without a parent, the click does nothing.
        if (discoveryFragment != null) {
            discoveryFragment.initSwitchLanguageFragment();
        }
    }

    /**
     * 搜索
     */
    private void search() {
        List<SearchWord> searchWords = localWrapper.getSearchWords();
        if (CommonUtils.isListValid(searchWords)) {
            // The search screen starts with the hint word, or with an empty string when the
            // wrapper has no search words.
            SearchRadioActivity.newInstance(activity, searchWords.get(0).getWord());
        } else {
            SearchRadioActivity.newInstance(activity, "");
        }
    }

    /**
     * 新人礼包-领取
     */
    private void goToReceiveGiftPage() {
        // Nothing opens when the gift state carries no URL.
        if (!TextUtils.isEmpty(noviceGiftState.getUrl())) {
            WebViewActivity.newInstance(activity, noviceGiftState.getUrl(), "typeNoviceGift");
        }
    }

    /**
     * 存储最新显示时间
     */
    private void saveNewestShowedTime() {
        PreferenceUtil.commitLong("NoviceGiftBanner", DateUtils.getDayTimeInMillis());
    }


    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Before onCreateView runs there is no indicator, so early visibility changes are ignored.
        if (!isPrepared) {
            return;
        }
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

}
