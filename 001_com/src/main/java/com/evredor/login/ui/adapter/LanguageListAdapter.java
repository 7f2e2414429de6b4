/*
 * Binds language rows: each row shows a cover image, a name and a local name, and draws selected
 * rows in a highlight text colour on the selected background shape, others in black on the
 * unselected shape. Selection is read from each item's own flag, so callers change it on the items
 * and then rebind.
 */
package com.evredor.login.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.login.model.LanguageItem;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class LanguageListAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public LanguageListAdapter(List<LanguageItem> data) {
        super(R.layout.item_language_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageItem item) {
        ImageLoader.show(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.imgCover), false);

        // Selection comes from the item, not from the adapter, so toggling a row means updating
        // that item's flag and notifying the adapter.
        boolean isSelected = item.isSelected();
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvLocal = helper.getView(R.id.tvLocal);
        tvName.setTypeface(KuyuApplication.mediumTypeface);
        tvLocal.setTypeface(KuyuApplication.mediumTypeface);
        tvName.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
        tvLocal.setTextColor(isSelected ? Color.WHITE : Color.BLACK);

        tvName.setText(item.getName());
        tvLocal.setText(item.getLocalName());
        // These resource colours are applied after the white and black values above, so they are
        // the ones shown: color_dc2f56 when selected, black otherwise.
        tvName.setTextColor(getContext().getResources().getColor(isSelected ? R.color.color_dc2f56 : R.color.black));
        tvLocal.setTextColor(getContext().getResources().getColor(isSelected ? R.color.color_dc2f56 : R.color.black));
        helper.itemView.setBackgroundResource(isSelected ? R.drawable.shape_language_bg_selected :
                R.drawable.shape_language_bg_unselect);
    }
}
