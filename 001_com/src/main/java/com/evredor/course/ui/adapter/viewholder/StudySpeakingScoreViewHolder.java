/*
 * Holder for a speaking score row that finds the count, score and report views once in the
 * constructor and keeps them for binding.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.R;

public class StudySpeakingScoreViewHolder extends RecyclerView.ViewHolder {

    public TextView tvRepeatReadingNum;
    public TextView tvExcellentNum;
    public TextView tvMaximalScore;
    public TextView tvMinimumScore;
    /**
     * The report container is held as a plain View, and tvReport is the text inside it.
     */
    public View llReport;
    public TextView tvReport;
    /**
     * The constructor does not set this field, so it stays null until code outside this class
     * assigns it.
     */
    public User user;


    public StudySpeakingScoreViewHolder(View itemView) {
        super(itemView);

        tvRepeatReadingNum = itemView.findViewById(R.id.tv_repeat_reading_num);
        tvExcellentNum = itemView.findViewById(R.id.tv_excellent_num);
        tvMaximalScore = itemView.findViewById(R.id.tv_maximal_score);
        tvMinimumScore = itemView.findViewById(R.id.tv_minimum_score);
        llReport = itemView.findViewById(R.id.ll_report);
        tvReport = itemView.findViewById(R.id.tv_report);

    }
}
