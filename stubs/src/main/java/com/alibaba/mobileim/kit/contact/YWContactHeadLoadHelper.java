// Stand-in for Alibaba OpenIM's YWContactHeadLoadHelper: shows contact and tribe heads with Glide, taking
// the avatar from the contact itself or from the contact service's profile.
package com.alibaba.mobileim.kit.contact;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.bumptech.glide.Glide;

public class YWContactHeadLoadHelper {
    protected final Activity activity;
    protected final BaseAdapter adapter;
    private int maxVisible;

    public YWContactHeadLoadHelper(Activity activity, BaseAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void setMaxVisible(int count) {
        maxVisible = count;
    }

    /** Heads load as they are set, so there is nothing queued to load. */
    public void loadAyncHead() {
    }

    private void show(ImageView view, String avatar) {
        if (view == null) return;
        if (avatar == null || avatar.isEmpty() || activity == null || activity.isDestroyed()) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(activity).load(avatar).into(view);
    }

    public void setHeadView(ImageView view, String userId, String appKey, boolean isContact) {
        IYWContact c = WXAPI.getInstance().getContactService().getContactProfileInfo(userId, appKey);
        show(view, c == null ? null : c.getAvatarPath());
    }

    public void setHeadView(ImageView view, IYWContact contact) {
        if (contact == null) {
            show(view, null);
        } else if (contact.getAvatarPath() != null) {
            show(view, contact.getAvatarPath());
        } else {
            setHeadView(view, contact.getUserId(), contact.getAppKey(), true);
        }
    }

    public void setHeadView(ImageView view, YWConversation conversation) {
        if (conversation != null && conversation.getConversationBody() instanceof YWP2PConversationBody) {
            setHeadView(view, ((YWP2PConversationBody) conversation.getConversationBody()).getContact());
        } else if (conversation != null && conversation.getConversationBody() instanceof YWTribeConversationBody) {
            show(view, ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeIcon());
        } else {
            show(view, null);
        }
    }

    public void setCustomOrTribeHeadView(ImageView view, int defaultResId, String avatar) {
        if (avatar == null || avatar.isEmpty()) view.setImageResource(defaultResId);
        else show(view, avatar);
    }
}
