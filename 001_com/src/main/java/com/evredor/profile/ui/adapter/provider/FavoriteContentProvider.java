/*
 * Binds a favorite content row in a BaseRecyclerViewAdapterHelper multi-type adapter. It shows the
 * title in the system language and picks the text color and background from the item's checked
 * state. The payload overload repaints only those two styles, so a check toggle leaves the text
 * alone.
 */
package com.evredor.profile.ui.adapter.provider;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.FavoriteItem;

import java.util.List;

public class FavoriteContentProvider extends BaseItemProvider<FavoriteItem> {

    public static final int PAYLOAD_CHECK_STATE = 1;

    @Override
    public void convert(BaseViewHolder helper, FavoriteItem data) {
        helper.setText(R.id.tvContent, data.getTitle().getSysLanged())
                .setTextColor(R.id.tvContent, ContextCompat.getColor(getContext(), getTextColor(data)))
                .setBackgroundResource(R.id.tvContent, getTextBackground(data));
    }

    /**
     * This runs for partial updates. It never reads the payloads, so any payload repaints the
     * color and background and keeps the bound text.
     */
    @Override
    public void convert(BaseViewHolder helper, FavoriteItem data, List<?> payloads) {
        helper.setTextColor(R.id.tvContent, ContextCompat.getColor(getContext(), getTextColor(data)))
                .setBackgroundResource(R.id.tvContent, getTextBackground(data));
    }

    private int getTextColor(FavoriteItem data) {
        // Checked rows get white text and unchecked rows black. getTextBackground uses the same
        // checked() test, so color and shape always switch together.
        return data.checked() ? R.color.white : R.color.black;
    }

    private int getTextBackground(FavoriteItem data) {
        return data.checked() ? R.drawable.shape_favorite_list_item_checked_background : R.drawable.shape_favorite_list_item_background;
    }

    @Override
    public int getItemViewType() {
        return FavoriteItem.ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favorite_item_content;
    }
}
