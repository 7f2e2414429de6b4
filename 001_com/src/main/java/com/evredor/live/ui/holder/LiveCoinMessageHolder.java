/*
 * Binds a coin-bearing chat message or comment into a row with avatar, name, coin count and
 * emoji-rendered content, and picks the row background from the coin amount. Both bindData
 * overloads take the same steps and differ only in where the coins and the member flag come from:
 * the user info for chat messages, the comment itself for comments.
 */
package com.evredor.live.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.live.model.LiveChatMessage;
import com.evredor.live.model.LiveComment;
import com.evredor.live.model.LiveCommentAuthorInfo;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveCoinMessageHolder extends BaseLiveMessageHolder {

    public LiveCoinMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {
        item = itemView.findViewById(R.id.item);
        imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvCoinNum = (TextView) itemView.findViewById(R.id.tv_coin);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    public void bindData(LiveChatMessage message) {

        ChatRoomUserInfo userInfo = message.getUserInfo();

        item.setBackground(ContextCompat.getDrawable(context, getBackgroundDrawable(userInfo)));

        ImageLoader.show(context, userInfo.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);
        tvName.setTextColor(getNameColor(userInfo.isMember()));
        tvName.setText(userInfo.getUserName());
        // Concatenating with "" turns the int into text; passing the int straight to setText would
        // make it be read as a string resource id.
        tvCoinNum.setText("" + userInfo.getCoins());

        tvContent.setText(getEmotionSpannable(message.getContent()));
    }

    public void bindData(LiveComment comment) {

        LiveCommentAuthorInfo userInfo = comment.getAuthorInfo();

        item.setBackground(ContextCompat.getDrawable(context, getBackgroundDrawable(comment)));

        ImageLoader.show(context, userInfo != null ? userInfo.getPhoto() : "", R.drawable.default_avatar,
                R.drawable.default_avatar, imgAvatar);
        // For comments the member flag and the coin count come from the comment, not from the
        // author info, which may be null.
        tvName.setTextColor(getNameColor(comment.isMember()));
        tvName.setText(userInfo != null ? userInfo.getNickName() : "");
        tvCoinNum.setText("" + comment.getCoins());

        tvContent.setText(getEmotionSpannable(comment.getComment()));
    }

    /**
     * Exact match only: 3000 and 2000 get their own shapes, and every other value, such as 1000,
     * 500 or 0, falls back to shape_coin_1000.
     */
    private int getBackgroundDrawable(ChatRoomUserInfo userInfo) {
        int courseId = userInfo.getCoins();
        return courseId == 3000 ? R.drawable.shape_coin_3000 :
                courseId == 2000 ? R.drawable.shape_coin_2000 :
                        R.drawable.shape_coin_1000;
    }

    /**
     * Same mapping as the overload above, reading the coins from the comment.
     */
    private int getBackgroundDrawable(LiveComment comment) {
        int courseId = comment.getCoins();
        return courseId == 3000 ? R.drawable.shape_coin_3000 :
                courseId == 2000 ? R.drawable.shape_coin_2000 :
                        R.drawable.shape_coin_1000;
    }

    private int getNameColor(boolean isMemeber){
        return isMemeber ? nameColorVip : nameColorNormal;
    }
}
