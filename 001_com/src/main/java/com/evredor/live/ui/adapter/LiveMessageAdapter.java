/*
 * Shows chat messages for a live room or replay, with the newest at position 0. getItemViewType
 * picks one of six holder types from the sender role (over, admin, teacher or time), or otherwise
 * from a positive coin count. Incoming batches pass through processMessageList, which inserts a
 * time row whenever a message is more than five minutes after lastShowTime. Every insert goes to
 * the front of the shared list, then scrolls there through the layout manager.
 */
package com.evredor.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.live.model.LiveChatMessage;
import com.evredor.live.ui.holder.LiveAdminMessageHolder;
import com.evredor.live.ui.holder.LiveCoinMessageHolder;
import com.evredor.live.ui.holder.LiveCommonMessageHolder;
import com.evredor.live.ui.holder.LiveOverMessageHolder;
import com.evredor.live.ui.holder.LiveTeacherMessageHolder;
import com.evredor.live.ui.holder.LiveTimeMessageHolder;
import com.evredor.rongyun.message.module.ChatRoomUserInfo;
import com.evredor.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播/回放消息
 */
public class LiveMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType checks roles in the order over, admin, teacher, time, then coins, so a
     * teacher with coins still gets TYPE_TEACHER.
     */
    public final static int TYPE_NORMAL = 0;
    public final static int TYPE_TEACHER = 1;
    public final static int TYPE_COIN = 2;
    public final static int TYPE_ADMIN = 3;
    public final static int TYPE_OVER = 4;
    public final static int TYPE_TIME = 5;
    /**
     * Five minutes in milliseconds: 1000 × 60 × 5 = 300000.
     */
    public final static int SHOW_TIME_INTERVAL = 1000 * 60 * 5; // 显示时间间隔

    private Context context;
    /**
     * Shared with the caller and changed in place; index 0 is the newest message.
     */
    private List<LiveChatMessage> messages;
    private LinearLayoutManager layoutManager;

    private int adminColor; // 管理员标签颜色
    private int teacherColor; // 老师标签颜色
    private int tagTextColor; // 标签文本颜色
    private int tagTextSize; // 标签文本字体大小
    private int nameColorNormal; // 消息发布人名称颜色
    private int nameColorVip; // vip用户名称颜色
    private int radius; // tag圆角

    /**
     * In milliseconds; it advances only when a time row is inserted.
     */
    private long lastShowTime; // 上次展示时间

    public LiveMessageAdapter(Context context, List<LiveChatMessage> messages, LinearLayoutManager manager, long lastJoinTime) {
        this.context = context;
        this.messages = messages;
        this.layoutManager = manager;
        // lastJoinTime is in seconds, so 120 becomes 120000 ms; message timestamps compared with
        // it must be in milliseconds.
        lastShowTime = lastJoinTime * 1000; // 入场时间
        init();
    }

    /**
     * Resolves colours, tag text size and corner radius once, so each bind only hands cached
     * values to the holder.
     */
    private void init() {
        adminColor = ContextCompat.getColor(context, R.color.color_30bb91);
        teacherColor = ContextCompat.getColor(context, R.color.color_ec2b55);

        tagTextColor = ContextCompat.getColor(context, R.color.white);
        tagTextSize = (int) context.getResources().getDimension(R.dimen.sp13);

        nameColorNormal = ContextCompat.getColor(context, R.color.black);
        nameColorVip = ContextCompat.getColor(context, R.color.color_185fc3);

        radius = DensityUtils.dip2px(context, 3);
    }

    @Override
    public int getItemViewType(int position) {
        // Each message needs a user info object; the time rows created in processMessageList carry
        // one with role time.
        ChatRoomUserInfo userInfo = messages.get(position).getUserInfo();
        String role = userInfo.getRole();
        if ("over".equals(role)) {
            return TYPE_OVER;
        }
        if ("admin".equals(role)) {
            return TYPE_ADMIN;
        }
        if ("teacher".equals(role)) {
            return TYPE_TEACHER;
        }
        if ("time".equals(role)) {
            return TYPE_TIME;
        }
        // Reached only for roles other than the four above, so coin styling never applies to them.
        if (userInfo.getCoins() > 0) {
            return TYPE_COIN;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every value getItemViewType can return has a case below, so holder is assigned for each
        // of them.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NORMAL:
                holder = new LiveCommonMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_common_message, parent, false));
                break;
            case TYPE_TEACHER:
                holder = new LiveTeacherMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_teacher_message, parent, false));
                break;
            case TYPE_COIN:
                holder = new LiveCoinMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_coin_message, parent, false));
                break;
            case TYPE_ADMIN:
                holder = new LiveAdminMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_admin_message, parent, false));
                break;
            case TYPE_OVER:
                holder = new LiveOverMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_over_message, parent, false));
                break;
            case TYPE_TIME:
                holder = new LiveTimeMessageHolder(context, LayoutInflater.from(context)
                        .inflate(R.layout.item_live_time_message, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the message, so the casts below match the holder created for
        // the same type.
        int type = getItemViewType(position);
        LiveChatMessage message = messages.get(position);

        switch (type) {
            case TYPE_NORMAL: {
                LiveCommonMessageHolder commonHolder = (LiveCommonMessageHolder) holder;
                // Cached styling is handed to the holder on every bind, before bindData.
                commonHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize, nameColorNormal, nameColorVip, radius);
                commonHolder.bindData(message);
                break;
            }
            case TYPE_TEACHER: {
                LiveTeacherMessageHolder teacherHolder = (LiveTeacherMessageHolder) holder;
                teacherHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize, nameColorNormal, nameColorVip, radius);
                teacherHolder.bindData(message);
                break;
            }
            case TYPE_COIN: {
                LiveCoinMessageHolder coinHolder = (LiveCoinMessageHolder) holder;
                coinHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize, nameColorNormal, nameColorVip, radius);
                coinHolder.bindData(message);
                break;
            }
            case TYPE_ADMIN: {
                LiveAdminMessageHolder adminHolder = (LiveAdminMessageHolder) holder;
                adminHolder.init(adminColor, teacherColor, tagTextColor, tagTextSize, nameColorNormal, nameColorVip, radius);
                adminHolder.bindData(message);
                break;
            }
            case TYPE_OVER: {
                // No message data is bound for end-of-live rows.
                LiveOverMessageHolder overHolder = (LiveOverMessageHolder) holder;
                break;
            }
            case TYPE_TIME: {
                LiveTimeMessageHolder timeHolder = (LiveTimeMessageHolder) holder;
                // The time row's timestamp is the one copied from the message that triggered it.
                timeHolder.bindData(message);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 添加单条消息
     */
    public void addMessage(LiveChatMessage message) {
        // Wrapped in a list so a single message also goes through the time-row check.
        List<LiveChatMessage> list = new ArrayList<>();
        list.add(message);
        addMessageList(list);
    }

    /**
     * 添加直播结束消息
     */
    public void addLiveOverMessage(LiveChatMessage message) {
        // Bypasses processMessageList, so no time row is added and lastShowTime stays unchanged.
        int startPosition = 0;
        messages.add(startPosition, message);
        notifyItemRangeInserted(startPosition, 1);

        if (layoutManager != null) {
            layoutManager.scrollToPosition(startPosition);
        }
    }

    /**
     * 添加消息列表
     */
    public void addMessageList(List<LiveChatMessage> newMessages) {
        newMessages = processMessageList(newMessages);
        int startPosition = 0;
        // The batch goes before the existing messages, and the scroll to 0 afterwards brings the
        // newest into view.
        messages.addAll(startPosition, newMessages);
        // The count includes inserted time rows, since newMessages now holds the processed list.
        notifyItemRangeInserted(startPosition, newMessages.size());

        if (layoutManager != null) {
            layoutManager.scrollToPosition(startPosition);
        }
    }

    private List<LiveChatMessage> processMessageList(List<LiveChatMessage> newMessages) {
        // Each message is inserted at the front, which reverses the batch: input [a, b] yields [b,
        // a]. When a time row is due, it is inserted first and its message then goes in front of
        // it, so the time row sits directly after its message.
        List<LiveChatMessage> list = new ArrayList<>();
        for (LiveChatMessage newMessage : newMessages) {
            long showTime = newMessage.getTimeStamp();
            // Example: with lastShowTime at 1000000, a message at 1400000 differs by 400000 >
            // 300000, so a time row is added and lastShowTime becomes 1400000. A following message
            // at 1500000 gets none, and exactly 300000 apart does not count.
            if (showTime - lastShowTime > SHOW_TIME_INTERVAL) {
                // 间隔超过五分钟则插入一条时间消息
                lastShowTime = showTime;
                ChatRoomUserInfo userInfo = new ChatRoomUserInfo();
                userInfo.setRole("time");
                // Empty text with the message's own timestamp; the role time makes getItemViewType
                // return TYPE_TIME.
                list.add(0, new LiveChatMessage("", userInfo, showTime));
                list.add(0, newMessage);
            } else {
                list.add(0, newMessage);
            }
        }
        return list;
    }
}
