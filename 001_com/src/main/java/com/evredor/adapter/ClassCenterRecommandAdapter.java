/*
 * Shows language channels in a RecyclerView using the class-card layout: cover, channel title and
 * class count. The teacher views of that layout are hidden. The owner gets the clicked position
 * through the onItemClickListener interface.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.Channel;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * 班级中心的语种频道：封面、语种名、班级数；点击交给外部
 */
public class ClassCenterRecommandAdapter extends RecyclerView.Adapter<ClassCenterRecommandAdapter.ViewHolder> {
    private final List<Channel> channels;
    private final Context context;
    /**
     * Optional; clicks are dropped while it is null.
     */
    private onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public ClassCenterRecommandAdapter(List<Channel> channels, Context context) {
        this.channels = channels;
        this.context = context;
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fm_lsquare_class_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // The default class image is shown while the cover loads and if it fails.
        ImageLoader.show(context, channel.getCover_url(), R.drawable.default_class, R.drawable.default_class, holder.cover, false);
        // A channel with no title shows an empty name.
        String name = channel.getTitle() == null ? "" : channel.getTitle().getSysLanged();
        holder.tvName.setText(name);
        // Shows the channel's class count in the field the layout uses for member numbers.
        holder.tvMember.setText(String.valueOf(channel.getClass_num()));
        // The layout is also used for class cards, so the teacher avatar and name are hidden for
        // channels.
        holder.imgTeacherAvatar.setVisibility(View.GONE);
        holder.tvTeacherName.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time rather than the one captured at bind, so a row
            // moved by later inserts or removals reports its current index. NO_POSITION, which a
            // removed row gets, is ignored.
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null channel list shows no items.
        return channels == null ? 0 : channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final ImageView imgTeacherAvatar;
        final TextView tvName;
        final TextView tvTeacherName;
        final TextView tvMember;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            imgTeacherAvatar = itemView.findViewById(R.id.img_teacher_avatar);
            tvName = itemView.findViewById(R.id.tv_class_name);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvMember = itemView.findViewById(R.id.tv_member);
        }
    }
}
