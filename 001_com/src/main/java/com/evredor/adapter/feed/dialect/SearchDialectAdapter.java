/*
 * Shows a plain list of dialect names, one TextView row per string in the caller's list. Each row
 * is tappable as a whole, and the tap goes to the listener with the row view and position so the
 * caller can look the name up in its own list.
 */
package com.evredor.adapter.feed.dialect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

import java.util.List;

public class SearchDialectAdapter extends RecyclerView.Adapter<SearchDialectAdapter.MyViewHolder> {
    private Context context;
    private List<String> data;
    private MyItemClickListener itemClickListener;

    public SearchDialectAdapter(Context context, List<String> data, MyItemClickListener itemClickListener) {
        this.context = context;
        // The list is kept by reference, so adding or removing strings changes what getItemCount
        // and onBindViewHolder see.
        this.data = data;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dialect, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String dialectName = data.get(position);
        holder.tvDialect.setText(dialectName);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvDialect;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The name goes into the view with id tv_country in the item_select_dialect layout.
            tvDialect = (TextView) itemView.findViewById(R.id.tv_country);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With a null listener the rows stay inert.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }
}
