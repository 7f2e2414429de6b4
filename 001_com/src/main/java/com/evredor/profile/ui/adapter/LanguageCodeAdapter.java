/*
 * Lists language codes, choosing for each row the left, middle or right provider according to the
 * type the item reports.
 */
package com.evredor.profile.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.profile.model.LanguageCodeItem;
import com.evredor.profile.ui.adapter.provider.LanguageCodeLeftProvider;
import com.evredor.profile.ui.adapter.provider.LanguageCodeMiddleProvider;
import com.evredor.profile.ui.adapter.provider.LanguageCodeRightProvider;

import java.util.List;

public class LanguageCodeAdapter extends BaseProviderMultiAdapter<LanguageCodeItem> {

    public LanguageCodeAdapter(List<LanguageCodeItem> data) {
        super(data);
        addItemProvider(new LanguageCodeLeftProvider());
        addItemProvider(new LanguageCodeMiddleProvider());
        addItemProvider(new LanguageCodeRightProvider());
    }

    @Override
    protected int getItemType(List<? extends LanguageCodeItem> data, int position) {
        // The value from getType selects which of the three registered providers binds the row.
        LanguageCodeItem languageCodeItem = data.get(position);
        return languageCodeItem.getType();
    }
}
