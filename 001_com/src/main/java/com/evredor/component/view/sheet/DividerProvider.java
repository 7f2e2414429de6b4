/*
 * Binds divider rows, TYPE_DIVIDER, in the operation sheet, filling the divider view with the
 * item's color.
 */
package com.evredor.component.view.sheet;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;

public class DividerProvider extends BaseItemProvider<OperationItem> {
    @Override
    public int getItemViewType() {
        return OperationItem.TYPE_DIVIDER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_divider;
    }

    @Override
    public void convert(BaseViewHolder helper, OperationItem item) {
        // The item's color is a resource id, so it is resolved through the context first.
        helper.setBackgroundColor(R.id.divider, ContextCompat.getColor(getContext(), item.getColor()));
    }
}
