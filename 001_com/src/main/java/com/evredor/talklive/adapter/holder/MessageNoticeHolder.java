/*
 * Binds every message that the adapter routes to the notice layout, choosing the wording from the
 * message's type code. System and room notices get a colored prefix; the other codes fill a string
 * resource with the sender or target name.
 */
package com.evredor.talklive.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.SpannableStringUtils;

public class MessageNoticeHolder extends BaseTalkMessageHolder {

    private Context context;

    public MessageNoticeHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    public void bindData(TalkRoomMessage model) {
        String type = model.getType();
        // For "101" and "102" the prefix is the system or room notice label plus a colon, and only
        // that prefix is colored; an empty body falls back to the default room notice.
        if ("101".equals(type) || "102".equals(type)) {
            String tips = context.getResources().getString(
                    model.getType().equals("101") ? R.string.talk_system_notice : R.string.talk_room_notice) + "：";

            String notifyContent = TextUtils.isEmpty(model.getText()) ? context.getResources().getString(R.string.room_default_notice) : model.getText();
            String fullStr = tips + notifyContent;
            tvContent.setText(SpannableStringUtils.getColorSpan(fullStr, tips, ContextCompat.getColor(context, R.color.color_ffb24f)));
        } else if ("27".equals(type)) {
            // Type "27" passes the target name and then the message text into the banned-talk
            // string.
            String content = String.format(context.getResources().getString(R.string.xx_banned_talk_somebody), model.getToName(), model.getText());
            tvContent.setText(content);
        } else if ("22".equals(type)) {
            String content = String.format(context.getResources().getString(R.string.xx_kickout_room_tip), model.getToName());
            tvContent.setText(content);
        } else if ("30".equals(type)) {
            String content = String.format(context.getResources().getString(R.string.xx_follow_room_tip), model.getName());
            tvContent.setText(content);
        } else {
            // Every remaining code uses the broadcaster string; types "3" and "6" name the target
            // user and all others name the sender, so type "5" shows getName().
            String userName = "3".equals(model.getType()) || "6".equals(model.getType()) ? model.getToName() : model.getName();
            String content = String.format(context.getResources().getString(R.string.xx_become_broadcaster_tip), userName);
            tvContent.setText(content);
        }
    }
}
