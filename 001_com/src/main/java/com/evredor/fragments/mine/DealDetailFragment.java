/*
 * Shows the current user's CNY trade records in a list that fetches further pages when it is
 * scrolled to its end. getData sends the pageTime cursor and pageSize along with the user's
 * credentials. On success, updateView appends the records to tradeRecords, which CoinDetailAdapter
 * displays, and stores the server's page_time as the next cursor. An AccountChangeEvent, delivered
 * on the main thread, resets the cursor to 0 so that the next reply replaces the list. The
 * fragment stays registered with EventBus from onCreate until onDestroy.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.CoinDetailAdapter;
import com.evredor.bean.DealDetail;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.fragments.BaseFragment;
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
 * 我的资产 交易详情
 */

public class DealDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Currency type sent as the last filter argument of every dealDetail request.
     */
    public static final String TYPE = "CNY";
    /**
     * Paging cursor sent with each request. A value of 0 asks for the first page and makes
     * updateView clear the list. After a non-empty page it holds the server's page_time. A
     * negative value makes onLoadMore only refresh the adapter.
     */
    private int pageTime = 0;
    /**
     * Records per request. A reply with 1 to 15 records is taken as the last page.
     */
    private int pageSize = 16;
    private User user;
    private PullToRefreshRecyclerView rvDetail;
    private CoinDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so updateView changes it in place and then
     * only has to notify.
     */
    private List<DealDetail.TradeRecordsBean> tradeRecords = new ArrayList<>();
    public static final String PAGE_NAME = "M24";//页面号

    public static DealDetailFragment newInstance() {
        return new DealDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_deal_detail, null);
        // initView must run before getData, because getData reads user and its callback uses
        // rvDetail.
        initView(layout);
        getData();
        return layout;
    }

    private void initView(View layout) {
        user = KuyuApplication.getUser_2();
        rvDetail = (PullToRefreshRecyclerView) layout.findViewById(R.id.rv_currency_detail);
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvDetail.setLayoutManager(linearLayoutManager);
            adapter = new CoinDetailAdapter(getActivity(), tradeRecords);
            rvDetail.setAdapter(adapter);
        }

        rvDetail.setPullRefreshEnabled(false);
        rvDetail.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                if (pageTime < 0) {
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * 获取交易详情数据
     */
    private void getData() {
        RestClient.getApiService().dealDetail(user.getDeviceid(), user.getVerify(), user.getUserId(),
                pageTime, pageSize, TYPE, new Callback<DealDetail>() {
            @Override
            public void success(DealDetail dealDetail, Response response) {
                // The load-more state is ended on success and on failure alike, so the footer
                // stops either way.
                rvDetail.loadMoreComplete();
                if (dealDetail != null) {
                    List<DealDetail.TradeRecordsBean> tradeRecordsBeanList = dealDetail.getTrade_records();
                    // Example with pageSize 16: 10 records set noMore, 16 records leave loading
                    // enabled, and 0 records change nothing here.
                    if (tradeRecordsBeanList.size() !=0 && tradeRecordsBeanList.size() < pageSize) {
                        rvDetail.setNoMore(true);
                    }
                    int pageItem = dealDetail.getPage_time();
                    updateView(tradeRecordsBeanList, pageItem);
                }else {
                    notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                rvDetail.loadMoreComplete();
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped so that any exception is only printed and destruction
            // continues.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangeEvent event) {
        // Account change restarts from the first page; updateView clears the old records even when
        // the new page is empty.
        pageTime = 0;
        rvDetail.setNoMore(false);
        getData();
    }

    /**
     * 刷新界面
     */

    private void updateView(List<DealDetail.TradeRecordsBean> list, int pageItem) {
        if (this.pageTime == 0) {
            tradeRecords.clear();
        }
        if (list != null && list.size() >0) {
            tradeRecords.addAll(list);
            // The cursor advances only for a non-empty page. An empty reply keeps the old cursor,
            // so a later load-more repeats the same request.
            this.pageTime = pageItem;
        }
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }
}
