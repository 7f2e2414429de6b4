/*
 * Shows a paged list of radios for one menu, identified by the menuId, menuType and menuName
 * extras. doInit binds the views before reading the extras, because initData writes menuName into
 * the title view. It then hides the list, switches msView to state 4353 and fetches a page. Each
 * getData call asks for the current page with up to 10 items. updateView appends the results,
 * clears the list first on page 1, and stores the page number from the response; an empty result
 * shows state 4097 on page 1 and ends loading on later pages.
 */
package com.evredor.activity.Discovery;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.evredor.activity.course.CustomCourseDetailActivity;
import com.evredor.bean.RadioListWrapper;
import com.evredor.bean.RadiosBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RadioListActivity extends BaseActivity implements MultipleStatusView.RetryListerner,
        View.OnClickListener {

    private MultipleStatusView msView;
    private PullToRefreshRecyclerView rvCourse;
    private ImageView imgBack;
    private TextView tvTitle;
    private User user;

    private String menuId;
    private String menuType;
    private String menuName;
    /**
     * Shared with RadioListAdapter and changed in place before notifyDataSetChanged, so this
     * reference must not be replaced.
     */
    private List<RadiosBean> datas = new ArrayList<>();
    private RadioListAdapter adapter;
    private static final int PAGE_SIZE_DEFAULT = 10;
    /**
     * Page sent with the next request: refresh resets it to 1, each non-empty response overwrites
     * it with the response's page value, and -1 makes onLoadMore stop paging.
     */
    private int page = 1;
    private static final String PAGE_NAME = "D14";
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        setContentView(R.layout.activity_radio_list);

        // initView must come first, because initData writes menuName into tvTitle, which initView
        // looks up.
        initView();
        initData();
        rvCourse.setVisibility(View.GONE);
        msView.show(4353);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        menuName = intent.getStringExtra("menuName");
        menuId = intent.getStringExtra("menuId");
        menuType = intent.getStringExtra("menuType");

        user = KuyuApplication.getUser_2();
        tvTitle.setText(menuName);
    }

    private void initView() {
        rvCourse = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);

        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        msView = (MultipleStatusView) findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new RadioListAdapter(datas, this, new RadioListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                try {
                    if (datas != null && datas.size() > 0) {
                        if (ClickCheckUtils.isFastClick(500))
                            return;
                        // position 0 is the list header
                        if (!CommonUtils.isPositionValid(datas, pos - 1))
                            return;
                        // Position 0 is the list header, so the item index is pos - 1; for
                        // example, a tap at pos 1 opens datas.get(0), and pos 0 fails the position
                        // check.
                        CustomCourseDetailActivity.newInstance(mContext, datas.get(pos - 1).getCode(), datas.get(pos - 1).getCourse_type());
                    }
                } catch (Exception ignore) {

                }
            }
        });
        rvCourse.setAdapter(adapter);
        rvCourse.setLayoutManager(mLayoutManager);
        rvCourse.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updateView clear datas before adding the fresh results.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // page becomes -1 only if a response carries -1 as its page value; otherwise
                // load-more requests whatever page value the last non-empty response stored.
                if (page == -1)
                    rvCourse.setNoMore(true);
                else
                    getData();
            }
        });
    }

    private void updateView(List<RadiosBean> coursesList, int currentPage) {
        if (coursesList != null && coursesList.size() > 0) {
            // Only a request sent with page 1 discards the old items; every other page appends.
            if (page == 1) {
                datas.clear();
            }
            datas.addAll(coursesList);
            page = currentPage;
            adapter.notifyDataSetChanged();
        } else {
            // An empty or null result on page 1 means nothing to show, so the list is hidden and
            // msView shows state 4097; on a later page it only marks the end of the list.
            if (page == 1) {
                rvCourse.setVisibility(View.GONE);
                msView.setVisibility(View.VISIBLE);
                msView.show(4097);
            } else {
                rvCourse.setNoMore(true);
            }
        }
    }


    private void getData() {
        String userId = user.getUserId();
        String verify = user.getVerify();
        String deviceId = user.getDeviceid();
        RestClient.getApiService().getRadioList(deviceId, userId, verify, menuType, menuId, page,
                PAGE_SIZE_DEFAULT, new Callback<RadioListWrapper>() {
                    @Override
                    public void success(RadioListWrapper courseListWrapper, Response response) {
                        // The spinner and loading state are cleared before the null checks, so a
                        // null wrapper or null data leaves the list visible with its earlier
                        // items.
                        rvCourse.refreshComplete();
                        msView.closeLoadingView();
                        rvCourse.setVisibility(View.VISIBLE);
                        if (courseListWrapper == null)
                            return;
                        RadioListWrapper.DataBean data = courseListWrapper.getData();
                        if (data != null) {
                            List<RadiosBean> coursesList = data.getRadios();
                            updateView(coursesList, data.getPage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rvCourse.refreshComplete();
                        // updateView(null, page) first runs the empty branch (state 4097 on page
                        // 1, or setNoMore on later pages); the list is then hidden, and msView
                        // switches to 4112, replacing any state set just before.
                        updateView(null, page);
                        rvCourse.setVisibility(View.GONE);
                        msView.show(4112);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void retry() {
        // Puts msView back into state 4353 and calls getData again after 500 ms for the same page
        // value.
        msView.show(4353);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void genLogJson() {
        HashMap<String, Object> datas = new HashMap<String, Object>();
        // Logs the menu type and id as page parameters; either may be null when its extra was not
        // supplied.
        datas.put("menu_type", menuType);
        datas.put("menu_id", menuId);
        logPageParams = CollectKeyDataUtils.getJsonParams(datas);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void doDestroy() {
    }
}
