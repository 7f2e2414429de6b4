/*
 * Renders a gift picker in which one position, index, is highlighted. The selected cell gets a
 * light border and line, and shows the send text in place of the gift title. setIndex refreshes
 * the old and new cells, so the selection moves without a full rebind. type is fixed at
 * construction; when it is 1, each gift also shows its tv_giftMeath value.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    /**
     * Adapter position of the selected gift. It starts at 0, so the first gift is highlighted
     * before any selection is made.
     */
    private int index = 0;
    private int type = 0;
    private String sendContent;

    public GiftListAdapter(List<GiftItem> list, int type) {
        super(R.layout.item_gift, list);
        this.type = type;
    }

    /**
     * Notifies the old index before overwriting it, then the new one; moving from 2 to 5 rebinds
     * cells 2 and 5. Setting the same index rebinds that cell twice.
     */
    public void setIndex(int index) {
        notifyItemChanged(this.index);
        this.index = index;
        notifyItemChanged(this.index);
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftItem item) {
        ImageView imgGift = holder.getView(R.id.imgGift);
        TextView tvCost = holder.getView(R.id.tvCost);
        TextView tvGift = holder.getView(R.id.tvGift);
        TextView tvSend = holder.getView(R.id.tvSend);
        // Custom send text is applied only when it is non-empty; otherwise tvSend keeps its
        // current text.
        if (!TextUtils.isEmpty(sendContent)) {
            tvSend.setText(sendContent);
        }
        ImageLoader.showThumbnail(getContext(), item.getIconUrl(), imgGift, false, 0.2f);
        tvCost.setText(String.valueOf(item.getCost()));
        tvGift.setText(item.getTitle());
        holder.setImageResource(R.id.imgCostType, item.isCoinType() ? R.drawable.icon_show_coins : R.drawable.icon_gold_peach);
        LinearLayout linearLayout = holder.getView(R.id.ll_root);
        View lineView = holder.getView(R.id.view_line);
        // The comparison uses the item's position from getItemPosition, so the highlight follows
        // the index rather than a particular item object.
        if (getItemPosition(item) == index) {
            linearLayout.setBackgroundResource(R.drawable.shape_fefefe_storke_with_10);
            lineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_fefefe));
            tvGift.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setBackgroundResource(R.drawable.shape_666_storke_with_10);
            lineView.setBackgroundColor(getContext().getResources().getColor(R.color.color_666666));
            tvSend.setVisibility(View.GONE);
            tvGift.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            holder.setVisible(R.id.tv_giftMeath, true);
            holder.setText(R.id.tv_giftMeath, String.valueOf(item.getGiftMeath()));
        } else {
            holder.setVisible(R.id.tv_giftMeath, false);
        }
    }

    /**
     * Takes effect only when a cell is next bound, so call it before setting data or refresh
     * afterwards.
     */
    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }
}
