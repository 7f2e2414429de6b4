/*
 * Holds the name label and its container for one category row, and hands row taps to the listener
 * given at construction.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

public class RankCatagoryViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    /**
     * The adapter swaps this container's background to mark the selected row.
     */
    public LinearLayout llContainer;
    public TextView tvName;
    public MyItemClickListener itemClickListener;

    public RankCatagoryViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        tvName = (TextView) itemView.findViewById(R.id.tv_catogory_name);
        llContainer= (LinearLayout) itemView.findViewById(R.id.layout_container);

        itemView.setOnClickListener(this);
    }

    // 接口
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    @Override
    public void onClick(View v) {
        // 将事件交给上层
        if (itemClickListener != null) {
            // The position sent lets the caller pick the category and pass the same index to the
            // adapter's setSelectItem.
            itemClickListener.onItemClick(v, getPosition());
        }

    }
}
