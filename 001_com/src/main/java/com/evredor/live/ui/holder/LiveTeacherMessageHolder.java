/*
 * Binds a teacher's chat message or comment into an avatar plus one text line, in which
 * getTeacherText gives the name and a teacher tag the shared teacherColor.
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

public class LiveTeacherMessageHolder extends BaseLiveMessageHolder {

    public LiveTeacherMessageHolder(Context context, View itemView) {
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

        // The name comes from the chat user's userName, while the comment path below uses the
        // author's nickName.
        tvContent.setText(getTeacherText(userInfo.getUserName(), message.getContent()));
    }

    public void bindData(LiveComment comment) {

        // Author info may be null; then an empty photo string and an empty name are passed on, and
        // getTeacherText shows the tag first with only its rounded background.
        LiveCommentAuthorInfo userInfo = comment.getAuthorInfo();

        ImageLoader.show(context, userInfo != null ? userInfo.getPhoto() : "", R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);

        tvContent.setText(getTeacherText(userInfo != null ? userInfo.getNickName() : "",
                comment.getComment()));

    }

}
