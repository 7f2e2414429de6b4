/*
 * Lists plan chapters, each row showing a cover image, a description and a horizontal strip of the
 * chapter's parts drawn by a nested PlanPartAdapter. Each bind creates a fresh part adapter and
 * layout manager for the row, so the strip always reflects the chapter's current part list.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.studyPlan.model.PlanChapter;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class PlanChapterAdapter extends RecyclerView.Adapter<PlanChapterAdapter.PlanChapterHolder> {

    private List<PlanChapter> list;
    private Context context;

    public PlanChapterAdapter(Context context, List<PlanChapter> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public PlanChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_chapter, parent, false);
        return new PlanChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanChapterHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts the list directly, so the list passed to the constructor must not be null.
        return list.size();
    }

    private void bindData(PlanChapterHolder viewHolder, int position) {
        PlanChapter item = list.get(position);
        // The same drawable is given for both the placeholder and the error slots, so a missing
        // cover shows the default chapter background.
        ImageLoader.show(context, item.getCover(), R.drawable.img_chapter_bg, R.drawable.img_chapter_bg, viewHolder.imgCover, false);
        viewHolder.tvCommonDes.setText(item.getCommonDes());

        // Built on every bind rather than reused, which replaces whatever part strip the holder
        // was showing before.
        PlanPartAdapter adapter = new PlanPartAdapter(context, item.getParts());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.rvParts.setLayoutManager(linearLayoutManager);
        viewHolder.rvParts.setAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only recycled for the same row
        // index and is never shared between chapters.
        return position;
    }

    public class PlanChapterHolder extends RecyclerView.ViewHolder {
        public RoundAngleImageView imgCover;
        public TextView tvCommonDes;
        public RecyclerView rvParts;

        public PlanChapterHolder(View itemView) {
            super(itemView);
            imgCover = (RoundAngleImageView) itemView.findViewById(R.id.img_cover);
            tvCommonDes = (TextView) itemView.findViewById(R.id.tv_common_des);
            rvParts = (RecyclerView) itemView.findViewById(R.id.rv_parts);

        }
    }
}
