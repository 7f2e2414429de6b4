/*
 * Runs the dictionary search screen. Typing fetches up to 20 autocomplete suggestions into the
 * results list, and an empty box shows the stored history instead. The keyboard's search action
 * resets the offset and runs a full search of 25 results per page. Load-more appends further pages
 * from the offset the server returns. Opening an item moves it to the front of a per-user history,
 * capped at 8 and saved as JSON through ConfigService.
 */
package com.evredor.dictionary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Mapping.user.User;
import com.evredor.DB.service.ConfigService;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.course.utils.GsonUtils;
import com.evredor.dictionary.model.DictAutoCompleteItem;
import com.evredor.dictionary.model.DictAutoCompleteWrapper;
import com.evredor.dictionary.model.DictionarySearchData;
import com.evredor.dictionary.model.DictionarySearchWrapper;
import com.evredor.dictionary.model.SearchItem;
import com.evredor.dictionary.ui.adapter.DictionarySearchAdapter;
import com.evredor.dictionary.ui.adapter.DictionarySearchHistoryAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.ClearEditText;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertContentDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 *
 * 字典搜索页面
 */
public class DictionarySearchActivity extends BaseDictionaryActivity
        implements TextWatcher, TextView.OnEditorActionListener,
        View.OnClickListener, DictionarySearchAdapter.OnSearchItemClickListener,
        IMultipleStatusController, OnLoadMoreListener, DictionarySearchHistoryAdapter.ItemClickListener {

    private static final int TIP_WORD_COUNT = 20;//自动补全-提示词个数
    private static final int DEFAULT_SEARCH_PAGE_SIZE = 25;//每页展示个数

    private ClearEditText editSearch;
    private TextView tvCancel;
    private RecyclerView recyclerView;
    private RecyclerView rvHistory;

    private MultipleStatusContainer multipleStatusContainer;
    private RefreshLayout refreshLayout;

    /**
     * Holds the trimmed text of the search box, updated on every edit. Both requests send it, and
     * regaining focus writes it back into the box.
     */
    private String etContent;
    /**
     * Paging offset for the search API. It is set to 0 before a new search from the keyboard, then
     * replaced by the offset that each search or load-more response returns.
     */
    private int offset;
    private DictionarySearchAdapter adapter;
    private DictionarySearchHistoryAdapter historyAdapter;
    /**
     * Backing list of the results adapter, holding either suggestions or search results. It is
     * changed in place, so the adapter's reference stays valid, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<SearchItem> dataList = new ArrayList<>();
    private List<SearchItem> historyList = new ArrayList<>();

    private User user;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, DictionarySearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * super.doInit must run first so the audio controller and the observer are set up. initData
     * runs before initView because initView gives historyList to its adapter and only shows
     * history if entries were already loaded.
     */
    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_dictionary_search);
        initData();
        initView();
        showContent();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        initSearchHistory();
    }

    /**
     * An empty stored string means no history, which is also what clearSearchHistory writes.
     * Otherwise the JSON is parsed with a TypeToken so that Gson builds SearchItem objects.
     */
    private void initSearchHistory() {
        String history = ConfigService.getDictionaryHistory(user.getUserId());
        if (!TextUtils.isEmpty(history)) {
            Type type = new TypeToken<List<SearchItem>>() {
            }.getType();
            List<SearchItem> tempList = new Gson().fromJson(history, type);
            if (CommonUtils.isListValid(tempList)) {
                historyList.addAll(tempList);
            }
        }
    }

    private void initView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        refreshLayout = findViewById(R.id.refreshLayout);
        // Refresh is never used here. Load-more stays off until fullSearch enables it through
        // showRefreshFooter.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);

        editSearch = findViewById(R.id.et_search);
        editSearch.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(hasFocus));
        editSearch.addTextChangedListener(this);
        editSearch.setOnEditorActionListener(this);
        editSearch.requestFocus();

        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llManager);
        SpacesItemDecoration decoration = getItemDecoration();
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnItemTouchListener(new CustomItemTouchListener());
        adapter = new DictionarySearchAdapter(dataList, this, this);
        recyclerView.setAdapter(adapter);

        rvHistory = findViewById(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addOnItemTouchListener(new CustomItemTouchListener());
        historyAdapter = new DictionarySearchHistoryAdapter(historyList, this);
        historyAdapter.setListener(this);
        rvHistory.setAdapter(historyAdapter);

        if (CommonUtils.isListValid(historyList)) {
            showHistoryContent();
        }
    }

    private SpacesItemDecoration getItemDecoration() {

        SpacesItemDecoration decor = new SpacesItemDecoration(this, 1);
        return decor.setNoShowDivider(0, 1)
                .setParam(R.color.color_eaeaea,
                        (int) getResources().getDimension(R.dimen.dp_half_1), 16, 16);
    }

    /**
     * When the box regains focus with earlier text, setting that text again fires
     * afterTextChanged, which switches the list back to suggestions for it.
     */
    public void onFocusChange(boolean isFocus) {
        if (isFocus && !TextUtils.isEmpty(etContent)) {
            editSearch.setText(etContent);
        }
    }

    /**
     * Retries the full search with the current text and offset, but only when the network is
     * available; otherwise the no-network state is shown again.
     */
    private void retry() {
        if (checkNetworkAvailable()) {
            showLoading();
            fullSearch();
        }
    }

    /**
     * Each show method switches the container only when getViewStatus differs from the value it
     * checks, so repeated calls do not reapply the same state.
     */
    @Override
    public void showLoading() {
        if (multipleStatusContainer.getViewStatus() != 1) {
            multipleStatusContainer.showLoading();
        }
    }

    @Override
    public void showContent() {
        if (multipleStatusContainer.getViewStatus() != 0) {
            multipleStatusContainer.showContent();
        }
    }

    @Override
    public void showError() {
        if (multipleStatusContainer.getViewStatus() != 3) {
            multipleStatusContainer.showError();
        }
    }

    /**
     * If getViewStatus already returns 4, the container is not switched again and a toast reports
     * the failure instead.
     */
    @Override
    public void showNetworkError() {
        if (multipleStatusContainer.getViewStatus() != 4) {
            multipleStatusContainer.showNoNetwork();
        } else {
            CustomToast.showNetworkFailed(this);
        }
    }

    @Override
    public void showEmpty() {
        if (multipleStatusContainer.getViewStatus() != 2) {
            multipleStatusContainer.showEmpty();
        }
    }

    public void showSearchContent() {

        rvHistory.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Turns load-more off because paging only applies to search results, not to history.
     */
    public void showHistoryContent() {

        recyclerView.setVisibility(View.GONE);
        rvHistory.setVisibility(View.VISIBLE);

        showRefreshFooter(false);
    }


    /**
     * Without network, the load-more is finished at once so the footer leaves its loading state,
     * and a toast is shown.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        if (NetUtil.isNetworkOk(this)) {
            loadMore();
        } else {
            refreshLayout.finishLoadMore();
            CustomToast.showNetworkFailed(this);
        }
    }

    @Override
    public void onHotItemClick(SearchItem item) {
        // The adapter has already dropped fast repeated taps; checking again here dropped every tap.
        viewItemDetail(item);
    }

    @Override
    public void onSearchItemClick(SearchItem item) {
        // The adapter has already dropped fast repeated taps; checking again here dropped every tap.
        viewItemDetail(item);
    }

    private void viewItemDetail(SearchItem item) {
        editSearch.clearFocus();
        String type = item.getType();
        if ("word".equals(type)) {
            WordDetailActivity.newInstance(this, "", item.getContent(), item.getId());
        } else if ("sentence".equals(type)) {
            SentenceDetailActivity.newInstance(this, "", item.getContent(), item.getId());
        }
        saveHistoryItem(item);
    }

    /**
     * Moves the item to the front of history. remove uses SearchItem.equals, so an equal entry is
     * moved instead of duplicated. Example: with 8 stored entries and a new item tapped, the list
     * grows to 9, processSavedData keeps the first 8, and the oldest entry is dropped.
     */
    private void saveHistoryItem(SearchItem item) {
        historyList.remove(item);
        historyList.add(0, item);
        // processSavedData returns a list built from a copy, so clearing historyList and refilling
        // it from that list is valid. The trimmed list is then saved under the current user.
        List<SearchItem> list = processSavedData();
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
        //持久化
        ConfigService.saveDictionaryHistory(user.getUserId(), GsonUtils.listToJson(historyList));
    }

    /**
     * Copies historyList and, past 8 items, returns a view of the copy's first 8. Because it views
     * the copy and not historyList, the caller can clear historyList without affecting it.
     */
    private List<SearchItem> processSavedData() {
        List<SearchItem> list = new ArrayList<>();
        list.addAll(historyList);
        if (list.size() > 8) {
            list = list.subList(0, 8);
        }
        return list;
    }

    /**
     * Switches load-more and auto load-more together. Only fullSearch enables them; typing and
     * showing history disable them.
     */
    private void showRefreshFooter(boolean isShow) {
        refreshLayout.setEnableAutoLoadMore(isShow);
        refreshLayout.setEnableLoadMore(isShow);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    /**
     * 请求自动补全数据
     */
    private void getAutoCompleteData() {
        // Requests up to TIP_WORD_COUNT suggestions for the current text. On failure the results
        // list is emptied rather than showing an error state.
        ApiManager.getAutoComplete(user.getDeviceid(), user.getUserId(), user.getVerify(),
                "", etContent, TIP_WORD_COUNT, new HttpCallback<DictAutoCompleteWrapper>() {
                    @Override
                    public void onSuccess(DictAutoCompleteWrapper wrapper) {
                        // Callbacks may arrive after the activity starts finishing, so each
                        // callback touches views and lists only while it is not finishing.
                        if (!isFinishing()) {
                            if ((wrapper.getData() != null)) {
                                updateAutoComplete(wrapper.getData().getTipList());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!isFinishing()) {
                            clearData();
                        }
                    }
                });
    }

    /**
     * Replaces the whole list with the new suggestions; an empty or invalid tip list leaves it
     * empty. The adapter is notified in both cases.
     */
    private void updateAutoComplete(List<DictAutoCompleteItem> tempList) {
        dataList.clear();
        if (CommonUtils.isListValid(tempList)) {
            convertToSearchItem(tempList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies content, id and type into a SearchItem built with true, so that suggestions open
     * their details through the same path as search results.
     */
    private void convertToSearchItem(List<DictAutoCompleteItem> tempList) {
        for (DictAutoCompleteItem item : tempList) {
            SearchItem searchItem = new SearchItem(true);
            searchItem.setContent(item.getContent());
            searchItem.setId(item.getId());
            searchItem.setType(item.getType());
            dataList.add(searchItem);
        }
    }

    /**
     * （文档）搜索的单词或者句子
     */
    private void searchWord() {
        // Fetches one page of DEFAULT_SEARCH_PAGE_SIZE results starting at offset. On success the
        // list is replaced; on failure the footer is finished and the error view is shown.
        ApiManager.dictSearch(user.getDeviceid(), user.getUserId(), user.getVerify(),
                "", "", etContent, DEFAULT_SEARCH_PAGE_SIZE, offset,
                new HttpCallback<DictionarySearchWrapper>() {
                    @Override
                    public void onSuccess(DictionarySearchWrapper wrapper) {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                            if (wrapper.getData() != null) {
                                updateSearchResult(wrapper.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure() {

                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                            showError();
                        }
                    }
                });
    }

    /**
     * An empty result shows the empty view and clears the list; otherwise the list is replaced. In
     * both cases offset takes the response's value, so load-more continues from there.
     */
    private void updateSearchResult(DictionarySearchData data) {

        if (!CommonUtils.isListValid(data.getContents())) {
            showEmpty();
            clearData();
        } else {
            showContent();
            List<SearchItem> tempList = data.getContents();
            dataList.clear();
            dataList.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
        offset = data.getOffset();
    }

    /**
     * Appends the next page. An empty page leaves the list as it is but still updates offset from
     * the response.
     */
    private void updateLoadMoreResult(DictionarySearchData data) {

        if (CommonUtils.isListValid(data.getContents())) {
            List<SearchItem> tempList = data.getContents();
            dataList.addAll(tempList);
            adapter.notifyDataSetChanged();
        }
        offset = data.getOffset();
    }

    private void clearData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Enables load-more and shows loading, then sends the request after a 400 ms delay through
     * handler. The request uses the current offset, which onEditorAction sets to 0.
     */
    private void fullSearch() {

        showRefreshFooter(true);

        showLoading();
        handler.postDelayed(() -> searchWord(), 400);

    }

    /**
     * Sends the same request as searchWord with the current offset, but appends the results. A
     * failure only finishes the footer and keeps the results already shown.
     */
    private void loadMore() {
        ApiManager.dictSearch(user.getDeviceid(), user.getUserId(), user.getVerify(),
                "", "", etContent, DEFAULT_SEARCH_PAGE_SIZE, offset, new HttpCallback<DictionarySearchWrapper>() {
                    @Override
                    public void onSuccess(DictionarySearchWrapper wrapper) {
                        if (!isFinishing()) {
                            refreshLayout.finishLoadMore();
                            if (wrapper.getData() != null) {
                                updateLoadMoreResult(wrapper.getData());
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


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit and keeps the content view showing. Non-empty text shows the results list
     * with load-more off and asks for suggestions. Empty text clears the results and returns to
     * history.
     */
    @Override
    public void afterTextChanged(Editable s) {

        etContent = s.toString().trim();

        // 保持内容视图展示
        showContent();

        //搜索框无文本内容。不展示自动补全和搜索内容
        if (!TextUtils.isEmpty(etContent)) {
            showSearchContent();
            showRefreshFooter(false);
            getAutoCompleteData();
        } else {
            clearData();
            showHistoryContent();
        }
    }

    /**
     * Consumes the search action even when the box is empty. Other actions return false so the
     * default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(etContent)) {
                // 执行搜索
                offset = 0;
                editSearch.clearFocus();
                hideKeyboard();
                if (checkNetworkAvailable()) {
                    fullSearch();
                }
            }
            return true;
        }
        return false;
    }

    private void hideKeyboard() {

        InputMethodManager inputMethodManager = (InputMethodManager)
                editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
    }


    public String getEtContent() {
        return etContent;
    }

    private boolean checkNetworkAvailable() {

        if (!NetUtil.isNetworkOk(this)) {

            showNetworkError();

            return false;
        }

        return true;
    }

    /**
     * Hides the keyboard when a touch starts in either list. It returns the default result, so
     * scrolling and item clicks are not intercepted.
     */
    private class CustomItemTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                hideKeyboard();
            }
            return super.onInterceptTouchEvent(rv, e);
        }
    }

    /**
     * Checks the position against historyList before use. viewItemDetail then also moves the
     * tapped entry to the front of history.
     */
    @Override
    public void onItemClick(int position) {

        if (CommonUtils.isListPositionValid(historyList, position)) {
            SearchItem data = historyList.get(position);
            viewItemDetail(data);
        }
    }

    @Override
    public void onClearClick() {
        new AlertContentDialog(this)
                .builder()
                .setMsg(getString(R.string.clear_history_tip), Gravity.CENTER,
                        ContextCompat.getColor(this, R.color.color_18091a), Typeface.DEFAULT_BOLD)
                .setPositiveButton(getString(R.string.OK),
                        ContextCompat.getColor(this, R.color.color_0046c9),
                        v -> clearSearchHistory())
                .setNegativeButton(getString(R.string.cancel),
                        ContextCompat.getColor(this, R.color.color_18091a), v -> {
                        }).show();
    }

    /**
     * Saving an empty string, rather than a JSON array, makes initSearchHistory skip parsing on
     * the next launch.
     */
    private void clearSearchHistory() {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        ConfigService.saveDictionaryHistory(user.getUserId(), "");
    }




}
