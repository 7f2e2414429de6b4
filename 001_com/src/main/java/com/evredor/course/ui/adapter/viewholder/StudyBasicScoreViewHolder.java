/*
 * Holder for a study score row with two groups of views, one for answer stats and one for speaking
 * stats. All lookups run once in the constructor, so binding code works on the stored references
 * without searching the view tree again.
 */
package com.evredor.course.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public class StudyBasicScoreViewHolder extends RecyclerView.ViewHolder {

    /**
     * The group container is held as a plain View, so its layout class can change without touching
     * this field.
     */
    public View llAnswer;
    public TextView tvTotalAnswer;
    public TextView tvRightAnswer;
    public TextView tvWrongAnswer;
    public TextView tvMaxCombo;

    /**
     * The second group container is set up the same way as llAnswer and is independent of it.
     */
    public View llSpeaking;
    public TextView tvTotalSpeaking;
    public TextView tvTotalPicture;
    public TextView tvTotalSound;
    public TextView tvTotalInput;


    public StudyBasicScoreViewHolder(View itemView) {
        super(itemView);

        llAnswer = itemView.findViewById(R.id.ll_answer);
        tvTotalAnswer = itemView.findViewById(R.id.tv_total_answer);
        tvRightAnswer = itemView.findViewById(R.id.tv_right_answer);
        tvWrongAnswer = itemView.findViewById(R.id.tv_wrong_answer);
        tvMaxCombo = itemView.findViewById(R.id.tv_max_combo);

        llSpeaking = itemView.findViewById(R.id.ll_speaking);
        tvTotalSpeaking = itemView.findViewById(R.id.tv_total_speaking);
        tvTotalPicture = itemView.findViewById(R.id.tv_total_picture);
        tvTotalSound = itemView.findViewById(R.id.tv_total_sound);
        tvTotalInput = itemView.findViewById(R.id.tv_total_input);
    }


}
