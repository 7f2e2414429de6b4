/*
 * Provider for view type 0, a static tips row whose layout needs no per-item data, so convert
 * binds nothing.
 */
package com.evredor.mate.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.MateUploadVideoLanguageBean;

public class AddLanguageTipsProvider extends BaseItemProvider<MateUploadVideoLanguageBean> {
    @Override
    public void convert(BaseViewHolder helper, MateUploadVideoLanguageBean item) {

    }

    @Override
    public int getItemViewType() {
        // Type 0 keeps this row apart from the language rows of type 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_languages_tips_layout;
    }
}
