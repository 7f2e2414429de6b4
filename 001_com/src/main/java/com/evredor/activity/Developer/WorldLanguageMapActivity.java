/*
 * Shows a paged, vertically scrolling list of world-language courses fetched from the server, and
 * opens DialectDetailActivity when an item is tapped. doInit reads the current user, wires the
 * views and adapter, then requests the first page. Each load-more pull requests the page number
 * held in page, until that field becomes -1. Fetched items accumulate in datas, the same list the
 * adapter was built with, so updateView mutates it in place and then notifies the adapter. On
 * failure the list is hidden and the status view changes state; its retry callback requests the
 * same page again after a short delay.
 */
package com.evredor.activity.Developer;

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
import com.evredor.activity.BaseActivity;
import com.evredor.adapter.ChinaLanguageMapAdapter;
import com.evredor.bean.ChinaCoursesBean;
import com.evredor.bean.DialectBean;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 世界语言地图列表页
 */
public class WorldLanguageMapActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner{

    private ImageView imgBack;
    private TextView tvTitle;
    private PullToRefreshRecyclerView rv;
    private MultipleStatusView msView;
    private ChinaLanguageMapAdapter adapter;

    /**
     * Supplies the device id, user id and verify value sent with every request; getData reads it
     * without a null check, so initData must run before the first fetch.
     */
    private User user;
    /**
     * Page to request next; starts at 1, is overwritten with the page number each successful
     * response reports, and a value of -1 makes load-more stop instead of fetching.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is cleared and appended to rather than replaced, so
     * the adapter keeps reading the same instance.
     */
    private List<DialectBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_world_language_map);
        // Order matters: getData needs user from initData, and its callbacks touch rv and msView,
        // which initView assigns.
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.world_language_maps));
        msView = findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);
        rv = findViewById(R.id.rv_recycler);
        // The list stays hidden behind the status view (state 4353) until the first response
        // arrives; retry switches back to the same state.
        rv.setVisibility(View.GONE);
        msView.show(4353);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // A tapped item's course code and province icon travel to the detail screen as the
        // "course_code" and "province_icon" extras.
        adapter = new ChinaLanguageMapAdapter(this, datas, new ChinaLanguageMapAdapter.Callback() {
            @Override
            public void onItemClick(int position, View view, String courseCode,String provinceIcon) {
                Intent intent = new Intent(WorldLanguageMapActivity.this, DialectDetailActivity.class);
                intent.putExtra("course_code", courseCode);
                intent.putExtra("province_icon",provinceIcon);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more triggers further
        // fetches.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Once the server has reported -1, load-more only marks the footer as finished and
                // refreshes the adapter, with no request.
                if(page == -1){
                    rv.setNoMore(true);
                    notifyDataSetChanged();
                }else{
                    getData();
                }
            }
        });
    }

    /**
     * 发现-世界语地图
     */
    private void getData(){
        // Requests the current page; both callbacks call loadMoreComplete so the load-more footer
        // stops on success and on failure alike.
        RestClient.getApiService().getWorldCourses(user.getDeviceid(), user.getUserId(), user.getVerify(),page, new retrofit.Callback<ChinaCoursesBean>() {
            @Override
            public void success(ChinaCoursesBean bean, Response response) {
                rv.loadMoreComplete();
                msView.closeLoadingView();
                rv.setVisibility(View.VISIBLE);
                // A null body leaves datas and page unchanged, but the list is still made visible.
                if(bean != null){
                    updateView(bean.getCourses(), bean.getPage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                rv.loadMoreComplete();
                // Passing the current page back keeps page unchanged, so retry or the next
                // load-more asks for the same page again; on page 1 this also empties the list.
                updateView(null , page);
                rv.setVisibility(View.GONE);
                msView.show(4112);
            }
        });
    }

    /**
     * 更新数据
     * @param list
     * @param p
     */
    private void updateView(List<DialectBean> list, int p) {
        // page still holds the page just requested here, because it is overwritten only at the
        // end; a first page of 10 items replaces the list, while page 2 appends to it.
        if (CommonUtils.isListValid(list)) {
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(list);
            notifyDataSetChanged();
        } else {
            if (page == 1) {
                datas.clear();
                notifyDataSetChanged();
            }
        }
        // Example: requesting page 1 with a reply page of 2 fills the list and makes the next
        // load-more ask for page 2; a reply page of -1 ends paging.
        page = p;
    }

    /**
     * 刷新数据
     */
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics page session tracking, paired with onPause.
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops pending handler work, including a delayed retry fetch that has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    @Override
    public void retry() {
        // Shows the loading state first, then fetches 500 ms later on the handler.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
