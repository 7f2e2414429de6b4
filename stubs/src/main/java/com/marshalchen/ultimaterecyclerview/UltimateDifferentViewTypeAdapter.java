// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): an adapter made of DataBinders, one per view type.
package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

public abstract class UltimateDifferentViewTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The binder that makes rows of this view type. */
    public abstract <T extends DataBinder<?>> T getDataBinder(int viewType);

    /** The row's index inside its binder. */
    public abstract int getBinderPosition(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDataBinder(viewType).newViewHolder(parent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBinder binder = getDataBinder(holder.getItemViewType());
        binder.bindViewHolder(holder, getBinderPosition(position));
    }
}
