/*
 * Lists recharge packages as a coin count and a ¥-prefixed price, highlighting the row whose
 * adapter position equals index. setIndex stores the selection and redraws every row, and -1 means
 * no selection because no position can equal it.
 */
package com.evredor.profile.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.PaymentConfig;
import com.evredor.utils.MathUtil;

public class CoinsRechargeListAdapter extends BaseQuickAdapter<PaymentConfig, BaseViewHolder> {

    /**
     * Selected adapter position; it starts at -1 so no row is highlighted until setIndex is
     * called.
     */
    private int index = -1;

    public CoinsRechargeListAdapter() {
        super(R.layout.item_coins_recharge);
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentConfig item) {
        holder.setText(R.id.tv_coins_num, item.getShowCoinNum()).
                setText(R.id.tv_price, "\u00a5" + MathUtil.getNoZeroNum(item.getAmountOfMoney()));
        TextView tvPrice = holder.getView(R.id.tv_price);
        // The position is looked up from the bound item, so selection follows the item's place in
        // the data list.
        if (getItemPosition(item) == index) {
            tvPrice.setTextColor(tvPrice.getContext().getResources().getColor(R.color.white));
            tvPrice.setBackgroundResource(R.drawable.shape_coins_recharge_item_bottom_bg);
        } else {
            tvPrice.setTextColor(tvPrice.getContext().getResources().getColor(R.color.color_666666));
            // Resource 0 clears the background, so a recycled row that was highlighted before
            // loses its highlight.
            tvPrice.setBackgroundResource(0);
        }
    }
}
