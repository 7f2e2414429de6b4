/*
 * Shows a paged list of dialect courses fetched from the server and opens DialectDetailActivity
 * for a tapped course, passing its course code and province. doInit reads the user, builds the
 * views and requests page 1. Each load-more request reuses getData, and updateView merges the
 * results and stores the page number the server sends back as the next page to ask for; a page
 * value of -1 ends paging. A failure hides the list behind the status view, whose retry reloads
 * after a short delay.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
  * Class: 中文地图
  */
public class ChinaLanguageMapActivity extends BaseActivity implements View.OnClickListener, MultipleStatusView.RetryListerner {

    private ImageView imgBack;
    private TextView tvTitle;

    private MultipleStatusView msView;
    private PullToRefreshRecyclerView rv;

    private ChinaLanguageMapAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so
     * adapter.notifyDataSetChanged always sees the current rows.
     */
    private List<DialectBean> datas = new ArrayList<>();

    /**
     * Next page to request. It starts at 1, is overwritten with the server's page after every
     * successful response, and -1 means there is nothing more to load.
     */
    private int page = 1;

    /**
     * Read in initData and used for the credentials of every request, so initData must run before
     * the first getData.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_china_language_map);

        // 数据填充
        initData();

        // 页面组件初始化
        initView();

        // 获取列表数据
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.chinese_language_maps));

        // 多状态布局
        msView = (MultipleStatusView)findViewById(R.id.ms_view);
        msView.setBackGroundColor(Color.WHITE);
        msView.setOnRetryListener(this);

        // 下拉刷新列表
        rv = (PullToRefreshRecyclerView)findViewById(R.id.rv_recycler);
        // The list stays hidden behind the status view until the first response arrives; success
        // shows it and failure hides it again.
        rv.setVisibility(View.GONE);
        msView.show(4353);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        adapter = new ChinaLanguageMapAdapter(this, datas, new ChinaLanguageMapAdapter.Callback() {
            @Override
            public void onItemClick(int position, View view, String courseCode, String province) {
                Intent intent = new Intent(ChinaLanguageMapActivity.this, DialectDetailActivity.class);
                intent.putExtra("course_code", courseCode);
                intent.putExtra("province_icon", province);
                startActivity(intent);
            }
        });
        rv.setAdapter(adapter);
        // Only load-more paging is used, which is why onRefresh is left empty.
        rv.setPullRefreshEnabled(false); // 关闭下拉更新
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Example: after the server answers a page with page -1, the next scroll to the
                // end only marks the list complete and sends no request.
                if (page == -1) {
                    rv.setNoMore(true);
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });

    }

    private void getData() {
        RestClient.getApiService().getChinaCourses(user.getDeviceid(), user.getUserId(), user.getVerify(), page, new retrofit.Callback<ChinaCoursesBean>() {
            @Override
            public void success(ChinaCoursesBean result, Response response) {
                // loadMoreComplete runs first on both paths so the footer leaves its loading state
                // whatever the outcome.
                rv.loadMoreComplete();
                msView.closeLoadingView();
                rv.setVisibility(View.VISIBLE);

                // A null body changes nothing: page keeps its value and the list keeps its items.
                if (result != null) {
                    updateView(result.getCourses(), result.getPage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                rv.loadMoreComplete();
                // Passing the current page leaves it unchanged; on the first page this also
                // empties the list, so a failed initial load shows no stale rows.
                updateView(null, page);

                rv.setVisibility(View.GONE);
                msView.show(4112);
            }
        });
    }

    private void updateView(List<DialectBean> courses, int page) {
        if (CommonUtils.isListValid(courses)) {
            // Only the first page replaces the list and later pages append. Example: page 1 with
            // 10 courses clears the list and adds 10, then the next page with 5 courses adds 5 for
            // 15 rows.
            if (this.page == 1) {
                datas.clear();
            }
            datas.addAll(courses);
            notifyDataSetChanged();

        } else {
            if (this.page == 1) {
                datas.clear();
                notifyDataSetChanged();
            }
        }
        // 页码重置
        this.page = page;
    }

    private void notifyDataSetChanged() {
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        // Drops pending messages on the base class handler, including a delayed getData posted by
        // retry, so it cannot run after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void retry() {
        // Shows the same status code used on startup, then fetches again after 500 ms through the
        // shared handler.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取列表
                getData();
            }
        }, 500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void genLogJson() {

    }
}
