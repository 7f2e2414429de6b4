/*
 * Binds recommended course items into cards. Each card shows the cover image, the media duration
 * in tvTitle when content info exists, and the item's title in tvAuthor.
 */
package com.evredor.talklive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;

public class ClassicsListAdapter extends BaseQuickAdapter<MateRecommendEntity.DataDTO.ListDTO, BaseViewHolder> {

    public ClassicsListAdapter() {
        super(R.layout.item_classics_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateRecommendEntity.DataDTO.ListDTO item) {
        ImageLoader.show(getContext(), item.getCover(), (ImageView) helper.getView(R.id.imgCover), false);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvAuthor = helper.getView(R.id.tvAuthor);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvAuthor.setTypeface(KuyuApplication.mediumTypeface);

        MateRecommendEntity.DataDTO.ListDTO.ContentInfoDTO contentInfo = item.getContent_info();
        // Without content info, the duration view is made INVISIBLE, not GONE, so the card keeps
        // the same layout height.
        if (null != contentInfo) {
            tvTitle.setVisibility(View.VISIBLE);
            // The duration text comes from TimeUtils.getMediaTime applied to the media_time value.
            tvTitle.setText(TimeUtils.getMediaTime(contentInfo.getMedia_time()));
        } else {
            tvTitle.setVisibility(View.INVISIBLE);
        }

        tvAuthor.setText(item.getTitle());
    }
}
