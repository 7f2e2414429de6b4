/*
 * Binds a user's nickname and avatar for the atmosphere gift list, starting from the list given to
 * the constructor. The avatar is hidden when the user has no photo.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class AtmosphereGiftAdapter extends BaseQuickAdapter<TalkUser, BaseViewHolder> {

    public AtmosphereGiftAdapter(List<TalkUser> list) {
        super(R.layout.item_atmosphere_gift_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TalkUser item) {
        helper.setText(R.id.tvTitle, item.getNickName());
        ImageView imgAvatar = helper.getView(R.id.imgAvatar);
        // An empty or null photo hides the image instead of showing a placeholder. A recycled row
        // is made visible again when the next user has a photo.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            imgAvatar.setVisibility(View.VISIBLE);
            // icon_colorful_avatar is passed for both drawable slots of ImageLoader.show.
            ImageLoader.show(getContext(), item.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, imgAvatar, false);
        } else {
            imgAvatar.setVisibility(View.GONE);
        }
    }
}
