/*
 * Binds SceneBeanV3 scenes into training cards that show a cover, the scene name in the medium
 * typeface and a status tag chosen from getSceneStatus.
 */
package com.evredor.courseBasic.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.freeTalk.model.SceneBeanV3;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

public class CourseTrainingAdapter extends BaseQuickAdapter<SceneBeanV3, BaseViewHolder> {

    public CourseTrainingAdapter(List<SceneBeanV3> data) {
        super(R.layout.item_home_tab_course_training, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SceneBeanV3 item) {
        RoundAngleImageView imgCover = holder.getView(R.id.imgCover);
        TextView tvType = holder.getView(R.id.tvType);
        TextView tvTitle = holder.getView(R.id.tvTitle);

        ImageLoader.show(getContext(), item.getCoverUrl(), imgCover, false);

        tvType.setTypeface(KuyuApplication.normalTypeface);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);

        tvTitle.setText(item.getSceneName());

        int sceneStatus = item.getSceneStatus();
        // Status 2 shows the recommend text on its shape, and status 1 shows the practiced text on
        // a separate shape. Any other value hides the tag. Every branch sets visibility, so a
        // recycled card never keeps another scene's tag.
        if (sceneStatus == 2) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(getContext().getResources().getString(R.string.home_tab_training_recommend));
            tvType.setBackgroundResource(R.drawable.shape_home_tab_training_recommend);
        } else if (sceneStatus == 1) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(getContext().getResources().getString(R.string.home_tab_training_practiced));
            tvType.setBackgroundResource(R.drawable.shape_home_tab_training_practiced);
        } else {
            tvType.setVisibility(View.GONE);
        }
    }
}
