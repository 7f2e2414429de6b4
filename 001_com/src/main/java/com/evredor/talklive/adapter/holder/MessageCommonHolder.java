/*
 * Binds an ordinary chat message: avatar, name followed by a colon, and the body in original or
 * translated form, with avatar and translate icon clicks reported to the adapter's listener.
 */
package com.evredor.talklive.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.talklive.adapter.TalkMessageAdapter;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageCommonHolder extends BaseTalkMessageHolder {

    public MessageCommonHolder(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        imgAvatar = (CircleImageView) itemView.findViewById(R.id.imgAvatar);
        // tvName is looked up inside the item view, so the layout must place it under R.id.item.
        tvName = item.findViewById(R.id.tvName);
        tvContent = itemView.findViewById(R.id.tvContent);
        imgTrans = itemView.findViewById(R.id.imgTrans);
    }

    public void bindData(TalkRoomMessage model, TalkMessageAdapter.OnItemClickListener itemClickListener) {
        ImageLoader.show(context, model.getAvatar(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar);
        tvName.setText(model.getName() + "：");
        // A recycled row shows the message as it was last toggled.
        updateContent(model);

        imgTrans.setOnClickListener(v->{
            // getAdapterPosition is read at click time, so a row pushed down by prepended history
            // reports its new index; for example, 2 becomes 5 after 3 items are added on top.
            itemClickListener.onTransClick(getAdapterPosition());
        });

        imgAvatar.setOnClickListener(v->{
            itemClickListener.onAvatarClick(getAdapterPosition());
        });
    }

    public void updateContent(TalkRoomMessage model) {
        // The adapter's payload bind also calls this to refresh only text and icon; transMode
        // picks getTransText with the original icon, otherwise getText with the translate icon.
        if (model.isTransMode()) {
            tvContent.setText(getEmotionSpannable(model.getTransText()));
            imgTrans.setImageResource(R.drawable.icon_chat_original);
        } else {
            tvContent.setText(getEmotionSpannable(model.getText()));
            imgTrans.setImageResource(R.drawable.icon_chat_translate);
        }
    }
}
