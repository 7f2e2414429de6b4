/*
 * Binds an ordinary viewer's chat message or comment into an avatar plus one text line, built by
 * getText, whose bold name colour depends on membership.
 */
package com.evredor.live.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.live.model.LiveChatMessage;
import com.evredor.live.model.LiveComment;
import com.evredor.live.model.LiveCommentAuthorInfo;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveCommonMessageHolder extends BaseLiveMessageHolder {

    public LiveCommonMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void bindData(LiveChatMessage message) {

        ChatRoomUserInfo userInfo = message.getUserInfo();

        ImageLoader.show(context, userInfo.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);

        // The member colour comes from the chat user's own isMember flag.
        tvContent.setText(getText(userInfo.getUserName(), message.getContent(), userInfo.isMember()));

    }

    public void bindData(LiveComment comment) {

        LiveCommentAuthorInfo userInfo = comment.getAuthorInfo();

        ImageLoader.show(context, userInfo != null ? userInfo.getPhoto() : "", R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);

        // A null author yields an empty name, so getText returns only the emoji-rendered comment
        // with no name prefix; the member flag is read from the comment itself.
        tvContent.setText(getText(userInfo != null ? userInfo.getNickName() : "",
                comment.getComment(), comment.isMember()));

    }
}
