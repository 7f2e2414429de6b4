/*
 * A plain RecyclerView.Adapter for past speaking reports. Each row shows the examiner avatar and
 * either a finished report or a generating placeholder. Finished reports show their date, an
 * enlarged leading digit in the score, and a background card chosen by score band. ViewHolder
 * caches the row's views and forwards row taps to ItemClickListener with the tapped position.
 */
package com.evredor.ielts.ui.adapter;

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
import com.evredor.ielts.model.ReportItem;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.ViewHolder> {

    private Context context;
    private List<ReportItem> data;
    /**
     * May be null; taps are then ignored in ViewHolder.onClick.
     */
    private ItemClickListener listener;

    public RecordListAdapter(Context context, List<ReportItem> data, ItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_record, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportItem item = data.get(position);
        holder.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        holder.tvReport.setTypeface(KuyuApplication.boldTypeface);
        holder.tvScore.setTypeface(KuyuApplication.boldTypeface);
        ImageLoader.show(context, item.getExaminerAvatarUrl(), holder.imgAvatar, false);

        // For a finished report, reportScore must be a non-empty numeric string, because
        // substring(0, 1) and Float.parseFloat throw otherwise.
        if (item.hasReport()) {
            holder.tvTitle.setText(String.format(context.getResources().getString(R.string.report_generation_date_xx),
                    item.getReportTime()));
            // Passes the formatted score text, the score's first character and size 40, so for
            // "6.5" the "6" is the enlarged part.
            holder.tvScore.setText(SpannableStringUtils.getFirstSizeSpan(context,
                    String.format(context.getResources().getString(R.string.report_score_xx), item.getReportScore()),
                    item.getReportScore().substring(0, 1), 40));
            // Example: "7.0" gives the good card, "6.0" the medium card, and "5.0" the bad card;
            // the 6.5 and 5.5 boundaries fall into the higher band.
            double score = Float.parseFloat(item.getReportScore());
            if (score >= 6.5) {  // >= 6.5 分 绘制 “good” 卡片
                holder.imgBg.setImageResource(R.drawable.img_report_good);
            } else if (score >= 5.5) {  // >= 5.5 分 绘制 “medium” 卡片
                holder.imgBg.setImageResource(R.drawable.img_report_medium);
            } else {  // < 5.5 分 绘制 “bad” 卡片
                holder.imgBg.setImageResource(R.drawable.img_report_bad);
            }
        } else {
            // A report still being generated shows the loading card and a "0.0" score with its
            // leading "0" enlarged, keeping the same layout as a finished row.
            holder.imgBg.setImageResource(R.drawable.img_report_loading);
            holder.tvTitle.setText(context.getResources().getString(R.string.report_generating));
            holder.tvScore.setText(SpannableStringUtils.getFirstSizeSpan(context,
                    String.format(context.getResources().getString(R.string.report_score_xx), "0.0"),
                    "0", 40));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isListValid rejects the list, so a null or invalid list
        // renders as empty instead of being dereferenced.
        if (CommonUtils.isListValid(data)) {
            return data.size();
        }
        return 0;
    }


    /**
     * Looks up the row's views once at creation and registers itself as the click handler for the
     * whole row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ItemClickListener listener;
        private ImageView imgBg;
        private TextView tvTitle;
        private TextView tvReport;
        private TextView tvScore;
        private RoundAngleImageView imgAvatar;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            imgBg = itemView.findViewById(R.id.imgBg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvReport = itemView.findViewById(R.id.tvReport);
            tvScore = itemView.findViewById(R.id.tvScore);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getPosition reports the holder's position at tap time, so the callback gets the
                // row's current index, not the one it was first bound at.
                int position = getPosition();
                listener.onItemClick(itemView, position);
            }
        }
    }

    /**
     * Receives the tapped row view and its position; callers index their own copy of the report
     * list with it.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
