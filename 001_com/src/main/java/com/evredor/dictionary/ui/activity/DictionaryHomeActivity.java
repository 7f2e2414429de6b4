/*
 * Shows a paged, letter-grouped dictionary list of words or sentences that can be narrowed by a
 * content type and a course. Startup goes doInit → initData → initView → getData, which loads the
 * filter options, restores the user's cached choices, builds the two popups and then queries the
 * first page through getContentData. The filter maps, the chosen keys and the paging offset are
 * shared by the query, load-more and popup callbacks. Each page is turned into AZItemEntity rows
 * with a sort letter, sorted, and either replaces the list or is appended through DiffUtil. A
 * scroll listener and two animators show or hide a back-to-top button.
 */
package com.evredor.dictionary.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.component.view.popup.PopupList;
import com.evredor.component.view.recyclerview.OnRecyclerItemClickListener;
import com.evredor.dictionary.model.DictIndexFilterData;
import com.evredor.dictionary.model.DictIndexFilterWrapper;
import com.evredor.dictionary.model.DictIndexSentenceData;
import com.evredor.dictionary.model.DictIndexSentenceWrapper;
import com.evredor.dictionary.model.DictIndexWordData;
import com.evredor.dictionary.model.DictIndexWordWrapper;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.model.SentenceItem;
import com.evredor.dictionary.model.WordItem;
import com.evredor.dictionary.ui.adapter.DictionaryHomeAdapter;
import com.evredor.dictionary.util.DictionaryItemComparator;
import com.evredor.dictionary.util.DictionaryItemDiff;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.azlist.AZItemEntity;
import com.evredor.view.azlist.AZTitleDecoration;
import com.evredor.view.azlist.PinyinUtils;
import com.evredor.view.toast.CustomToast;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that owns the list, the filter bar, the status container and the back-to-top button,
 * and acts as its own click, item-click, status and load-more listener.
 */
public class DictionaryHomeActivity extends BaseDictionaryActivity implements View.OnClickListener, OnRecyclerItemClickListener, IMultipleStatusController, OnLoadMoreListener {

    /**
     * Content keys compared against contentKey, which comes from filterMap, to pick the sentence
     * or word endpoints.
     */
    private static final String CONTENT_KEY_SENTENCE = "allSentence";
    private static final String CONTENT_KEY_WORD = "allWord";
    /**
     * Position scrollToTop jumps to before smooth-scrolling, so the animated part never covers
     * more than this many rows.
     */
    private static final int MAX_SCROLL_ITEM_COUNT = 4;
    /**
     * Page size sent with every word or sentence request.
     */
    private static final int DEFAULT_PAGE_SIZE = 25;

    private User user;

    /**
     * Distance in pixels the back-to-top button slides down while hiding; the sum of two dimension
     * resources.
     */
    private float slideTopTranslationY;
    /**
     * True while the back-to-top button is shown or animating in, so repeated scroll events don't
     * restart the same animation.
     */
    private boolean visible;
    /**
     * Paging offset sent with the next request; each response replaces it with data.getOffset(),
     * and a filter change resets it to 0.
     */
    private int offset;
    /**
     * Course code from the launching intent; it is passed only to the detail screens, while list
     * queries use courseKey.
     */
    private String courseCode;

    /**
     * Rows backing the adapter; the adapter receives this same list, so it must be changed in
     * place and then notified.
     */
    private List<AZItemEntity<DictionaryItem>> dataList = new ArrayList<>();
    private List<String> contentNameList = new ArrayList<>();
    private List<String> courseNameList = new ArrayList<>();
    /**
     * Maps a display name (content or course) to the key sent to the server; both filter lists are
     * written into this one map by the filter data.
     */
    private HashMap<String, String> filterMap = new HashMap<>();
    /**
     * Maps a display name to its index in its popup list, used as the preselected row.
     */
    private HashMap<String, Integer> filterIndexMap = new HashMap<>();

    private ImageView imgBack;
    private ImageView imgSlideTop;
    private LinearLayout llContentType, llCourseType;
    private ImageView imageContentArrow, imageCourseArrow;
    private TextView tvTitle, tvSearch;
    private TextView tvContentType, tvCourseType;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private RefreshLayout refreshLayout;
    private MultipleStatusContainer multipleStatusContainer;
    private LinearLayout filterContainer;

    private PopupList contentPopup, coursePopup;
    private DictionaryHomeAdapter adapter;
    private String contentKey, contentName;
    private String courseKey, courseName;
    private int contentNamePosition, courseNamePosition;
    /**
     * Set once filter options have loaded, so retry knows whether to reload filters or only
     * content.
     */
    private boolean obtainedFilter;

    /**
     * Starts this screen with the course code as the "courseCode" extra, read back in
     * getIntentData.
     */
    public static void newInstance(Context context, String courseCode) {
        Intent intent = new Intent(context, DictionaryHomeActivity.class);
        intent.putExtra("courseCode", courseCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isSlideBack() {
        return true;
    }

    /**
     * Order matters: initData must set user before getData issues requests, and initView must bind
     * the views that the request callbacks update.
     */
    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_dictionary_home);
        initData();
        initView();
        getData();
    }

    private void initData() {
        getIntentData();
        user = KuyuApplication.getUser_2();
        // Converts both dimension resources to pixels and adds them.
        slideTopTranslationY = getResources().getDimension(R.dimen.width_34) + getResources().getDimension(R.dimen.dp36);
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.dictionary);


        tvSearch = findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);

        filterContainer = findViewById(R.id.filterContainer);
        llContentType = findViewById(R.id.ll_content_type);
        llContentType.setOnClickListener(this);

        llCourseType = findViewById(R.id.llCourse);
        llCourseType.setOnClickListener(this);

        imageContentArrow = findViewById(R.id.imageContentArrow);
        imageCourseArrow = findViewById(R.id.imageCourseArrow);

        tvContentType = findViewById(R.id.tvContentType);
        tvCourseType = findViewById(R.id.tvCourseType);

        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; only auto load-more is enabled, and it calls onLoadMore.
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        imgSlideTop = findViewById(R.id.imgSlideTop);
        imgSlideTop.setOnClickListener(v -> scrollToTop());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new CustomScrollListener());

        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        initRecyclerView();
    }

    private void getData() {
        if (checkNetworkAvailable()) {
            showLoading();
            getFilterData();
        }
    }

    /**
     * For a far-down list, e.g. last visible row 30, the list first jumps to row 4 and then
     * animates only from there to 0; with last visible row 2 it animates directly.
     */
    private void scrollToTop() {
        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (lastVisibleItem >= MAX_SCROLL_ITEM_COUNT) {
            recyclerView.scrollToPosition(MAX_SCROLL_ITEM_COUNT);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Each PopupList receives the selected position at construction, so this must run after
     * initContentName and initCourseName have set contentNamePosition and courseNamePosition. A
     * chosen name goes to updateContentType or updateLanguageType.
     */
    private void initTypePopup() {
        contentPopup = (PopupList) new XPopup.Builder(this)
                .atView(llContentType)
                .autoOpenSoftInput(true)
                .setPopupCallback(new ContentPopupCallback())
                .asCustom(new PopupList(this, contentNameList, R.layout.item_dictionary_popup_list,
                        contentNamePosition, name -> updateContentType(name)));

        coursePopup = (PopupList) new XPopup.Builder(this)
                .atView(llCourseType)
                .autoOpenSoftInput(true)
                .setPopupCallback(new CoursePopupCallback())
                .asCustom(new PopupList(this, courseNameList, R.layout.item_dictionary_popup_list,
                        courseNamePosition, name -> updateLanguageType(name)));
    }

    private void initRecyclerView() {
        adapter = new DictionaryHomeAdapter(this, dataList, this, this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Section headers drawn by AZTitleDecoration use the entities' sort letters, on a light grey
     * background.
     */
    private AZTitleDecoration getItemDecoration() {
        AZTitleDecoration.TitleAttributes attributes = new AZTitleDecoration.TitleAttributes(this);
        attributes.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f9f9fa));
        return new AZTitleDecoration(attributes);
    }

    /**
     * Called from the status container's retry button. If the filter request never succeeded, it
     * repeats it; otherwise it re-runs the content query with the current keys and offset.
     */
    private void retry() {
        if (checkNetworkAvailable()) {
            showLoading();
            if (!obtainedFilter) {
                getFilterData();
            } else {
                getContentData();
            }
        }
    }

    /**
     * Returns false when offline and switches to the network-error state, so callers can skip
     * their request.
     */
    private boolean checkNetworkAvailable() {
        if (!NetUtil.isNetworkOk(this)) {
            showNetworkError();
            return false;
        }
        return true;
    }

    /**
     * Ignores positions outside dataList and taps within 500 ms of the previous one.
     */
    @Override
    public void onItemClick(int position) {
        if (CommonUtils.isListPositionValid(dataList, position)) {
            if (!ClickCheckUtils.isFastClick(500)) {
                viewDetail(dataList.get(position).getValue());
            }
        }
    }

    /**
     * Type 1 opens the word detail and type 2 the sentence detail; any other type does nothing.
     */
    private void viewDetail(DictionaryItem item) {
        switch (item.getType()) {
            case 1:
                WordDetailActivity.newInstance(this, courseCode, item.getContent(), item.getId());
                break;
            case 2:
                SentenceDetailActivity.newInstance(this, courseCode, item.getContent(), item.getId());
                break;
        }
    }

    private void getIntentData() {
        courseCode = getIntent().getStringExtra("courseCode");
    }

    /**
     * Runs once the filter response arrives. The name lists and maps are filled first, then the
     * saved or default choices are resolved, then the popups are built, and only then is the first
     * page queried.
     */
    private void updateFilterData(DictIndexFilterData data) {
        filterContainer.setVisibility(View.VISIBLE);
        initContentFilter(data);
        initCourseFilter(data);
        initContentName(data);
        initCourseName(data);
        initTypePopup();

        obtainedFilter = true;
        getContentData();
    }

    private void initContentFilter(DictIndexFilterData data) {
        // Appends to the existing lists, and the data call also fills filterMap and filterIndexMap
        // for these names.
        contentNameList.addAll(data.getContentNameList(filterMap, filterIndexMap));
    }

    private void initCourseFilter(DictIndexFilterData data) {
        courseNameList.addAll(data.getCourseNameList(filterMap, filterIndexMap));
    }

    /**
     * Prefers the name cached for this user in ConfigService and falls back to the server default.
     * An unknown name gives a null key and selects popup row 0.
     */
    private void initContentName(DictIndexFilterData data) {
        String cacheContent = ConfigService.getDictionaryContent(user.getUserId());
        cacheContent = TextUtils.isEmpty(cacheContent) ? data.getContentName() : cacheContent;
        contentName = cacheContent;
        contentKey = filterMap.get(contentName);
        contentNamePosition = filterIndexMap.containsKey(contentName) ? filterIndexMap.get(contentName) : 0;
        updateContentTypeView();
    }

    /**
     * Same resolution as initContentName, applied to the course name, its key and its popup
     * position.
     */
    private void initCourseName(DictIndexFilterData data) {
        String cacheCourse = ConfigService.getDictionaryCourse(user.getUserId());
        cacheCourse = TextUtils.isEmpty(cacheCourse) ? data.getCourseName() : cacheCourse;
        courseName = cacheCourse;
        courseKey = filterMap.get(courseName);
        courseNamePosition = filterIndexMap.containsKey(courseName) ? filterIndexMap.get(courseName) : 0;
        updateCourseTypeView();
    }

    private void updateContentTypeView() {
        tvContentType.setText(contentName);
    }

    private void updateCourseTypeView() {
        tvCourseType.setText(courseName);
    }

    /**
     * The filter bar is visible only in the content state; loading, error and empty all hide it.
     */
    @Override
    public void showLoading() {
        filterContainer.setVisibility(View.GONE);
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        filterContainer.setVisibility(View.GONE);
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        filterContainer.setVisibility(View.VISIBLE);
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        filterContainer.setVisibility(View.GONE);
        multipleStatusContainer.showEmpty();
    }

    /**
     * The first call switches to the no-network page; if that page is already showing, for example
     * when retry is tapped while still offline, a toast is shown instead.
     */
    @Override
    public void showNetworkError() {
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        } else {
            CustomToast.showNetworkFailed(this);
        }
    }

    /**
     * When offline, the load-more spinner is stopped at once so it doesn't hang, and no request is
     * made.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (NetUtil.isNetworkOk(this)) {
            loadMoreData();
        } else {
            refreshLayout.finishLoadMore();
            CustomToast.showNetworkFailed(this);
        }
    }

    /**
     * Replaces the whole list with the first page and scrolls to the top; an empty page switches
     * to the empty state instead. The offset is updated either way.
     */
    private void updateWordList(DictIndexWordData data) {
        List<AZItemEntity<DictionaryItem>> wordList = genDictionaryItem(data);
        if (CommonUtils.isListValid(wordList)) {
            dataList.clear();
            dataList.addAll(wordList);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            showEmpty();
        }
        offset = data.getOffset();
    }

    /**
     * Sentence counterpart of updateWordList, with the same replace-or-empty behaviour and offset
     * update.
     */
    private void updateSentenceList(DictIndexSentenceData data) {
        List<AZItemEntity<DictionaryItem>> sentenceList = genDictionaryItem(data);
        if (CommonUtils.isListValid(sentenceList)) {
            dataList.clear();
            dataList.addAll(sentenceList);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        } else {
            showEmpty();
        }
        offset = data.getOffset();
    }

    /**
     * Appends a further page of words; an empty page adds nothing but still advances the offset
     * from the response.
     */
    private void addLoadMoreWord(DictIndexWordData data) {
        List<AZItemEntity<DictionaryItem>> wordList = genDictionaryItem(data);
        if (CommonUtils.isListValid(wordList)) {
            addDataList(wordList);
        }
        offset = data.getOffset();
    }

    /**
     * Sentence counterpart of addLoadMoreWord.
     */
    private void addLoadMoreSentence(DictIndexSentenceData data) {
        List<AZItemEntity<DictionaryItem>> sentenceList = genDictionaryItem(data);
        if (CommonUtils.isListValid(sentenceList)) {
            addDataList(sentenceList);
        }
        offset = data.getOffset();
    }

    /**
     * Each page is sorted only within itself, so the list stays in page order with letters sorted
     * inside each page.
     */
    public void addDataList(List<AZItemEntity<DictionaryItem>> list) {

        //使用DiffUtil增量更新
        List<AZItemEntity<DictionaryItem>> oldList = new ArrayList<>();
        // The snapshot is needed because dataList is mutated next. Diffing dataList against itself
        // would report no change. With 25 old rows and 25 new ones, the diff compares 25 against
        // 50 rows.
        oldList.addAll(dataList);

        dataList.addAll(list);
        // DictionaryItemDiff decides which rows match; the result is sent to the adapter as
        // granular changes instead of a full refresh.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DictionaryItemDiff(oldList, dataList));
        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    protected void setStatusBar() {
        //初始化状态栏
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        //设置向右滑动关闭返回
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        // Makes status bar icons dark to suit the white bar.
        StatusBarUtil.darkMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the previous accepted tap are dropped for every button here.
        if (!ClickCheckUtils.isFastClick(500)) {
            switch (view.getId()) {
                case R.id.img_back:
                    finish();
                    break;
                case R.id.ll_content_type:
                    showContentPopup();
                    break;
                case R.id.llCourse:
                    showCoursePopup();
                    break;
                case R.id.tv_search:
                    search();
                    break;
            }
        }
    }

    /**
     * Despite the name, it toggles the course selector; it is called while the content popup is
     * open, and 0.3 alpha shows the disabled look.
     */
    private void setContentFilter(boolean canInteract) {
        llCourseType.setClickable(canInteract);
        llCourseType.setAlpha(canInteract ? 1.0f : 0.3f);
    }

    /**
     * Toggles the content selector; it is called while the course popup is open.
     */
    private void setCourseFilter(boolean canInteract) {
        llContentType.setClickable(canInteract);
        llContentType.setAlpha(canInteract ? 1.0f : 0.3f);
    }

    private void search() {
        DictionarySearchActivity.newInstance(this);
    }

    /**
     * Toggling opens a closed popup and closes an open one, so a second tap on the selector
     * dismisses it.
     */
    private void showContentPopup() {
        contentPopup.toggle();
    }

    private void showCoursePopup() {
        coursePopup.toggle();
    }

    private void resetOffset() {
        offset = 0;
    }

    /**
     * Selecting the current name again does nothing. Otherwise it stores the new key and position,
     * saves the name for this user, restarts paging at 0 and queries again after 400 ms on the
     * base activity's handler. The position comes from filterIndexMap and is unboxed, so the name
     * must be one of the popup's list.
     */
    private void updateContentType(String contentName) {
        if (!contentName.equals(this.contentName)) {
            this.contentName = contentName;
            this.contentKey = filterMap.get(contentName);
            this.contentNamePosition = filterIndexMap.get(this.contentName);

            ConfigService.saveDictionaryContent(user.getUserId(), this.contentName);
            resetOffset();
            updateContentTypeView();
            if (checkNetworkAvailable()) {
                showLoading();
                handler.postDelayed(this::getContentData, 400);
            }
        }
    }

    /**
     * Course counterpart of updateContentType; the new course key feeds every later query.
     */
    private void updateLanguageType(String courseName) {
        if (!courseName.equals(this.courseName)) {
            this.courseName = courseName;
            this.courseKey = filterMap.get(courseName);
            this.courseNamePosition = filterIndexMap.get(this.courseName);

            ConfigService.saveDictionaryCourse(user.getUserId(), this.courseName);
            resetOffset();
            updateCourseTypeView();
            if (checkNetworkAvailable()) {
                showLoading();
                handler.postDelayed(this::getContentData, 400);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    /**
     * Returns null for a missing or empty page, which the callers treat as an empty list. Each
     * word becomes an entity whose sort letter comes from its content, and the result is sorted
     * with DictionaryItemComparator.
     */
    private List<AZItemEntity<DictionaryItem>> genDictionaryItem(DictIndexWordData data) {
        if (!CommonUtils.isListValid(data.getContents())) {
            return null;
        }
        List<AZItemEntity<DictionaryItem>> result = new ArrayList<>();
        for (WordItem wordItem : data.getContents()) {
            AZItemEntity<DictionaryItem> entity = new AZItemEntity<>();
            entity.setValue(wordItem.getDictionaryItem());
            String pinYin = getSortLetter(wordItem.getContent());
            entity.setSortLetters(pinYin);
            result.add(entity);
        }
        Collections.sort(result, new DictionaryItemComparator(this));
        return result;
    }

    /**
     * Sentence counterpart of the word overload, with the same null-on-empty result and the same
     * sorting.
     */
    private List<AZItemEntity<DictionaryItem>> genDictionaryItem(DictIndexSentenceData data) {
        if (!CommonUtils.isListValid(data.getContents())) {
            return null;
        }
        List<AZItemEntity<DictionaryItem>> result = new ArrayList<>();
        for (SentenceItem sentenceItem : data.getContents()) {
            AZItemEntity<DictionaryItem> entity = new AZItemEntity<>();
            entity.setValue(sentenceItem.getDictionaryItem());
            String pinYin = getSortLetter(sentenceItem.getContent());
            entity.setSortLetters(pinYin);
            result.add(entity);
        }
        Collections.sort(result, new DictionaryItemComparator(this));
        return result;
    }

    /**
     * First request on startup; its result drives updateFilterData. Callbacks are ignored once the
     * activity is finishing, so no view is touched during teardown.
     */
    private void getFilterData() {
        ApiManager.getDictIndex(user.getDeviceid(), user.getUserId(), user.getVerify(), new HttpCallback<DictIndexFilterWrapper>() {

            @Override
            public void onSuccess(DictIndexFilterWrapper wrapper) {
                if (!isFinishing()) {
                    updateFilterData(wrapper.getData());
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    showError();
                }
            }
        });
    }

    /**
     * Routes to the word or sentence query by contentKey. An empty key or an unknown key sends no
     * request, and the current status view stays as it is.
     */
    private void getContentData() {
        if (!TextUtils.isEmpty(contentKey)) {
            switch (contentKey) {
                case CONTENT_KEY_WORD:
                    queryWord();
                    break;
                case CONTENT_KEY_SENTENCE:
                    querySentence();
                    break;
            }
        }
    }

    /**
     * Same routing as getContentData, but it appends pages instead of replacing the list.
     */
    private void loadMoreData() {
        switch (contentKey) {
            case CONTENT_KEY_WORD:
                loadMoreWord();
                break;
            case CONTENT_KEY_SENTENCE:
                loadMoreSentence();
                break;
        }
    }

    /**
     * The two empty strings and the course key are passed as-is; the page starts at the current
     * offset. A null data field in a successful response leaves the loading view in place.
     */
    private void queryWord() {
        ApiManager.getDictIndexWord(user.getDeviceid(), user.getUserId(), user.getVerify(), "", "", courseKey,
                DEFAULT_PAGE_SIZE, offset, new HttpCallback<DictIndexWordWrapper>() {

                    @Override
                    public void onSuccess(DictIndexWordWrapper wrapper) {
                        if (!isFinishing() && wrapper.getData() != null) {
                            showContent();
                            updateWordList(wrapper.getData());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Both success and failure stop the load-more spinner; only a non-null data field is appended.
     */
    private void loadMoreWord() {
        ApiManager.getDictIndexWord(user.getDeviceid(), user.getUserId(), user.getVerify(), "", "", courseKey,
                DEFAULT_PAGE_SIZE, offset, new HttpCallback<DictIndexWordWrapper>() {

                    @Override
                    public void onSuccess(DictIndexWordWrapper wrapper) {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                            if (wrapper.getData() != null) {
                                addLoadMoreWord(wrapper.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * The content's leading punctuation is dropped, it is converted with PinyinUtils, and its
     * first character is uppercased. For "“hola" this gives "H"; anything outside A–Z, such as a
     * digit, is grouped under "#".
     */
    private String getSortLetter(String name) {
        String content = correctContent(name);
        //获取词条名首字母
        String sortKey = PinyinUtils.getPingYin(content).substring(0, 1).toUpperCase();
        if (sortKey.matches("[A-Z]")) {
            return sortKey;
        }
        return "#";
    }

    /**
     * 矫正,去除单词前的《》,?.!:;¿—¡…“”"等标点符号
     */
    private String correctContent(String content) {
        // The class has no quantifier, so only a single leading mark is removed: "“¿Qué" becomes
        // "¿Qué".
        String regex = "^[《》,?.!:;¿—¡…“”\"]";
        return content.replaceAll(regex, "");
    }

    /**
     * Sentence counterpart of queryWord, using the same parameters and the same null-data
     * handling.
     */
    private void querySentence() {
        ApiManager.getDictIndexSentence(user.getDeviceid(), user.getUserId(), user.getVerify(), "", "", courseKey,
                DEFAULT_PAGE_SIZE, offset, new HttpCallback<DictIndexSentenceWrapper>() {

                    @Override
                    public void onSuccess(DictIndexSentenceWrapper wrapper) {
                        if (!isFinishing() && wrapper.getData() != null) {
                            showContent();
                            updateSentenceList(wrapper.getData());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            showError();
                        }
                    }
                });
    }

    /**
     * Sentence counterpart of loadMoreWord; the spinner is stopped on every outcome.
     */
    private void loadMoreSentence() {
        ApiManager.getDictIndexSentence(user.getDeviceid(), user.getUserId(), user.getVerify(), "", "", courseKey,
                DEFAULT_PAGE_SIZE, offset, new HttpCallback<DictIndexSentenceWrapper>() {

                    @Override
                    public void onSuccess(DictIndexSentenceWrapper wrapper) {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                            if (wrapper.getData() != null) {
                                addLoadMoreSentence(wrapper.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Sets the rotation immediately without animating: 180 degrees while the popup is open, 0 when
     * closed.
     */
    private void startArrowAnim(View target, boolean expand) {
        target.setRotation(expand ? 180 : 0);
    }

    /**
     * Decides on the back-to-top button only when scrolling stops. With a 1600 px viewport, an
     * offset of 1200 hides it and an offset of 2000 shows it, so it appears only once the list is
     * more than one screen down.
     */
    private class CustomScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.computeVerticalScrollOffset() <= recyclerView.computeVerticalScrollExtent()) {
                    hideTopButton();
                } else {
                    showTopButton();
                }
            }
        }
    }

    /**
     * While the content popup is open, the course selector is disabled and the content arrow
     * points the other way; dismissing undoes both and hides the top button without animation.
     */
    private class ContentPopupCallback extends SimpleCallback {
        @Override
        public void beforeShow(BasePopupView popupView) {
            setContentFilter(false);
            startArrowAnim(imageContentArrow, true);
        }

        @Override
        public void beforeDismiss(BasePopupView popupView) {
            setContentFilter(true);
            quickHideTopButton();
            startArrowAnim(imageContentArrow, false);
        }
    }

    /**
     * Mirror of ContentPopupCallback for the course popup, acting on the content selector and the
     * course arrow.
     */
    private class CoursePopupCallback extends SimpleCallback {
        @Override
        public void beforeShow(BasePopupView popupView) {
            setCourseFilter(false);
            startArrowAnim(imageCourseArrow, true);
        }

        @Override
        public void beforeDismiss(BasePopupView popupView) {
            setCourseFilter(true);
            quickHideTopButton();
            startArrowAnim(imageCourseArrow, false);
        }
    }

    /**
     * Hides the button at once without animating. It also clears visible, so the next
     * showTopButton animates it back in from wherever the last animation left it.
     */
    private void quickHideTopButton() {
        visible = false;
        imgSlideTop.setVisibility(View.GONE);
    }

    /**
     * Fades the button to transparent and slides it down by slideTopTranslationY over 300 ms,
     * speeding up, then sets it to GONE when the animation ends.
     */
    public void hideTopButton() {
        if (visible) {
            visible = false;

            PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.0F);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", slideTopTranslationY);
            ObjectAnimator objAnimator = ObjectAnimator.ofPropertyValuesHolder(imgSlideTop, holderAlpha, holderY);
            objAnimator.setInterpolator(new AccelerateInterpolator(3F));
            objAnimator.setDuration(300);
            objAnimator.start();
            objAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    imgSlideTop.setVisibility(View.GONE);
                }
            });
        }
    }

    public void showTopButton() {
        // Made visible before the check, so the button is on screen even when visible is already
        // true and no animation runs.
        imgSlideTop.setVisibility(View.VISIBLE);
        if (!visible) {
            visible = true;

            // Animates back to full opacity and zero offset over 300 ms, slowing down, which
            // reverses hideTopButton.
            PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 1.0F);
            PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0.0F);
            ObjectAnimator objAnimator = ObjectAnimator.ofPropertyValuesHolder(imgSlideTop, holderAlpha, holderY);
            objAnimator.setInterpolator(new DecelerateInterpolator(3F));
            objAnimator.setDuration(300);
            objAnimator.start();
        }
    }
}
