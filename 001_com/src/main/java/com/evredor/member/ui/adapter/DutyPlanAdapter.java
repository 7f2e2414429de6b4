/*
 * Shows a duty plan as one list of three kinds of row, a title, a content entry and a divider,
 * each drawn by its own registered provider.
 */
package com.evredor.member.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.member.ui.adapter.provider.DutyPlanContentProvider;
import com.evredor.member.ui.adapter.provider.DutyPlanDividerProvider;
import com.evredor.member.ui.adapter.provider.DutyPlanTitleProvider;
import com.evredor.member.ui.vo.DutyPlanItem;

import java.util.List;

public class DutyPlanAdapter extends BaseProviderMultiAdapter<DutyPlanItem> {

    public DutyPlanAdapter(@Nullable List<DutyPlanItem> data) {
        super(data);
        addItemProvider(new DutyPlanTitleProvider());
        addItemProvider(new DutyPlanContentProvider());
        addItemProvider(new DutyPlanDividerProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends DutyPlanItem> data, int position) {
        // The library picks the provider whose declared item type equals this value, so each
        // item's type must match one of the three registered providers.
        return data.get(position).getType();
    }
}
