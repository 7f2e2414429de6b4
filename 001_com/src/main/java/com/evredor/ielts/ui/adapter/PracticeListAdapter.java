/*
 * Shows practice items of several kinds in one RecyclerView. Each item's getType value routes it
 * to one of three registered item providers. The context activity is handed to the preface and
 * left providers.
 */
package com.evredor.ielts.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.ielts.model.PracticeItem;
import com.evredor.ielts.ui.activity.PracticeActivity;
import com.evredor.ielts.ui.adapter.provider.PracticeLeftProvider;
import com.evredor.ielts.ui.adapter.provider.PracticePrefaceProvider;
import com.evredor.ielts.ui.adapter.provider.PracticeRightProvider;

import java.util.List;

public class PracticeListAdapter extends BaseProviderMultiAdapter<PracticeItem> {

    /**
     * Each provider declares the item type it handles; registering one after the list is passed to
     * super still works, because providers are looked up at view creation.
     */
    public PracticeListAdapter(List<PracticeItem> data, PracticeActivity context) {
        super(data);
        addItemProvider(new PracticePrefaceProvider(context));
        addItemProvider(new PracticeLeftProvider(context));
        addItemProvider(new PracticeRightProvider());
    }

    @Override
    protected int getItemType(List<? extends PracticeItem> data, int position) {
        // The library matches this value against the providers' item types, so a type with no
        // registered provider has no view to render.
        return data.get(position).getType();
    }
}
