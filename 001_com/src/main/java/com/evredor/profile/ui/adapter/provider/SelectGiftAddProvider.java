/*
 * Item provider for gift rows of view type 1, which inflates item_gift_add; convert binds nothing,
 * so the row shows only the layout's static content.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.GiftItem;

public class SelectGiftAddProvider extends BaseItemProvider<GiftItem> {
    @Override
    public void convert(BaseViewHolder helper, GiftItem data) {

    }

    @Override
    public int getItemViewType() {
        // Differs from SelectGiftProvider's type 0, so the two gift layouts are told apart.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gift_add;
    }
}
