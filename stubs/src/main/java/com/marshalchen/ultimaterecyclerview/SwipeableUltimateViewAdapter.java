// Stand-in for UltimateRecyclerView (com.marshalchen.ultimaterecyclerview): an adapter whose rows are swipe layouts; in Single mode opening one closes the rest.
package com.marshalchen.ultimaterecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

import java.util.HashSet;
import java.util.Set;

public abstract class SwipeableUltimateViewAdapter extends RecyclerView.Adapter<UltimateRecyclerviewViewHolder> implements SwipeItemManagerInterface {
    private Mode mode = Mode.Single;
    private final Set<UltimateRecyclerviewViewHolder> holders = new HashSet<>();

    public abstract UltimateRecyclerviewViewHolder getViewHolder(android.view.View view);

    public abstract UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent);

    /** Number of data rows. */
    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Only data rows are counted here. The library's UltimateViewAdapter also counts its header
     * row and load-more row.
     */
    @Override
    public int getItemCount() {
        return getAdapterItemCount();
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UltimateRecyclerviewViewHolder holder = onCreateViewHolder(parent);
        if (holder.swipeLayout != null) {
            holders.add(holder);
            holder.swipeLayout.setOnOpenListener(layout -> {
                if (mode == Mode.Single) closeAllExcept(layout);
            });
        }
        return holder;
    }

    /** Rebinding a row shows it closed. */
    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        if (holder.swipeLayout != null) holder.swipeLayout.close(false);
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (UltimateRecyclerviewViewHolder h : holders) {
            if (h.swipeLayout != layout) h.swipeLayout.close();
        }
    }

    @Override
    public void closeItem(int position) {
        for (UltimateRecyclerviewViewHolder h : holders) {
            if (h.getAdapterPosition() == position) h.swipeLayout.close();
        }
    }
}
