/*
 * Shows the user's study-coin count and a paged list of "learn_coins" trade records, and offers a
 * recharge button. Pages load only by scrolling to the end, because pull-to-refresh is turned off.
 * pageTime serves as a cursor: it starts at 0, each request sends it, and each non-empty response
 * replaces it with the server's page_time. The adapter shares the tradeRecords list, so changes to
 * that list are shown after notifyDataSetChanged.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.wal.BuyStudyCoinsActivity;
import com.evredor.adapter.StudyCoinsDetailAdapter;
import com.evredor.bean.DealDetail;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 课币明细
 */

public class StudyCoinsActvity extends BaseActivity implements View.OnClickListener{

    /**
     * Record type sent with every dealDetail request so the server returns only study-coin
     * records.
     */
    public static final String TYPE = "learn_coins";

    private ImageView imgBack;
    private TextView tvCoins;
    private TextView tvRecharge;
    private PullToRefreshRecyclerView rv;
    private StudyCoinsDetailAdapter adapter;

    private User user;
    private List<DealDetail.TradeRecordsBean> tradeRecords = new ArrayList<>();
    /**
     * A value of 0 means the first page; updateView clears old rows only in that case, and a
     * negative value stops onLoadMore from sending further requests.
     */
    private int pageTime = 0;
    /**
     * A page shorter than 16 rows but not empty, for example 10 rows, marks the list as having no
     * more data.
     */
    private int pageSize = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.study_coins_actvity);
        // initData must run first because initView reads the user's coin count, and getData runs
        // last because its callback uses rv and adapter.
        initData();
        initView();
        getData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvRecharge = (TextView) findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(this);
        tvCoins = (TextView) findViewById(R.id.tv_coins_num);
        tvCoins.setText(user.getStudyCoins() + "");

        rv = (PullToRefreshRecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        adapter = new StudyCoinsDetailAdapter(this, tradeRecords);
        rv.setAdapter(adapter);
        // Only load-more stays active, so onRefresh is never triggered.
        rv.setPullRefreshEnabled(false); // 关闭下拉刷新
        rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // A negative cursor refreshes the list without sending a request.
                if(pageTime < 0){
                    notifyDataSetChanged();
                }else{
                    getData();
                }
            }
        });
    }

    private void getData() {
        RestClient.getApiService().dealDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), pageTime, pageSize,
                TYPE, new retrofit.Callback<DealDetail>() {
                    @Override
                    public void success(DealDetail dealDetail, Response response) {
                        // Clears the loading footer before the response is checked, so the footer
                        // also ends when the body is null.
                        rv.loadMoreComplete();

                        if(dealDetail != null){
                            List<DealDetail.TradeRecordsBean> list = dealDetail.getTrade_records();
                            // An empty list does not set no-more and, in updateView, leaves
                            // pageTime unchanged, so the next scroll repeats the same request.
                            if(list != null && list.size() != 0 && list.size() < pageSize){
                                rv.setNoMore(true);
                            }
                            // The server's page_time becomes the cursor for the next request, but
                            // only when the page has rows.
                            int pageNew = dealDetail.getPage_time();
                            updateView(list, pageNew);
                        }else{
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rv.loadMoreComplete();
                        error.printStackTrace();
                    }
                });
    }

    private void updateView(List<DealDetail.TradeRecordsBean> lists, int pageNew){
        if(lists != null && lists.size()>0){
            // A cursor of 0 means this is the first page, so earlier rows are dropped before the
            // new ones are appended.
            if(pageTime == 0){
                tradeRecords.clear();
            }
            tradeRecords.addAll(lists);
            pageTime = pageNew;
        }
        notifyDataSetChanged();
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_recharge:
                // Recharge opens the buy-coins screen only when ClickCheckUtils.isFastClick(500)
                // returns false, so a quick second tap does not open it twice.
                if (!ClickCheckUtils.isFastClick(500)) {
                    startActivity(new Intent(StudyCoinsActvity.this, BuyStudyCoinsActivity.class));
                    overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
                break;
            default:
                break;
        }
    }
}
