/*
 * Lists study-method videos, with each row holding a title and a JzvdStd player. Binding reads the
 * item's video info, loads its cover URL into the player's thumbnail with Glide, and sets the
 * player up with the video's m3u8 URL.
 */
package com.evredor.course.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.course.model.courseLevel.CourseVideoBean;
import com.evredor.course.model.courseLevel.VideoInfoBean;

import java.util.List;

public class StudyMethodAdapter extends RecyclerView.Adapter<StudyMethodAdapter.ViewHolder> {
    private Context context;
    private List<CourseVideoBean> data;

    public StudyMethodAdapter(Context context, List<CourseVideoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_method, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each item must carry info, and that info must carry a video, because both are
        // dereferenced with no check.
        VideoInfoBean videoInfo = data.get(position).getInfo();

        holder.tvTitle.setText(videoInfo.getTitle());
        Glide.with(context).load(videoInfo.getCover_url()).into(holder.jzvdStd.thumbImageView);
        // The player is set up again on every bind, so a recycled row points at the new item's
        // stream; the title argument is empty because tvTitle already shows the title.
        holder.jzvdStd.setUp(videoInfo.getVideo().getM3u8Url(), "", 1);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Static, so the holders keep no reference to the adapter; each field is found once for every
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final JzvdStd jzvdStd;
        private final TextView tvTitle;

        public ViewHolder(View convertView) {
            super(convertView);
            jzvdStd = convertView.findViewById(R.id.videoplayer);
            tvTitle = convertView.findViewById(R.id.tv_title);
        }
    }
}
