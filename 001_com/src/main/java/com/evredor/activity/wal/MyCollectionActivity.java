/*
 * Lists the current user's favorite teachers in a paged list that loads more on demand. onCreate
 * reads the user, builds the views, then requests the first page. After each non-empty batch,
 * updateView stores the page_time returned by the server in page, and the next load-more request
 * asks for that page. A value of -1 in page ends loading. Two EventBus subscribers, registered in
 * onCreate and removed in onDestroy, refresh the coin label or reload the list from page 1, and
 * the status view's retry also restarts from page 1.
 */
package com.evredor.activity.wal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.adapter.MyCollectionAdapter;
import com.evredor.bean.event.UpdateCollectionEvent;
import com.evredor.bean.event.UpdateStudyCoinsEvent;
import com.evredor.bean.wal.FavoriteTeachers;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener,
        MultipleStatusView.RetryListerner {

    /**
     * Page size sent with both the first-page and the load-more requests.
     */
    public static final int DEFAULT_PAGE_SIZE = 16;
    private User user;

    //UI
    private LinearLayout llCoins;
    private TextView tvTitle;
    private ImageView imgBack;
    private TextView tvCoins;
    private MultipleStatusView msView;

    private PullToRefreshRecyclerView rvRecycler;
    private MyCollectionAdapter adapter;
    private View emptyView;

    //Data
    private List<FavoriteTeachers.TeacherInfosBean> datas = new ArrayList<>();
    /**
     * When page is 1, the next non-empty result replaces datas instead of being appended to it.
     * Otherwise page holds the last page_time from the server, and -1 makes load-more stop asking.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        // initData has to run first, because initView reads user.getStudyCoins() and getFirstData
        // sends the user's credentials.
        initData();
        initView();
        getFirstData();
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    /**
     * data init
     */
    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * findview & onclick init
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_collection));
        llCoins = (LinearLayout) findViewById(R.id.ll_coins);
        llCoins.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_coins);
        // Concatenating with an empty string turns the coin count into text.
        tvCoins.setText(user.getStudyCoins() + "");

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        emptyView = findViewById(R.id.empty_layout);
        rvRecycler = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvRecycler.setLayoutManager(linearLayoutManager);
        adapter = new MyCollectionAdapter(datas, new MyCollectionAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Intent intent = new Intent(MyCollectionActivity.this, LessonAppointmentActivity.class);
                    // The click position is treated as one past the matching index in datas.
                    intent.putExtra("teacher_user_id", datas.get(position - 1).getTeacher_user_id());
                    intent.putExtra("lan_code", datas.get(position - 1).getLan_code());
                    intent.putExtra("learn_coins", datas.get(position - 1).getLearn_coins());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }, this);
        rvRecycler.setAdapter(adapter);

        rvRecycler.addItemDecoration(new DividerItemDecoration(this));
        rvRecycler.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // A page of -1 means the server reported no further pages, so the list footer is
                // set to "no more" and nothing is requested.
                if (page == -1) {
                    rvRecycler.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });

        // The list stays hidden, with pull-to-refresh off, and the loading view shows until the
        // first-page callback decides what to display.
        rvRecycler.setVisibility(View.GONE);
        rvRecycler.setPullRefreshEnabled(false);
        msView.showLoading();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_coins:
                if (!ClickCheckUtils.isFastClick(1000)) {
                    startActivity(new Intent(this, BuyStudyCoinsActivity.class));
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateStudyCoinsEvent event) {
        // Reads the user again from the application, because the coin count changed somewhere
        // else.
        user = KuyuApplication.getUser_2();
        tvCoins.setText("" + user.getStudyCoins());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCollectionEvent event) {
        // Resetting page to 1 makes updateView clear the old items before adding the new first
        // page.
        page = 1;
        getFirstData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If unregistering throws, the stack trace is printed and the exception does not propagate
        // out of teardown.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求第一页数据
     */
    private void getFirstData() {
        // This request passes no page argument. Every caller sets page to 1 first, or calls it at
        // creation when page is already 1, so updateView replaces the list.
        RestClient.getApiService().favoriteTeacherLists(user.getDeviceid(), user.getVerify(), user.getUserId(),
                DEFAULT_PAGE_SIZE, new Callback<FavoriteTeachers>() {
                    @Override
                    public void success(FavoriteTeachers favoriteTeachers, Response response) {
                        rvRecycler.refreshComplete();
                        msView.closeLoadingView();
                        rvRecycler.setVisibility(View.VISIBLE);
                        if (favoriteTeachers != null) {
                            int pageTime = favoriteTeachers.getPage_time();
                            updateView(favoriteTeachers.getTeacher_infos(), pageTime);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvRecycler.refreshComplete();
                        rvRecycler.setVisibility(View.GONE);
                        // The no-network state lets the user retry, which calls retry() below.
                        msView.showNoNet();
                    }
                });
    }

    private void getData() {
        RestClient.getApiService().favoriteTeacherLists(user.getDeviceid(), user.getVerify(), user.getUserId(),
                page, DEFAULT_PAGE_SIZE, new Callback<FavoriteTeachers>() {
                    @Override
                    public void success(FavoriteTeachers favoriteTeachers, Response response) {
                        rvRecycler.loadMoreComplete();
                        if (favoriteTeachers != null) {
                            int pageTime = favoriteTeachers.getPage_time();
                            updateView(favoriteTeachers.getTeacher_infos(), pageTime);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvRecycler.loadMoreComplete();
                        // A failed load-more passes a null list, so updateView changes nothing
                        // unless page is still 1. In that case it clears the list and shows the
                        // empty view.
                        updateView(null, page);
                    }
                });
    }

    /**
     * Appends a page of teachers and stores the next page marker; shows the empty view when the first page is empty.
     */
    private void updateView(List<FavoriteTeachers.TeacherInfosBean> infos, int pageTime) {
        // Example: with page 1 and a first batch of 16 items with page_time 2, datas is cleared
        // and filled with those 16, and page becomes 2. The next load-more asks for page 2 and
        // appends. If page_time is -1, the load-more after that stops. An empty batch after the
        // first page leaves both datas and page unchanged.
        if (infos != null && infos.size() > 0) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(infos);
            notifyDataSetChanged();
            page = pageTime;
        } else if (page == 1 ) {
            datas.clear();
            notifyDataSetChanged();
            // When the first page is empty, pull-to-refresh is enabled and the empty layout is
            // attached to the list.
            rvRecycler.setPullRefreshEnabled(true);
            rvRecycler.setEmptyView(emptyView);
        }

    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        // Shows the loading state, then after 500 ms on the inherited handler resets page and
        // requests the first page again.
        msView.show(MultipleStatusView.LOADING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getFirstData();
            }
        }, 500);
    }
}
