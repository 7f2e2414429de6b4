/*
 * Binds a UserInfoItem's content into tvTitle of the favorite-country title layout. The adapter
 * routes rows of type 4 here, so that value must match the type it reports for these rows.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.UserInfoItem;

public class FavoriteCountryTitleProvider extends BaseItemProvider<UserInfoItem> {

    @Override
    public void convert(BaseViewHolder helper, UserInfoItem data) {
        helper.setText(R.id.tvTitle, data.getContent());
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_info_provider_favorite_country_title;
    }
}
