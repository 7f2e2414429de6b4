/*
 * Binds operation rows, TYPE_OPERATION, showing the item's name in its color.
 */
package com.evredor.component.view.sheet;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;

public class OperationProvider extends BaseItemProvider<OperationItem> {
    @Override
    public int getItemViewType() {
        return OperationItem.TYPE_OPERATION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, OperationItem item) {
        helper.setText(R.id.tvOperation, item.getOperationName());
        // The color field is a resource id, not a packed ARGB value.
        helper.setTextColor(R.id.tvOperation, ContextCompat.getColor(getContext(), item.getColor()));
    }
}
