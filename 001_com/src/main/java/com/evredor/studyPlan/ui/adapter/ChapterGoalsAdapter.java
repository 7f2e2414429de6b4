/*
 * Binds one icon row per PlanCoreCourseInfo. Each row picks a numbered done or undo drawable from
 * the last digit of the item's activity code and shows a finish marker for completed items.
 */
package com.evredor.studyPlan.ui.adapter;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evredor.R;
import com.evredor.studyPlan.model.PlanCoreCourseInfo;

import java.util.List;

public class ChapterGoalsAdapter extends RecyclerView.Adapter<ChapterGoalsAdapter.ViewHolder> {
    private Context context;
    private List<PlanCoreCourseInfo> list;

    public ChapterGoalsAdapter(Context context, List<PlanCoreCourseInfo> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_core_plan, parent, false);
        ChapterGoalsAdapter.ViewHolder viewHolder = new ChapterGoalsAdapter.ViewHolder(inflateView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PlanCoreCourseInfo courseInfo = list.get(position);
        String activity_code = courseInfo.getActivity_code();
        try {
            // The last character picks the part: a code ending in 3 gives partId 3, index 2, and
            // the core_3 drawable. A null code, a non-digit ending, or a digit outside 1 to 5
            // throws inside the try and is caught, leaving this holder's images unchanged.
            int partId = Integer.parseInt(activity_code.substring(activity_code.length() - 1));
            // Unfinished items hide the marker with INVISIBLE, which keeps its space in the
            // layout.
            if (courseInfo.isFinished()) {
                holder.imgPartFinishedFlag.setVisibility(View.VISIBLE);
                holder.imgPart.setImageResource(partDoneRes[partId - 1]);
            } else {
                holder.imgPartFinishedFlag.setVisibility(View.INVISIBLE);
                holder.imgPart.setImageResource(partUndoRes[partId - 1]);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgPart;
        private ImageView imgPartFinishedFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            imgPart = itemView.findViewById(R.id.img_part);
            imgPartFinishedFlag = itemView.findViewById(R.id.img_part_finish_indicator);
        }
    }

    /**
     * Both arrays are indexed by partId minus 1 and hold five entries each, covering parts 1 to 5.
     */
    @DrawableRes
    private static final int[] partUndoRes = {
            R.drawable.icon_study_plan_undo_core_1,
            R.drawable.icon_study_plan_undo_core_2,
            R.drawable.icon_study_plan_undo_core_3,
            R.drawable.icon_study_plan_undo_core_4,
            R.drawable.icon_study_plan_undo_core_5
    };

    @DrawableRes
    private static final int[] partDoneRes = {
            R.drawable.icon_study_plan_done_core_1,
            R.drawable.icon_study_plan_done_core_2,
            R.drawable.icon_study_plan_done_core_3,
            R.drawable.icon_study_plan_done_core_4,
            R.drawable.icon_study_plan_done_core_5
    };
}
