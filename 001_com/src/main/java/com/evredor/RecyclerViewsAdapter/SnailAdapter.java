package com.evredor.RecyclerViewsAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders.SnailViewHolder;
import com.evredor.Rest.Model.group.Snail;
import com.evredor.Rest.Model.group.Snails;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Summary :排行适配器
 */
public class SnailAdapter extends RecyclerView.Adapter<SnailViewHolder> {

    private RecyclerView recyclerView;
    private Context context;
    private SnailViewHolder.MyItemClickListener itemClickListener;
    private Snails snails;
    /**
     * The list shown is the one held by snails, so changes to that list appear after a notify
     * call.
     */
    private ArrayList<Snail> datas;
    /**
     * Width of the list in pixels last applied, sized from the item count.
     */
    int width = 0;

    public SnailAdapter(Context context, Snails snails, RecyclerView recyclerView,
                        SnailViewHolder.MyItemClickListener itemClickListener) {
        this.snails = snails;
        this.context = context;
        this.recyclerView = recyclerView;
        this.itemClickListener = itemClickListener;
        this.datas = snails.getSnails();
    }

    @Override
    public SnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_snail, parent, false);
        SnailViewHolder viewHolder = new SnailViewHolder(view, itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SnailViewHolder holder, int position) {
        holder.tvCount.setText(datas.get(position).getSnail_count() + "");
        holder.tvName.setText(datas.get(position).getNickname());
        ImageLoader.show(context, datas.get(position).getPhoto(),
                R.drawable.default_avatar_mip, R.drawable.default_avatar_mip, holder.ivHeader,false);
        // The width is 120dp per item, so re-binds of rows already shown do not change it.
        int newWidth = DensityUtils.dip2px(context, 120.0F) * datas.size();
        // Resizes the RecyclerView itself to that width when it changes, keeping its current height;
        // this needs a RelativeLayout parent.
        if (newWidth != width) {
            width = newWidth;
            recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(width, recyclerView.getHeight()));
        }
        // The view is made visible only once at least one row has been bound, so an empty list
        // never shows it.
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

}
