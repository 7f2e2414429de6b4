/*
 * Binds talk-room invite candidates into item_micro_invite rows, each with avatar, nickname and an
 * option button whose label and background come from the user's selected flag and the adapter's
 * type. A full bind runs through convert, which also sets the avatar border from role. A bind with
 * a non-empty payload redoes only the option button through initOption, so a caller can flip a
 * user's selected state and refresh just that button.
 */
package com.evredor.talklive.adapter;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MicroInviteListAdapter extends BaseQuickAdapter<TalkUser, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction; 4112 picks the invite label for unselected rows, and any other value
     * picks the hold-to-microphone label.
     */
    private int type;
    private int role = -1;

    public MicroInviteListAdapter(int type, int role) {
        super(R.layout.item_micro_invite);
        this.type = type;
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkUser item) {
        ImageLoader.show(getContext(), item.getPhoto(), (ImageView) holder.getView(R.id.imgAvatar), false);
        holder.setText(R.id.tvName, item.getNickName());

        initOption(holder, item);

        CircleImageView imgAvatar = holder.findView(R.id.imgAvatar);
        // Only role 0 tints non-robot avatars with color_f0446d; robots, and every row under any
        // other role, get a white border.
        if (role == 0) {
            imgAvatar.setBorderColor(item.isRobot() ? getContext().getResources().getColor(R.color.white) : getContext().getResources().getColor(R.color.color_f0446d));
        } else {
            imgAvatar.setBorderColor(getContext().getResources().getColor(R.color.white));
        }
    }

    private void initOption(BaseViewHolder holder, TalkUser item) {
        TextView tvOption = holder.getView(R.id.tvOption);
        if (item.isSelected()) {
            tvOption.setText(getContext().getString(R.string.already_invited));
            tvOption.setBackgroundResource(R.drawable.shape_white_stroke_25);
        } else {
            tvOption.setBackgroundResource(R.drawable.shape_gradient_purple_radius_25);
            Resources resources = getContext().getResources();
            tvOption.setText(type == 4112 ? resources.getString(R.string.invite) : resources.getString(R.string.hold_to_microphone));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkUser item, List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            initOption(holder, item);
        }
    }
}
