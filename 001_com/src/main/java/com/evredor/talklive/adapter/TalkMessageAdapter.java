/*
 * Shows a talk room's chat feed in a RecyclerView, picking one of four row layouts for each
 * message from its type code string. getItemViewType maps the code to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the message to that
 * holder. Live messages are appended at the bottom and older history is prepended at the top, and
 * each insert is followed by a scroll through the shared layout manager. A payload bind refreshes
 * only the text of an ordinary chat row.
 */
package com.evredor.talklive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.talklive.adapter.holder.MessageCommonHolder;
import com.evredor.talklive.adapter.holder.MessageEnterRoomHolder;
import com.evredor.talklive.adapter.holder.MessageGiftsHolder;
import com.evredor.talklive.adapter.holder.MessageNoticeHolder;
import com.evredor.talklive.bean.TalkRoomMessage;

import java.util.List;

public class TalkMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 0;    //文字类型的消息
    public static final int TYPE_ENTER = 1;     //进入房间
    public static final int TYPE_NOTICE = 2;    //通知类型消息
    public static final int TYPE_GIFTS = 3;     //礼物类型消息

    /**
     * Held by reference, not copied: addMessage and addMessageList change the caller's list, so
     * other changes to it must be announced to this adapter.
     */
    private List<TalkRoomMessage> messages;
    private Context context;
    private LinearLayoutManager layoutManager;

    /**
     * Handed to each enter-room holder when it is created; holders built earlier keep the value
     * they were given.
     */
    private String ownerUserId;

    private OnItemClickListener itemClickListener;

    public TalkMessageAdapter(Context context, List<TalkRoomMessage> messages, LinearLayoutManager layoutManager, String ownerUserId) {
        this.context = context;
        this.messages = messages;
        this.layoutManager = layoutManager;
        this.ownerUserId = ownerUserId;
    }

    @Override
    public int getItemViewType(int position) {
        // Any code other than "2", "100" or "4", null included, falls through to the notice
        // layout, which then tells the notice kinds apart.
        String type = messages.get(position).getType();
        if ("2".equals(type)) return TYPE_ENTER;
        else if ("100".equals(type)) return TYPE_NORMAL;
        else if ("4".equals(type)) return TYPE_GIFTS;
        else return TYPE_NOTICE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ENTER:
                return new MessageEnterRoomHolder(context, LayoutInflater.from(context).inflate(R.layout.item_talk_coming_message, parent, false), ownerUserId);

            case TYPE_NORMAL:
                return new MessageCommonHolder(context, LayoutInflater.from(context).inflate(R.layout.item_talk_common_message, parent, false));

            case TYPE_NOTICE:
                return new MessageNoticeHolder(context, LayoutInflater.from(context).inflate(R.layout.item_talk_notice_message, parent, false));

            case TYPE_GIFTS:
                return new MessageGiftsHolder(context, LayoutInflater.from(context).inflate(R.layout.item_talk_gift_message, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the message, so each cast below matches the holder that
        // onCreateViewHolder built for it.
        int viewType = getItemViewType(position);
        TalkRoomMessage message = messages.get(position);
        switch (viewType) {
            case TYPE_NORMAL:
                ((MessageCommonHolder) holder).bindData(message, itemClickListener);
                break;

            case TYPE_NOTICE:
                ((MessageNoticeHolder) holder).bindData(message);
                break;

            case TYPE_ENTER:
                ((MessageEnterRoomHolder) holder).bindData(message);
                break;

            case TYPE_GIFTS:
                ((MessageGiftsHolder) holder).bindData(message);
                break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full bind; with payloads, only ordinary chat rows refresh
        // their text and translate icon, and other rows are left as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_NORMAL) {
                ((MessageCommonHolder) holder).updateContent(messages.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(TalkRoomMessage message) {
        messages.add(message);
        // Example: with 5 messages the new one lands at index 5, that single row is announced, and
        // the list scrolls to index 5.
        notifyItemInserted(messages.size() - 1);
        if (null != layoutManager) layoutManager.scrollToPosition(messages.size() - 1);
    }

    public void addMessageList(List<TalkRoomMessage> messageList) {
        // Older messages go in front: prepending 3 items to 10 puts them at 0–2 and shifts the
        // rest to 3–12, so the range insert starts at 0 before the scroll to the top.
        messages.addAll(0, messageList);
        notifyItemRangeInserted(0, messageList.size());
        if (null != layoutManager) layoutManager.scrollToPosition(0);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    /**
     * Receives the holder's getAdapterPosition() at click time, which is the row's current index
     * in messages.
     */
    public interface OnItemClickListener {
        void onAvatarClick(int position);
        void onTransClick(int position);
    }
}
