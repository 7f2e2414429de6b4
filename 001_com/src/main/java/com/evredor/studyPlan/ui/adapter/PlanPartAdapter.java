/*
 * Draws a chapter's parts as images, choosing each part's finished or unfinished drawable and
 * showing a finish marker only on finished parts. PlanChapterAdapter creates one of these for each
 * chapter row.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.studyPlan.model.PlanPart;

import java.util.List;

public class PlanPartAdapter extends RecyclerView.Adapter<PlanPartAdapter.ViewHolder> {

    private List<PlanPart> list;
    private Context context;

    public PlanPartAdapter(Context context, List<PlanPart> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_part, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanPart item = list.get(position);
        if (item.isFinished()) {
            holder.imgPartFinishedFlag.setVisibility(View.VISIBLE);
            // A resource id of -1 means there is no image for this state, and the view keeps
            // whatever drawable it already had.
            if (item.getPartFinishedRes() != -1) {
                holder.imgPart.setImageDrawable(context.getDrawable(item.getPartFinishedRes()));
            }
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the item layout does not
            // shift between finished and unfinished parts.
            holder.imgPartFinishedFlag.setVisibility(View.INVISIBLE);
            if (item.getPartUnfinishedRes() != -1) {
                holder.imgPart.setImageDrawable(context.getDrawable(item.getPartUnfinishedRes()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list directly, so a null part list from the chapter would throw here.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are only reused at the same index.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgPart;
        private ImageView imgPartFinishedFlag;

        public ViewHolder(View view) {
            super(view);
            imgPart = (ImageView) view.findViewById(R.id.img_part);
            imgPartFinishedFlag = (ImageView) view.findViewById(R.id.img_part_finish_indicator);

        }
    }
}
