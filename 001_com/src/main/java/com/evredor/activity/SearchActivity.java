/*
 * Searches groups by keyword through a REST call and shows the matches in a pull-to-refresh list.
 * Pressing the keyboard's search key stores the trimmed keyword and loads page 1. Pulling down
 * reruns page 1 for that keyword, and scrolling to the end requests the page number the server
 * last returned and appends those results. The activity owns the datas list and passes it to the
 * adapter, so each change to it is followed by notifyDataSetChanged. Clearing the text field
 * empties the list.
 */
package com.evredor.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.Model.User.SpecificLanGroups;
import com.evredor.Rest.RestClient;
import com.evredor.activity.group.ClassDetailActivity;
import com.evredor.adapter.SpecificLanClassAdapter;
import com.evredor.view.ClearEditText;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private KuyuApplication app;
    private ClearEditText clearEditText;
    private TextView tvCancel;
    private View emptyView;
    private PullToRefreshRecyclerView rv;
    private SpecificLanClassAdapter adapter;
    private List<JoinedClasses> datas = new ArrayList<JoinedClasses>();
    private User user;
    /**
     * Page number taken from the last server reply and sent unchanged by getDatas; -1 means no
     * further pages. It starts at 0 and is only replaced by values in successful replies.
     */
    private int page = 0;
    /**
     * Set only when a search is submitted with non-blank text, and never reset afterwards, so
     * refresh can always rerun the last search.
     */
    private String keyWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_class_list);
        initData();
        initView();
    }

    private void initView() {

        clearEditText = (ClearEditText) findViewById(R.id.et_search);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        emptyView = findViewById(R.id.empty_layout);
        adapter = new SpecificLanClassAdapter(datas, this, new SpecificLanClassAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ClassDetailActivity.class);
                // The click position is one higher than the datas index, so position 1 maps to the
                // first item.
                intent.putExtra("groupId", datas.get(position - 1).getGroup_id());
                intent.putExtra("courseName", datas.get(position - 1).getCourse_name());
                intent.putExtra("groupName", datas.get(position - 1).getGroup_name());
                intent.putExtra("coverUrl", datas.get(position - 1).getCover_url());
                intent.putExtra("soundurl", datas.get(position - 1).getSound_url());
                intent.putExtra("lanCode", datas.get(position - 1).getLan_code());
                mContext.startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The reload starts after a 500 ms delay rather than at once.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no search submitted yet there is nothing to reload, so the refresh
                        // indicator is simply stopped.
                        if (!TextUtils.isEmpty(keyWord)) {
                            getFirstPageData();
                        } else {
                            rv.refreshComplete();
                        }
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once the server has returned page -1, loading more makes no request and
                        // only ends the loading state.
                        if (page != -1)
                            getDatas();
                        else
                            rv.refreshComplete();
                    }
                }, 500);

            }
        });

        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field clears the results and hides the empty view. keyWord is kept,
                // so a later pull-down still shows the previous search again.
                if (s.length() == 0) {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) clearEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Blank or whitespace-only input sends no request, but the action is still
                    // consumed because true is returned below.
                    if (!"".equals(clearEditText.getText().toString().trim())) {
                        keyWord = clearEditText.getText().toString().trim();
                        getFirstPageData();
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

    /**
     * Replaces the whole list. A null or empty list clears what is shown and attaches emptyView,
     * so the empty layout appears for a search with no matches.
     */
    private void updateView(List<JoinedClasses> lists) {
        if (lists != null && lists.size() > 0) {
            datas.clear();
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        } else {
            datas.clear();
            adapter.notifyDataSetChanged();
            rv.setEmptyView(emptyView);
        }
    }

    /**
     * Appends one page to the current results. A null or empty page changes nothing, so earlier
     * results stay visible.
     */
    private void addData(List<JoinedClasses> lists) {
        if (lists != null && lists.size() > 0) {
            datas.addAll(lists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Always requests page 1. The page the server returns replaces the current page, so for
     * example a reply with page 2 makes the next load-more ask for page 2.
     */
    private void getFirstPageData() {
        RestClient.getApiService().search_group_new(keyWord, 1, user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<SpecificLanGroups>() {
            @Override
            public void success(SpecificLanGroups result, Response response) {
                if (result != null) {
                    page = result.getPage();
                    List<JoinedClasses> lists = result.getResult();
                    updateView(lists);
                }
                // The refresh indicator is stopped even when the reply body is null, in which case
                // the list is left as it was.
                rv.refreshComplete();
            }

            @Override
            public void failure(RetrofitError error) {
                rv.refreshComplete();
                // After a failed request the empty layout is shown only if nothing is displayed
                // yet. Results that are already on screen stay. datas is created at construction
                // and never set to null.
                if (datas != null && datas.size() == 0) {
                    updateView(null);
                }
            }
        });
    }

    private void getDatas() {
        // Sends the stored page unchanged. The reply's page then becomes the one for the next
        // request, and its results are appended through addData.
        RestClient.getApiService().search_group_new(keyWord, page, user.getDeviceid(), user.getVerify(), user.getUserId(), new Callback<SpecificLanGroups>() {
            @Override
            public void success(SpecificLanGroups result, Response response) {
                if (result != null) {
                    page = result.getPage();
                    List<JoinedClasses> lists = result.getResult();
                    addData(lists);
                }
                rv.refreshComplete();
            }

            @Override
            public void failure(RetrofitError error) {
                rv.refreshComplete();
                if (datas != null && datas.size() == 0) {
                    updateView(null);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the cancel text is handled, and it acts like the back button.
        switch (view.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking needs onResume and onPause to be reported in pairs,
        // matching the call in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
