/*
 * Shows the user's used coupons in a vertical list with no action on tap. updateData works only
 * after onCreateView has bound the views; an earlier call returns at once. Valid coupons replace
 * the contents of the list the adapter holds, and the adapter is notified. A list that fails
 * CommonUtils.isListValid hides the list and shows the no-coupon message.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.CouponUsedAdapter;
import com.evredor.bean.UserVouchers;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class UsedCouponFragment extends BaseFragment {


    private RecyclerView rv;
    /**
     * Passed to CouponUsedAdapter by reference, so updateData must change this same list in place
     * for the adapter to see the new coupons.
     */
    private List<UserVouchers.VouchersBean.CouponBean> list = new ArrayList<>();
    private CouponUsedAdapter adapter;
    private MultipleStatusView msView;

    public static UsedCouponFragment newInstance() {
        UsedCouponFragment fragment = new UsedCouponFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used_coupon, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rv = view.findViewById(R.id.rv_recycler);
        msView = view.findViewById(R.id.ms_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // Taps on used coupons do nothing.
        adapter = new CouponUsedAdapter(getActivity(), list, new CouponUsedAdapter.Callback() {
            @Override
            public void onItemClick(int position) {
            }
        });
        rv.setAdapter(adapter);
    }

    public void updateData(List<UserVouchers.VouchersBean.CouponBean> list) {
        if (msView == null || rv == null) {
            return;
        }

        // An invalid incoming list shows the no_cash_coupon message and leaves the earlier
        // contents of this.list unchanged.
        if (this.list == null || !CommonUtils.isListValid(list)) {
            rv.setVisibility(View.GONE);
            msView.showNoDataWithText(getString(R.string.no_cash_coupon));
            return;
        }
        msView.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // Clearing first means each call replaces the shown coupons rather than appending to them.
        this.list.clear();
        this.list.addAll(list);

        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
