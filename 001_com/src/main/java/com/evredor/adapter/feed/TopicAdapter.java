/*
 * Shows feed topics as rows in a RecyclerView, filling each row's cover image, formatted title,
 * description and formatted count from one FeedTopic. The adapter keeps the caller's list by
 * reference, so its size drives getItemCount and each bind reads the element at that position.
 * Taps go from the row view to its holder and on to the listener given to the constructor, which
 * receives the row view and the holder's position.
 */
package com.evredor.adapter.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.feed.FeedTopic;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.MyViewHolder> {

    private List<FeedTopic> mData;
    private Context mContext;
    private MyItemClickListener itemClickListener;

    /**
     * data must be non-null because getItemCount calls size on it; listener may be null, and then
     * taps do nothing.
     */
    public TopicAdapter(List<FeedTopic> data, Context context, MyItemClickListener listener) {
        this.mData = data;
        this.mContext = context;
        this.itemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the parent
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        return new MyViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FeedTopic feedTopic = mData.get(position);
        // The cover URL goes through ImageLoader with default_avatar as the fallback drawable.
        ImageLoader.show(mContext, feedTopic.getCover_url(), R.drawable.default_avatar, holder.imgCover, false);
        // The topic title is substituted into the feed_topic_title_format string resource.
        holder.tvName.setText(String.format(mContext.getString(R.string.feed_topic_title_format), feedTopic.getTopic_title()));
        holder.tvTheme.setText(feedTopic.getDescription());
        // pub_num fills the topic_attender format, so the number shown is the topic's pub_num
        // value.
        holder.tvFollowerNum.setText(String.format(mContext.getResources().getString(R.string.topic_attender), feedTopic.getPub_num()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundAngleImageView imgCover;
        public TextView tvName, tvTheme, tvFollowerNum;
        public MyItemClickListener itemClickListencer;

        public MyViewHolder(View view, MyItemClickListener listener) {
            super(view);
            this.itemClickListencer = listener;
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTheme = (TextView) view.findViewById(R.id.tv_theme);
            tvFollowerNum = (TextView) view.findViewById(R.id.tv_follower_num);

            // The whole row is clickable, and the listener is registered once per holder rather
            // than per bind, so it keeps working as the holder is rebound to other positions.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports itemView, the row root, with the holder's current position; a null adapter
            // listener makes the tap a no-op.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }
}
