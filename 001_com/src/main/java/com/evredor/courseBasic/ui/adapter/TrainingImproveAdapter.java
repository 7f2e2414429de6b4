/*
 * Binds ExerciseImproveStep items into item_training_improve rows that hold a title tag, the
 * content and an optional translation line. Whether a translation exists sets both its visibility
 * and the content's top margin, and getType picks the title's colours.
 */
package com.evredor.courseBasic.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.courseBasic.model.ExerciseImproveStep;

import java.util.List;

public class TrainingImproveAdapter extends BaseQuickAdapter<ExerciseImproveStep, BaseViewHolder> {

    public TrainingImproveAdapter(List<ExerciseImproveStep> data) {
        super(R.layout.item_training_improve, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExerciseImproveStep item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvTranslate = holder.getView(R.id.tvTranslate);
        tvTitle.setTypeface(KuyuApplication.normalTypeface);
        tvTranslate.setTypeface(KuyuApplication.mediumTypeface);
        tvContent.setTypeface(KuyuApplication.normalTypeface);

        tvTitle.setText(item.getTitle());

        // The cast requires tvContent's parent in item_training_improve to be a LinearLayout. The
        // margin is then changed on the view's own params object.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        // TextUtils.isEmpty treats null and "" alike. Either one hides the translation and gives
        // the content a dp14 top margin, while any text shows the translation with a dp6 margin.
        if (TextUtils.isEmpty(item.getContentTranslate())) {
            tvTranslate.setVisibility(View.GONE);
            contentParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp14);
        } else {
            tvTranslate.setVisibility(View.VISIBLE);
            contentParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp6);
            tvTranslate.setText(item.getContentTranslate());
        }

        tvContent.setText(item.getContent());
        // Type 2 gets white text on the charge shape, and every other type gets #809AD6 text on
        // the target shape. Both branches set colour and background, so recycled rows are reset.
        if (item.getType() == 2) {
            tvTitle.setTextColor(Color.WHITE);
            tvTitle.setBackgroundResource(R.drawable.shape_training_improve_charge);
        } else {
            tvTitle.setTextColor(Color.parseColor("#809AD6"));
            tvTitle.setBackgroundResource(R.drawable.shape_training_improve_target);
        }
    }
}
