/*
 * Binds recommended talk rooms into item_recommend_talk_room cards. Each card shows the room name,
 * the room id inserted into the dialog_room_id_xx template, the host nickname, the two language
 * fields, the room count, the cover and the host avatar.
 */
package com.evredor.talklive.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomWrapper;
import com.evredor.utils.ImageLoader;

public class RecommendRoomAdapter extends BaseQuickAdapter<TalkRoomWrapper, BaseViewHolder> {

    public RecommendRoomAdapter() {
        super(R.layout.item_recommend_talk_room);
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkRoomWrapper itemData) {
        // getRoomNum goes through String.valueOf so that setText receives text rather than an int,
        // which would be taken as a string resource id.
        holder.setText(R.id.tvRoomName, itemData.getRoomName())
                .setText(R.id.tvRoomId, String.format(getContext().getString(R.string.dialog_room_id_xx), itemData.getRoomId()))
                .setText(R.id.tvName, itemData.getNickName())
                .setText(R.id.tvSkillLanguage, itemData.getSkillLanguageIcon())
                .setText(R.id.tvPreferLanguage, itemData.getSkill_langGO())
                .setText(R.id.tvRoomNum, String.valueOf(itemData.getRoomNum()));

        ImageLoader.show(getContext(), itemData.getCover(), (ImageView)holder.getView(R.id.imgCover), false);
        ImageLoader.show(getContext(), itemData.getPhoto(), (ImageView)holder.getView(R.id.imgAvatar), false);
    }
}
