/*
 * Holds a feed row that contains a refresh area and asks the AdapterListener to refresh when that
 * area is tapped; unlike the other clickable holders, its taps are not filtered through
 * ClickCheckUtils.
 */
package com.evredor.view.feed.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.fragments.feed.architecture.AdapterListener;

public class LastViewPositionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AdapterListener adapterListener;

    public LinearLayout llRefresh;

    public LastViewPositionHolder(View itemView, AdapterListener adapterListener) {
        super(itemView);
        this.llRefresh = itemView.findViewById(R.id.ll_refresh);
        // Only llRefresh gets the listener, so taps elsewhere in the row do nothing.
        llRefresh.setOnClickListener(this);
        this.adapterListener = adapterListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_refresh) {
            if (adapterListener != null) {
                adapterListener.onRefreshClicked();
            }
        }
    }
}
