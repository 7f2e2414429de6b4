/*
 * Supplies only the report-edit layout for rows of type 4113. convert binds nothing from the
 * ReportTypeItem, so the row shows what the layout defines.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.ReportTypeItem;

public class ReportEditProvider extends BaseItemProvider<ReportTypeItem> {

    @Override
    public void convert(BaseViewHolder helper, ReportTypeItem data) {

    }

    @Override
    public int getItemViewType() {
        return 4113;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_report_edit;
    }
}
