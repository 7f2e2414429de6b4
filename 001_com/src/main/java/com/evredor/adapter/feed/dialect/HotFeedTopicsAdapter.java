/*
 * Shows hot feed topics as tiles with a banner image and a hash-wrapped title, backed by the
 * FeedTopic list passed in. The Glide RequestOptions built once in the constructor are shared by
 * every bind, giving each load a light-gray placeholder and a centre crop. Taps pass a fast-click
 * check before reaching the listener's itemClickListener method with the tapped view and holder
 * position.
 */
package com.evredor.adapter.feed.dialect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evredor.R;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class HotFeedTopicsAdapter extends RecyclerView.Adapter<HotFeedTopicsAdapter.ViewHolder> {
    /**
     * The empty starting list is replaced in the constructor, so a null argument leaves list null
     * and getItemCount would throw.
     */
    private List<FeedTopic>list=new ArrayList<>();
    private Context context;
    private MyItemClickListener listener;
    /**
     * Protected so subclasses can read or replace the options applied in onBindViewHolder.
     */
    protected RequestOptions optionsSingle;

    public HotFeedTopicsAdapter(List<FeedTopic>list, Context context, MyItemClickListener listener) {
        this.list=list;
        this.context = context;
        this.listener = listener;

        optionsSingle = new RequestOptions()
                .placeholder(R.color.light_gray)
                .centerCrop();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_feed_index_topic, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedTopic feedTopic = list.get(position);
        // Only a non-empty banner URL is loaded as given; both branches load into the same view
        // with optionsSingle.
        if (!TextUtils.isEmpty(feedTopic.getBanner_img_url())) {
            Glide.with(context).load(feedTopic.getBanner_img_url()).apply(optionsSingle).into(holder.imgCover);
        } else {
            Glide.with(context).load("").apply(optionsSingle).into(holder.imgCover);
        }
        // The title is wrapped in '#' on both sides, e.g. a title "Travel" is shown as "#Travel#".
        holder.tvTitle.setText("#" + feedTopic.getTopic_title() + "#");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout llItem;
        private RoundAngleImageView imgCover;
        private TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickCheckUtils.isFastClick reports as fast for the 400 argument are
            // dropped before the listener is reached.
            if (!ClickCheckUtils.isFastClick(400)) {
                if (listener != null) {
                    listener.itemClickListener(v, getPosition());
                }
            }
        }
    }

    public interface MyItemClickListener {
        public void itemClickListener(View view, int position);
    }
}
