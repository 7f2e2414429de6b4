/*
 * Lists selectable gifts in two row kinds: items with an empty title are type 1 and the rest type
 * 0. This adapter's convert binds only titled gifts and leaves empty-title rows as their layout
 * has them. A single selected position, held in index, swaps that row's gift name for a send
 * label.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.ui.adapter.provider.SelectGiftAddProvider;
import com.evredor.profile.ui.adapter.provider.SelectGiftProvider;
import com.evredor.talklive.bean.GiftItem;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class SelectGiftListAdapter extends BaseProviderMultiAdapter<GiftItem> {

    /**
     * Position of the selected gift; -1 means nothing is selected. setIndex only stores the value,
     * so rows change once they are rebound.
     */
    private int index = -1;

    public SelectGiftListAdapter(List<GiftItem> data) {
        super(data);
        addItemProvider(new SelectGiftProvider());
        addItemProvider(new SelectGiftAddProvider());
    }

    @Override
    protected int getItemType(List<? extends GiftItem> list, int position) {
        String title = list.get(position).getTitle();
        if (TextUtils.isEmpty(title)) {
            return 1;
        }
        return 0;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    public int getIndex(){
        return index;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftItem giftItem) {
        // Empty-title rows have none of the gift views bound here, so binding stops early.
        if(TextUtils.isEmpty(giftItem.getTitle())){
            return;
        }
        ImageView imgGift = helper.getView(R.id.imgGift);
        TextView tvCost = helper.getView(R.id.tvCost);
        TextView tvGift = helper.getView(R.id.tvGift);
        TextView tvSend = helper.getView(R.id.tvSend);

        ImageLoader.showThumbnail(getContext(), giftItem.getIconUrl(), imgGift, false,0.2f);
        tvCost.setText(String.valueOf(giftItem.getCost()));
        tvGift.setText(giftItem.getTitle());
        tvSend.setText(R.string.talk_gift_send);

        // Coin-type gifts show the coin icon; every other gift shows the alternative cost icon.
        helper.setImageResource(R.id.imgCostType,
                giftItem.isCoinType() ? R.drawable.icon_show_coins : R.drawable.icon_gold_peach);

        // Position is looked up at bind time; only the row whose position equals index shows the
        // send label, and with index -1 no row does.
        if(getItemPosition(giftItem) == index){
            tvGift.setVisibility(View.GONE);
            tvSend.setVisibility(View.VISIBLE);
        }else{
            tvGift.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.GONE);
        }

        // Visibility is set both ways so a reused row drops the previous gift's edit label.
        if (giftItem.isShowEdit()) {
            helper.setVisible(R.id.tvChangeGift, true);
        } else {
            helper.setVisible(R.id.tvChangeGift, false);
        }
    }
}
