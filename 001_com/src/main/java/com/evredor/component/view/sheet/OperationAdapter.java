/*
 * A multi-type adapter for the operation sheet that picks the operation, divider or cancel layout
 * from each item's type field.
 */
package com.evredor.component.view.sheet;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class OperationAdapter extends BaseProviderMultiAdapter<OperationItem> {

    public OperationAdapter(List<OperationItem> list) {
        super(list);
        addItemProvider(new OperationProvider());
        addItemProvider(new DividerProvider());
        addItemProvider(new CancelProvider());
    }

    @Override
    protected int getItemType(List<? extends OperationItem> list, int position) {
        // The returned type must match the getItemViewType of one registered provider.
        return list.get(position).getType();
    }

}
