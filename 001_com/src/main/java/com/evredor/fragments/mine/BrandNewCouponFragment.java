/*
 * Lists the user's coupons for buying a membership and reacts when one is tapped. The host passes
 * coupons in through updateData. It keeps those whose voucher_sub_type matches the membership
 * length in months, copies them into the list the adapter already holds, and refreshes the
 * adapter. A tap either returns the chosen coupon to the calling activity as result 101 or, when
 * type is 0, opens MemberShipActivity; either way the host activity finishes.
 */
package com.evredor.fragments.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.adapter.BrandNewAdapter;
import com.evredor.bean.UserVouchers;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.view.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class BrandNewCouponFragment extends BaseFragment {

    private RecyclerView rv;
    /**
     * Shared with BrandNewAdapter by reference, so updateData refills it in place rather than
     * replacing it; a new list object would leave the adapter showing the old one.
     */
    private List<UserVouchers.VouchersBean.CouponBean> list = new ArrayList<>();
    private BrandNewAdapter adapter;
    private MultipleStatusView msView;
    private int type = 0;
    private int month = 0;

    public static BrandNewCouponFragment newInstance() {
        BrandNewCouponFragment fragment = new BrandNewCouponFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_new, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        rv = view.findViewById(R.id.rv_recycler);
        msView = view.findViewById(R.id.ms_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // position indexes this.list, the filtered copy the adapter displays.
        adapter = new BrandNewAdapter(getActivity(), list, position -> {
            if (getActivity() != null) {
                if (type != 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("money", list.get(position).getMoney());
                    bundle.putString("recordId", list.get(position).getRecord_id());
                    bundle.putString("couponType", list.get(position).getVoucher_sub_type());
                    intent.putExtras(bundle);
                    // Returns the coupon's amount as money, its record_id as recordId and its
                    // sub-type as couponType.
                    getActivity().setResult(101, intent);
                    getActivity().finish();
                } else {
                    startActivity(new Intent(getContext(), MemberShipActivity.class));
                    getActivity().finish();
                }
            }
        });
        rv.setAdapter(adapter);
    }

    /**
     * type and month are stored before the view check, so a call made before onCreateView still
     * decides later tap handling, while its coupons are not kept.
     */
    public void updateData(List<UserVouchers.VouchersBean.CouponBean> list, int type, int month) {
        this.type = type;
        this.month = month;
        if (msView == null || rv == null) {
            return;
        }

        // An incoming list that fails CommonUtils.isListValid hides the list and shows the
        // no-coupon message instead.
        if (this.list == null || !CommonUtils.isListValid(list)) {
            rv.setVisibility(View.GONE);
            msView.showNoDataWithText(getString(R.string.no_cash_coupon));
            return;
        }
        msView.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        this.list.clear();
        // 点击课程时候需要满足优惠券的使用条件
        String couponType = "";
        // Maps the membership length to a sub-type; for example, month 6 keeps only
        // half_year_member coupons. Any other month leaves couponType empty, and every coupon is
        // kept.
        switch (month) {
            case 12:
                couponType = "year_member";
                break;
            case 6:
                couponType = "half_year_member";
                break;
            case 3:
                couponType = "quarter_member";
                break;
            case 1:
                couponType = "month_member";
                break;
        }
        if (!TextUtils.isEmpty(couponType)) {
            for (int i = 0, size = list.size(); i < size; i++) {
                UserVouchers.VouchersBean.CouponBean couponBean = list.get(i);
                // type : 买课券类型（同产品，会员不同时长）月/季/半年/年
                if (couponBean.getVoucher_sub_type().equals(couponType)) {
                    this.list.add(couponBean);
                }
            }
        } else {
            this.list.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
