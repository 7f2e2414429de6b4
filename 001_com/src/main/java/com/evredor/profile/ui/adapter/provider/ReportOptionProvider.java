/*
 * Supplies only the report-option layout for rows of type 4112. convert binds nothing from the
 * ReportTypeItem, so every such row looks the same.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.ReportTypeItem;

public class ReportOptionProvider extends BaseItemProvider<ReportTypeItem> {

    @Override
    public void convert(BaseViewHolder helper, ReportTypeItem data) {

    }

    @Override
    public int getItemViewType() {
        return 4112;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_option;
    }
}
