/*
 * Binds each applying user's avatar and nickname into a row of the item_apply_user layout.
 */
package com.evredor.talklive.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.ApplyUser;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApplyListAdapter extends BaseQuickAdapter<ApplyUser, BaseViewHolder> {

    public ApplyListAdapter() {
        super(R.layout.item_apply_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyUser item) {
        CircleImageView imgAvatar = helper.getView(R.id.imgAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvAccept = helper.getView(R.id.tvAccept);

        // Avatars load through ImageLoader with the final argument false, and no placeholder is
        // given here.
        ImageLoader.show(getContext(), item.getPhoto(), imgAvatar, false);
        tvName.setText(item.getNickname());
    }
}
