/*
 * Holds the ranking item's avatar, name and count views and forwards item taps, with the adapter
 * position, to an optional listener.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

/**
 * Snail ranking item: avatar, nickname and snail count.
 */
public class SnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView ivHeader;
    public TextView tvName;
    public TextView tvCount;
    public MyItemClickListener itemClickListener;

    public SnailViewHolder(View itemView, MyItemClickListener listener) {
        super(itemView);
        this.itemClickListener = listener;
        ivHeader = (ImageView) itemView.findViewById(R.id.img_head);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvCount = (TextView) itemView.findViewById(R.id.tv_num);
        // The whole item is the click target, so onItemClick receives the item's root view.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The position may be RecyclerView.NO_POSITION (-1) during removal or before layout,
            // and it is passed on as is.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Callers implement this to learn which user was tapped.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
