/*
 * Shows the user's coin transaction records in a load-more list, fetched page by page with a
 * server-supplied page_time cursor and the "coins" money type. The first page is requested when
 * the view is created. Further pages are requested on load-more while the cursor is non-negative.
 * Each response drops zero-money records and appends the rest, and an account-change event resets
 * the cursor and reloads from the start.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.adapter.CoinDetailAdapter;
import com.evredor.bean.DealDetail;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * @description 金币明细 和 金币兑换明细
 */
public class DetailFragment extends BaseFragment {

    /**
     * The list that shows the records, with pull-to-refresh turned off and load-more driving
     * paging.
     */
    private PullToRefreshRecyclerView rcv_coinDetail;
    private CoinDetailAdapter adapter;
    private int money = 0;
    /**
     * Cursor sent to the server. It is 0 for the first page, then replaced with the page_time from
     * each non-empty response.
     */
    private int pageTime = 0;
    private int pageSize = 16;
    private int page = 1;
    private String moneyType = "coins";
    /**
     * Backing list shared with the adapter, so changes show only after notifyDataSetChanged.
     */
    private List<DealDetail.TradeRecordsBean> data = new ArrayList<>();
    private User user;

    public static final String PAGE_NAME="M21";

    public static DetailFragment newInstance() {
        DetailFragment fragment = new DetailFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin_detail, null);
        // The check guards against a second registration if the view is created again while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        getData();

        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    private void initView(View view) {
        // user must be set before getData(), which reads its device id, verify value and user id.
        user = KuyuApplication.getUser_2();
        rcv_coinDetail = (PullToRefreshRecyclerView) view.findViewById(R.id.lv_coin_detail);
        if (getActivity() != null) {
            RecyclerView.LayoutManager layout = new LinearLayoutManager(getActivity());
            rcv_coinDetail.setLayoutManager(layout);
            adapter = new CoinDetailAdapter(getActivity(), data);
            rcv_coinDetail.setAdapter(adapter);
        }
        rcv_coinDetail.setPullRefreshEnabled(false);
        rcv_coinDetail.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // A negative cursor triggers only a redraw of the current rows, with no new
                // request.
                if (pageTime < 0) {
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });
    }

    private void getData() {
        RestClient.getApiService().dealDetail(user.getDeviceid(), user.getVerify(),
                user.getUserId(), pageTime, pageSize, moneyType, new Callback<DealDetail>() {
                    @Override
                    public void success(DealDetail dealDetail, Response response) {
                        rcv_coinDetail.refreshComplete();
                        if (dealDetail != null) {
                            List<DealDetail.TradeRecordsBean> list = dealDetail.getTrade_records();
                            // A non-empty page shorter than pageSize (for example 10 of 16) marks
                            // the end. The count is taken before zero-money records are removed.
                            if (list.size() != 0 && list.size() < pageSize) {
                                rcv_coinDetail.setNoMore(true);
                            }
                            // Records whose money is exactly 0.00 are removed through the iterator
                            // so the list can be changed while it is being walked.
                            Iterator<DealDetail.TradeRecordsBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                DealDetail.TradeRecordsBean trade = iterator.next();
                                if (trade.getMoney() == 0.00) {
                                    iterator.remove();
                                }
                            }
                            int pageNew = dealDetail.getPage_time();
                            updateView(list, pageNew);
                        } else {
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        rcv_coinDetail.refreshComplete();
                    }
                });
    }

    private void updateView(List<DealDetail.TradeRecordsBean> lists, int pageNew) {
        // A zero cursor means a fresh load, either the first one or one after an account change,
        // so old rows are dropped only when the new response arrives.
        if (pageTime == 0) {
            data.clear();
        }
        if (lists != null && lists.size() > 0) {
            data.addAll(lists);
            pageTime = pageNew;
        } else {
            rcv_coinDetail.setNoMore(true);
        }
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangeEvent event) {
        // Resets paging and re-enables load-more before fetching the first page again.
        pageTime = 0;
        rcv_coinDetail.setNoMore(false);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped in a try, and any exception is only printed.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
