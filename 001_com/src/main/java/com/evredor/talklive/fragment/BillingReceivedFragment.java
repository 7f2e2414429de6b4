/*
 * Shows the received-gift billing records of one room as a paged list with pull-to-refresh and
 * load-more, plus two totals in a header. newInstance puts roomId and role into the arguments and
 * onCreate reads them back. onCreateView then reads the current user, builds the adapter,
 * registers the refresh and load-more listeners and requests page 1. Every request goes through
 * getList, and its callback passes the result to updateView. The page field is shared by the
 * listeners, the callback and updateView, which replaces the rows when page is 1 and appends them
 * otherwise.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.databinding.FragmentBillingReceivedBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.BillingDetailActivity;
import com.evredor.talklive.adapter.GiftBillingAdapter;
import com.evredor.talklive.bean.BillingDetailBean;
import com.evredor.talklive.bean.BillingItem;
import com.evredor.utils.CommonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BillingReceivedFragment extends BaseFragment {

    /**
     * Sent as the first argument of every ApiManager.getBillingDetail call this fragment makes.
     */
    private static final String TYPE_RECEIVED = "0";

    private FragmentBillingReceivedBinding binding;
    private GiftBillingAdapter adapter;

    /**
     * Host activity, set in onAttach; the callbacks check it so that results arriving after it
     * starts finishing are dropped.
     */
    private BillingDetailActivity activity;
    private String roomId;
    private User user;
    /**
     * One-based page index; it is 1 for the first load and after each refresh.
     */
    private int page = 1;
    /**
     * Stays -1 when no role argument was supplied; passed to the adapter in initView.
     */
    private int role = - 1;


    /**
     * Keeps roomId and role in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static BillingReceivedFragment newInstance(String roomId, int role) {
        BillingReceivedFragment fragment = new BillingReceivedFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        args.putInt("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any activity other than BillingDetailActivity.
        activity = (BillingDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            roomId = arguments.getString("roomId");
            role = arguments.getInt("role", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBillingReceivedBinding.inflate(LayoutInflater.from(getContext()));

        // Order matters: getList reads user and updateView uses adapter, so initData and initView
        // must run before getData.
        initData();

        initView();

        getData();

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {

        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        binding.recycler.setLayoutManager(manager);

        adapter = new GiftBillingAdapter(true);
        adapter.setRole(role);
        binding.recycler.setAdapter(adapter);
    }

    private void getData() {

        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes updateView replace the rows instead of appending them.
                page = 1;
                getList();
            }
        });

        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; onFailure rolls a failed
                // load-more back, so the next attempt asks for the same page.
                page ++;
                getList();
            }
        });

        // Initial load; page is still 1 here, so the result fills the list.
        getList();
    }

    private void getList() {
        // The page size of 20 sent here must match the 20 that updateView uses to detect the last
        // page.
        ApiManager.getBillingDetail(TYPE_RECEIVED, roomId, String.valueOf(page),
                "20", user.getUserId(), new HttpCallback<BillingDetailBean>() {

                    @Override
                    public void onSuccess(BillingDetailBean result) {
                        if (activity == null || activity.isFinishing() || !BillingReceivedFragment.this.isAdded()) {
                            return;
                        }
                        // One callback serves the initial load, refresh and load-more, so it stops
                        // only the indicator that is active.
                        if (binding.srl.isRefreshing()) {
                            binding.srl.finishRefresh();
                        }
                        if (binding.srl.isLoading()) {
                            binding.srl.finishLoadMore();
                        }
                        BillingDetailBean bean = result.getData();
                        // A success with no payload still stops the indicators but leaves the list
                        // and totals unchanged.
                        if (bean != null) {
                            updateView(bean);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (activity == null || activity.isFinishing() || !BillingReceivedFragment.this.isAdded()) {
                            return;
                        }
                        if (binding.srl.isRefreshing()) {
                            // Passing false tells the refresh layout that the request failed.
                            binding.srl.finishRefresh(false);
                        }
                        if (binding.srl.isLoading()) {
                            binding.srl.finishLoadMore(false);
                            // The page > 1 check keeps the index from going below 1.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                });
    }

    private void updateView(BillingDetailBean bean) {
        // The header totals are rewritten from every successful page, not only from page 1.
        binding.recycleTitle.tvCoinNum.setText(bean.getCoinGiftNum());
        binding.recycleTitle.tvTalkCoinNum.setText(bean.getShowCoinGiftNum());
        List<BillingItem> list = bean.getProfitDetailedList();
        // The cash ratio is set before the rows change, so new rows are bound with the current
        // ratio.
        adapter.setCashRatio(bean.getCashRatio());
        if (CommonUtils.isListValid(list)) {
            // A short page ends paging: for example, 13 rows, which is below 20, turns load-more
            // off.
            if (list.size() < 20) {
                binding.srl.setNoMoreData(true);
            }
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // An empty or invalid list also turns load-more off.
            binding.srl.setNoMoreData(true);
        }

    }
}
