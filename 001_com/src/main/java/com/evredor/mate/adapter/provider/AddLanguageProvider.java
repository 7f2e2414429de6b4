/*
 * Provider for view type 1 rows in a multi-type list of upload language beans. It shows the
 * language name and picks a background by matching the name against localized language strings.
 */
package com.evredor.mate.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.MateUploadVideoLanguageBean;

public class AddLanguageProvider extends BaseItemProvider<MateUploadVideoLanguageBean> {
    /**
     * The first eight drawables pair with the eight language checks in order, and the ninth is the
     * fallback.
     */
    private int[] bgs = {R.drawable.shape_upload_work_add_language_bg1, R.drawable.shape_upload_work_add_language_bg2,
            R.drawable.shape_upload_work_add_language_bg3, R.drawable.shape_upload_work_add_language_bg4, R.drawable.shape_upload_work_add_language_bg5,
            R.drawable.shape_upload_work_add_language_bg6, R.drawable.shape_upload_work_add_language_bg7, R.drawable.shape_upload_work_add_language_bg8, R.drawable.shape_upload_work_add_language_bg9};
    @Override
    public void convert(BaseViewHolder helper, MateUploadVideoLanguageBean item) {
        // TextUtils.equals treats null safely, so a null language matches nothing and gets the
        // last background.
        final String language = item.getLanguage();
        helper.setText(R.id.tv_language, language);
        // Strings are resolved from the context on every bind, so matching follows the active
        // locale's text.
        if (TextUtils.equals(language, this.getContext().getString(R.string.CHI))){
            helper.setBackgroundResource(R.id.tv_language, bgs[0]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.JPN))){
            helper.setBackgroundResource(R.id.tv_language, bgs[1]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.THA))){
            helper.setBackgroundResource(R.id.tv_language, bgs[2]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.ENG))){
            helper.setBackgroundResource(R.id.tv_language, bgs[3]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.KOR))){
            helper.setBackgroundResource(R.id.tv_language, bgs[4]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.ARA_v2))){
            helper.setBackgroundResource(R.id.tv_language, bgs[5]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.RUS))){
            helper.setBackgroundResource(R.id.tv_language, bgs[6]);
        }else if (TextUtils.equals(language, this.getContext().getString(R.string.FRE))){
            helper.setBackgroundResource(R.id.tv_language, bgs[7]);
        }else{
            helper.setBackgroundResource(R.id.tv_language, bgs[8]);
        }
    }

    @Override
    public int getItemViewType() {
        // This must equal the item type the parent adapter assigns to language rows.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_languages_layout;
    }


}
