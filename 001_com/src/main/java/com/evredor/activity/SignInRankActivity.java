/*
 * Shows a paged ranking of sign-in (check-in) users and opens a user's home page when a row is
 * tapped. doInit reads the user and the total-days extra, builds the views and requests page 1.
 * Each getSignRanks response goes to updateView, which fills the shared datas list that the
 * adapter renders and stores the server's next page number. onLoadMore keeps requesting until that
 * number is -1. On failure a no-network view is shown, and its retry reloads from page 1 after a
 * 500 ms delay on the inherited handler.
 */
package com.evredor.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.adapter.SignInRankAdapter;
import com.evredor.bean.SignRanks;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 打卡排行界面
 */
public class SignInRankActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView imgBack;
    private TextView tvTitle;
    private MultipleStatusView msView;
    private PullToRefreshRecyclerView rvRank;
    /**
     * Owned here and handed to the adapter by reference, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<SignRanks.RanksBean> datas = new ArrayList<>();
    private SignInRankAdapter adapter;
    private TextView tvDesc;
    private View emptyView;

    private User user;

    /**
     * Page sent by getData: starts at 1, is replaced by the page returned with each non-empty
     * response, and -1 stops further loading in onLoadMore.
     */
    private int page = 1;
    private int totalDays = 0;
    /**
     * Lets the description text be set from the first response only.
     */
    private boolean isShouldUpdateRank = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_sign_in_rank);

        initData();
        initView();

        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // Falls back to 0 when the launching intent has no "signTotalDays" extra.
        totalDays = getIntent().getIntExtra("signTotalDays", 0);
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.sign_in_rank));
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        emptyView = findViewById(R.id.empty_layout);
        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        rvRank = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvRank.setLayoutManager(manager);

        adapter = new SignInRankAdapter(datas, this, new SignInRankAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(SignInRankActivity.this, UserHomePageActivity.class);
                    // Subtracts one from the clicked position to index datas; an out-of-range
                    // index is swallowed by the empty catch, so the tap does nothing.
                    intent.putExtra("other_user_id", datas.get(position - 1).getUser_id());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }) ;
        rvRank.setAdapter(adapter);
        rvRank.addItemDecoration(new DividerItemDecoration(
                this, DensityUtils.dip2px(this, 15), 0));

        rvRank.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: if the last response carried page -1, loading more only marks the list
                // as finished and sends no request.
                if (page == -1) {
                    rvRank.setNoMore(true);
                } else {
                    getData();
                }
            }
        });

        tvDesc.setVisibility(View.GONE);
        rvRank.setVisibility(View.GONE);
        // Pull refresh stays off unless the first page comes back empty, and the loading view
        // stays up until the first response arrives.
        rvRank.setPullRefreshEnabled(false);
        msView.showLoading();
    }

    private void getData() {
        RestClient.getApiService().getSignRanks(
                user.getDeviceid(),
                user.getVerify(),
                user.getUserId(),
                page,
                new Callback<SignRanks>() {

                    @Override
                    public void success(SignRanks info, Response response) {
                        rvRank.refreshComplete();
                        msView.closeLoadingView();
                        rvRank.setVisibility(View.VISIBLE);
                        tvDesc.setVisibility(View.VISIBLE);
                        // The list and description are made visible before this check, but
                        // updateView is skipped once the activity is finishing.
                        if (isFinishing()) return;
                        if (null != info) {
                            updateView(info, info.getPage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        tvDesc.setVisibility(View.GONE);
                        rvRank.refreshComplete();
                        rvRank.setVisibility(View.GONE);
                        msView.showNoNet();
                    }
                });
    }

    /**
     * 更新UI
     *  @param info
     * @param page  下一页
     */
    private void updateView(SignRanks info, int page) {
        // The rank text combines totalDays from the intent with rank_num from the response, so
        // later pages and retries leave it unchanged.
        if (isShouldUpdateRank) {
            tvDesc.setText(String.format(
                    getString(R.string.sign_xx_rank_xx), "" + totalDays, "" + info.getRank_num()));
            isShouldUpdateRank = false;
        }
        List<SignRanks.RanksBean> ranks = info.getRanks();
        if (CommonUtils.isListValid(ranks)) {
            // this.page still holds the page just requested, so a value of 1 means a fresh load
            // that replaces the list instead of appending to it.
            if (this.page == 1) { //第一页时
                datas.clear();
            }
            datas.addAll(ranks);
            notifyDataSetChanged();
            // Example: a request for page 1 returning 20 ranks and page 2 leaves 20 rows and makes
            // the next load-more request page 2.
            this.page = page;
        } else {
            // An empty later page changes nothing, while an empty first page clears the list and
            // shows emptyView.
            if (this.page == 1) { //第一页时
                datas.clear();
                notifyDataSetChanged();
                rvRank.setPullRefreshEnabled(true);
                rvRank.setEmptyView(emptyView);
            }
        }
    }

    private void notifyDataSetChanged(){
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();


        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops the pending delayed retry, so getData cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void retry() {
        // Switches the status view to another state before the delayed reload.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets paging so the reload clears and refills the list through the first-page
                // branch of updateView.
                page = 1;
                getData();
            }
        }, 500);
    }

    @Override
    public void genLogJson() {
        logPageParams = CollectKeyDataUtils.getJsonParams(new HashMap<>());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
