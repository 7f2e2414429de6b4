/*
 * Binds a gift notice as a single line of text built from two string resources.
 */
package com.evredor.talklive.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomMessage;

public class MessageGiftsHolder extends BaseTalkMessageHolder {

    private Context context;

    public MessageGiftsHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        tvContent = itemView.findViewById(R.id.tvContent);
    }

    public void bindData(TalkRoomMessage model) {
        // Two formatted strings are joined by a space: the first takes the sender and then the
        // recipient name, the second takes the gift count and then the gift name, in that argument
        // order.
        String content = String.format(context.getResources().getString(R.string.xx_give_xx_gifts), model.getName(), model.getToName())
                + " " + String.format(context.getResources().getString(R.string.xx_gifts_xx_num), model.getGiftNum(), model.getGiftName());
        tvContent.setText(content);
    }
}
