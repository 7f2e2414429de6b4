/*
 * Supplies an adapter that shows no rows. Because getItemCount returns 0, RecyclerView never asks
 * it to create or bind a holder, so the banner layout it names is not inflated while the count
 * stays 0.
 */
package com.evredor.dictionary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public class PlaceHolderAdapter extends RecyclerView.Adapter<PlaceHolderAdapter.ViewHolder> {

    private Context context;

    public PlaceHolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_live_banner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A constant zero keeps the list empty whatever context the adapter was given.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
