/*
 * Binds a FavoriteItem's title, resolved with getSysLanged, into tvTitle of the favorite title
 * layout. The adapter routes rows whose type equals FavoriteItem.TITLE here, while content rows go
 * to the ITEM provider.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.FavoriteItem;

public class FavoriteTitleProvider extends BaseItemProvider<FavoriteItem> {

    @Override
    public void convert(BaseViewHolder helper, FavoriteItem data) {
        helper.setText(R.id.tvTitle, data.getTitle().getSysLanged());
    }

    @Override
    public int getItemViewType() {
        return FavoriteItem.TITLE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_favorite_item_title;
    }
}
