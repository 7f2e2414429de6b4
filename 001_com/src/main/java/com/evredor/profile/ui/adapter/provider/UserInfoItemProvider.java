/*
 * Binds a UserInfoItem's content string into tvContent of the plain user-info item layout. The
 * multi-type adapter routes rows of type 5 here.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.UserInfoItem;

public class UserInfoItemProvider extends BaseItemProvider<UserInfoItem> {

    @Override
    public void convert(BaseViewHolder helper, UserInfoItem data) {
        helper.setText(R.id.tvContent, data.getContent());
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_info_provider_item;
    }
}
