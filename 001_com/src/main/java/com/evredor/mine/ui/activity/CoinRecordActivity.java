/*
 * Lists the signed-in user's coin purchase records page by page, with pull-to-refresh and
 * load-more. doInit inflates the layout, reads the user, then fetches page 1 while a loading view
 * covers the hidden list. getData sends successful results to updateView, which fills the data
 * list the adapter was built over. The page field links these steps: it grows by one after each
 * non-empty page, becomes -1 once a later page is empty, and returns to 1 on refresh or retry.
 */
package com.evredor.mine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityCoinsRecordBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.model.CoinsRecordBean;
import com.evredor.mine.model.CoinsRecordItem;
import com.evredor.mine.ui.adapter.CoinsRecordAdapter;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 秀币记录
 */
public class CoinRecordActivity extends BaseActivity implements MultipleStatusView.RetryListerner {

    private ActivityCoinsRecordBinding binding;

    /**
     * Handed to the adapter's constructor and changed only in place, by clear and addAll.
     */
    private List<CoinsRecordItem> data = new ArrayList<>();

    private CoinsRecordAdapter adapter;
    // -1 means there are no more pages
    private int page = 1;
    private User user;


    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, CoinRecordActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        binding = ActivityCoinsRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // user must be set here before getData runs, since the request uses its id.
        initData();
        initView();
        // The list stays hidden until the first successful response makes it visible.
        binding.rvData.setVisibility(View.GONE);
        binding.multiView.show(MultipleStatusView.LOADING);
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {

    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        binding.llTitle.imgBack.setOnClickListener(view -> finish());
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.buy_coins_record));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);

        binding.tvEmptyTitle.setTypeface(KuyuApplication.boldTypeface);
        binding.tvEmptyContent.setTypeface(KuyuApplication.normalTypeface);
        binding.multiView.setOnRetryListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvData.setLayoutManager(manager);
        adapter = new CoinsRecordAdapter(this, data);
        binding.rvData.setAdapter(adapter);

        binding.rvData.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // After a 500 ms delay, a refresh with network restarts at page 1. Without network
                // it only ends the spinner and leaves page as is.
                binding.rvData.postDelayed(() -> {
                    if (NetUtil.isNetworkOk(CoinRecordActivity.this)) {
                        page = 1;
                        getData();
                    } else {
                        binding.rvData.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                if (NetUtil.isNetworkOk(CoinRecordActivity.this)) {
                    // -1 marks the end of the list. Further load-more gestures only repeat the
                    // no-more footer and send no request.
                    if (page == -1) {
                        binding.rvData.setNoMore(true);
                    } else {
                        getData();
                    }
                } else {
                    // Without network, the footer is released after 500 ms through the inherited
                    // handler.
                    handler.postDelayed(() -> binding.rvData.loadMoreComplete(), 500);
                }
            }
        });
    }


    private void getData() {
        // Fetches page number page for the user. updateView later reads page again to decide
        // whether to replace, append or stop.
        ApiManager.getCoinRecord(user.getUserId(), page, new HttpCallback<CoinsRecordBean>() {
            @Override
            public void onSuccess(CoinsRecordBean bean) {
                // Skips all view work once the activity is finishing.
                if (!isFinishing()) {
                    binding.multiView.closeLoadingView();
                    binding.rvData.setVisibility(View.VISIBLE);
                    binding.rvData.refreshComplete();
                    // The local data hides the list field of the same name. A null payload changes
                    // nothing.
                    CoinsRecordBean data = bean.getData();
                    if (data != null) {
                        updateView(data.getRecords());
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    binding.rvData.refreshComplete();
                    // Only an empty list goes through updateView(null), which on page 1 clears it
                    // and shows the empty layout. In every failure case the list is then hidden
                    // behind the no-network view.
                    if (null != data && data.size() == 0) {
                        updateView(null);
                    }
                    binding.rvData.setVisibility(View.GONE);
                    binding.multiView.show(MultipleStatusView.NO_NET);
                }
            }
        });

    }

    private void updateView(List<CoinsRecordItem> entities) {
        // Example: a first page of 15 records clears data, stores 15 and moves page to 2. A later
        // empty response at page 2 sets page to -1 and marks no more.
        if (CommonUtils.isListValid(entities)) {
            // Only page 1 replaces existing rows; higher pages append to them.
            if (page == 1) {
                data.clear();
            }
            data.addAll(entities);
            binding.emptyLayout.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            // An empty first page shows the empty layout in place of the list.
            if (page == 1) {
                data.clear();
                adapter.notifyDataSetChanged();
                binding.rvData.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                page = -1;
                binding.rvData.setNoMore(true);
            }
        }
    }

    @Override
    public void retry() {
        binding.multiView.show(MultipleStatusView.LOADING);
        // The reset to page 1 and the request run 500 ms after the loading view appears.
        handler.postDelayed(() -> {
            page = 1;
            getData();
        }, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics is told of resume and pause so it can track this page.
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
        // The page log carries no extra parameters; the map passed in is empty.
        Map<String, Object> param = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(param);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
