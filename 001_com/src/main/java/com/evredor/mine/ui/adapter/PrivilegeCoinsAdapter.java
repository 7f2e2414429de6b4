/*
 * Lists privilege coin entries in item_privilege_coin rows. The expire flag picks the row's state,
 * so the expired label and the receive label are shown in turn and never together.
 */
package com.evredor.mine.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.mine.model.PrivilegeCoinsItem;

import java.util.List;

/**
 * 特权中虚拟秀币的获取记录；过期的显示“已过期”，其余显示可领取
 */
public class PrivilegeCoinsAdapter extends BaseQuickAdapter<PrivilegeCoinsItem, BaseViewHolder> {
    public PrivilegeCoinsAdapter(@Nullable List<PrivilegeCoinsItem> data) {
        super(R.layout.item_privilege_coin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeCoinsItem item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDesc, item.getDesc())
                .setText(R.id.tvTime, item.getTime());
        helper.getView(R.id.tvExpire).setVisibility(item.isExpire() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tvReceive).setVisibility(item.isExpire() ? View.GONE : View.VISIBLE);
        // An expired entry gives a visible tvExpire, a hidden tvReceive and a disabled time-state
        // icon; otherwise all three are flipped.
        helper.getView(R.id.imgTimeState).setEnabled(!item.isExpire());
    }
}
