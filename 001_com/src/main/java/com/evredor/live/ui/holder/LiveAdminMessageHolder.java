/*
 * Binds an administrator's chat message or comment into a row with an avatar and one text line, in
 * which getAdminText styles the name, an admin tag and the content.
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

public class LiveAdminMessageHolder extends BaseLiveMessageHolder {

    public LiveAdminMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void bindData(LiveChatMessage message){

        ChatRoomUserInfo userInfo = message.getUserInfo();

        ImageLoader.show(context, userInfo.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);

        // The chat-message path takes the name from the user's userName, while the comment path
        // below uses the author's nickName.
        tvContent.setText(getAdminText(userInfo.getUserName(), message.getContent()));

    }

    public void bindData(LiveComment comment) {

        // Author info may be null here; a missing author sends an empty photo string to the loader
        // and an empty name, which makes getAdminText put the tag first with no name.
        LiveCommentAuthorInfo userInfo = comment.getAuthorInfo();

        ImageLoader.show(context, userInfo != null ? userInfo.getPhoto() : "", R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);

        tvContent.setText(getAdminText(userInfo != null ? userInfo.getNickName() : "",
                comment.getComment()));

    }

}
