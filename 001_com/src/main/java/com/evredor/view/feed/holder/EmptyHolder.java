/*
 * Holds a feed row with no bound child views and no click handling.
 */
package com.evredor.view.feed.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyHolder extends RecyclerView.ViewHolder {

    public EmptyHolder(View itemView) {
        super(itemView);
    }
}
