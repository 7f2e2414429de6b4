/*
 * Searches curriculum items by keyword and shows the results in a two-column grid with
 * pull-to-refresh and paging, beside a tag cloud of recent searches kept in preferences. initData
 * loads the user and the stored history before initView wires the views, so the history list
 * exists when its tag adapter is built. A search from the keyboard or from a history tag sets
 * keyWord and page 1, logs the keyword and calls getData. Load-more and refresh reuse keyWord with
 * the next page or the first page. getData's callbacks fill dataList and switch between the grid,
 * the empty view and the history panel, and clearing the field brings the history back.
 */
package com.evredor.mate;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.discovery.model.SearchRadioData;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mate.adapter.Curriculum2Adapter;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.ViewUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.FlowLayout.FlowLayout;
import com.evredor.view.FlowLayout.TagAdapter;
import com.evredor.view.FlowLayout.TagFlowLayout;
import com.evredor.view.feed.tools.divider.Dp2Px;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class SearchRadioNewActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private View llSearchHistory;
    private ImageView imgDelete;
    private TagFlowLayout tagLayout;
    /**
     * Search history, newest first and capped at 10. The tag adapter reads this same list, so
     * changes show after notifyDataChanged, and saveSearchHistoryData stores it as JSON.
     */
    private List<String> searchData = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Curriculum2Adapter curriculum2Adapter;
    /**
     * Backing list of the grid adapter, holding every loaded page in order; page 1 replaces its
     * contents and later pages append.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> dataList = new ArrayList<>();
    private static final int PAGE_SIZE_DEFAULT = 10;
    /**
     * 1-based index of the next page to request; each new search and each refresh reset it to 1,
     * and load-more raises it.
     */
    private int page = 1;
    private ClearEditText etSearch;
    private String defaultWord;

    private LinearLayout emptyLayout;
    private TextView tvEmptyTitle;

    private User user;
    private ClearEditText editSearch;
    /**
     * Last submitted query; load-more and refresh send it again, and load-more does nothing while
     * it is empty.
     */
    private String keyWord;
    private TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The data string is placed in the search field but is not searched until the user submits it.
     */
    public static void newInstance(Context context, String data) {
        Intent intent = new Intent(context, SearchRadioNewActivity.class);
        intent.putExtra("word", data);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_radio_new);
        // initData must come first, because initView reads the history list and defaultWord that
        // it fills.
        initData();
        initView();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // History is stored as a JSON array of strings, and only a parsed list that passes
        // CommonUtils.isListValid is copied in.
        String historyData = PreferenceUtil.getString("searchHistory", "");
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = new Gson().fromJson(historyData, listType);
        if (CommonUtils.isListValid(list)) {
            searchData.addAll(list);
        }

        Intent intent = getIntent();
        if (intent != null) {
            defaultWord = intent.getStringExtra("word");
        }
    }

    private void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        emptyLayout = findViewById(R.id.empty_layout);
        tvEmptyTitle = findViewById(R.id.tvEmptyTitle);
        tvEmptyTitle.setTypeface(KuyuApplication.boldTypeface);

        tvCancel.setOnClickListener(this);

        llSearchHistory = findViewById(R.id.ll_search_history);
        imgDelete = findViewById(R.id.img_delete);
        etSearch = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        imgDelete.setOnClickListener(this);
        imgDelete.setOnClickListener(this);


        // Each grid cell gets half the display width after 50dp is taken off. If Dp2Px.convert
        // gives 150px on a 1080px display, each cell is (1080 - 150) / 2 = 465px.
        int itemWidth = (getWindowManager().getDefaultDisplay().getWidth() - (int)Dp2Px.convert(this, 50f)) / 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        curriculum2Adapter = new Curriculum2Adapter(dataList, this, itemWidth);
        curriculum2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MateRecommendEntity.DataDTO.ListDTO data = dataList.get(position);
                // Album items open the album detail screen; anything else, including a null entry,
                // opens the recommendation detail screen.
                if (data != null && data.isIs_album()) {
                    MateCurriculumDetailActivity.newIntence(SearchRadioNewActivity.this, data);
                } else {
                    CurriculumRecommendDetailActivity.newIntence(SearchRadioNewActivity.this, data);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(getGridItemDecoration());
        recyclerView.setAdapter(curriculum2Adapter);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field drops the results, re-enables load-more and swaps the empty
                // view for the history panel; non-empty edits start no search.
                if (s.length() == 0) {
                    dataList.clear();
                    refreshLayout.setNoMoreData(false);
                    curriculum2Adapter.notifyDataSetChanged();
                    emptyLayout.setVisibility(View.GONE);
                    llSearchHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Handles the keyboard's search action; it returns true for that action so nothing else
        // acts on it, and false for any other action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // A blank or all-space query only hides the keyboard.
                if (!"".equals(etSearch.getText().toString().trim())) {
                    page = 1;
                    // Clearing here, not only on success, lets an empty answer show the empty
                    // view, since getData shows it only when dataList is empty.
                    dataList.clear();
                    keyWord = etSearch.getText().toString().trim();
                    uploadActionSearchRadio();
                    getData();
                    // New keywords go to the front, and the oldest falls off past 10: with 10
                    // saved, adding one makes 11 and the last is removed. A repeated keyword is
                    // moved to the front, and the size stays the same.
                    if (!searchData.contains(keyWord)) {
                        searchData.add(0, keyWord);
                        if (searchData.size() > 10) {
                            searchData.remove(searchData.size() - 1);
                        }
                    } else {
                        searchData.remove(keyWord);
                        searchData.add(0, keyWord);
                    }

                    // The tags are redrawn and the history is saved after every submitted search.
                    tagAdapter.notifyDataChanged();
                    saveSearchHistoryData();
                }
                return true;
            }
            return false;
        });

        initSearchHistory();

        etSearch.requestFocus();
        // Setting the default text runs the watcher, which acts only on empty text, so no search
        // starts here.
        if (!TextUtils.isEmpty(defaultWord)) {
            etSearch.setText(defaultWord);
            etSearch.setSelection(defaultWord.length());
        }
    }

    /**
     * Overwrites the stored history with the whole current list.
     */
    private void saveSearchHistoryData() {
        PreferenceUtil.commitString("searchHistory", new Gson().toJson(searchData));
    }

    private void initSearchHistory() {
        tagLayout = findViewById(R.id.tag_layout);

        tagAdapter = new TagAdapter<String>(searchData) {
            @Override
            public View getView(FlowLayout parent, int position, String data) {

                View view = LayoutInflater.from(SearchRadioNewActivity.this).inflate(R.layout.item_search_history, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(data);

                return view;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            // A tag search reloads page 1 without clearing dataList first, so the old rows stay on
            // screen until the response arrives. If that response is empty, the old rows remain
            // and the empty view is not shown.
            if (CommonUtils.isPositionValid(searchData, position)) {
                final String data = searchData.get(position);
                etSearch.setText(data);
                etSearch.setSelection(data.length());
                keyWord = data;
                uploadActionSearchRadio();
                page = 1;
                getData();
                // The tapped word always comes from this list, so this moves it to the front and
                // saves; the size does not change.
                if (searchData.contains(keyWord)) {
                    searchData.remove(keyWord);
                    searchData.add(0, keyWord);
                    tagAdapter.notifyDataChanged();
                    saveSearchHistoryData();
                }
            }
            return true;
        });
    }

    private GridSpaceItemDecoration getGridItemDecoration() {
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    private void getData() {
        // The request carries the user's device id, user id and verify value along with the page,
        // the page size and keyWord; user is set in initData, so this must not run before it.
        ApiManager.albumSearch(user.getDeviceid(), user.getUserId(), user.getVerify(), page,
                PAGE_SIZE_DEFAULT, keyWord, new HttpCallback<MateRecommendEntity>() {
                    @Override
                    public void onSuccess(MateRecommendEntity data) {
                        // Both the refresh and the load-more spinners are stopped first, whatever
                        // the result.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }

                        if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }

                        // A missing or empty list shows the empty view (0 is View.VISIBLE) only
                        // when no rows are on screen, as after a new search. On a later page, or a
                        // refresh with rows showing, the rows stay. Either way load-more is turned
                        // off.
                        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                            if (dataList.size() == 0) {
                                setEmptyLayout(0);
                            }
                            refreshLayout.setNoMoreData(true);
                            return;
                        }
                        // setEmptyLayout(GONE) shows the history panel, so the lines below must
                        // hide it again to leave only the grid visible.
                        setEmptyLayout(View.GONE);
                        // A short page ends paging: with PAGE_SIZE_DEFAULT at 10, a page of 7
                        // items disables load-more, while a full page of 10 keeps it on.
                        if (data.getData().getList().size() < PAGE_SIZE_DEFAULT) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.setNoMoreData(false);
                        }
                        llSearchHistory.setVisibility(View.GONE);
                        // Page 1 replaces the rows and redraws everything; later pages only
                        // announce the new range.
                        if (page == 1) {
                            dataList.clear();
                        }

                        dataList.addAll(data.getData().getList());
                        ViewUtils.hideKeyboard(SearchRadioNewActivity.this, etSearch);
                        if (page == 1) {
                            curriculum2Adapter.notifyDataSetChanged();
                        } else {
                            // The start index here is computed from the list size after adding.
                            // For example, with 20 items after adding 10 new ones, the start is
                            // 20-10 = 10.
                            curriculum2Adapter.notifyItemRangeInserted(dataList.size() - data.getData().getList().size(),
                                    data.getData().getList().size()
                            );
                        }
                    }

                    @Override
                    public void onFailure() {
                        // The view updates are skipped when the activity is already finishing.
                        if (!isFinishing()) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.finishRefresh();
                            }

                            if (refreshLayout.isLoading()) {
                                refreshLayout.finishLoadMore();
                            }
                            if (dataList != null && dataList.size() == 0) {
                                updateView(null);

                            }
                        }
                    }
                });
    }

    private void updateView(SearchRadioData data) {

    }

    /**
     * Any value other than View.VISIBLE, including INVISIBLE, hides the empty view and shows the
     * history; VISIBLE also hides the keyboard.
     */
    public void setEmptyLayout(int visibility) {
        if (visibility == View.VISIBLE) {
            emptyLayout.setVisibility(View.VISIBLE);
            llSearchHistory.setVisibility(View.GONE);
            hideSoftKeyboard();
        } else {
            emptyLayout.setVisibility(View.GONE);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            finish();
        }else if (v.getId() == R.id.img_delete) {
            searchData.clear();
            tagAdapter.notifyDataChanged();
            PreferenceUtil.commitString("searchHistory", "");
        }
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
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Logs each search under the DISCOVERY-SEARCH-RADIO action with the keyword as key_word; both
     * search paths call this before requesting data.
     */
    private void uploadActionSearchRadio(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("key_word", keyWord);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(params), "DISCOVERY-SEARCH-RADIO");
    }

    @Override
    public void genLogJson() {
        // This page's log parameters are built from an empty map.
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a keyword there is nothing to page through, so the spinner is stopped and page
        // is left unchanged.
        if (TextUtils.isEmpty(keyWord)) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Page goes up before the request, so the callback sees a page other than 1 and appends
        // rather than replaces.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current keyWord; unlike load-more, it does not check
        // for a keyword.
        page = 1;
        getData();
    }


}
