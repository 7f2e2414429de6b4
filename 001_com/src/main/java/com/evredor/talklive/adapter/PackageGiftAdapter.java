/*
 * Binds gift packages into item_package_gift rows: a thumbnail icon, the title, the cost, a count
 * from getGiftMeath and the time remaining until the expiry from getExpriceTime.
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

public class PackageGiftAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public PackageGiftAdapter() {
        super(R.layout.item_package_gift);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftItem item) {
        TextView tvGift = holder.getView(R.id.tvGift);
        ImageView imgGift = holder.getView(R.id.imgGift);
        ImageLoader.showThumbnail(getContext(), item.getIconUrl(), imgGift, false, (float) 0.2);

        // The numbers go through String.valueOf so that setText gets text; a bare int argument
        // would be taken as a string resource id.
        holder.setText(R.id.tvCost, String.valueOf(item.getCost()))
                .setText(R.id.tvGift, item.getTitle())
                .setText(R.id.tvGiftNum, String.valueOf(item.getGiftMeath()))
                .setText(R.id.tvDate, DateUtils.getTimeRemaining(item.getExpriceTime()));
        // The cost icon follows the currency: coin-type gifts show icon_show_coins, and all others
        // show icon_gold_peach.
        holder.setImageResource(R.id.imgCostType, item.isCoinType() ? R.drawable.icon_show_coins : R.drawable.icon_gold_peach);
    }

}
