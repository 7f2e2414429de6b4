/*
 * Shows recommended users as avatars with an online indicator in item_talk_recommend_user cells.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.RecommendUserBean;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendUserAdapter extends BaseQuickAdapter<RecommendUserBean, BaseViewHolder> {

    public RecommendUserAdapter() {
        super(R.layout.item_talk_recommend_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserBean item) {
        // The indicator is filled with a color resource: color_55e51a when the user is online, and
        // gray otherwise.
        helper.setImageResource(R.id.imgState, item.isOnline() ? R.color.color_55e51a : R.color.gray);
        CircleImageView imgAvatar = (CircleImageView) helper.findView(R.id.imgAvatar);
        // The photo loads only when it is non-empty; an empty photo leaves the avatar view
        // unchanged.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            ImageLoader.show(getContext(), item.getPhoto(), imgAvatar, false);
        }
    }
}
