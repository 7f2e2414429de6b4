package com.evredor.adapter.im;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.alibaba.mobileim.conversation.YWTribeConversationBody;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表：头像、会话名、最后一条消息、时间（有未读时显示未读数）；联系人资料变化时刷新
 */
public class ConversationAdapter extends YWAsyncBaseAdapter implements IContactProfileUpdateListener {
    private final Context mContext;
    private final YWContactHeadLoadHelper mHelper;
    private final Map<String, String> names = new HashMap<>();
    private List<YWConversation> mList;
    private int max_visible_item_count;

    public ConversationAdapter(Fragment fragment, Context context, List<YWConversation> list) {
        this.mContext = context;
        this.mList = list;
        this.mHelper = new YWContactHeadLoadHelper((Activity) context, this);
    }

    public List<YWConversation> getList() {
        return mList;
    }

    public void setList(List<YWConversation> list) {
        this.mList = list;
    }

    public void setMax_visible_item_count(int max_visible_item_count) {
        this.max_visible_item_count = max_visible_item_count;
    }

    /**
     * 预先取出各会话的显示名，绑定行时直接用
     */
    public void asyncPreLoadConversationName() {
        if (mList == null) {
            return;
        }
        for (YWConversation conversation : mList) {
            names.put(conversation.getConversationId(), readName(conversation));
        }
    }

    /**
     * 列表不再显示时释放缓存的会话名
     */
    public void recycle() {
        names.clear();
    }

    private String getName(YWConversation conversation) {
        String name = names.get(conversation.getConversationId());
        if (name == null) {
            name = readName(conversation);
            names.put(conversation.getConversationId(), name);
        }
        return name;
    }

    private String readName(YWConversation conversation) {
        if (conversation.getConversationBody() instanceof YWTribeConversationBody) {
            return ((YWTribeConversationBody) conversation.getConversationBody()).getTribe().getTribeName();
        } else if (conversation.getConversationBody() instanceof YWP2PConversationBody) {
            return ((YWP2PConversationBody) conversation.getConversationBody()).getContact().getShowName();
        }
        return conversation.getConversationId();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public YWConversation getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TribeAdapter.ViewHolder holder = convertView == null ? TribeAdapter.createRow(mContext) : (TribeAdapter.ViewHolder) convertView.getTag();
        YWConversation conversation = mList.get(position);
        mHelper.setHeadView(holder.head, conversation);
        YWMessage message = conversation.getLastestMessage();
        String name = getName(conversation);
        holder.name.setText(message == null ? name : name + "\n" + message.getContent());
        int unread = conversation.getUnreadCount();
        // 有未读时显示未读数，否则显示最后一条消息的时间
        if (unread > 0) {
            holder.count.setText(String.valueOf(unread));
        } else {
            holder.count.setText(conversation.getLatestTime() > 0 ? DateUtils.getTimeByLan(conversation.getLatestTime()) : "");
        }
        return holder.root;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.setMaxVisible(max_visible_item_count);
        mHelper.loadAyncHead();
    }

    @Override
    public void onProfileUpdate(String userId, String appKey) {
        names.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onProfileUpdate() {
        names.clear();
        notifyDataSetChanged();
    }
}
