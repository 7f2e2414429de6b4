package com.evredor.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.ImageLoader;

/**
 * 我的收藏：收藏的课程/专辑，封面、名称、作者
 */
public class MyCollectionAdapter extends BaseQuickAdapter<MateRecommendEntity.DataDTO.ListDTO, BaseViewHolder> {

    public MyCollectionAdapter() {
        super(R.layout.item_search_radio);
    }

    @Override
    protected void convert(BaseViewHolder helper, MateRecommendEntity.DataDTO.ListDTO item) {
        ImageLoader.show(getContext(), item.getCover(), R.drawable.default_course, R.drawable.default_course, (ImageView) helper.getView(R.id.img_cover), false);
        helper.setText(R.id.tv_course_name, item.getTitle());
        if (item.getAuthor() != null) {
            helper.setText(R.id.tv_author, item.getAuthor().getNickname());
            ImageLoader.show(getContext(), item.getAuthor().getPhoto(), (ImageView) helper.getView(R.id.img_author), false);
        }
    }
}
