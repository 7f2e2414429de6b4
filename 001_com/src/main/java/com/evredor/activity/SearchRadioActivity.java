/*
 * Runs a paged radio-course search screen with a local search history. A keyword comes from the
 * IME search action or from tapping a history tag, and either way it resets paging to page 1, logs
 * the keyword and calls getData. The server response flows through updateView into dataList, which
 * the RecyclerView adapter shares. Load-more requests reuse the same keyword with the page value
 * the last response carried. The history list is shown as tags, kept most-recent-first, and stored
 * as JSON in preferences after each change.
 */
package com.evredor.activity;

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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.adapter.SearchRadioAdapter;
import com.evredor.discovery.model.SearchRadio;
import com.evredor.discovery.model.SearchRadioData;
import com.evredor.discovery.model.SearchRadioWrapper;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.ClearEditText;
import com.evredor.view.FlowLayout.FlowLayout;
import com.evredor.view.FlowLayout.TagAdapter;
import com.evredor.view.FlowLayout.TagFlowLayout;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 收音机搜索
 */

public class SearchRadioActivity extends BaseActivity implements View.OnClickListener {
    private LoadMoreRecyclerView rv;
    private ClearEditText editSearch;
    private TextView tvCancel;
    private View llSearchHistory, emptyView;
    private ImageView imgDelete;
    private TagFlowLayout flowLayout;
    /**
     * Page number sent with the next request, starting at 1; updateView overwrites it from each
     * response, and the load-more listener treats -1 as having no further pages.
     */
    private int page = 1;
    /**
     * Used both as the request page size and as the cap on stored history entries.
     */
    private static final int PAGE_SIZE_DEFAULT = 10;
    private User user;
    private String keyWord;
    private String defaultWord;

    /**
     * Shared with SearchRadioAdapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SearchRadio> dataList = new ArrayList<>();
    private SearchRadioAdapter adapter;
    /**
     * Backs the history tag adapter and is serialized as-is; index 0 is the most recent keyword.
     */
    private List<String> searchData = new ArrayList<>();

    private TagAdapter<String> tagAdapter;

    /**
     * Starts the screen with an optional preset keyword passed under the "word" extra.
     */
    public static void newInstance(Context context, String word) {
        Intent intent = new Intent(context, SearchRadioActivity.class);
        intent.putExtra("word", word);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_radio);
        initData();
        initView();
    }

    private void initData() {
        // The user supplies the device id, user id and verify value for every search request, so
        // getData depends on this being set first.
        user = KuyuApplication.getUser_2();
        //获取本地存储的搜索记录
        String history = PreferenceUtil.getString("searchHistory", "");
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = new Gson().fromJson(history, type);
        // If the stored value does not parse to a valid list, history simply starts empty.
        if (CommonUtils.isListValid(list)) {
            searchData.addAll(list);
        }
        //获取传递进来的搜索关键字,传递过来的不加入记录
        Intent intent = getIntent();
        if (intent != null) {
            defaultWord = intent.getStringExtra("word");
        }
    }

    private void initView() {
        editSearch = (ClearEditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        llSearchHistory = findViewById(R.id.ll_search_history);
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(this);
        rv = (LoadMoreRecyclerView) findViewById(R.id.list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        emptyView = findViewById(R.id.empty_layout);
        // Tapping a result opens the course detail page using that item's code and course type.
        adapter = new SearchRadioAdapter(dataList, this, (view, position) -> {
            if (dataList != null && dataList.size() > 0 && position < dataList.size() + 1) {
                CustomCourseDetailActivity.newInstance(mContext, dataList.get(position).getCode(), dataList.get(position).getCourseType());
            }
        });
        rv.setAdapter(adapter);
        rv.setLoadingListener(() -> {
            // Each load-more waits 500 ms before requesting the next page, or it marks the list as
            // exhausted when page is -1.
            rv.postDelayed(() -> {
                if (page != -1) {
                    getData();
                } else {
                    rv.setNoMore(true);
                }
            }, 500);
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets the screen to the history view and drops the old
                // results, so a later search starts from an empty list.
                if (s.length() == 0) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    llSearchHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Consumes only the IME search action; any other editor action returns false and keeps its
        // default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                ((InputMethodManager) editSearch.getContext().getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Blank or whitespace-only input is ignored, but the action is still consumed and
                // the keyboard still hides.
                if (!"".equals(editSearch.getText().toString().trim())) {
                    page = 1;
                    keyWord = editSearch.getText().toString().trim();
                    //搜索时上报关键字
                    uploadActionSearchRadio();
                    getData();
                    //存储搜索记录
                    if (!searchData.contains(keyWord)) {
                        // New keywords go to the front and the oldest entry is dropped past 10.
                        // For example, with 10 stored entries, adding "jazz" briefly makes 11,
                        // then the last one is removed.
                        searchData.add(0, keyWord);
                        if (searchData.size() > PAGE_SIZE_DEFAULT) {
                            searchData.remove(searchData.size() - 1);
                        }
                    } else {
                        // A repeated keyword is moved to the front, so the list size stays the
                        // same and no duplicates are kept.
                        searchData.remove(keyWord);
                        searchData.add(0, keyWord);
                    }
                    tagAdapter.notifyDataChanged();
                    saveSearchHistoryData();
                }
                return true;
            }
            return false;
        });
        initSearchHistory();
        //打开搜索界面,让键盘弹起
        editSearch.requestFocus();
        // The preset word is only placed in the box with the cursor at its end. No search runs and
        // no history entry is added until the user acts.
        if (!TextUtils.isEmpty(defaultWord)) {
            editSearch.setText(defaultWord);
            editSearch.setSelection(defaultWord.length());
        }
    }

    /**
     * 存储搜索历史
     */
    private void saveSearchHistoryData() {
        PreferenceUtil.commitString("searchHistory", new Gson().toJson(searchData));
    }

    /**
     * 初始化搜索历史记录
     */
    private void initSearchHistory() {
        flowLayout = (TagFlowLayout) findViewById(R.id.tag_layout);
        tagAdapter = new TagAdapter<String>(searchData) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                final View view = LayoutInflater.from(SearchRadioActivity.this).inflate(R.layout.item_search_history, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(name);
                return view;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // A history tap repeats the search with that keyword and then moves it to the front. The
        // position check guards against a stale index.
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (CommonUtils.isPositionValid(searchData, position)) {
                String data = searchData.get(position);
                editSearch.setText(data);
                editSearch.setSelection(data.length());
                keyWord = data;
                //记录上报
                uploadActionSearchRadio();
                page = 1;
                getData();
                //置顶，移位操作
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

    /**
     * 刷新列表
     *
     * @param data
     */
    private void updateView(SearchRadioData data) {
        // A non-empty result replaces the list on page 1 and appends on later pages, so the page
        // value read afterwards applies to the next request.
        if (data != null && CommonUtils.isListValid(data.getRadios())) {
            List<SearchRadio> radios = data.getRadios();
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(radios);
            adapter.notifyDataSetChanged();
            // The next request sends whatever page value this response reports, not a locally
            // incremented counter.
            page = data.getPage();

        } else {
            // No radios came back. On the first page or with nothing shown yet, the empty view
            // appears. Otherwise this was a later page running out, so paging is marked finished.
            if (page == 1 || !CommonUtils.isListValid(dataList)) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                rv.setEmptyView(emptyView);
            } else {
                rv.setNoMore(true);
            }
        }
    }

    /**
     * 搜索收音机
     */
    private void getData() {
        // Sends the current page, the fixed page size and keyWord. Results are matched to the
        // request only through the shared page and keyWord fields.
        ApiManager.searchRadioCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), page, PAGE_SIZE_DEFAULT, keyWord, new HttpCallback<SearchRadioWrapper>() {
            @Override
            public void onSuccess(SearchRadioWrapper searchRadioWrapper) {
                // Responses that arrive after the activity starts finishing are ignored, so views
                // are not updated on a closing screen.
                if (!isFinishing()) {
                    rv.refreshComplete();
                    if (searchRadioWrapper != null) {
                        // The history panel hides on any non-null wrapper, even when its data is
                        // null and the list is not updated.
                        llSearchHistory.setVisibility(View.GONE);
                        SearchRadioData data = searchRadioWrapper.getData();
                        if (data != null) {
                            updateView(data);
                        }
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    rv.refreshComplete();
                    llSearchHistory.setVisibility(View.GONE);
                    // A failure only shows the empty view when nothing is listed yet. Results that
                    // are already shown stay visible, and paging is left unchanged.
                    if (dataList != null && dataList.size() == 0) {
                        updateView(null);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.img_delete) {
            // Clears the in-memory tags and the stored value together, so the next launch also
            // starts with no history.
            searchData.clear();
            tagAdapter.notifyDataChanged();
            //清除本地存储
            PreferenceUtil.commitString("searchHistory", "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the MobclickAgent analytics library can track time spent on this
        // page.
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

    // 记录搜索收音机页的操作日志
    private void uploadActionSearchRadio() {
        // Records the current keyWord under "key_word" with the action name used for radio
        // searches. Callers set keyWord before calling this.
        HashMap<String, Object> logParamsMap = new HashMap<>();
        logParamsMap.put("key_word", keyWord);
        String jsonParams = CollectKeyDataUtils.getJsonParams(logParamsMap);
        CollectKeyDataUtils.uploadActionLog(jsonParams, "DISCOVERY-SEARCH-RADIO");
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> logParamsMap = new HashMap<>();
        // Sets the inherited page log parameters from an empty map, so this page reports no extra
        // fields.
        logPageParams = CollectKeyDataUtils.getJsonParams(logParamsMap);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
