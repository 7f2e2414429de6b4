/*
 * Shows the user's currency balance and a paged list of CNY trade records fetched from the
 * deal-detail API. doInit sets the layout, reads the user, wires the views and requests the first
 * page. Each load-more scroll calls getData again, and its callback passes the records and the
 * server's page_time cursor to updateView. The tradeRecords list is shared with CoinDetailAdapter,
 * so updateView changes it in place and then notifies the adapter. The pageTime field is the
 * paging cursor: 0 for the first page, the server's value afterwards, and a negative value stops
 * further requests.
 */
package com.evredor.activity.mine;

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
import com.evredor.adapter.CoinDetailAdapter;
import com.evredor.bean.ApplicationStatus;
import com.evredor.bean.DealDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.MathUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.ImageToast;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyMoneyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private View topView;
    private TextView tvRight;
    private TextView tvCoins;
    private View emptyLayout;
    private PullToRefreshRecyclerView rv;
    private CoinDetailAdapter adapter;
    private AlertDialog dialog;
    private User user;
    /**
     * Paging cursor sent with each request. While it is 0, updateView clears the list before
     * adding rows, or shows the empty layout if nothing came back. After each non-empty page it
     * holds that page's page_time.
     */
    private int pageTime = 0;
    private int pageSize = 16;//一次请求记录条数
    /**
     * The same instance is handed to CoinDetailAdapter in initView, so it must be changed in
     * place, never replaced.
     */
    private List<DealDetail.TradeRecordsBean> tradeRecords = new ArrayList<>();
    /**
     * Currency type sent with every dealDetail request.
     */
    public static final String TYPE = "CNY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView looks up views. initView must run before getData,
        // because the callback uses rv and adapter.
        setContentView(R.layout.activity_my_money);
        initData();
        initView();
        getData();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置沉浸式状态栏
     */
    @Override
    protected void setStatusBar() {
        topView = findViewById(R.id.ll_top);
        StatusBarUtil.setTranslucentForImageView(this, topView);
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_money_num);
        emptyLayout = findViewById(R.id.empty_layout);
        //recyclerView
        rv = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager mRecyclerViewManager = new LinearLayoutManager(this);
        mRecyclerViewManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(mRecyclerViewManager);
        adapter = new CoinDetailAdapter(this, tradeRecords);
        rv.setAdapter(adapter);
        // Only bottom load-more is used; onRefresh is left empty.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // A negative cursor sends no request and only refreshes the adapter.
                if (pageTime < 0) {
                    notifyDataSetChanged();
                    return;
                }
                getData();
            }
        });
        // The balance is filled in only when a user was found, formatted by MathUtil.formatNum.
        if (user != null) {
            tvCoins.setText(MathUtil.formatNum(user.getCurrency()));
        }
    }

    private void getData() {
        RestClient.getApiService().dealDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), pageTime, pageSize, TYPE, new Callback<DealDetail>() {
            @Override
            public void success(DealDetail dealDetail, Response response) {
                // Ends the load-more indicator before the response is handled, on success and
                // failure alike.
                rv.loadMoreComplete();
                if (dealDetail != null) {
                    List<DealDetail.TradeRecordsBean> detailBeanList = dealDetail.getTrade_records();
                    // A short page marks the end. With pageSize 16, a page of 5 records sets
                    // no-more, while a page of exactly 16 leaves loading open. An empty page does
                    // not set it here.
                    if (detailBeanList.size() != 0) {
                        if (detailBeanList.size() < pageSize) {
                            rv.setNoMore(true);
                        }
                    }
                    // This local shadows the field. The field is only overwritten inside
                    // updateView, after it has decided whether to clear the list.
                    int pageTime = dealDetail.getPage_time();
                    updateView(detailBeanList, pageTime);
                } else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the list and cursor stay as they were, so the next load-more sends
                // the same cursor again.
                rv.loadMoreComplete();
                error.printStackTrace();
            }
        });
    }

    private void updateView(List<DealDetail.TradeRecordsBean> data, int page_cursor) {
        if (data != null && data.size() > 0) {
            // A cursor of 0 means this is the first page, so old rows are dropped before
            // appending.
            if (pageTime == 0) {
                tradeRecords.clear();
            }
            tradeRecords.addAll(data);
            notifyDataSetChanged();
            // The cursor advances only after a non-empty page. For example, a first page returning
            // page_time 1200 makes the next request send 1200 instead of 0.
            pageTime = page_cursor;
        } else if (pageTime == 0) { //第一页无数据
            tradeRecords.clear();
            notifyDataSetChanged();
            rv.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Asks the server for the user's application status. When has_apply and state are both 1, it
     * shows the tip toast; any other pair opens the no-permission dialog. A null response or a
     * failure shows nothing.
     */
    private void checkPermission() {
        RestClient.getApiService().applicationStatus(user.getDeviceid(),
                user.getVerify(), user.getUserId(), new Callback<ApplicationStatus>() {
                    @Override
                    public void success(ApplicationStatus applicationStatus, Response response) {
                        if (applicationStatus != null) {
                            ApplicationStatus.ResultBean bean = applicationStatus.getResult();

                            //已申请认证,且申请状态等于1
                            if (bean.getHas_apply() == 1 && 1 == bean.getState()) {
                                ImageToast.falseToast(getString(R.string.function_tips));
                            } else {
                                showNoPermission();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Builds a non-cancelable dialog: the positive button opens a verification screen and the
     * negative button closes it. It is shown only while the activity is not finishing, and any
     * exception thrown while showing it is swallowed.
     */
    private void showNoPermission() {
        dialog = new AlertDialog(this).builder()
                .setMsg(getString(R.string.cannot_withdraws_cash))
                .setPositiveButton(getString(R.string.goto_verification),
                        getResources().getColor(R.color.schedule_text_doing_color), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // An authenState of 1 opens the submitted-verification screen; any other
                        // value opens the qualification form. Both receive the extra type = 1.
                        if (1 == user.getAuthenState()) {
                            intent = new Intent(MyMoneyActivity.this, IdentityVerificationSubmittedActivity.class);
                        } else {
                            intent = new Intent(MyMoneyActivity.this, IdentityQualificationActivity.class);
                        }
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.cancel),
                        Color.BLACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissDialog();
                    }
                });
        try {
            if (!isFinishing()) {
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
        }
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
            case R.id.tv_right:
                // The tip toast appears only when isFastClick(500) returns false, so taps it flags
                // as fast do nothing.
                boolean fastClick = ClickCheckUtils.isFastClick(500);
                if (!fastClick) {
                    ImageToast.falseToast(getString(R.string.function_tips));
                }
        }
    }

    /**
     * 收集日志jsonParams
     */
    @Override
    public void genLogJson() {
        // The map is empty, so the page log carries no extra parameters. The result goes into the
        // inherited logPageParams.
        Map<String, Object> params = new HashMap<>();
        logPageParams = CollectKeyDataUtils.getJsonParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
