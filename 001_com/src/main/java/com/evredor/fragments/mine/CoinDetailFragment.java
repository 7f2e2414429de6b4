/*
 * Shows a paged list of the user's coin trade records. onCreateView registers with EventBus,
 * builds the list, then starts the first request; each scroll-to-end asks for the next page with
 * the cursor the server returned last. onSuccess filters the page and passes it to updateView,
 * which merges it into the list shared with the adapter and moves the cursor. An
 * AccountChangeEvent resets the cursor to 0 and reloads, and onDestroy unregisters from EventBus.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.adapter.CoinDetailAdapter;
import com.evredor.bean.DealDetail;
import com.evredor.bean.event.AccountChangeEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinDetailFragment extends BaseFragment {

    public static final String PAGE_NAME = "M21";

    /**
     * Paging cursor sent to the server. It is 0 for the first page; after each non-empty page it
     * takes the page_time from the response, not a local counter.
     */
    private int pageTime = 0;
    private int pageSize = 16;
    private User user;
    /**
     * Fixed money type sent with every request, so only coin records are asked for.
     */
    private String moneyType = "coins";

    private PullToRefreshRecyclerView rvDetail;
    /**
     * The adapter holds this same list instance, so rows change only by mutating it and then
     * calling notifyDataSetChanged.
     */
    private List<DealDetail.TradeRecordsBean> data = new ArrayList<>();
    private CoinDetailAdapter adapter;

    public static CoinDetailFragment newInstance(){
        return new CoinDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin_detail, null);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        // This runs after initView because getData reads the user field and calls methods on
        // rvDetail, both set there.
        getData();
        return view;
    }

    private void initView(View view) {
        user = KuyuApplication.getUser_2();
        rvDetail = (PullToRefreshRecyclerView) view.findViewById(R.id.lv_coin_detail);
        // The adapter is created only when an activity is available; notifyDataSetChanged calls it
        // without a null check.
        if(getLifecycleActivity() != null){
            LinearLayoutManager lm = new LinearLayoutManager(getLifecycleActivity());
            rvDetail.setLayoutManager(lm);
            adapter = new CoinDetailAdapter(getLifecycleActivity(),data);
            rvDetail.setAdapter(adapter);
        }
        // Pull-to-refresh is off, so onRefresh is left empty and only onLoadMore fetches pages.
        rvDetail.setPullRefreshEnabled(false);
        rvDetail.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }
            @Override
            public void onLoadMore() {
                // pageTime is only set from 0 or from the server's page_time, so it is negative
                // only if the server sent a negative cursor; then no request is made and the list
                // is redrawn.
                if (pageTime < 0) {
                    notifyDataSetChanged();
                } else {
                    getData();
                }
            }
        });

    }
    private void getData() {
        // The request reads deviceid, verify and userId from the user cached in initView, plus the
        // current cursor and page size.
        ApiManager.dealDetail(user.getDeviceid(), user.getVerify(), user.getUserId(), pageTime, pageSize, moneyType, new HttpCallback<DealDetail>() {
            @Override
            public void onSuccess(DealDetail dealDetail) {
                // The loading state is ended on success and on failure, so the list never stays
                // stuck in its loading state.
                rvDetail.refreshComplete();
                List<DealDetail.TradeRecordsBean> trade_records = dealDetail.getTrade_records();
                // A non-empty page with fewer than 16 rows counts as the last page. The check runs
                // before zero-money rows are removed, so 16 rows with 3 zero rows still leave
                // loading on, while 10 rows end it.
                if(trade_records.size() != 0 && trade_records.size() < 16){
                    rvDetail.setNoMore(true);
                }
                //若金额为0则不展示该条数据
                Iterator<DealDetail.TradeRecordsBean> iterator = trade_records.iterator();
                while (iterator.hasNext()) {
                    DealDetail.TradeRecordsBean next = iterator.next();
                    if(next.getMoney() == 0){
                        iterator.remove();
                    }
                }
                // The server's cursor is passed on, and updateView stores it only if the filtered
                // page still has rows.
                int page_time = dealDetail.getPage_time();
                updateView(trade_records,page_time);
            }
            @Override
            public void onFailure() {
                rvDetail.refreshComplete();
            }
        });
    }

    private void updateView(List<DealDetail.TradeRecordsBean> trade_records, int page_time) {
        // Page cursor 0 means a fresh load, so old rows are replaced instead of appended, even by
        // an empty page; an account change resets it to 0 for that reason.
        if(pageTime == 0){
            data.clear();
        }
        // After filtering, a page whose rows all had money 0 arrives empty. It marks the list as
        // finished and leaves pageTime unchanged.
        if (trade_records == null || trade_records.size() <= 0) {
            rvDetail.setNoMore(true);
        } else {
            data.addAll(trade_records);
            pageTime = page_time;
        }
        notifyDataSetChanged();
    }

    /**
     * notify is used for every redraw and is also called directly by onLoadMore when there is no
     * valid cursor.
     */
    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * EventBus calls this on the main thread. Setting the cursor to 0 makes the next updateView
     * clear the old rows, and clearing no-more lets loading run again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AccountChangeEvent event) {
        pageTime = 0;
        rvDetail.setNoMore(false);
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister is wrapped in a try/catch, so any exception it throws is printed instead
        // of breaking onDestroy.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
