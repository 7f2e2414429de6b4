/*
 * Shows Video items as rows with a cover image and a name, and reports row taps to the caller.
 * Binding loads each cover through ImageLoader, passing the default cover drawable in both
 * drawable slots, and takes the name from the video's content. Each holder makes itself its row's
 * click listener and forwards the tapped position to the listener given to the constructor.
 */
package com.evredor.kid.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.course.Video;
import com.evredor.R;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class KidSongListAdapter extends RecyclerView.Adapter<KidSongListAdapter.MyViewHolder>{

    private List<Video> datas;
    private Context context;
    public MyItemClickListener itemClickListener;

    public KidSongListAdapter(List<Video> datas, Context context,
                              KidSongListAdapter.MyItemClickListener clickListener) {
        // The list is held by reference, so the owner can fill it later and then call
        // notifyDataSetChanged to show the new rows.
        this.datas = datas;
        this.context = context;
        this.itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it, so the row keeps the layout
        // parameters it was given.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_kid_song, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Video video = datas.get(position);
        ImageLoader.show(context, video.getCover(), R.drawable.img_default_cover, R.drawable.img_default_cover, holder.imgCover, false);
        holder.tvName.setText(video.getContent());
    }

    //定义接口
    public interface MyItemClickListener {
        public void onItemClick(View view, int position);
    }

    //定义内部类ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public RoundAngleImageView imgCover; // 封面
        public TextView tvName; // 视频名

        public MyViewHolder(View view) {
            super(view);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(itemClickListener != null) {
                // The position is read at tap time, not at bind time; with a null listener a tap
                // does nothing.
                itemClickListener.onItemClick(view, this.getPosition());
            }
        }
    }
}
