/*
 * Shows users who can be invited (ApplyUser), each with an avatar, a nickname and a button
 * labelled invite. The role fixed at construction decides the avatar border: color_f0446d for
 * non-robot users when role is 0, and white in every other case.
 */
package com.evredor.talklive.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteListAdapter extends BaseQuickAdapter<ApplyUser, BaseViewHolder> {

    private int role = -1;

    public InviteListAdapter(int role) {
        super(R.layout.item_apply_user);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder holder, ApplyUser item) {
        CircleImageView imgAvatar = holder.getView(R.id.imgAvatar);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvInvite = holder.getView(R.id.tvAccept);
        // The accept view of the item_apply_user layout is relabelled on each bind, so in this
        // list it reads invite.
        tvInvite.setText(R.string.invite);
        ImageLoader.show(getContext(), item.getPhoto(), imgAvatar, false);
        tvName.setText(item.getNickname());
        if (role == 0) {
            if (!item.isRobot()) {
                imgAvatar.setBorderColor(getContext().getResources().getColor(R.color.color_f0446d));
            } else {
                imgAvatar.setBorderColor(getContext().getResources().getColor(R.color.white));
            }
        } else {
            imgAvatar.setBorderColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
