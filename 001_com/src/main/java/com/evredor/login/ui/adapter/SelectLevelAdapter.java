/*
 * Lists course levels, filling a tag, title, level line and description for each row, and marks
 * the level whose id equals the one passed to setCurrentLevelId. Positions are grouped in pairs,
 * each pair sharing one background style in selected and unselected forms. A divider follows every
 * pair except the last.
 */
package com.evredor.login.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.login.model.LevelInfoItem;

import java.util.List;

public class SelectLevelAdapter extends BaseQuickAdapter<LevelInfoItem, BaseViewHolder> {

    /**
     * Empty by default, so no level is marked until setCurrentLevelId is called. The setter does
     * not refresh rows, so the caller must notify the adapter afterwards.
     */
    private String currentLevelId = "";

    public SelectLevelAdapter(List<LevelInfoItem> data) {
        super(R.layout.item_select_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelInfoItem item) {
        ConstraintLayout llContent = helper.getView(R.id.llContent);
        View imgDivider = helper.getView(R.id.imgDivider);
        TextView tvLevelTag = helper.getView(R.id.tvLevelTag);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvLevel = helper.getView(R.id.tvLevel);
        TextView tvDesc = helper.getView(R.id.tvDesc);

        tvLevelTag.setTypeface(KuyuApplication.mediumTypeface);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvLevel.setTypeface(KuyuApplication.mediumTypeface);
        tvDesc.setTypeface(KuyuApplication.mediumTypeface);

        tvLevelTag.setText(item.getLevel());
        tvTitle.setText(item.getLevelDesc());
        tvLevel.setText(item.getTitle());
        tvDesc.setText(item.getContent());

        boolean isSelectedLevel = item.getId().equals(currentLevelId);
        int adapterPosition = helper.getAdapterPosition();
        // Positions 0–1 use the level 1 backgrounds, 2–3 use level 2, and every position from 4 on
        // uses level 3, each in its selected or unselected form.
        if (adapterPosition < 2) {
            llContent.setBackgroundResource(isSelectedLevel ? R.drawable.img_level_1_selected : R.drawable.img_level_1_unselect);
        } else if (adapterPosition < 4) {
            llContent.setBackgroundResource(isSelectedLevel ? R.drawable.img_level_2_selected : R.drawable.img_level_2_unselect);
        } else {
            llContent.setBackgroundResource(isSelectedLevel ? R.drawable.img_level_3_selected : R.drawable.img_level_3_unselect);
        }

        // The divider follows each odd position unless it is the last row; with 6 items, positions
        // 1 and 3 show it and 5 does not, which separates the pairs.
        if (adapterPosition % 2 == 1 && adapterPosition != getItemCount() - 1) {
            imgDivider.setVisibility(View.VISIBLE);
        } else {
            imgDivider.setVisibility(View.GONE);
        }
    }

    public void setCurrentLevelId(String currentLevelId) {
        this.currentLevelId = currentLevelId;
    }
}
