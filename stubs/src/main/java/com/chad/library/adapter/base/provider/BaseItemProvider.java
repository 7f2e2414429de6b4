// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): builds and binds the rows of one view type for a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseItemProvider<T> {
    /**
     * Held strongly in this stub; the library keeps the adapter in a WeakReference.
     */
    private BaseProviderMultiAdapter<T> adapter;
    /** The list's context, set when the provider's first row is created. */
    public Context context;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    public void convert(@NonNull BaseViewHolder helper, T item, @NonNull List<?> payloads) {
    }

    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Nullable
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    public Context getContext() {
        // This stub falls back to the adapter's context and may return null, whereas the library's
        // lateinit context throws if read before it is set.
        if (context == null && adapter != null) context = adapter.getContext();
        return context;
    }

    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
    }

    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, T data, int position) {
    }

    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
    }

    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
    }
}
