/*
 * Shows room audience avatars in item_talk_room_audience cells, using a colorful placeholder as
 * both the loading image and the error image.
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParticipatesAdapter extends BaseQuickAdapter<TalkUser, BaseViewHolder> {

    /**
     * Starts at -1, so no role-based tint applies until setRole runs. setRole then redraws all
     * rows, because the border depends on it.
     */
    private int role = -1;

    public ParticipatesAdapter() {
        super(R.layout.item_talk_room_audience);
    }

    public void setRole(int role) {
        this.role = role;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkUser item) {
        ImageLoader.show(getContext(), item.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, (ImageView) holder.getView(R.id.imgAvatar), false);
        CircleImageView imgAvatar = holder.findView(R.id.imgAvatar);
        // Only role 0 tints non-robot avatars with color_f0446d; robots, and every row under any
        // other role, get a white border.
        if (role == 0) {
            imgAvatar.setBorderColor(item.isRobot() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_f0446d));
        } else {
            imgAvatar.setBorderColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
