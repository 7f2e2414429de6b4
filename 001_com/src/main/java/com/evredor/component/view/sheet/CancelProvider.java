/*
 * Binds cancel rows, TYPE_CANCEL, in the operation sheet, tinting the cancel label with the item's
 * color.
 */
package com.evredor.component.view.sheet;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;

public class CancelProvider extends BaseItemProvider<OperationItem> {
    @Override
    public int getItemViewType() {
        return OperationItem.TYPE_CANCEL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_cancel;
    }

    @Override
    public void convert(BaseViewHolder helper, OperationItem item) {
        // getColor on the item holds a color resource id, resolved here to an actual color.
        helper.setTextColor(R.id.tvCancel, ContextCompat.getColor(getContext(), item.getColor()));
    }
}
