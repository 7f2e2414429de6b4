/*
 * Supplies the duty plan header row for view type 1 and fills it with the item's date and weekday.
 */
package com.evredor.member.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.ui.vo.DutyPlanItem;

public class DutyPlanTitleProvider extends BaseItemProvider<DutyPlanItem> {
    @Override
    public void convert(BaseViewHolder helper, DutyPlanItem data) {
        helper.setText(R.id.tvDate, getDate(data));
    }

    /**
     * Date D and week W give D (W); a null part shows as the text null through string
     * concatenation.
     */
    private String getDate(DutyPlanItem item) {
        return item.getDate() + " (" + item.getWeek() + ")";
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_duty_plan_provider_header;
    }
}
