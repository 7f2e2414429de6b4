/*
 * Searches official courses by keyword and lists the hits in a pull-to-refresh list, opening a
 * course's detail screen on tap. A search starts when the keyboard's search action is pressed with
 * non-blank text, or when the list is pulled down after a keyword has been searched. Both paths
 * call getData, which sends keyWord with the user's credentials through ApiManager. Its callback
 * ends the refresh animation and hands the course list to updateView, which replaces datas, the
 * list the adapter shows. Emptying the text box clears the list and hides the empty view.
 */
package com.evredor.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.adapter.SearchCourseAdapter;
import com.evredor.bean.CourseBean;
import com.evredor.bean.SearchOfficialBean;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchCourseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page code passed as the "inPage" extra to the course detail screen.
     */
    public static final String PAGE_NAME = "L28";

    private KuyuApplication app;
    private User user;
    private ClearEditText clearEditText;
    private TextView tvCancel;
    private PullToRefreshRecyclerView rv;
    private SearchCourseAdapter adapter;
    private View emptyView;
    /**
     * Backing list handed to the adapter; it is only changed in place, so the adapter keeps seeing
     * the same list.
     */
    private List<CourseBean> datas = new ArrayList<>();

    /**
     * Last searched text, trimmed; it stays null until the first search, so a pull-to-refresh
     * before then only stops its animation.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_search_class_list);
        initData();
        initView();
    }

    private void initView() {
        clearEditText = (ClearEditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new SearchCourseAdapter(datas, this, new SearchCourseAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // position 0 is the refresh header, so items are shifted by one
                if (datas != null && datas.size() > 0 && postion > 0 && postion < datas.size() + 1){
                    // With 3 results, taps at positions 1 to 3 map to datas indices 0 to 2, while
                    // positions 0 and 4 are ignored.
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("code", datas.get(postion - 1).getCode());
                    bundle.putString("user_id", user.getUserId());
                    bundle.putString("type", datas.get(postion - 1).getName());
                    bundle.putString("inPage", PAGE_NAME);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        rv.setAdapter(adapter);
        // Results arrive in one request, so loading more is turned off and onLoadMore stays empty.
        rv.setLoadingMoreEnabled(false);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before fetching; when there is no keyword yet, the refresh is ended
                // after the delay so the header does not keep spinning.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(keyWord)){
                            getData();
                        }else {
                            rv.refreshComplete();
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only when the box becomes empty; typing new text leaves the list as it is
                // until a search is run.
                if (s.length() == 0){
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the soft keyboard using the focused view's window token before
                    // searching.
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only text starts no search, but the action still returns
                    // true as handled.
                    if (!(("").equals(clearEditText.getText().toString().trim()))) {
                        keyWord = clearEditText.getText().toString().trim();
                        getData();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
    }

    private void updateView(List<CourseBean> datas) {
        // Null or empty results clear the list and attach the empty view, so no stale hits remain
        // on screen.
        if (datas != null && datas.size() > 0){
            this.datas.clear();
            this.datas.addAll(datas);
            adapter.notifyDataSetChanged();
        }else {
            this.datas.clear();
            adapter.notifyDataSetChanged();
            rv.setEmptyView(emptyView);
        }
    }

    private void getData() {
        ApiManager.searchOfficialCourse(user.getDeviceid(), user.getUserId(), user.getVerify(), keyWord, new HttpCallback<SearchOfficialBean>() {
            @Override
            public void onSuccess(SearchOfficialBean result) {
                // Skips all view updates if the user left while the request was running.
                if (!isFinishing()){
                    rv.refreshComplete();
                    SearchOfficialBean.DataBean data = result.getData();
                    // A response without a data block leaves the current list unchanged.
                    if (data != null){
                        List<CourseBean> courses = data.getCourses();
                        updateView(courses);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()){
                    rv.refreshComplete();
                    // On failure the empty view appears only when nothing is listed; earlier
                    // results otherwise stay visible.
                    if (datas != null && datas.size() == 0){
                        updateView(null);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Cancel behaves like the back key.
                this.onBackPressed();
                break;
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void genLogJson() {
        HashMap<String, String> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {

    }
}
