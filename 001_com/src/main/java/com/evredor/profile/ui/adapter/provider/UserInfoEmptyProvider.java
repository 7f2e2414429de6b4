/*
 * Inflates the empty-state layout for user-info rows of type 6. convert binds nothing, so the
 * item's content has no effect on what is shown.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.UserInfoItem;

public class UserInfoEmptyProvider extends BaseItemProvider<UserInfoItem> {

    @Override
    public void convert(BaseViewHolder helper, UserInfoItem data) {

    }

    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_info_provider_empty;
    }
}
