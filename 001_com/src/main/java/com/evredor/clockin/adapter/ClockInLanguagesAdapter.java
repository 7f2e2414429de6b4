/*
 * Shows each language's display text in a single row.
 */
package com.evredor.clockin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.course.model.ItemLanguageBean;

public class ClockInLanguagesAdapter extends BaseQuickAdapter<ItemLanguageBean, BaseViewHolder> {

    public ClockInLanguagesAdapter() {
        super(R.layout.item_clock_in_langusges_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemLanguageBean item) {
        // A null item or title is skipped, so that row keeps whatever text its view already had.
        if (item != null && item.getTitle() != null) {
            helper.setText(R.id.tv_language, item.getTitle().getText());
        }
    }
}
