/*
 * Shows TrainingCategoryItem categories as rows whose look comes entirely from each item's
 * isSelected flag.
 */
package com.evredor.courseBasic.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.courseBasic.model.TrainingCategoryItem;

import java.util.List;

public class TrainingCategoryAdapter extends BaseQuickAdapter<TrainingCategoryItem, BaseViewHolder> {

    public TrainingCategoryAdapter(List<TrainingCategoryItem> data) {
        super(R.layout.item_training_category, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TrainingCategoryItem item) {
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(item.getCategoryName());

        // A selected item gets the medium typeface and the imgSelected marker. Any other item gets
        // the normal typeface and no marker. After the flags change, rebinding the rows is what
        // updates them.
        tvTitle.setTypeface(item.isSelected() ?
                KuyuApplication.mediumTypeface : KuyuApplication.normalTypeface);

        holder.setVisible(R.id.imgSelected, item.isSelected());
    }
}
