/*
 * Shows each wrong answer's image as a card in a list, and opens the revision screen with the
 * whole list when any card is tapped. It stores the caller's list reference rather than a copy, so
 * StudyResultAdapter's removals from that list are exactly what its DiffUtil updates describe.
 */
package com.evredor.course.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.review.model.RevisionForm;
import com.evredor.review.model.RevisionSlide;
import com.evredor.review.ui.activity.ReviseErrorActivity;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FormReviewListAdapter extends RecyclerView.Adapter<FormReviewListAdapter.ViewHolder> {

    private Activity context;
    private List<RevisionSlide> wrongContents;
    private String courseCode;

    public FormReviewListAdapter(Activity context, List<RevisionSlide> wrongContents, String courseCode) {
        this.context = context;
        this.wrongContents = wrongContents;
        this.courseCode = courseCode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_form,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RevisionForm form = wrongContents.get(position).getWrongContent();
        ImageLoader.show(context,form.getImage(),R.drawable.icon_empty_form,R.drawable.icon_empty_form,holder.imgCover);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imgCover.getLayoutParams();
        // The margin is set in both branches because holders are recycled; only the first card
        // sits flush with the left edge, and the rest are spaced by dp10.
        if (position == 0) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp10);
        }

        // Every card opens the same screen with the full list, so the tapped position is not
        // passed; the cast requires the list to be an ArrayList.
        holder.imgCover.setOnClickListener(v -> ReviseErrorActivity.newInstance(context, (ArrayList<RevisionSlide>) wrongContents,courseCode, true));
    }

    @Override
    public int getItemCount() {
        // wrongContents must be non-null, since its size is read directly.
        return wrongContents.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgCover;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
        }
    }
}
