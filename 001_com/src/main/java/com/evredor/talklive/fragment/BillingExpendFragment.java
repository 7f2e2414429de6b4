/*
 * Lists a room's billing records of type TYPE_SENT for the signed-in user, in a paged list with
 * pull-to-refresh inside BillingDetailActivity. onCreateView loads the user, sets up the adapter,
 * wires the refresh and load-more listeners and requests the first page. Every request reads the
 * shared page counter: refresh resets it to 1, and load-more advances it. The response replaces
 * the adapter's list on page 1 and appends to it otherwise. The header totals are rewritten on
 * each successful response.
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
import com.evredor.databinding.FragmentBillingExpendBinding;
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

public class BillingExpendFragment extends BaseFragment {

    /**
     * Sent as the first argument of getBillingDetail to choose this list's record type.
     */
    private static final String TYPE_SENT = "1";

    private BillingDetailActivity activity;
    private FragmentBillingExpendBinding binding;
    private User user;
    private String roomId;
    private GiftBillingAdapter adapter;
    /**
     * One-based page number. It is sent with each request and decides in updateView whether
     * results replace or append.
     */
    private int page = 1;

    public BillingExpendFragment() {
    }

    public static BillingExpendFragment newInstance(String roomId) {
        BillingExpendFragment fragment = new BillingExpendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be BillingDetailActivity; any other activity throws ClassCastException
        // here.
        activity = (BillingDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments roomId stays null and is sent as null.
            roomId = bundle.getString("roomId");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBillingExpendBinding.inflate(LayoutInflater.from(getContext()));

        // initData must run before getData, because getList reads user.getUserId().
        initData();
        initView();
        getData();

        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new GiftBillingAdapter(false);
        binding.recycler.setAdapter(adapter);
    }

    private void getData() {
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the whole list.
                page = 1;
                getList();
            }
        });

        binding.srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter moves forward before the request. A failed request rolls it
                // back.
                page++;
                getList();
            }
        });

        // The first load requests page 1 directly, without the refresh animation.
        getList();
    }

    private void getList() {
        // The page size "20" must match the 20 in updateView's end-of-list check.
        ApiManager.getBillingDetail(TYPE_SENT, roomId, String.valueOf(page), "20", user.getUserId(), new HttpCallback<BillingDetailBean>() {
            @Override
            public void onSuccess(BillingDetailBean billingDetailBean) {
                // Responses that arrive after the activity starts finishing or the fragment is
                // detached are ignored.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // Stops whichever indicator started this request before the data is applied.
                if (binding.srl.isRefreshing()) {
                    binding.srl.finishRefresh();
                }
                if (binding.srl.isLoading()) {
                    binding.srl.finishLoadMore();
                }
                BillingDetailBean data = billingDetailBean.getData();
                // A null payload leaves the list unchanged, although the indicators have already
                // stopped.
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                if (binding.srl.isRefreshing()) {
                    binding.srl.finishRefresh(false);
                }
                if (binding.srl.isLoading()) {
                    binding.srl.finishLoadMore(false);
                    // On a failed load-more, page is moved back so the next load-more asks for the
                    // same page again; page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    private void updateView(BillingDetailBean data) {
        // Both header totals come from the latest response, whichever page was requested.
        binding.recycleTitle.tvCoinNum.setText(data.getCoinGiftNum());
        binding.recycleTitle.tvTalkCoinNum.setText(data.getShowCoinGiftNum());
        List<BillingItem> list = data.getProfitDetailedList();
        if (CommonUtils.isListValid(list)) {
            // A short page marks the end. For example, 12 items on page 3 stop further load-more.
            if (list.size() < 20) {
                binding.srl.setNoMoreData(true);
            }
            // Page 1 replaces the adapter contents; later pages append.
            if (page == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // An empty or invalid list marks the end and leaves the adapter untouched, so on page
            // 1 the previous entries stay.
            binding.srl.setNoMoreData(true);
        }
    }
}
