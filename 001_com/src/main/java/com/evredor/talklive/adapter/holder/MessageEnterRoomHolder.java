/*
 * Binds a join notice, using a fixed owner text when the joining user is the room owner, and
 * otherwise an audience text filled with the user's name.
 */
package com.evredor.talklive.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;

public class MessageEnterRoomHolder extends BaseTalkMessageHolder {

    private Context context;
    private String ownerUserId;

    public MessageEnterRoomHolder(Context context, @NonNull View itemView, String ownerUserId) {
        super(context, itemView);
        this.context = context;
        this.ownerUserId = ownerUserId;
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    public void bindData(TalkRoomMessage model) {
        // ownerUserId is the value captured when this holder was created, not the adapter's
        // current value.
        if (model.getUserId().equals(ownerUserId)) {
            tvContent.setText(context.getResources().getString(R.string.owner_join_talk_room));
        } else {
            tvContent.setText(String.format(context.getResources().getString(R.string.xx_audience_join_talk_room), model.getName()));
        }
    }
}
