/*
 * Fills each snippet row with a cover image, title, description and a learning-state badge. The
 * badge's icon, label and tint come from the item's learning status: 1 picks the in-progress set
 * and 2 the completed set. Every other value, 0 included, falls to the not-started set. Every view
 * is set on each bind, so a recycled row never keeps another item's state.
 */
package com.evredor.course.ui.adapter.scene;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.InternalSceneBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class SnippetListAdapter extends BaseQuickAdapter<InternalSceneBean, BaseViewHolder> {

    public SnippetListAdapter(List<InternalSceneBean> data) {
        super(R.layout.item_snippet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InternalSceneBean item) {
        RoundAngleImageView imgCover = helper.getView(R.id.imgCover);
        View stateBg = helper.getView(R.id.stateBg);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        ImageView imgState = helper.getView(R.id.imgState);

        tvState.setTypeface(KuyuApplication.normalTypeface);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvDesc.setTypeface(KuyuApplication.normalTypeface);

        // The default snippet icon is passed for both drawable arguments, and the final false goes
        // straight to ImageLoader.show.
        ImageLoader.show(getContext(), item.getCoverUrl(), R.drawable.icon_snippet_default, R.drawable.icon_snippet_default, imgCover, false);

        tvTitle.setText(item.getSceneName());
        tvDesc.setText(item.getDescription());

        int learningStatus = item.getLearningStatus(); //学习状态，0：未学习，1：进行中，2：已学完
        int color;
        if(learningStatus == 1){ //进行中
            imgState.setImageResource(R.drawable.icon_snippet_progress);
            tvState.setText(getContext().getResources().getString(R.string.in_progress));
            color = getContext().getResources().getColor(R.color.color_60c134);
        }else if(learningStatus == 2){ //已学完
            imgState.setImageResource(R.drawable.icon_snippet_finished);
            tvState.setText(getContext().getResources().getString(R.string.completed));
            color = getContext().getResources().getColor(R.color.color_dc2f56);
        } else { //未学习
            imgState.setImageResource(R.drawable.icon_snippet_unfinish);
            tvState.setText(getContext().getResources().getString(R.string.editor_edit));
            color = getContext().getResources().getColor(R.color.color_888888);
        }
        // SRC_IN keeps the shape of the background drawable but paints it in the chosen colour.
        // This lets one background serve all three states with only the tint changing.
        stateBg.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

}
