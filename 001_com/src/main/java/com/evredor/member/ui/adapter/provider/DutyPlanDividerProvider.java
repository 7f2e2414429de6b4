/*
 * Supplies the duty plan footer row for view type 3, whose layout needs no data.
 */
package com.evredor.member.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.vo.DutyPlanItem;

public class DutyPlanDividerProvider extends BaseItemProvider<DutyPlanItem> {
    /**
     * Binds nothing, so the row shows only what its layout holds.
     */
    @Override
    public void convert(BaseViewHolder helper, DutyPlanItem data) {
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_duty_plan_provider_footer;
    }
}
