/*
 * Lists users for inviting, each with an avatar, a nickname and a follow icon that reflects
 * isFollowed(). The icon is hidden for the user passed at construction. The avatar border uses
 * color_f0446d only when role is 0 and the user is not a robot; in every other case it is white. A
 * payload overload lets a follow-state change refresh just the icon.
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Description：邀请朋友列表适配器
 */
public class InviteFriendsListAdapter extends BaseQuickAdapter<TalkUser, BaseViewHolder> {

    private int role = -1;
    private User user;

    public InviteFriendsListAdapter(List<TalkUser> list, User user, int role) {
        super(R.layout.item_invite_friend, list);
        this.user = user;
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkUser item) {
        ImageLoader.show(getContext(), item.getPhoto(), R.drawable.icon_colorful_avatar, R.drawable.icon_colorful_avatar, (ImageView) holder.getView(R.id.imgAvatar), false);
        holder.setText(R.id.tvName, item.getNickName());
        // The item's user id and the constructor's user must both be non-null for this comparison.
        holder.setVisible(R.id.imgFollow, !item.getUserId().equals(user.getUserId()));
        holder.setImageResource(R.id.imgFollow, item.isFollowed() ? R.drawable.icon_user_followed : R.drawable.icon_user_unfollow);
        CircleImageView imgAvatar = holder.findView(R.id.imgAvatar);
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

    /**
     * With no payload the row is fully rebound. Otherwise only the follow icon is updated from the
     * first payload, which must be a TalkUser; for example, notifyItemChanged(pos, updatedUser)
     * changes just the icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, TalkUser item, List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            helper.setImageResource(R.id.imgFollow, ((TalkUser) payloads.get(0)).isFollowed() ? R.drawable.icon_user_followed : R.drawable.icon_user_unfollow);
        }

    }
}
