/*
 * Shows friend-request system messages in a list, using TribeAdapter's row builder and view
 * holder. Each row shows the author's head through YWContactHeadLoadHelper and the message
 * content. The right-hand text is an approve action unless the sub type marks the request as
 * accepted; in that case it is blanked and made inert. Approving calls back into
 * NewFriendsActivity with the row's message, and loadAsyncTask starts the helper's head loading.
 */
package com.evredor.adapter.im;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.common.YWAsyncBaseAdapter;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evredor.R;
import com.evredor.activity.classmate.NewFriendsActivity;

import java.util.List;

/**
 * 新朋友：好友申请的系统消息；未处理的申请右侧可点“通过”（子类型 16 为已通过）
 */
public class ContactSystemMessageAdapter extends YWAsyncBaseAdapter {
    private static final int SUB_TYPE_ACCEPTED = 16;

    private final NewFriendsActivity mActivity;
    private final YWContactHeadLoadHelper mHelper;
    /**
     * Not final, because refreshData swaps it; a null list counts as empty.
     */
    private List<YWMessage> mList;

    public ContactSystemMessageAdapter(NewFriendsActivity activity, List<YWMessage> list) {
        this.mActivity = activity;
        this.mList = list;
        this.mHelper = new YWContactHeadLoadHelper(activity, this);
    }

    public void refreshData(List<YWMessage> list) {
        this.mList = list;
        // Replaces the list, then refreshes through notifyDataSetChangedWithAsyncLoad rather than
        // a plain notifyDataSetChanged.
        notifyDataSetChangedWithAsyncLoad();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public YWMessage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view must have been built by TribeAdapter.createRow, which keeps its holder as
        // the tag; the view returned is holder.root.
        TribeAdapter.ViewHolder holder = convertView == null ? TribeAdapter.createRow(mActivity) : (TribeAdapter.ViewHolder) convertView.getTag();
        YWMessage message = mList.get(position);
        mHelper.setHeadView(holder.head, message.getAuthorUserId(), message.getAuthorAppkey(), true);
        holder.name.setText(message.getContent());
        if (message.getSubType() == SUB_TYPE_ACCEPTED) {
            holder.count.setText("");
            holder.count.setTextColor(ContextCompat.getColor(mActivity, R.color.color_BFBFBF));
            // Clearing the click matters for recycled rows, which may still carry an approve
            // action from an earlier, unaccepted message.
            holder.count.setOnClickListener(null);
        } else {
            holder.count.setText(R.string.approve);
            holder.count.setTextColor(ContextCompat.getColor(mActivity, R.color.global_app_color));
            // The lambda captures this bind's message, so a recycled row always approves the
            // request it currently shows.
            holder.count.setOnClickListener(v -> mActivity.acceptToBecomeFriend(message));
        }
        return holder.root;
    }

    @Override
    public void loadAsyncTask() {
        mHelper.loadAyncHead();
    }
}
