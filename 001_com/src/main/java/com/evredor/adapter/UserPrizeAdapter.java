/*
 * Shows a user's prizes in a RecyclerView, one row per PrizeItem with a cover image, name,
 * localized creation time and a status label. onBindViewHolder picks the label from is_object,
 * then type, then status, and puts it either in the tappable tvState or in the plain tvGet. Only a
 * tap on tvState reaches the Callback, which receives the row position and the item's is_object so
 * the caller can tell the two prize kinds apart.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.PrizeItem;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class UserPrizeAdapter extends RecyclerView.Adapter<UserPrizeAdapter.UserPrizeViewHolder> {

    private List<PrizeItem> list = new ArrayList<>();
    private Context context;
    private Callback callback;

    /**
     * Keeps the caller's list reference and replaces the empty ArrayList from the field
     * initializer, so later changes to that list appear after a notify call.
     */
    public UserPrizeAdapter(List<PrizeItem> list, Context context, Callback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public UserPrizeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_prize_item, viewGroup, false);
        return new UserPrizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserPrizeViewHolder holder, final int position) {
        final PrizeItem prizeItem = list.get(position);
        // The same loading drawable is passed for both drawable arguments of the cover load.
        ImageLoader.show(context, prizeItem.getCover_url(), R.drawable.img_prize_loading, R.drawable.img_prize_loading, holder.imgAvtar, false);
        holder.tvTitle.setText(prizeItem.getName_get());
        holder.tvDate.setText(DateUtils.getDetailTimeByLan(prizeItem.getCreated_time()));
        // Three groups decide the label: is_object 1, type "coins", and every other type; in each
        // group status 0 puts the text in tvState and any other status puts it in tvGet.
        if (prizeItem.getIs_object() == 1) {
            if (prizeItem.getStatus() == 0) {
                // Each branch sets the visibility of both text views, because a recycled holder
                // may still show the other view from its previous item.
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvState.setText(context.getResources().getString(R.string.immediate_elivery));
                holder.tvGet.setVisibility(View.GONE);
            } else if (prizeItem.getStatus() == 1) {
                holder.tvGet.setVisibility(View.VISIBLE);
                holder.tvGet.setText(context.getResources().getString(R.string.inputed_profile));
                holder.tvState.setVisibility(View.GONE);
            } else {
                holder.tvGet.setVisibility(View.VISIBLE);
                holder.tvGet.setText(context.getResources().getString(R.string.already_delivery));
                holder.tvState.setVisibility(View.GONE);
            }
        } else {
            // For example, an item with is_object 0, type "coins" and status 2 shows
            // R.string.geted in tvGet and hides tvState.
            if (prizeItem.getType().equals("coins")) {
                if (prizeItem.getStatus() == 0) {
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText(context.getResources().getString(R.string.user_immediate));
                    holder.tvGet.setVisibility(View.GONE);
                } else {
                    holder.tvGet.setVisibility(View.VISIBLE);
                    holder.tvGet.setText(context.getResources().getString(R.string.geted));
                    holder.tvState.setVisibility(View.GONE);
                }
            } else {
                if (prizeItem.getStatus() == 0) {
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText(context.getResources().getString(R.string.use_it));
                    holder.tvGet.setVisibility(View.GONE);
                } else {
                    holder.tvGet.setVisibility(View.VISIBLE);
                    holder.tvGet.setText(context.getResources().getString(R.string.already_used));
                    holder.tvState.setVisibility(View.GONE);
                }
            }
        }

        // The listener captures this bind's position and item; tvGet gets no listener and tvState
        // is hidden unless status is 0, so only status-0 rows can report a click.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClick(position, prizeItem.getIs_object());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class UserPrizeViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgAvtar;
        private TextView tvTitle;
        private TextView tvState;
        private TextView tvDate;
        private TextView tvGet;
        private View line;

        public UserPrizeViewHolder(View view) {
            super(view);
            imgAvtar = (ImageView) view.findViewById(R.id.img_cover);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvGet = (TextView) view.findViewById(R.id.tv_get);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Receives the tapped row's position and that item's is_object value, 1 for the object branch
     * in onBindViewHolder.
     */
    public interface Callback {
        void onItemClick(int position, int is_object);
    }
}
