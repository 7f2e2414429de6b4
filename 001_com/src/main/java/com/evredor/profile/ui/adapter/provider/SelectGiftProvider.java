/*
 * Item provider for gift rows of view type 0, which inflates item_gift_select; convert binds
 * nothing, so the row shows only the layout's static content.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.GiftItem;

public class SelectGiftProvider extends BaseItemProvider<GiftItem> {

    @Override
    public void convert(BaseViewHolder helper, GiftItem data) {

    }

    @Override
    public int getItemViewType() {
        // Differs from SelectGiftAddProvider's type 1, so the two gift layouts are told apart.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_select;
    }
}
