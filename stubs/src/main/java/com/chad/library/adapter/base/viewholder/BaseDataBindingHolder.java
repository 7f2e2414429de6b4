// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): a holder that binds its row view to a data binding.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private final BD dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        BD existing = DataBindingUtil.getBinding(view);
        dataBinding = existing != null ? existing : DataBindingUtil.<BD>bind(view);
    }

    @Nullable
    public BD getDataBinding() {
        return dataBinding;
    }
}
