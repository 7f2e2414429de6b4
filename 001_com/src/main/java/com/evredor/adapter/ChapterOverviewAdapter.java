/*
 * Lists editing progress for each part, one row per PartProgressModel. Each row's label comes from
 * a fixed table of seven title resources, picked by the row's position. Each row shows an approval
 * percentage and four counters: undone, awaiting audit, failed and approved. Tapping a counter's
 * container reports the row and a state code through the Callback given to setCallback. Tapping
 * the preview text opens PreViewEditedCourseActivity, with the row's part id in the "partId"
 * extra.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.editor.PreViewEditedCourseActivity;
import com.evredor.bean.PartProgressModel;

import java.util.ArrayList;
import java.util.List;

public class ChapterOverviewAdapter extends RecyclerView.Adapter<ChapterOverviewAdapter.ViewHolder>{

    private Callback callback;
    private Context context;
    private List<PartProgressModel> list = new ArrayList<>();
    private LayoutInflater inflater;

    public ChapterOverviewAdapter(Context context, List<PartProgressModel> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The table is indexed by adapter position, so the list can hold at most seven items, in this
     * order. A row at position 7 or beyond would throw ArrayIndexOutOfBoundsException.
     */
    @StringRes
    private int[] titles = {
            R.string.core_lesson,
            R.string.listening,
            R.string.speaking,
            R.string.reading,
            R.string.listening_and_reading,
            R.string.course_test,
            R.string.homework
    };

    @Override
    public ChapterOverviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_edit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterOverviewAdapter.ViewHolder holder, final int position) {
        PartProgressModel progressModel = list.get(position);
        holder.tvType.setText(titles[position]);
        if (progressModel.getTotal() > 0) {
            // The percentage is truncated toward zero. For example, 3 approved out of 7 total
            // gives 300/7 = 42.857, shown as "42%". The total > 0 check keeps the division from
            // running with a zero divisor.
            holder.tvProgress.setText(String.format("%d%%", (int) (progressModel.getApproved() * 100f / progressModel.getTotal())));
        } else {
            // With no items at all, the progress text is left empty rather than showing a
            // percentage.
            holder.tvProgress.setText("");
        }
        holder.tvUncomplete.setText(String.valueOf(progressModel.getUnDone()));
        holder.tvCheck.setText(String.valueOf(progressModel.getToAudit()));
        holder.tvFailed.setText(String.valueOf(progressModel.getFailed()));
        holder.tvComplete.setText(String.valueOf(progressModel.getApproved()));

        holder.tvPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PreViewEditedCourseActivity.class);
                // The item is looked up again by its bound position when the tap happens, so it is
                // whatever item sits at that index at that moment.
                intent.putExtra("partId", list.get(position).getPartId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder is its own click listener, so one instance serves all four counter containers and
     * tells them apart by the clicked view's id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tvType;
        private TextView tvProgress;
        private TextView tvPreview;
        private LinearLayout llUncomplete;
        private TextView tvUncomplete;
        private LinearLayout llCheck;
        private TextView tvCheck;
        private LinearLayout llFailed;
        private TextView tvFailed;
        private LinearLayout llComplete;
        private TextView tvComplete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_course_type);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvPreview = (TextView) itemView.findViewById(R.id.tv_preview);

            llUncomplete = (LinearLayout) itemView.findViewById(R.id.ll_uncomplete);
            tvUncomplete = (TextView) itemView.findViewById(R.id.tv_uncomplete);
            llCheck = (LinearLayout) itemView.findViewById(R.id.ll_check);
            tvCheck = (TextView) itemView.findViewById(R.id.tv_check);
            llFailed = (LinearLayout) itemView.findViewById(R.id.ll_failed);
            tvFailed = (TextView) itemView.findViewById(R.id.tv_failed);
            llComplete = (LinearLayout) itemView.findViewById(R.id.ll_complete);
            tvComplete = (TextView) itemView.findViewById(R.id.tv_complete);

            // Only the four counter containers are wired here. The preview tap is set again on
            // every bind, in onBindViewHolder.
            llUncomplete.setOnClickListener(this);
            llCheck.setOnClickListener(this);
            llFailed.setOnClickListener(this);
            llComplete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If no callback has been set through setCallback, counter taps are ignored.
            if (callback != null) {
                // getAdapterPosition gives the position at tap time. It can be
                // RecyclerView.NO_POSITION (-1) while the adapter is updating, and that value is
                // passed on unchanged.
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.ll_uncomplete:
                        // State codes sent: 0 for undone, 1 for awaiting audit, -1 for failed and
                        // 2 for approved.
                        callback.onItemClick(position, 0);
                        break;
                    case R.id.ll_check:
                        callback.onItemClick(position, 1);
                        break;
                    case R.id.ll_failed:
                        callback.onItemClick(position, -1);
                        break;
                    case R.id.ll_complete:
                        callback.onItemClick(position, 2);
                        break;
                }
            }
        }
    }

    private void checkClick(int position, int state) {
    }

    public void setCallback(Callback callback) {
        // The field is read on each tap, so a later call also takes effect for rows already on
        // screen.
        this.callback = callback;
    }

    public interface Callback {
        void onItemClick(int position, int state);
        void onPreviewClick(View view, int position);
    }
}
