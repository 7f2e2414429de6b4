/*
 * Shows learning targets as full-width image cards whose picture cycles through five designs. The
 * item whose code matches the value given to setLearnTarget uses the selected variant of its
 * design. The binding sets only the cover image and its size.
 */
package com.evredor.login.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.login.model.LearnTargetItem;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class SelectTargetAdapter extends BaseQuickAdapter<LearnTargetItem, BaseViewHolder> {

    private int[] unselectBackgrounds = new int[]{
            R.drawable.img_study_target_unselect_1, R.drawable.img_study_target_unselect_2,
            R.drawable.img_study_target_unselect_3, R.drawable.img_study_target_unselect_4,
            R.drawable.img_study_target_unselect_5,};
    private int[] selectedBackgrounds = new int[]{
            R.drawable.img_study_target_selected_1, R.drawable.img_study_target_selected_2,
            R.drawable.img_study_target_selected_3, R.drawable.img_study_target_selected_4,
            R.drawable.img_study_target_selected_5,};
    /**
     * Null until setLearnTarget is called, and while it is null or empty no card is drawn as
     * selected.
     */
    private String learnTarget;

    public SelectTargetAdapter(Context context, List<LearnTargetItem> data) {
        super(R.layout.item_select_target, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTargetItem item) {
        int adapterPosition = helper.getAdapterPosition();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Cards span the screen width and are 0.432 of it tall; on a 1080 px screen that is (int)
        // 466.56 = 466 px.
        layoutParams.width = DensityUtils.getScreenWidth();
        layoutParams.height = (int) (layoutParams.width * 0.432);

        ImageView coverView = helper.getView(R.id.imgCover);
        if (!TextUtils.isEmpty(learnTarget) && item.getCode().equals(learnTarget)) {
            // Position 1 maps to the first design and position 6 wraps back to it, since (6 - 1) %
            // 5 = 0; the offset of one aligns position 1 with design 1.
            coverView.setImageResource(selectedBackgrounds[(adapterPosition - 1) % selectedBackgrounds.length]);
        } else {
            coverView.setImageResource(unselectBackgrounds[(adapterPosition - 1) % unselectBackgrounds.length]);
        }
    }

    /**
     * Stores the selected code without refreshing; rows change only when the adapter is notified.
     */
    public void setLearnTarget(String learnTarget) {
        this.learnTarget = learnTarget;
    }
}
