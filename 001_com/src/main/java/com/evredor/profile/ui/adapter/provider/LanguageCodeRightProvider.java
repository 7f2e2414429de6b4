/*
 * Binds a LanguageCodeItem's name into tvContent of the right-hand language-code layout. Rows of
 * type 3 are routed here, next to the left (1) and middle (2) providers.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.LanguageCodeItem;

public class LanguageCodeRightProvider extends BaseItemProvider<LanguageCodeItem> {

    @Override
    public void convert(BaseViewHolder helper, LanguageCodeItem data) {
        helper.setText(R.id.tvContent, data.getName());
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_code_right;
    }
}
