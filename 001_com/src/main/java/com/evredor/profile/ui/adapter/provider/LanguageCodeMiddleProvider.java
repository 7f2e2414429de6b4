/*
 * Inflates the middle language-code layout for rows of type 2. convert sets no data, so every such
 * row looks the same whatever its LanguageCodeItem holds.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.profile.model.LanguageCodeItem;

public class LanguageCodeMiddleProvider extends BaseItemProvider<LanguageCodeItem> {

    @Override
    public void convert(BaseViewHolder helper, LanguageCodeItem data) {

    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_language_code_middle;
    }
}
