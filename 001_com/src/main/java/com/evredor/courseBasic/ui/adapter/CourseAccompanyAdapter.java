/*
 * Binds a list of SceneBeanV3 scenes into RecyclerView rows showing a cover, a partner avatar, the
 * scene name and a chapter line built from the row's 1-based index and the list size.
 * onCreateViewHolder inflates item_course_accompany and gives each ViewHolder the adapter's
 * listener. onBindViewHolder fills the row from data at the position. Taps go from the ViewHolder
 * back out through OnItemClickListener as a position. The list is kept by reference, so its
 * current size drives both getItemCount and the chapter total.
 */
package com.evredor.courseBasic.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CourseAccompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SceneBeanV3> data;
    private OnItemClickListener itemClickListener;

    public CourseAccompanyAdapter(Context context, List<SceneBeanV3> data, OnItemClickListener itemClickListener) {
        this.context = context;
        this.data = data;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_course_accompany, parent, false), itemClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        SceneBeanV3 bean = data.get(position);
        ImageLoader.show(context, bean.getCoverUrl(), vh.imgCover, false);
        // Each bean must carry a role, because its avatar is read from getRole() directly.
        ImageLoader.show(context, bean.getRole().getRoleAvatar(), vh.imgPartner, false);

        vh.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        vh.tvStart.setTypeface(KuyuApplication.boldTypeface);
        vh.tvChapter.setTypeface(KuyuApplication.mediumTypeface);
        vh.tvTitle.setText(bean.getSceneName());
        // For the third of five items, position 2 becomes "3" and getItemCount becomes "5". The
        // formatted index-of-count text, the index-only text and the value 16 then go to
        // SpannableStringUtils.getSizeSpan.
        vh.tvChapter.setText(SpannableStringUtils.getSizeSpan(context,
                String.format(context.getResources().getString(R.string.scene_index_count_xx), String.valueOf(position + 1), String.valueOf(getItemCount())),
                String.format(context.getResources().getString(R.string.scene_index_xx), String.valueOf(position + 1)), 16));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener listener;
        private RoundAngleImageView imgCover;
        private ImageView imgPartner;
        private TextView tvTitle;
        private TextView tvStart;
        private TextView tvChapter;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgCover = itemView.findViewById(R.id.imgCover);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvStart = itemView.findViewById(R.id.tvStart);
            imgPartner = itemView.findViewById(R.id.imgPartner);
            tvChapter = itemView.findViewById(R.id.tvChapter);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks for which ClickCheckUtils.isFastClick(500) returns true stop here, before the
            // listener is reached.
            if (ClickCheckUtils.isFastClick(500)) return;
            if (listener != null) {
                // The position is read at click time, so it reflects inserts and removals made
                // since binding. RecyclerView reports NO_POSITION (-1) when the row is no longer
                // bound.
                listener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
