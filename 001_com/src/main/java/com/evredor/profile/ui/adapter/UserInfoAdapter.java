/*
 * Renders a list of UserInfoItem rows through six registered item providers, taking each row's
 * view type from the item's own getType value.
 */
package com.evredor.profile.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.profile.model.UserInfoItem;
import com.evredor.profile.ui.adapter.provider.FavoriteCountryTitleProvider;
import com.evredor.profile.ui.adapter.provider.IntroductionProvider;
import com.evredor.profile.ui.adapter.provider.IntroductionTitleProvider;
import com.evredor.profile.ui.adapter.provider.UserFavoriteTitleProvider;
import com.evredor.profile.ui.adapter.provider.UserInfoEmptyProvider;
import com.evredor.profile.ui.adapter.provider.UserInfoItemProvider;

import java.util.List;

public class UserInfoAdapter extends BaseProviderMultiAdapter<UserInfoItem> {

    public UserInfoAdapter(List<UserInfoItem> data) {
        super(data);

        addItemProvider(new IntroductionTitleProvider());
        addItemProvider(new IntroductionProvider());
        addItemProvider(new UserFavoriteTitleProvider());
        addItemProvider(new FavoriteCountryTitleProvider());
        addItemProvider(new UserInfoItemProvider());
        addItemProvider(new UserInfoEmptyProvider());
    }

    @Override
    protected int getItemType(List<? extends UserInfoItem> data, int position) {
        // The type comes straight from the data, and the library draws the row with the provider
        // registered for that type. Every type an item can report therefore needs a matching
        // provider in the constructor.
        return data.get(position).getType();
    }

}
