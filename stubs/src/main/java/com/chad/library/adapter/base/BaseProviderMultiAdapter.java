// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): an adapter whose rows are built by item providers, one per view type.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    /** View type of the row at {@code position}; must match a provider's getItemViewType. */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    @Nullable
    public BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found, please use addItemProvider() first!");
        }
        provider.setContext(parent.getContext());
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.convert(holder, item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item, @NonNull List<?> payloads) {
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.convert(holder, item, payloads);
    }

    /** Rows always take clicks: the listener (if any) and then the row's provider get them. */
    @Override
    protected void bindViewClickListener(@NonNull final BaseViewHolder holder, int viewType) {
        // The library hands a row click to the provider only when no item click listener is set,
        // and it also passes long clicks and provider child-view clicks to the provider. Here the
        // listener and the provider both get each click, and long clicks and child clicks never
        // reach the provider.
        super.bindViewClickListener(holder, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position < 0) return;
            setOnItemClick(v, position);
            BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
            if (provider != null && position < getData().size()) provider.onClick(holder, v, getItem(position), position);
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        if (provider != null) provider.onViewDetachedFromWindow(holder);
    }
}
