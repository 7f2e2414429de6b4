/*
 * Binds home-page scene cards, loading the cover image and filling the title and description.
 */
package com.evredor.freeTalk.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.course.model.HomePageSceneInfo;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

/**
 * 首页AI场景列表Adapter
 *
*/
public class HomePageScenesAdapter extends BaseQuickAdapter<HomePageSceneInfo, BaseViewHolder> {
    public HomePageScenesAdapter() {
        super(R.layout.item_homepage_scene);


    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomePageSceneInfo homePageSceneInfo) {
        RoundAngleImageView imgScene = baseViewHolder.getView(R.id.imgScene);

        TextView tvSceneTitle = baseViewHolder.getView(R.id.tvSceneTitle);
        TextView tvSceneDesc = baseViewHolder.getView(R.id.tvSceneDesc);

        // Loads the cover URL into the rounded image view.
        ImageLoader.show(getContext(),homePageSceneInfo.getOneSceneCover(),imgScene,false);

        // An empty title or description is written as "" rather than skipped, so a recycled card
        // does not keep the previous item's text.
        if(!TextUtils.isEmpty(homePageSceneInfo.getOneSceneTitle())){
            tvSceneTitle.setText(homePageSceneInfo.getOneSceneTitle());;
        } else {
            tvSceneTitle.setText("");
        }

        if(!TextUtils.isEmpty(homePageSceneInfo.getDescription())){
            tvSceneDesc.setText(homePageSceneInfo.getDescription());
        } else {
            tvSceneDesc.setText("");
        }

    }
}
