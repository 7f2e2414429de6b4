/*
 * Binds ExerciseBasicStep items into item_training_step rows, with a title in the medium typeface
 * above content in the normal one.
 */
package com.evredor.courseBasic.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.courseBasic.model.ExerciseBasicStep;

public class TrainingBasicAdapter extends BaseQuickAdapter<ExerciseBasicStep, BaseViewHolder> {

    /**
     * The adapter starts with no data list, so steps must reach it later through the base
     * adapter's list methods.
     */
    public TrainingBasicAdapter() {
        super(R.layout.item_training_step);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExerciseBasicStep item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setTypeface(KuyuApplication.normalTypeface);

        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getContent());
    }
}
