/*
 * Shows a chat message's timestamp, formatted by TimeUtils.time, as the only text of its row.
 */
package com.evredor.live.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.live.model.LiveChatMessage;
import com.evredor.utils.TimeUtils;

public class LiveTimeMessageHolder extends BaseLiveMessageHolder {

    public LiveTimeMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {
        // Only tvTime is looked up, and every other inherited view field stays null, so code that
        // touches tvContent or imgAvatar must not run on this holder.
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    public void bindData(LiveChatMessage message) {
        tvTime.setText(TimeUtils.time(message.getTimeStamp()));
    }

}
