/*
 * Item provider for view type 1 that inflates item_clock_in_list. convert binds no data, so each
 * row shows the layout exactly as inflated.
 */
package com.evredor.clockin.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.clockin.bean.ClockInItemBean;

public class ClockInItemNormalProvider extends BaseItemProvider<ClockInItemBean> {

    @Override
    public int getItemViewType() {
        // Type 1 must differ from the top provider's type 0 so the two row kinds stay apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_clock_in_list;
    }

    @Override
    public void convert(BaseViewHolder helper, ClockInItemBean data) {

    }
}
