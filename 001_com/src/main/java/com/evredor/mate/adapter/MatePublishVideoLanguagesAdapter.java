/*
 * Lists upload-language entries and sends each one to one of two registered providers, according
 * to whether a language is set on it.
 */
package com.evredor.mate.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.mate.adapter.provider.AddLanguageProvider;
import com.evredor.mate.adapter.provider.AddLanguageTipsProvider;
import com.evredor.talklive.bean.MateUploadVideoLanguageBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MatePublishVideoLanguagesAdapter extends BaseProviderMultiAdapter<MateUploadVideoLanguageBean> {
    public MatePublishVideoLanguagesAdapter(List<MateUploadVideoLanguageBean> data) {
        super(data);
        addItemProvider(new AddLanguageTipsProvider());
        addItemProvider(new AddLanguageProvider());

    }

    @Override
    protected int getItemType(@NotNull List<? extends MateUploadVideoLanguageBean> data, int position) {
        MateUploadVideoLanguageBean mateUploadVideoLanguageBean = data.get(position);
        // TextUtils.isEmpty treats null and "" alike, so both give type 0 and all others type 1;
        // each number selects whichever registered provider declares that item type.
        if (TextUtils.isEmpty(mateUploadVideoLanguageBean.getLanguage())) {
            return 0;
        } else {
            return 1;
        }
    }
}
