// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): makes and binds the rows of one view type in an UltimateDifferentViewTypeAdapter.
package com.marshalchen.ultimaterecyclerview.multiViewTypes;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;

public abstract class DataBinder<T extends RecyclerView.ViewHolder> {
    protected final UltimateDifferentViewTypeAdapter mDataBindAdapter;

    public DataBinder(UltimateDifferentViewTypeAdapter dataBindAdapter) {
        mDataBindAdapter = dataBindAdapter;
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();

    public final void notifyBinderDataSetChanged() {
        if (mDataBindAdapter != null) mDataBindAdapter.notifyDataSetChanged();
    }
}
